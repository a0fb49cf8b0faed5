/*
 * Lists the guide's own photos in a four-column grid and lets the user preview, add or delete
 * them. Every onResume sends a GET for the image list through RequestManager, and the result goes
 * to the list listeners. selectedImages is the list behind the adapter. Results from the add
 * screen are appended to it, and grid positions index into it when an item is previewed or
 * deleted. The action-bar text switches editMode, which turns the adapter's deletable flag on or
 * off. Each delete sends the image id in a form request whose listener is given the grid position.
 */
package com.cyberia.tourGuide.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.kuloud.android.widget.recyclerview.DividerItemDecoration;
import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.adapter.ImageGalleryAdapter;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.Image;
import com.cyberia.tourGuide.model.MyImage;
import com.cyberia.tourGuide.model.PlaceholderModel;
import com.cyberia.tourGuide.util.ClickUtils;
import com.cyberia.tourGuide.util.DisplayUtils;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.widget.ActionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 照片管理
 */
public class GuiderPhotoSelectActivity extends GuideBaseActivity
        implements View.OnClickListener {
	
	/**
	 * Kept as a field because onClick changes the right-hand text between the edit and finish
	 * labels.
	 */
	private ActionBar actionBar;
	private Button finishButton;
	private RecyclerView recyclerView;
	ImageGalleryAdapter adapter;
    /**
     * Only 0 (normal) and 1 (deletable) are ever assigned here; the right action-bar text switches
     * between them.
     */
    private int editMode = 0;
	/**
	 * Backs the adapter, so an index in this list matches the grid position that handleItemClick
	 * receives.
	 */
	List<MyImage> selectedImages = new ArrayList<>();
	/**
	 * Sent with the add-screen intent so onActivityResult can recognise that screen's result.
	 */
	private static int REQUEST_CODE_ADD = 100;
    /**
     * Replaced by a new request on every resume.
     */
    private Request<MyImage.ImageListResponse> imageRequest;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectimg);
		// Runs after setContentView so the inflated view tree exists for the font to be applied
		// to.
		FontManager.getInstance().applyFont(getWindow().getDecorView());
        initViews();
		setupActionBar();
	}
	
	public void initViews() {
            finishButton = (Button) findViewById(R.id.finish_btn);
			finishButton.setOnClickListener(this);
		
		recyclerView = (RecyclerView) this.findViewById(R.id.recyclerview);
		this.setupRecyclerView();
	}
	
	private void setupRecyclerView() {
		// Four photos per row.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4);
		recyclerView.setLayoutManager(gridLayoutManager);
		
		// The same 3 dp gap is used horizontally and vertically, converted to pixels for the
		// decoration.
		int spacing = DisplayUtils.dpToPx(activity, 3.0F);
		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
				spacing, spacing);
		dividerItemDecoration.initWithRecyclerView(recyclerView);
		recyclerView.addItemDecoration(dividerItemDecoration);
		
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		// Clicks on views inside an item, rather than on the whole item, go to a listener built
		// with this activity.
		ItemClickSupport.addTo(recyclerView).setOnItemSubViewClickListener(
				new PhotoItemClickListener2(this));
		
		adapter = new ImageGalleryAdapter(activity);
		int padding = DisplayUtils.getDimenPx(activity, R.dimen.scenic_details_comment_image_padding);
		// The comment image padding dimension, in pixels, is passed to the adapter through
		// setMode.
		adapter.setMode(padding);
		
		recyclerView.setAdapter(adapter);
		
	}
	
	private void setupActionBar() {
		actionBar = (ActionBar) findViewById(R.id.action_bar);
		actionBar.setBackgroundResource(R.drawable.fg_top_shadow);
		ImageView imageView = actionBar.getLeftImageView();
		imageView.setImageResource(R.drawable.ic_action_bar_back_selecter);
		imageView.setOnClickListener(this);
		TextView textView1 = actionBar.getRightTextView();
		textView1.setTextColor(getApplicationContext().getResources().getColor(
				R.color.base_blue));
		actionBar.setRightTextVisible(true);
		textView1.setText(getResources().getString(R.string.edit));
		textView1.setOnClickListener(this);
		TextView textView2 = actionBar.getTitleTextView();
		textView2.setTextColor(getApplicationContext().getResources().getColor(R.color.black));
		actionBar.setTitle(getResources().getString(R.string.photo_management));
	}
	
	@Override
    public void onClick(View v) {
        // Taps that come too soon after the last one are dropped, so one tap cannot open two
        // screens.
        if (ClickUtils.isFastDoubleClick()) {
			return;
		}
		
		int id = v.getId();
        switch (id) {
            case R.id.action_bar_left:
                this.finish();
                break;
            case R.id.finish_btn:
                // Once PAGE_SIZE or more images exist, a tip is shown and the add screen is not
                // opened.
                if (selectedImages.size() >= TourUtils.PAGE_SIZE) {
                    showTipDialog(getResources().getString
                            (R.string.image_enough));
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(this, GuiderAddImgActivity.class);
                // The current count goes to the add screen under "extra_had_image_num".
                intent.putExtra("extra_had_image_num",
                        selectedImages.size());
                startActivityForResult(intent, REQUEST_CODE_ADD);
                break;
            // 编辑
            case R.id.action_bar_right_text:
                // Switches between the two modes and flips the label to match;
                // notifyDataSetChanged then rebinds every visible cell with the new deletable
                // flag.
                if (editMode == 1) {
                    editMode = 0;
                    actionBar.getRightTextView().setText(getResources().getString
                            (R.string.edit));
                    adapter.setDeletable(false);
				} else if (editMode == 0) {
                    editMode = 1;
                    actionBar.getRightTextView().setText(getResources().getString
                            (R.string.finish));
                    adapter.setDeletable(true);
				}
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
	}
	
	// Loading images data
	private void loadImages() {
		String uri = ServerAPI.ApiPaths.MY_IMAGES;

		Map<String, String> params = null;
		// Sent with no parameters and tagged with mRequestTag; the loaded list goes to
		// PhotoListLoadListener.
		imageRequest = RequestManager.getInstance().addRequest(Request.Method.GET,
				uri, com.cyberia.tourGuide.model.MyImage.ImageListResponse.class, params,
				new PhotoListLoadListener(this),
				new PhotoLoadErrorListener(this, uri), true, this.mRequestTag, true);
	}
	
	/**
	 * position is the adapter position, so it is also the index of the clicked image in
	 * selectedImages.
	 */
	void handleItemClick(View v, int position) {
		
		if (ClickUtils.isFastDoubleClick()) {
			return;
		}
		
		int id = v.getId();
		switch (id) {
            case R.id.item_image:
                // Builds the preview list from every image URL in grid order, so the clicked
                // position can serve as the preview's start index.
                List<Image> imgData = new ArrayList<Image>();
                for (int i = 0; i < selectedImages.size(); i++) {
                    Image img = new Image();
                    img.new_str_img_url = selectedImages.get(i).image_url;
                    imgData.add(img);
                }
                Intent intent = new Intent(activity,
                        GuidePhotoPreviewActivity.class);
                intent.putParcelableArrayListExtra(
                        "extra_image_data",
                        (ArrayList<? extends Parcelable>) imgData);
                intent.putExtra(
						"extra_image_preview_start_index",
						position);
				startActivity(intent);
				break;
            case R.id.img_close:
                // Finds the entry whose index equals position and sends its id for deletion, after
                // showing a loading dialog. For example, position 2 calls deleteImage(2,
                // selectedImages.get(2).id); a position outside the list sends nothing.
                for (int i = 0; i < selectedImages.size(); i++) {
                    if (position == i) {
                        showLoadingDialog();
                        // 获取图片id
                        deleteImage(i,
                                selectedImages
                                        .get(i).id);
					}
				}
                // selectedImages is not changed here; the adapter is given the list again and
                // redrawn.
                adapter.setDataItems(null);
                adapter.setDataItems(selectedImages);
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
		}
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent
            data) {
        // Only OK results from the add screen that carry data are handled; anything else goes
        // straight to super.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_ADD
                && data != null) {
			List<MyImage> images = new ArrayList<>();
            // Replaces the empty list; the result is null when the intent has no
            // "extra_updated_images" extra.
            images =
                    data.getParcelableArrayListExtra("extra_updated_images");
			if (images != null) {
				// New images are appended after the existing ones, and the adapter keeps the same
				// list object.
				selectedImages.addAll(images);
				adapter.setDataItems(selectedImages);
				adapter.notifyDataSetChanged();
			}
			
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
    protected void onResume() {
		// onActivityResult runs before onResume, so after an add the new images are appended first
		// and then a fresh list request is sent.
		this.loadImages();
		super.onResume();
	}
	
	
	/**
	 * The id goes as the form field "id" in decimal (57 becomes "57"); the listener is given the
	 * position so it can match the response to a grid entry.
	 */
	private void deleteImage(int positon, int id) {
		String uri = ServerAPI.ApiPaths.DELETE_IMAGE;
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("id", id + "");
		
		RequestManager.getInstance().addFormRequest(uri,
				PlaceholderModel.class, new PhotoMoveListener(this, positon),
				new PhotoMoveErrorListener(this), false, map, requestTag);
	}
}
