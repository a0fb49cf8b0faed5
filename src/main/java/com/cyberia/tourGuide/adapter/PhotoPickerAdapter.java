/*
 * Shows the images of one bucket as a square-cell grid and tracks picks through each Image's
 * isSelected flag, capped at maxSelect. updateSelection drops images that were picked earlier,
 * matched by path, and lowers the bucket count to match. getItemCount reads that count.
 * toggleSelection flips a flag within the limit and updates the tapped cell's selector icon.
 * getSelectedImages collects the flagged images by scanning the whole bucket.
 */
package com.cyberia.tourGuide.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.data.ImageLoaderManager;
import com.cyberia.tourGuide.model.Image;
import com.cyberia.tourGuide.model.ImageBucket;
import com.cyberia.tourGuide.util.DisplayUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PhotoPickerAdapter extends RecyclerView.Adapter {


    /**
     * A value of 1 or less means single-pick mode: the selector icon is hidden and a new pick
     * replaces the old one.
     */
    private int maxSelect;
    private List<Image> selectedImages;
    private ImageBucket selection;

    private ImageLoader imageLoader;


    public PhotoPickerAdapter(int maxSelect) {
        this.maxSelect = maxSelect;
        imageLoader = ImageLoaderManager.getInstance().getImageLoader();
    }

    /**
     * Removal goes through the iterator so the list can shrink during the loop. The count is
     * decremented with it because getItemCount reads the count, not the list size. Nothing is
     * refreshed when the bucket has no image list.
     */
    public void updateSelection(ImageBucket selections, ArrayList<Image> selectedImages) {
        this.selection = selections;
        this.selectedImages = selectedImages;

        if (selections.imageList != null) {
            for (Iterator<Image> iterator = selections.imageList.iterator(); iterator.hasNext(); ) {
                Image image = iterator.next();
                if (isAlreadySelected(image)) {
                    iterator.remove();
                    selections.count--;
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Builds a new list on each call from the flags, so its size is the live number of picks.
     */
    public ArrayList<Image> getSelectedImages() {
        ArrayList<Image> selectedImages = new ArrayList<Image>();
        for (int i = 0; i < selection.imageList.size(); i++) {
            if (selection.imageList.get(i).isSelected) {
                selectedImages.add(selection.imageList.get(i));
            }
        }

        return selectedImages;
    }

    public PhotoPickerAdapter(int maxSelect, ImageBucket selection) {
        this(maxSelect);
        this.selection = selection;
    }

    /**
     * Compares paths with equals in a linear scan. With no earlier selections, nothing counts as
     * already selected.
     */
    private boolean isAlreadySelected(Image image) {
        if (selectedImages != null) {
            for (Image alreadySelected : selectedImages) {
                if (image.imagePath.equals(alreadySelected.imagePath)) {
                    return true;
                }
            }
        }

        return false;
    }

    public PhotoViewHolder createHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_photo_picker_item, viewGroup, false);
        PhotoViewHolder viewHolder = new PhotoViewHolder(view);
        if (maxSelect <= 1) {
            viewHolder.selectorIcon.setVisibility(View.GONE);
        } else {
            viewHolder.selectorIcon.setVisibility(View.VISIBLE);
        }
        return viewHolder;
    }

    /**
     * The selector state is set only in multi-pick mode, where the icon is visible.
     */
    public void bindHolder(PhotoViewHolder photoViewHolder, int i) {//position
        Image image = selection.imageList.get(i);
        photoViewHolder.itemView.setTag(image);

        imageLoader.displayImage(image.imagePath.toString(), photoViewHolder.itemImage, new PlaceholderImageListener(this, photoViewHolder));

        if (maxSelect > 1) {
            photoViewHolder.selectorIcon.setSelected(image.isSelected);
        }
    }

    /**
     * With no bucket set, the grid is empty.
     */
    public int getItemCount() {
        return (selection == null) ? 0 : selection.count;
    }

    /**
     * Deselecting always succeeds. Selecting checks the current pick count first. For example,
     * with maxSelect 3 and two picks, a third tap selects; a fourth tap shows the limit toast and
     * leaves the image unselected.
     */
    public void toggleSelection(View view, int position) {
        Image image = selection.imageList.get(position);

        if (image.isSelected) {
            image.isSelected = false;
        } else {
            ArrayList<Image> selectedImages = getSelectedImages();
            if (selectedImages.size() >= maxSelect) {
                // When maxSelect is 1 and one image is already selected, the earlier image is
                // cleared and the new image is selected in its place.
                if (maxSelect == 1) {
                    for (Image selected : selectedImages) {
                        selected.isSelected = false;
                    }
                    image.isSelected = true;
                } else {
                    Toast.makeText(view.getContext(), view.getContext().getResources().getString(R.string.pick_image_max_limit_hint, maxSelect), Toast.LENGTH_SHORT).show();
                }
            } else {
                image.isSelected = true;
            }
        }

        // The icon is looked up inside the passed view, so the view must be the tapped cell's
        // root.
        ImageView selectorIcon = (ImageView) view.findViewById(R.id.image_selector);
        selectorIcon.setSelected(image.isSelected);
    }

    public void toggleSelected(View view, int position) {
        toggleSelection(view, position);
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView itemImage;
        ImageView selectorIcon;

        public PhotoViewHolder(View view) {
            super(view);

            Context context = view.getContext();
            // For example, a 1080-pixel screen with a spacing of 12 gives (1080 - 24) / 3 =
            // 352-pixel square cells.
            int spacing = DisplayUtils.convertSize(context, context.getResources().getDimension(R.dimen.gallery_image_spacing));
            itemImage = (ImageView) view.findViewById(R.id.item_image);
            // three columns across the screen width
            int displaySizeW = (DisplayUtils.getScreenWidth(context) - spacing * 2) / 3;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(displaySizeW, displaySizeW);
            itemImage.setLayoutParams(layoutParams);
            selectorIcon = (ImageView) view.findViewById(R.id.image_selector);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((PhotoViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
