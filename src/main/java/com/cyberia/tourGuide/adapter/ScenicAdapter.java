/*
 * Shows scenic spots in a list, one row per spot, reusing the comment row layout for its image,
 * title and intro fields. onCreateViewHolder inflates that layout and ScenicViewHolder finds its
 * views. onBindViewHolder fills the title from a string resource and the intro from the model,
 * then loads the image with the Universal Image Loader from ImageLoaderManager.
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

public class ScenicAdapter extends AppendableAdapter<Scenic> {

    /**
     * Used to read the title string during binding.
     */
    private Activity activity;

    public ScenicAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * The given list reference becomes the adapter's data directly, so changes to that list are
     * visible to the adapter.
     */
    public ScenicAdapter(Activity activity, List<Scenic> commentList) {
        this(activity);
        this.mDataItems = commentList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.guide_comment_item, parent, false);
        return new ScenicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, int position) {
        ScenicViewHolder holder = (ScenicViewHolder) holder1;
        Scenic scenic = mDataItems.get(position);
        // The title comes from a fixed string resource, so every row shows the same title whatever
        // the scenic entry holds.
        String srtTitle = activity.getResources().getString(R.string.test);
        holder.title.setText(srtTitle);
        holder.intro.setText(scenic.intro);

        // A fresh options object is built on every bind; it uses the avatar hint image for an
        // empty URL, while loading, and on failure.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.bg_avata_hint)
            .showImageOnLoading(R.drawable.bg_avata_hint)
            .showImageOnFail(R.drawable.bg_avata_hint)
            .build();
        // The image is shown by the Universal Image Loader, not through the view's own network URL
        // loading.
        ImageLoaderManager.getInstance().getImageLoader().displayImage(scenic.imageUrl, ((ScenicViewHolder) holder1).image, options);
    }

    class ScenicViewHolder extends RecyclerView.ViewHolder {

        NetworkImageView image;
        TextView title;
        TextView intro;
        TextView date;
        RatingBar rating;

        public ScenicViewHolder(View view) {
            super(view);

            // The IDs are those of the comment row layout that this adapter inflates; the date and
            // rating views are found but not set during binding.
            image = (NetworkImageView) view.findViewById(R.id.comment_iv_avatat);
            title = (TextView) view.findViewById(R.id.comment_item_name);
            intro = (TextView) view.findViewById(R.id.comment_item_content);
            date = (TextView) view.findViewById(R.id.comment_item_date);
            rating = (RatingBar) view.findViewById(R.id.comment_rating);
        }
    }

}
