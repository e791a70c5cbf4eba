/*
 * Binds a list of DailyPracticeModel entries to RecyclerView rows inflated from
 * item_daily_practice. The holder looks up its three text views once per inflated row, and each
 * bind copies one model's three strings into them.
 */
package com.mobile.krishan.testmodule.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mobile.krishan.testmodule.R;
import com.mobile.krishan.testmodule.models.DailyPracticeModel;

import java.util.List;

/**
 * Daily practice adapter class that shows each practice's title, description and action.
 */
public class DailyPracticeAdapter extends RecyclerView.Adapter<DailyPracticeAdapter.ViewHolder> {
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvTitle, tvDesc, tvAction;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.item_daily_practice_tv_title);
            tvDesc = (TextView) itemView.findViewById(R.id.item_daily_practice_tv_description);
            tvAction = (TextView) itemView.findViewById(R.id.item_daily_practice_tv_action);
        }
    }

    private List<DailyPracticeModel> mList;

    /**
     * Only the list reference is kept, with no copy, so the rows show the caller's list as it is
     * at bind time; the context argument is not stored.
     */
    public DailyPracticeAdapter(Context mContext, List<DailyPracticeModel> mList) {
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daily_practice, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DailyPracticeModel practice = mList.get(position);
        holder.tvTitle.setText(practice.title);
        holder.tvDesc.setText(practice.description);
        holder.tvAction.setText(practice.action);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data is ready and
        // onBindViewHolder is then never called.
        return mList != null ? mList.size() : 0;
    }
}
