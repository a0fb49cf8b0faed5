package com.cyberia.tourGuide.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.Scenic;
import com.cyberia.tourGuide.util.FontManager;

import java.util.List;

/**
 * Shows hot scenic spots, each row with a name and a network-loaded image. The list may be null
 * until setScenics is called; getItemCount then reports zero. Each row view is tagged with its
 * Scenic, so code handling a row click can read the item from the view.
 */
public class HotSearchScenicAdapter extends RecyclerView.Adapter {

    private List<Scenic> scenics;

    public HotSearchScenicAdapter() {
    }

    public HotSearchScenicAdapter(List<Scenic> scenics) {
        this();
        this.scenics = scenics;
    }

    /**
     * Replaces the list by reference and redraws all rows.
     */
    public void setScenics(List<Scenic> scenics) {
        this.scenics = scenics;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createScenicViewHolder(parent, viewType);
    }

    public ScenicViewHolder createScenicViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_search_scenic, parent, false);
        return new ScenicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ScenicViewHolder) holder, position);
    }

    public void bindViewHolder(ScenicViewHolder holder, int position) {
        Scenic scenic = scenics.get(position);
        // The row's tag carries the Scenic so it can be read back from the view alone.
        holder.itemView.setTag(scenic);
        holder.nameView.setText(scenic.name);
        if (scenic.imageUrl != null) {
            // The placeholder and error images are set before the URL so they show while the image
            // loads or if it fails.
            holder.imageView.setErrorImageResId(R.drawable.bg_image_hint);
            holder.imageView.setDefaultImageResId(R.drawable.bg_image_hint);
            holder.imageView.setImageUrl(scenic.imageUrl, RequestManager.getInstance().getImageLoader());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which keeps the adapter usable before data arrives.
        return scenics == null ? 0 : scenics.size();
    }

    static class ScenicViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private NetworkImageView imageView;

        public ScenicViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.scenic_name);
            // The custom font is applied to the name text only.
            FontManager.getInstance().applyFont(nameView);
            imageView = (NetworkImageView) itemView.findViewById(R.id.scenic_image);
        }
    }
}
