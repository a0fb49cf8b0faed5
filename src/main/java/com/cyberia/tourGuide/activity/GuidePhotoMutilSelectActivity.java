/*
 * Lets the user pick photos from the device in a three-column grid. onCreate builds the grid and
 * action bar, then starts a PhotoLoadTask whose results go to an ImageGroupCallback holding this
 * activity. Item taps go to PhotoItemClickListener, and the action bar buttons go to the cancel
 * and confirm listeners. The allowed pick count comes from the intent and sets both the adapter's
 * limit and whether a finish button is shown.
 */
package com.cyberia.tourGuide.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.kuloud.android.widget.recyclerview.DividerItemDecoration;
import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.adapter.PhotoPickerAdapter;
import com.cyberia.tourGuide.task.PhotoLoadTask;
import com.cyberia.tourGuide.util.DisplayUtils;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.widget.ActionBar;

public class GuidePhotoMutilSelectActivity extends GuideBaseActivity {
    // ================================ Members ================================
    PhotoPickerAdapter photoAdapter;

    RecyclerView recyclerView = null;

    private PhotoLoadTask photoLoader;

    /**
     * Most images the user may pick, read from extra_pick_image_count with a default of 9.
     */
    int pickCount;

    // ================================ Activity Life ================================


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_pick);
        FontManager.getInstance().applyFont(getWindow().getDecorView());

        setupRecyclerView();
        loadPhotos();
    }

    private void loadPhotos() {

        photoLoader = new PhotoLoadTask(this.getApplicationContext());
        photoLoader.load(new ImageGroupCallback(GuidePhotoMutilSelectActivity.this), new Boolean[]{true});
    }

    private void setupRecyclerView() {
        // This is read before setupActionBar runs because that method checks pickCount. If it were
        // read later, pickCount would still be 0 there and the finish button would never be
        // enabled.
        pickCount = getIntent().getIntExtra("extra_pick_image_count", 9);
        setupActionBar();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        RecyclerView.LayoutManager mLayoutManager;
        mLayoutManager = new GridLayoutManager(this.getApplicationContext(), 3);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new PhotoItemClickListener(GuidePhotoMutilSelectActivity.this));
        int spacing = DisplayUtils.getDimenPx(getApplicationContext(), R.dimen.gallery_image_spacing);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(spacing, spacing);
        dividerItemDecoration.initWithRecyclerView(recyclerView);
        recyclerView.addItemDecoration(dividerItemDecoration);
        int padding = DisplayUtils.getDimenPx(getBaseContext(), R.dimen.gallery_image_spacing);
        // Top padding is half the spacing and the right and bottom padding are zero. For example,
        // a spacing of 12 px gives padding of 12, 6, 0, 0.
        recyclerView.setPadding(padding, padding >> 1, 0, 0);
        // The adapter receives the same limit that decided the action bar's mode.
        photoAdapter = new PhotoPickerAdapter(pickCount);
        recyclerView.setAdapter(photoAdapter);
    }

    private void setupActionBar() {
        ActionBar actionBar = (ActionBar) findViewById(R.id.action_bar);
        actionBar.setTitleRes(R.string.action_title_choose_image);
        actionBar.getLeftButton().setImageResource(R.drawable.ic_action_bar_back_selecter);
        actionBar.getLeftButton().setOnClickListener(new PhotoCancelClickListener(this));

        if (pickCount > 1) { // Multiple mode needs right finish button
            actionBar.setRightEnabled(true);
            actionBar.getRightText().setText(R.string.finish);
            actionBar.getRightText().setOnClickListener(new PhotoConfirmClickListener(this));
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the load started in onCreate. The null check covers an onCreate that ended
        // before loadPhotos ran.
        if (photoLoader != null) {
            photoLoader.cancel(true);
        }

        super.onDestroy();
    }

}
