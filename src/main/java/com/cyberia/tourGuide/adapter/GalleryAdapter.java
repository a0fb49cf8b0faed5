/*
 * Shows a gallery of captioned images, each row holding a network image and its text. Rows are
 * inflated by createImageViewHolder and filled in onBindViewHolder from the inherited data list.
 * Each row view carries its item as a tag and is wired for clicks through the base adapter. An
 * index value can be stored and read back by callers.
 */
package com.cyberia.tourGuide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.kuloud.android.widget.recyclerview.AppendableAdapter;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.CompoundImage;

public class GalleryAdapter extends AppendableAdapter<CompoundImage.TextImage> {

    public @Override RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Delegates to the public factory so callers outside the RecyclerView can build the same
        // holder.
        return createImageViewHolder(parent, viewType);
    }

    /**
     * Only stored by setIndex and returned by getIndex; binding does not read it.
     */
    private int index;

    public void setIndex(int index){
        this.index = index;
    }

    public int getIndex(){
        return index;
    }

    /**
     * The activity argument is accepted but not kept.
     */
    public GalleryAdapter(Activity activity) {
    }

    public ImageViewHolder createImageViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_gallery, parent, false);
        return new ImageViewHolder(view);
    }

    public @Override void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        ImageViewHolder holder = (ImageViewHolder) holder1;

        CompoundImage.TextImage image = mDataItems.get(position);
        // The item is stored as the row's tag so click handling can read the bound image back from
        // the view.
        holder.itemView.setTag(image);
        // The URL is set only when both the image and its small image are present; otherwise no
        // load is started for this row.
        if (image.image != null&&image.image.smallImage!=null) {
            holder.image.setErrorImageResId(R.drawable.bg_image_hint);
            holder.image.setDefaultImageResId(R.drawable.bg_image_hint);
            holder.image.setImageUrl(image.image.smallImage, RequestManager.getInstance().getImageLoader());
        }
        holder.name.setText(image.text);
        // Passes the whole row and its position to the base adapter's click wiring.
        attachClickListener(holder, holder.itemView, position);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        NetworkImageView image;
        TextView name;

        public ImageViewHolder(View view) {
            super(view);
            image = (NetworkImageView) view.findViewById(R.id.item_image);
            name = (TextView) view.findViewById(R.id.item_name);
        }
    }


}
