/*
 * Binds MyImage items to gallery cells that load a small version of each image over the network
 * with Volley and carry a delete icon. An edit flag set from outside decides, on each bind,
 * whether that icon shows. Clicks on the row, the image and the delete icon all go with the row
 * position to the inherited attachClickListener. Each row view is tagged with its item so handlers
 * can get the item back.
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
import com.cyberia.tourGuide.util.ConstTools;

public class GuideAvaibleRemoveImageGalleryAdapter extends AppendableAdapter<MyImage> {

    /**
     * Read only while binding, so after setEditState the icons on screen change only when rows are
     * bound again, for example after notifyDataSetChanged.
     */
    private boolean isEdit = false;
    private int mScreenPadding;

    public GuideAvaibleRemoveImageGalleryAdapter(Activity context) {

    }

    public void setScreenPadding(int mGalleryPadding) {
        this.mScreenPadding = mGalleryPadding;
    }

    public int getScreenPadding() {
        return mScreenPadding;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_remove_image_gallery, parent, false);
        return new ViewHolder(v);
    }

    public void setEditState(boolean isEdit) {
        this.isEdit = isEdit;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,
            int position
    ) {
        ViewHolder holder = (ViewHolder) viewHolder;
        MyImage item = mDataItems.get(position);
        // Tagged even when the item is null, so a click handler can get null back.
        holder.itemView.setTag(item);
        if (item != null) {
            // Without an image_url no request is made and the view keeps what it was last given.
            if (item.image_url != null) {
                // The hint drawable shows while the image loads and stays if the request fails.
                holder.imageView.setErrorImageResId(R.drawable.bg_image_hint);
                holder.imageView.setDefaultImageResId(R.drawable.bg_image_hint);
                // Loads the variant returned by ConstTools.getSmallImgPath rather than the raw
                // image_url, through the shared ImageLoader from RequestManager.
                String url = ConstTools.getSmallImgPath(item.image_url);
                holder.imageView.setImageUrl(url, RequestManager
                        .getInstance().getImageLoader());
            }
        }
        // GONE rather than INVISIBLE, so the icon takes no space in the cell outside edit mode.
        if (!isEdit) {
            holder.delete.setVisibility(View.GONE);
        } else {
            if (isEdit) {
                holder.delete.setVisibility(View.VISIBLE);
            }
        }
        attachClickListener(holder, holder.itemView, position);
        attachClickListener(holder, holder.imageView, position);
        attachClickListener(holder, holder.delete, position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        NetworkImageView imageView;
        TextView name;
        ImageView delete;

        public ViewHolder(View view) {
            super(view);
            imageView = (NetworkImageView) view.findViewById(R.id.item_image);
            name = (TextView) view.findViewById(R.id.item_name);
            delete = (ImageView) view.findViewById(R.id.img_close);
        }
    }

}
