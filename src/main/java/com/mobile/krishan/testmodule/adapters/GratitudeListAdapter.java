/*
 * Binds GratitudeJournal notes to item_gratitude_note rows that show description and date, and
 * forwards a row tap to the context given at construction if it implements
 * GratitudeNoteClickListener; otherwise the tap does nothing. Both the list and the context are
 * held by reference, and the list is read again at every bind and count.
 */
package com.mobile.krishan.testmodule.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mobile.krishan.testmodule.R;
import com.mobile.krishan.testmodule.interfaces.GratitudeNoteClickListener;
import com.mobile.krishan.testmodule.models.GratitudeJournal;

import java.util.List;

/**
 * Gratitude note adapter class that shows each note's text and date. A tap hands the note and its
 * row id to the context when it is a GratitudeNoteClickListener.
 */
public class GratitudeListAdapter extends RecyclerView.Adapter<GratitudeListAdapter.ViewHolder> {
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvDesc, tvDate;

        public ViewHolder(View itemView) {
            super(itemView);
            tvDesc = (TextView) itemView.findViewById(R.id.item_gratitude_tv_description);
            tvDate = (TextView) itemView.findViewById(R.id.item_gratitude_tv_date);
        }
    }

    private List<GratitudeJournal> mList;
    /**
     * Checked with instanceof on each tap rather than cast once at construction, so a context that
     * does not listen is allowed and simply gets no callbacks.
     */
    private Context mContext;

    public GratitudeListAdapter(Context mContext, List<GratitudeJournal> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gratitude_note, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Captured as final by the listener below; setting a new listener on every bind keeps a
        // recycled row from reporting the note it showed before.
        final GratitudeJournal note = mList.get(position);
        holder.tvDesc.setText(note.description);
        holder.tvDate.setText(note.date);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mContext instanceof GratitudeNoteClickListener) {
                    ((GratitudeNoteClickListener) mContext).onGratitudeItemSelected(note.getId(), note);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return mList != null ? mList.size() : 0;
    }
}
