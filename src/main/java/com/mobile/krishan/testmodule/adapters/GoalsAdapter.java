/*
 * Binds Goal entries to item_goal rows that show only the description, and routes row taps to the
 * context given at construction when it implements GoalDetailClickListner. That context is checked
 * on every tap, so an adapter built with a context that does not listen still displays goals but
 * ignores taps.
 */
package com.mobile.krishan.testmodule.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mobile.krishan.testmodule.R;
import com.mobile.krishan.testmodule.interfaces.GoalDetailClickListner;
import com.mobile.krishan.testmodule.models.Goal;

import java.util.List;

/**
 * Goal adapter class that shows each goal's description. A tap hands the goal and its row id to
 * the context when it is a GoalDetailClickListner.
 */
public class GoalsAdapter extends RecyclerView.Adapter<GoalsAdapter.ViewHolder> {
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            tvDesc = (TextView) itemView.findViewById(R.id.item_goal_tv_description);
        }
    }

    private List<Goal> mList;
    /**
     * Kept only for the tap callback; it must be the listening screen itself for a tap to reach
     * anyone.
     */
    private Context mContext;

    public GoalsAdapter(Context mContext, List<Goal> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goal, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener below can capture this goal; each bind replaces the row's
        // listener, so a recycled row reports the goal it now shows rather than an earlier one.
        final Goal goal = mList.get(position);
        holder.tvDesc.setText(goal.description);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mContext instanceof GoalDetailClickListner) {
                    ((GoalDetailClickListner) mContext).onGoalItemSelected(goal.getId(), goal);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return mList != null ? mList.size() : 0;
    }
}
