/*
 * Backs a square-cell picture grid where the user adds and removes images, up to maxCount entries.
 * The list keeps a trailing placeholder entry, marked by DUMMY_ID, that draws the add button. Real
 * images are inserted before it; it is dropped when the list fills and put back when an image is
 * removed. Each cell is an image with a delete badge, and clicks on either report the cell
 * position.
 */
package com.cyberia.tourGuide.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.data.ImageLoaderManager;
import com.cyberia.tourGuide.model.Image;
import com.cyberia.tourGuide.widget.BadgeView;
import com.cyberia.tourGuide.widget.RatioImageView;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends RecyclerView.Adapter {
    /**
     * Marker imageId of the placeholder; getImagePaths skips any id ending with it, while the
     * other checks need an exact match.
     */
    public static final String DUMMY_ID = "dummy_id";
    public int maxCount = 8;

    private List<Image> images = new ArrayList<>();

    /**
     * Starts with just the placeholder, so the grid first shows only the add cell.
     */
    public ImageGridAdapter() {
        Image imageModel = new Image();
        imageModel.imageId = ImageGridAdapter.DUMMY_ID;
        images.add(imageModel);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void addImage(Image imagePath) {
        insertImage(imagePath);
        notifyDataSetChanged();
    }

    public void addImages(List<Image> imagePaths) {
        for (Image path : imagePaths) {
            insertImage(path);
        }
        notifyDataSetChanged();
    }

    /**
     * After removal a placeholder is appended only when the list is below maxCount and does not
     * already end with one. For example, removing one of eight full images leaves seven plus a new
     * placeholder.
     */
    public void removeImage(int position) {
        images.remove(position);
        if (images.size() < maxCount) {
            addPlaceholder();
        }
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        removeImage(position);
    }

    private void insertImage(Image imagePath) {
        // Relies on the last entry being the placeholder while the list is not full. With the
        // default 8, seven images plus the placeholder fill the list, and the eighth image
        // replaces the placeholder instead of growing it.
        if (images.size() == maxCount) {
            images.remove(images.size() - 1);
            images.add(imagePath);
        } else {
            images.add(images.size() - 1, imagePath);
        }
    }

    public void addPlaceholder() {
        // An empty list, or one whose last entry is a real image, gets a new placeholder;
        // otherwise nothing changes, so repeated calls add at most one.
        if (images.size() == 0 || !images.get(images.size() - 1).imageId.equals(ImageGridAdapter.DUMMY_ID)) {
            Image imageModel = new Image();
            imageModel.imageId = ImageGridAdapter.DUMMY_ID;
            images.add(imageModel);
            notifyDataSetChanged();
        }
    }

    /**
     * 创建ImageHolder
     */
    public ImageHolder createImageHolder(ViewGroup parent, int viewType) {
        FrameLayout layout = new FrameLayout(parent.getContext());
        RatioImageView imageView = new RatioImageView(parent.getContext());
        // The 1px padding leaves a thin gap between cells, and ratio 1.0 makes each cell square.
        layout.setPadding(1, 1, 1, 1);
        imageView.setRatio(1.0F);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundResource(R.drawable.comment_edit_add_selecter);
        layout.addView(imageView);

        BadgeView badgeView = new BadgeView(parent.getContext(), imageView);

        //不需要给FrameLayout设置背景
        layout.setAddStatesFromChildren(false);
        badgeView.setBackgroundResource(R.drawable.ic_image_delete_selecter);

        return new ImageHolder(layout, imageView, badgeView);
    }

    public void bindImageHolder(ImageHolder holder, int position) {
        // The placeholder shows the add icon with its badge hidden. A real image shows its bitmap
        // first, then its imagePath, then new_str_img_url, and shows the delete badge.
        Image imageModel = images.get(position);
        //主操作：添加图片
        if (ImageGridAdapter.DUMMY_ID.equals(imageModel.imageId)) {
            holder.imageView.setImageResource(R.drawable.comment_edit_add);
            holder.badgeView.hide();
        } else {
            //存在bitmap，优先使用
            if (imageModel.bitmap != null) {
                // Only bitmap entries get the Image set as the cell tag.
                holder.itemView.setTag(imageModel);
                holder.imageView.setImageBitmap(imageModel.bitmap);
                holder.badgeView.show();
            } else if (imageModel.imagePath != null) {
                String url = imageModel.imagePath.toString();
                ImageLoaderManager.getInstance().getImageLoader().displayImage(url, holder.imageView);
                holder.badgeView.show();
            } else if (imageModel.new_str_img_url != null) {
                String url = imageModel.new_str_img_url;
                ImageLoaderManager.getInstance().getImageLoader().displayImage(url, holder.imageView);
                holder.badgeView.show();
            }
        }
        // The image and the badge share the position, so the listener must check which view was
        // clicked to tell opening from deleting.
        attachClickListener(holder, holder.imageView, position);
        attachClickListener(holder, holder.badgeView, position);
    }

    /**
     * 获取全部图片，包括占位项
     */
    public List<Image> getImages() {
        // Returns the live list with the placeholder included; changes made through it are not
        // followed by notifyDataSetChanged.
        return images;
    }

    public List<Image> getItems() {
        return getImages();
    }

    public List<String> getImagePaths() {
    	    	
    	if (images == null) return null;    	
    	ArrayList<String> paths = new ArrayList<String>();
    	if (images.size() > 0) {
    		for (int i = 0; i < images.size(); i++)	{
    			Image imageModel = images.get(i);
    			// Placeholder and id-less entries are skipped, while real images without a path
    			// add an empty string. For example, [image with path A, bitmap-only image,
    			// placeholder] gives ["A", ""].
    			if (imageModel.imageId!= null && (!imageModel.imageId.endsWith(DUMMY_ID))) {
    				if (imageModel.imagePath == null) {
    					paths.add("");
    				} else {
    					paths.add(imageModel.imagePath.toString());
    				}
    			}
    		}
    	}
    	return paths;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public int getRealImageCount() {
        // Subtracts the placeholder only when it is the last entry, e.g. three images plus the
        // placeholder give 3, and eight full images give 8.
        Image imageModel = images.get(images.size() - 1);
        if (imageModel.imageId != null && imageModel.imageId.equals(ImageGridAdapter.DUMMY_ID)) {
            return images.size() - 1;
        } else {
            return images.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindImageHolder((ImageHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createImageHolder(parent, viewType);
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        BadgeView badgeView;

        public ImageHolder(View view, View imageView, BadgeView badgeView) {
            super(view);
            this.imageView = (ImageView) imageView;
            this.badgeView = badgeView;
        }
    }
}
