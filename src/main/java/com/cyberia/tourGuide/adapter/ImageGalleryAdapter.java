/*
 * Shows MyImage items as thumbnail tiles loaded over the network, each with a close icon that can
 * be shown or hidden; list handling and click wiring come from AppendableAdapter. setDeletable
 * decides whether the close icons show. Binding attaches the same position to the tile, the image
 * and the close icon, so one click listener can tell them apart by view.
 */
package com.cyberia.tourGuide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.kuloud.android.widget.recyclerview.AppendableAdapter;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.MyImage;
import com.cyberia.tourGuide.util.TourUtils;

public class ImageGalleryAdapter extends AppendableAdapter<MyImage> {
    /**
     * False by default, so close icons start hidden.
     */
    private boolean deletable = false;
    private int mode;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    public ImageGalleryAdapter(Activity activity) {

    }

    public void setMode(int mode) {
        this.mode = mode;
    }
    public int getMode(){
      return this.mode;
    }

    public ImageViewHolder createItemViewHolder(ViewGroup parent,int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_remove_image_gallery, parent, false);
        return new ImageViewHolder(itemView);
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder viewHolder = (ImageViewHolder) holder;
        // The item becomes the tile's tag, even when it is null, so click handlers can read it
        // from the view.
        MyImage image=mDataItems.get(position);
        viewHolder.itemView.setTag(image);
        // Placeholder and error images are set before the request. The thumbnail URL comes from
        // TourUtils.thumbUrl and is loaded with the shared Volley ImageLoader from RequestManager.
        // A null image or URL leaves the view as it was.
        if(image!=null && image.image_url!=null){
            viewHolder.imageView.setErrorImageResId(R.drawable.bg_image_hint);
            viewHolder.imageView.setDefaultImageResId(R.drawable.bg_image_hint);
            String uri = TourUtils.thumbUrl(image.image_url);
            viewHolder.imageView.setImageUrl(uri,RequestManager.getInstance().getImageLoader());
        }

        if (!deletable) {
            viewHolder.closeView.setVisibility(View.GONE);
        }else if(deletable){
            viewHolder.closeView.setVisibility(View.VISIBLE);
        }

        // All three views report the same position, so the listener set through
        // attachClickListener has to check which view was clicked.
        attachClickListener(viewHolder, viewHolder.itemView, position);
        attachClickListener(viewHolder, viewHolder.imageView, position);
        attachClickListener(viewHolder, viewHolder.closeView, position);

    }

    /**
     * Finds the image, name and close views by id in item_remove_image_gallery; binding never sets
     * the name text.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        NetworkImageView imageView;
        TextView nameView;
        ImageView closeView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = (NetworkImageView) itemView.findViewById(R.id.item_image);
            nameView = (TextView)itemView.findViewById(R.id. item_name);
            closeView = (ImageView)itemView.findViewById(R.id. img_close);
        }
    }



}
