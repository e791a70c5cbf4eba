/*
 * Shows blog posts in a RecyclerView in one of two modes chosen at construction. The complete mode
 * uses the full-list row layout, and the short mode uses a compact layout for at most seven rows.
 * Each bound row shows the post's rendered title and loads its featured image URL through the
 * shared Universal Image Loader. Row clicks reach the context only when it implements OnPostClick,
 * which then receives the post and its position.
 */
package com.mobile.krishan.testmodule.adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobile.krishan.testmodule.R;
import com.mobile.krishan.testmodule.interfaces.OnPostClick;
import com.mobile.krishan.testmodule.models.Post;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Blog post adapter class that takes blog posts model
 * and adds it to the view
 */
public class PostsAdapter extends RecyclerView.Adapter<PostsAdapter.ViewHolder> {
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvDesc, tvDate;
        public ImageView postImage;
        public CardView postCardRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            tvDesc = (TextView) itemView.findViewById(R.id.post_title);
            postImage = (ImageView) itemView.findViewById(R.id.post_image);
            postCardRoot = (CardView) itemView.findViewById(R.id.post_card_main_layout);
        }
    }

    private List<Post> mList;
    private ImageLoader mImageLoader;
    private Context mContext;
    /**
     * Fixed for the adapter's whole life; it chooses both the row layout and the rule for the item
     * count.
     */
    private boolean mShowCompleteList;

    public PostsAdapter(Context mContext, List<Post> mList, boolean showCompleteList) {
        this.mContext = mContext;
        this.mList = mList;
        mImageLoader = ImageLoader.getInstance();
        mShowCompleteList = showCompleteList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v;

        if (mShowCompleteList) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blog_post_full_list, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blog_post, parent, false);
        }

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (mList != null) {
            // getTitle() and getBetter_featured_image() are dereferenced directly, so each post
            // needs both values present.
            holder.tvDesc.setText(mList.get(position).getTitle().getRendered());

            mImageLoader.displayImage(mList.get(position).getBetter_featured_image().getSource_url(), holder.postImage);

            // Each bind sets a new listener, which replaces the one from the row's previous post
            // when the holder is recycled.
            holder.postCardRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When the context does not implement OnPostClick, the click is ignored with
                    // no error.
                    if (mContext instanceof OnPostClick) {
                        ((OnPostClick) mContext).onPostClick(mList.get(position), position);
                    }
                }
            });
        }
    }


    // Return the size of your dataset (invoked by the layout manager);
    // the short list shows at most 7 posts
    @Override
    public int getItemCount() {

        // Stays 0 when the list is null.
        int numOfPosts = 0;

        if (mList != null) {
            if (mShowCompleteList) {
                numOfPosts = mList.size();
            } else {
                // Example: with 12 posts the short list reports 7; with 5 posts it reports 5.
                if (mList.size() > 7) {
                    numOfPosts = 7;
                } else {
                    numOfPosts = mList.size();
                }
            }
        }

        return numOfPosts;
    }
}
