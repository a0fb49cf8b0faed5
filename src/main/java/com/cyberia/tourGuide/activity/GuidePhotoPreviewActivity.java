/*
 * Shows a swipeable preview of the images passed in extra_image_data, starting at
 * extra_image_preview_start_index. One page view is inflated per image up front, and
 * PreviewPagerAdapter hands those same views to the ViewPager by position. bindPage fills a page's
 * image and also the shared location, time and page-counter views that sit outside the pager, so
 * it has to run for whichever page is on screen. onCreate calls it for the start page, and the
 * page-change listener is given this activity.
 */
package com.cyberia.tourGuide.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.data.ImageLoaderManager;
import com.cyberia.tourGuide.model.Image;
import com.cyberia.tourGuide.support.SafeClickListener;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

public class GuidePhotoPreviewActivity extends GuideBaseActivity {
    // ================================ Constants ================================
    public static final String PHOTO_ID_KEY = "photo_id";

    // ================================ Members ================================

    private ArrayList<Image> images;

    ////////////////// Views
    private ViewPager viewPager;

    /**
     * Built once over pageViews, so its page count is fixed at that moment.
     */
    private PreviewPagerAdapter adapter;

    ////////////////// Instance Data
    private ArrayList<View> pageViews = null;

    /**
     * This and the views below are single views outside the pager, rewritten by every bindPage so
     * they describe the last page bound.
     */
    private TextView pagerIndicator;

    private ActionBar actionBar;

    private TextView locationView, timeView;

    // ================================ Event Listeners ================================
    private ViewPager.OnPageChangeListener pageChangeListener = new PreviewPageChangeListener(this);

    private SafeClickListener actionBarListener = new PreviewBackClickListener(this);

    // ================================ Activity Life ================================
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        images = getIntent().getParcelableArrayListExtra("extra_image_data");
        // Null or empty data closes the screen before any layout. This also keeps the adapter's
        // count at least 1 for its modulo.
        if (images == null || images.isEmpty()) {
            finish();
            return;
        }

        setContentView(R.layout.activity_photo_preview);
        setupActionBar();

        locationView = (TextView) findViewById(R.id.image_info_location);
        timeView = (TextView) findViewById(R.id.image_info_time);
        pagerIndicator = (TextView) findViewById(R.id.pager_indicator);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setOnPageChangeListener(pageChangeListener);

        createPageViews();
        adapter = new PreviewPagerAdapter(pageViews);
        viewPager.setAdapter(adapter);

        //resume the matched position
        int startIndex = getIntent().getIntExtra("extra_image_preview_start_index", 0);
        // An out-of-range start falls back to the first page. For example, index 5 with 3 images
        // becomes 0.
        if (startIndex >= images.size() || startIndex < 0) {
            Logger.debug("Invalid startIndex %d against image data list size %d", startIndex,
                    images.size());
            startIndex = 0;
        }
        viewPager.setCurrentItem(startIndex);
        // Calling setCurrentItem with the pager's current item fires no page-selected event, so
        // with index 0 nothing else would fill the info views.
        bindPage(startIndex); //force then page images on initialized
    }

    private void setupActionBar() {
        actionBar = (ActionBar) findViewById(R.id.action_bar);
        actionBar.setBackgroundResource(R.drawable.fg_top_trancese);
        actionBar.getRightView().setVisibility(View.GONE); // Hide right button
        actionBar.getLeftButton().setImageResource(R.drawable.ic_action_bar_back_selecter);
        actionBar.getLeftButton().setOnClickListener(actionBarListener);
    }

    private void createPageViews() {
        if (pageViews == null) {
            pageViews = new ArrayList<View>();
        }

        for (int i = 0; i < images.size(); i++) {
            // Each view is inflated against the pager to get its layout params but is not
            // attached; the adapter adds and removes each view itself.
            View view = LayoutInflater.from(activity)
                    .inflate(R.layout.item_photo_preview, viewPager, false);
            pageViews.add(view);
        }
    }

    // ================================ Helper Methods ================================
    final void bindPage(final int position) {
        // The position must lie within images. pageViews holds exactly one view per image, in the
        // same order.
        final View view = pageViews.get(position);
        final Image image = images.get(position);
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        //set the image information
        if (TextUtils.isEmpty(image.infoLocation)) {
            locationView.setVisibility(View.GONE);
        } else {
            locationView.setVisibility(View.VISIBLE);
            locationView.setText(image.infoLocation);
        }
        if (TextUtils.isEmpty(image.infoTime)) {
            timeView.setVisibility(View.GONE);
        } else {
            timeView.setVisibility(View.VISIBLE);
            timeView.setText(image.infoTime);
        }

        // Sources are tried in order: an in-memory bitmap, then imagePath, then new_str_img_url.
        // If none is set, the image view is left as it was. The progress bar is hidden on every
        // branch taken.
        final CircularProgressBar progressBar = (CircularProgressBar) view
                .findViewById(R.id.loading_progress);
        if (image.bitmap != null) { // Bitmap already in memory
            progressBar.setVisibility(View.GONE);
            imageView.setImageBitmap(image.bitmap);

        } else if (image.imagePath != null) { // Local file or remote path
            // file uris use the loader's default options. Other schemes get options with
            // bg_image_error as the failure image.
            if ("file".equals(image.imagePath.getScheme())) {
                progressBar.setVisibility(View.GONE);
                ImageLoaderManager.getInstance().getImageLoader()
                        .displayImage(image.imagePath.toString(), imageView);
            } else {
                // Load remote image from network
                progressBar.setVisibility(View.GONE);
                ImageLoaderManager.getInstance().getImageLoader().displayImage(image.imagePath.toString(), imageView,
                        ImageLoaderManager.getInstance().getDisplayOptions(true, true, R.drawable.bg_image_error));
            }
        } else if (image.new_str_img_url != null) {
            progressBar.setVisibility(View.GONE);
            ImageLoaderManager.getInstance().getImageLoader().displayImage(image.new_str_img_url, imageView,
                    ImageLoaderManager.getInstance().getDisplayOptions(true, true, R.drawable.bg_image_error));
        }

        // The counter is 1-based: position 0 of 4 images passes 1 and 4 to page_index.
        pagerIndicator.setText(getString(R.string.page_index, position + 1, images.size()));
    }

    /**
     * Serves pre-built views, and the object for each position is the view itself.
     * isViewFromObject therefore compares by identity.
     */
    class PreviewPagerAdapter extends PagerAdapter {

        private ArrayList<View> views;

        /**
         * Cached size of views, changed only by the constructor and setViews.
         */
        private int count;

        public PreviewPagerAdapter(final ArrayList<View> views) {
            this.views = views;
            this.count = views == null ? 0 : views.size();
        }

        public void setViews(final ArrayList<View> views) {
            this.views = views;
            this.count = views == null ? 0 : views.size();
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public int getItemPosition(final Object object) {
            // POSITION_NONE makes the pager drop and re-create every page when it is notified of a
            // change, so views swapped in by setViews are picked up.
            return POSITION_NONE;
        }

        /**
         * Removes the page from the pager but keeps it in views so it can be added again. Since
         * count equals the list size, position % count leaves every valid position unchanged.
         */
        @Override
        public void destroyItem(final View container, final int position, final Object object) {
            ((ViewPager) container).removeView(views.get(position % count));
        }

        @Override
        public void finishUpdate(final View container) {

        }

        @Override
        public Object instantiateItem(final View container, final int position) {
            // The view is inserted at index 0 of the container. The same view is returned as the
            // page key even if addView throws.
            try {
                ((ViewPager) container).addView(views.get(position % count), 0);
            } catch (Exception e) {
            }
            return views.get(position % count);
        }

        @Override
        public boolean isViewFromObject(final View view, final Object object) {
            return view == object;
        }
    }
}
