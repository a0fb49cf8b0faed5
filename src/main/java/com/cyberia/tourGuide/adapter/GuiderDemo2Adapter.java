/*
 * Fills a RecyclerView from Scenic items using the comment row layout. Every row shows the same
 * fixed name string, the item's intro as its text, and the item's image loaded into the avatar
 * view. The date and rating views of that layout are looked up but never filled.
 */
package com.cyberia.tourGuide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.kuloud.android.widget.recyclerview.AppendableAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.data.ImageLoaderManager;
import com.cyberia.tourGuide.model.Scenic;

import java.util.List;

public class GuiderDemo2Adapter extends AppendableAdapter<Scenic> {
    private Activity mContext;

    public GuiderDemo2Adapter(Activity context) {
        mContext = context ;
    }

    public GuiderDemo2Adapter(Activity context, List<Scenic> items) {
        this(context) ;
        mDataItems = items ;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.guide_comment_item, parent, false);
        return new GuiderDemo2Adapter.GuiderItemHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GuiderItemHolder mHolder = (GuiderItemHolder) holder;
        Scenic guider = mDataItems.get(position);
        // The name comes from a fixed string resource, so it is the same on every row.
        String name =mContext.getResources().getString(R.string.test) ;
        mHolder.name.setText(name);
        mHolder.content.setText(guider.intro);
        // Built anew on each bind. Unlike the home adapter's options, it sets no memory or disk
        // caching, only the avatar placeholder for loading, failure and an empty URI.
        final DisplayImageOptions middleOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.bg_avata_hint).
                showImageOnLoading(R.drawable.bg_avata_hint).showImageOnFail(R.drawable.bg_avata_hint).build();
        // The image goes through the Universal Image Loader instance; NetworkImageView is an
        // ImageView, so it can serve as the target.
        ImageLoaderManager.getInstance().getLoader().displayImage(guider.imageUrl, ((GuiderItemHolder) holder).user_avta,middleOptions);
    }

    /**
     * Same fields as the comment adapter's holder, matching the shared layout; no app font is
     * applied here.
     */
    class GuiderItemHolder extends RecyclerView.ViewHolder {

        NetworkImageView user_avta;
        TextView name;
        TextView content;
        TextView date;
        RatingBar rating;

        public GuiderItemHolder(View itemView) {
            super(itemView);
            user_avta = (NetworkImageView) itemView.findViewById(R.id.comment_iv_avatat);
            name = (TextView) itemView.findViewById(R.id.comment_item_name);
            content = (TextView) itemView.findViewById(R.id.comment_item_content);
            date = (TextView) itemView.findViewById(R.id.comment_item_date);
            rating= (RatingBar) itemView.findViewById(R.id.comment_rating);
        }
    }
}
