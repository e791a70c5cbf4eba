package com.mobile.krishan.testmodule.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobile.krishan.testmodule.R;
import com.mobile.krishan.testmodule.models.MagnetoTools;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Magneto tool adapter class for displaying background colos, titles and images
 * for tool tile on home activity.
 */
public class MagnetoToolsAdapter extends RecyclerView.Adapter<MagnetoToolsAdapter.ViewHolder> {
    /**
     * Holds the row's views, looked up once when the row is created so binding does not search the
     * view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvHomeToolName;
        public ImageView homeToolImage;
        public CardView homeToolCardRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            tvHomeToolName = (TextView) itemView.findViewById(R.id.tv_home_tool_name);
            homeToolImage = (ImageView) itemView.findViewById(R.id.iv_home_tool);
            homeToolCardRoot = (CardView) itemView.findViewById(R.id.item_home_tool_root_card);
        }
    }

    /**
     * Backing tiles; may be null, in which case getItemCount reports zero.
     */
    private List<MagnetoTools> mList;
    private ImageLoader mImageLoader;
    /**
     * Used at bind time to resolve drawable names against this app's own package resources.
     */
    private Context mContext;

    public MagnetoToolsAdapter(Context mContext, List<MagnetoTools> mList){
        this.mContext = mContext;
        this.mList = mList;
        mImageLoader = ImageLoader.getInstance();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_magneto_tools, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (mList != null) {
            holder.tvHomeToolName.setText(mList.get(position).getCard_title());
            // The drawable scheme takes the numeric resource id, looked up here by the drawable's name.
            int imageResourceId = mContext.getResources().getIdentifier(mList.get(position).getCard_image(), "drawable", mContext.getPackageName());

            final String imageUri = "drawable://" + imageResourceId;

            // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException on anything it does not recognise.
            int backgroundColor = Color.parseColor(mList.get(position).getCard_background());

            // The colour goes on the image view's background, not on the card root.
            holder.homeToolImage.setBackgroundColor(backgroundColor);
            mImageLoader.displayImage(imageUri, holder.homeToolImage);
        }
    }


    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // A null list yields 0, so the RecyclerView shows nothing.
        return mList != null ? mList.size() : 0;
    }
}
