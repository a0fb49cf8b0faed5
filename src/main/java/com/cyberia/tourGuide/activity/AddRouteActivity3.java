/*
 * Screen for creating a new route or editing an existing one. The user fills in a title,
 * introduction, stay info, reminder and destination, adds spots from another screen, and attaches
 * camera or gallery photos to the route or to one spot before publishing. In edit mode (start mode
 * 1) the route is fetched by id, and populateViews copies a loaded route into the form. Publishing
 * validates the form, writes the fields and per-spot inputs into the shared route object and
 * requests an upload token. It then uploads images step by step with uploadIndices as the cursor,
 * and finally posts the route as a new draft or as a modification.
 */
package com.cyberia.tourGuide.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.kuloud.android.widget.recyclerview.DividerItemDecoration;
import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.qiniu.auth.Authorizer;
import com.qiniu.io.IO;
import com.qiniu.rs.PutExtra;
import com.qiniu.rs.UploadTaskExecutor;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.adapter.AddSpotsAdapter;
import com.cyberia.tourGuide.adapter.ImageGridAdapter;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.Image;
import com.cyberia.tourGuide.model.MyImage;
import com.cyberia.tourGuide.model.PlaceholderModel;
import com.cyberia.tourGuide.model.RouteDraft;
import com.cyberia.tourGuide.model.RouteSummary;
import com.cyberia.tourGuide.model.Routes;
import com.cyberia.tourGuide.model.Spot;
import com.cyberia.tourGuide.model.UploadTokenResponse;
import com.cyberia.tourGuide.support.WrapContentLayoutManager;
import com.cyberia.tourGuide.util.DisplayUtils;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.ImageScanner;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.ConfirmDialog;
import com.cyberia.tourGuide.widget.SpotSelectDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddRouteActivity3 extends GuideBaseActivity implements
		View.OnClickListener {
	@InjectView(R.id.root_container)
	View mRootView;

	@InjectView(R.id.action_bar)
	ActionBar mActionBar;
	@InjectView(R.id.title_name)
	EditText title_name;
	@InjectView(R.id.introduction)
	EditText introduction;
	@InjectView(R.id.route_live)
	EditText route_live;
	@InjectView(R.id.spoiler_alert)
	EditText spoiler_alert;

	@InjectView(R.id.destination_choice)
	RelativeLayout destination_choice;
	@InjectView(R.id.destination_name)
	TextView destination_name;
	@InjectView(R.id.add_spot_btn)
	Button add_spot_btn;
	@InjectView(R.id.all_spots_lay)
	RecyclerView all_spots_lay;
	@InjectView(R.id.recyclerview)
	RecyclerView image_recyclerview;
	@InjectView(R.id.ll_loading_view)
	View mLoadingView;
	@InjectView(R.id.route_introduce)
	View route_introduce;
	@InjectView(R.id.scrollview)
	View mScrollview;

	/**
	 * Holds the route's spots. Its item count bounds the upload cursor, and its items are what
	 * collectSpotData writes into route.spots.
	 */
	AddSpotsAdapter spotAdapter;
	private SpotSelectDialog destinationDialog;
	private ConfirmDialog publishDialog;

	/**
	 * Photo-source menu shared by the route grid and the spot list. The Integer tag on its content
	 * view selects where a picked photo goes: a negative value means the route grid, anything else
	 * is a spot position.
	 */
	PopupWindow popupWindow;

	/**
	 * onActivityResult matches camera results against this constant, and launchCamera starts the
	 * capture with it.
	 */
	public static final int REQUEST_IMAGE_CAPTURE = 1;
	private static final int REQUEST_ADD_SPOT = 100;

	public static final String EXTRA_START_MODE = "ExtraKeyStartMode";
	private static final int REQUEST_CAMERA = 1;
	private static final int REQUEST_PHOTO = 2;
	/**
	 * Cap passed to the route image grid, and also the base for how many photos the gallery picker
	 * may return.
	 */
	private static final int MAX_IMAGE_COUNT = 9;

	public ImageGridAdapter imageAdapter;
	private Uri cameraImageUri;

	/**
	 * Shared draft that the form fields, photo results and spot data are written into before
	 * submission.
	 */
	Routes route = new Routes();
	Request<UploadTokenResponse> routeRequest;
	private Request<MyImage.ImageListResponse> saveRequest;
	private int initialIndex = -1;

	/**
	 * Passed into the progress text of the publish dialog, and starts at 1.
	 */
	int uploadedCount = 1;
	private UploadTaskExecutor uploadTask;
	/**
	 * Upload cursor. Slot 0 is the list being uploaded: -1 for the route's own images, then each
	 * spot position, and equal to the spot count once all lists are done.
	 */
	int[] uploadIndices = new int[2];

	public static final String EXTRA_ROUTE_ID = "ExtraKeyRouteId";
	int routeId;
	/**
	 * 1 means editing the route given by EXTRA_ROUTE_ID, and any other value creates a new route.
	 */
	int startMode = 0;
	ArrayList<String> cityNames = new ArrayList<String>();
	private Map<Integer, List<Image>> spotImages = new HashMap<Integer, List<Image>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The camera writes to this uri, so a screen recreated while it is open still finds the photo.
		cameraImageUri = savedInstanceState == null ? null : (Uri) savedInstanceState.getParcelable("camera_uri");

		setContentView(R.layout.add_route1);
		FontManager.getInstance().applyFont(this.getWindow().getDecorView());
		// The layout must be set first, since injection looks up its ids.
		ButterKnife.inject(this);

		// Order matters: the start mode read here drives the titles and visibility set in
		// setupViews, and decides whether loadRoute runs.
		readIntentExtras();
		configureWindow();
		setupViews();
		loadRouteIfEditing();
	}

	private void loadRouteIfEditing() {
		if (startMode == 1) {
			loadRoute();
		}
	}

	private void loadRoute() {
		// Runs in edit mode only, with the id from the launching intent appended to the detail
		// url.
		String path = ServerAPI.RouteDetailApi.getUrl(""
				+ routeId);
		RequestManager.getInstance().sendRequest(Request.Method.GET, path, Routes.class, null,
				new AddRouteResponseListener(this),
				new RequestErrorLogListener(this), false, mRequestTag, false);
	}

	final void populateViews() {
		title_name.setText(route.title);
		destination_name.setText(route.city);

		// Spots are kept in a map under key 1, and collectSpotData stores them under the same key.
		List<Spot> spots = route.spots.get(1);

		spotAdapter.setDataItems(spots);
		introduction.setText(route.desc);
		route_live.setText(route.car_stay);
		spoiler_alert.setText(route.all_note);

		// Loaded images arrive as url strings. Each is wrapped in an Image with only
		// new_str_img_url set, so the grid adapter can show it.
		ArrayList<Image> images = new ArrayList<Image>();
		for (int i = 0; i < route.image_list.size(); i++) {
			Image image = new Image();
			image.new_str_img_url = (route.image_list.get(i));
			images.add(image);
		}
		imageAdapter.addImages(images);

	}

	/**
	 * 加载新建状态
	 */
	public void readIntentExtras() {
		// Starts the upload cursor at the route's own images, before any spot.
		uploadIndices[0] = -1;
		// Seeds the destination dialog's city list with the default city string.
		cityNames.add(getResources().getString(R.string.home_defaulst_city));
		startMode = getIntent().getIntExtra(EXTRA_START_MODE, 0);
		if (startMode == 1) {
			// A missing id falls back to -1.
			routeId = getIntent().getIntExtra(EXTRA_ROUTE_ID, -1);
			route.route_id = routeId;
		}

	}

	private void configureWindow() {
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}

	private void setupViews() {
		setupActionBar();
		setupPopupWindow();
		setupSpotList();
		setupContentViews();
	}

	private void setupActionBar() {
		mActionBar.setBackgroundResource(R.drawable.fg_top_shadow);
		mActionBar.getLeftImage().setImageResource(
				R.drawable.ic_action_bar_back_selecter);
		mActionBar.getLeftImage().setOnClickListener(this);
		mActionBar.getRightText().setTextColor(
				activity.getResources().getColor(R.color.base_blue));
		mActionBar.setRightTextVisible(true);
		mActionBar.getRightText().setText(
				getResources().getString(R.string.release));
		mActionBar.getRightText().setOnClickListener(this);
		mActionBar.getTitleText().setTextColor(
				activity.getResources().getColor(R.color.black));
		// Edit mode changes the title and the right-side label, and in both modes onClick treats
		// the right text as the submit trigger.
		if (startMode == 1) {
			mActionBar.setTitle(getResources().getString(R.string.modify_route));
			mActionBar.getRightText().setText(
					getResources().getString(R.string.modify));

		} else {
			mActionBar.setTitle(getResources().getString(R.string.new_route));
			mActionBar.getRightText().setText(
					getResources().getString(R.string.release));

		}
	}

	private void setupPopupWindow() {
		View layout = View.inflate(activity, R.layout.menu_popup_select_image, null);
		layout.findViewById(R.id.item_popupwindow_camera).setOnClickListener(this);
		layout.findViewById(R.id.item_popupwindow_photo).setOnClickListener(this);
		layout.findViewById(R.id.item_popupwindow_cancel).setOnClickListener(this);
		// Full-screen popup whose three items all report back to this activity's onClick.
		popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setContentView(layout);

	}

	/**
	 * 设置景点列表
	 */
	private void setupSpotList() {
		WrapContentLayoutManager layoutManager = new WrapContentLayoutManager(this, OrientationHelper.VERTICAL, false);
		all_spots_lay.setLayoutManager(layoutManager);
		// The spot adapter is handed the same shared photo menu.
		spotAdapter = new AddSpotsAdapter(popupWindow);
		all_spots_lay.setAdapter(spotAdapter);

		ItemClickSupport.addTo(all_spots_lay)
				.setOnItemSubViewClickListener(new PhotoRemoveListener(this));
		
	}

	private void setupContentViews() {
		// The introduction block is hidden when editing.
		if (startMode == 1) {
			route_introduce.setVisibility(View.GONE);
		} else {
			route_introduce.setVisibility(View.VISIBLE);
		}
		publishDialog = new ConfirmDialog(this);
		// Only one button is shown, labelled as cancel, and back or outside taps can't dismiss the
		// dialog. It therefore stays up until the code dismisses it or its listener acts.
		publishDialog.getLeftButton().setVisibility(View.GONE);
		publishDialog.setTitleRes(R.string.dialog_title_publishing_comments);
		publishDialog.setContent(getResources().getString(
				R.string.dialog_content_publishing_trips_image));
		publishDialog.getRightButton().setText(R.string.dialog_cancel_sending);
		publishDialog.getDialog().setCancelable(false);
		publishDialog.getDialog().setCanceledOnTouchOutside(false);
		publishDialog.setListener(new RouteDialogListener(this));

		destinationDialog = new SpotSelectDialog(activity,
				3, cityNames);
		destinationDialog.setListener(new DestinationSelectListener(this));

		destination_choice.setOnClickListener(this);
		add_spot_btn.setOnClickListener(this);

		// recyclerview
		GridLayoutManager recyclerManager = new GridLayoutManager(
				getApplicationContext(), 4);
		// The gutter is 13dp. At density 2.0 that is 26px, giving the grid 13px of padding left
		// and right and 26px at the top, and the same 26px goes to the divider decoration.
		int padding = DisplayUtils.dpToPx(getApplicationContext(), 13.0F);
		image_recyclerview.setPadding(padding / 2, padding, padding / 2, 0);
		DividerItemDecoration decoration = new DividerItemDecoration(padding,
				padding);
		decoration.initWithRecyclerView(image_recyclerview);
		image_recyclerview.addItemDecoration(decoration);
		image_recyclerview.setLayoutManager(recyclerManager);
		imageAdapter = new ImageGridAdapter();
		imageAdapter.setMaxCount(MAX_IMAGE_COUNT);
		image_recyclerview.setAdapter(imageAdapter);
		ItemClickSupport.addTo(image_recyclerview).setOnItemSubViewClickListener(
				new ImageItemClickListener(this));
	}

	final void cancelRequests() {
		// Stops each pending publishing step: the token request, the running upload and the save
		// request. The upload task is also cleared.
		if (routeRequest != null && !routeRequest.isCanceled()) {
			routeRequest.cancel();
		}
		if (uploadTask != null) {
			uploadTask.cancel();
			uploadTask = null;
		}
		if (saveRequest != null && !saveRequest.isCanceled()) {
			saveRequest.cancel();
		}
		if (publishDialog != null && publishDialog.getDialog().isShowing()) {
			publishDialog.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.action_bar_left:
			activity.finish();
			break;
		case R.id.destination_choice:
			if (destinationDialog != null) {
				destinationDialog.show();
				destinationDialog.animateTo(DisplayUtils.getScreenWidth(activity), 0);
			}
			break;
		case R.id.add_spot_btn:
			Intent intent = new Intent();
			intent.setClass(activity, AddPlaceActivity.class);
			startActivityForResult(intent, REQUEST_ADD_SPOT);

			break;
		case R.id.action_bar_right_text:
			// Checks run in this order and stop at the first empty field with one toast. The
			// introduction field is not checked.
			if (TourUtils.isEditTextEmpty(title_name)) {
				ToastUtils.showToast(activity, getResources().getString(R.string.course_title_not_null));
				break;
			}
			if (TourUtils.isEditTextEmpty(route_live)) {
				ToastUtils.showToast(activity, getResources().getString(R.string.car_live_not_null));
				break;
			}
			if (TourUtils.isEditTextEmpty(spoiler_alert)) {
				ToastUtils.showToast(activity, getResources().getString(R.string.reminder_not_null));
				break;
			}
			if (TourUtils.isTextViewEmpty(destination_name)) {
				ToastUtils.showToast(activity, getResources().getString(R.string.destination_not_null));
				break;
			}
			// Spot checks come last. The route object is filled and the token request started only
			// when they pass.
			if (collectSpotData()) {
				route.title = (title_name.getText().toString());
				route.desc = (introduction.getText().toString());
				route.car_stay = (route_live.getText().toString());
				// note and all_note both take the reminder text.
				route.note = (spoiler_alert.getText().toString());
				route.all_note = (spoiler_alert.getText().toString());
				route.city = (destination_name.getText().toString());

				// The dialog is shown before the token request, so progress text can be written
				// into it while uploading.
				publishDialog.show();
				requestDestinationData();
			}
			break;
		case R.id.item_popupwindow_camera:
			Logger.debug("click", "item_popupwindow_camera");
			popupWindow.dismiss();
			launchCamera();
			break;
		case R.id.item_popupwindow_photo: {
			popupWindow.dismiss();
			// A negative tag means the route grid, and the picker may then return the free slots
			// plus one. For example, with 3 images that is 9 - 3 + 1 = 7. A spot position allows
			// one photo.
			Integer position = (Integer) popupWindow.getContentView().getTag();
			Intent i = new Intent(activity, GuidePhotoMutilSelectActivity.class);
			if (position.intValue() < 0) {
				i.putExtra("extra_pick_image_count", (MAX_IMAGE_COUNT - imageAdapter.getImages().size()) + 1);
			} else {
				i.putExtra("extra_pick_image_count", 1);
			}
			startActivityForResult(i, REQUEST_PHOTO);
		}
			break;
		case R.id.item_popupwindow_cancel:
			popupWindow.dismiss();
			break;
		default:
			break;
		}
	}

	private void requestDestinationData() {
		ServerAPI.GuideAuthRequests.UploadRequests.RouteRequestParams param = new ServerAPI.GuideAuthRequests.UploadRequests.RouteRequestParams();
		param.type = ServerAPI.GuideAuthRequests.ImageTypes.ROUTE;
		routeRequest = ServerAPI.GuideAuthRequests.UploadRequests
				.requestUploadToken(getApplicationContext(), param, requestTag,
						new RouteUploadListener(this));
	}

	void uploadImages(String uploadToken) {
		int spotIndex = uploadIndices[0];
		int imageIndex = uploadIndices[1];
		int totalSpotCount = spotAdapter.getItemCount();

		// Reaching the spot count means every list has been handled, so the progress dialog goes
		// away and the route is submitted. With no spots the cursor only has to move past -1.
		if (spotIndex == totalSpotCount) {
			if (publishDialog != null) {
				publishDialog.dismiss();
			}
			submitRoute();
		} else {
			Authorizer authorizer = new Authorizer();
			authorizer.setUploadToken(uploadToken);
			String fileKey = IO.UNDEFINED_KEY;
			PutExtra extra = new PutExtra();
			extra.params = new HashMap<String, String>();
			// index -1 stands for the route's own images
			int routeImagesIndex = -1;
			String imgPath = null;
			if (spotIndex == routeImagesIndex) {
				// Empty lists and missing files advance the cursor and recurse with the same
				// token. For example, with 2 spots, no route images and no images on spot 0, the
				// cursor goes from -1 to 0 to 1 before any upload. The recursion depth is at most
				// the spot count plus one.
				if (route.imageList.isEmpty()) {
					uploadIndices[0]++;
					uploadImages(uploadToken);
					return;
				}
				// The path sent from here is always the first image of the chosen list.
				imgPath = route.imageList.get(0).imagePath.getPath();
			} else {
				Spot spot = (Spot) spotAdapter.getDataItems()
						.get(uploadIndices[0]);
				if (spot.imageList.isEmpty()) {
					uploadIndices[0]++;
					uploadImages(uploadToken);
					return;
				}
				imgPath = spot.imageList.get(0).imagePath.getPath();
			}
			// A compressed copy is sent; the picked file itself stays as it is. A missing file
			// keeps its path, so the existence check below still skips it.
			imgPath = ImageScanner.compressCopy(imgPath);
			File file = new File(imgPath);
			Logger.debug("Uploading image %s", file);
			// Progress text is updated before the existence check, so it also changes for files
			// that are then skipped.
			publishDialog
					.setContent(getString(
							R.string.dialog_content_posting_images_progress,
							uploadedCount));

			if (!file.exists()) {
				Logger.debug("Image %s does not exists, ignore it", file);
				uploadIndices[0]++;
				uploadImages(uploadToken);
			} else {
				// The task is kept in a field so cancelRequests can stop it.
				uploadTask = IO.putFile(getApplicationContext(), authorizer,
						fileKey, Uri.fromFile(file), extra,
						new UploadImageCallback(this, uploadToken, file));

			}

		}
	}

	private void submitRoute() {
		// The same start mode picks modify or create.
		if (startMode == 1) {
			updateRoute();
		} else {
			createRoute();
		}
	}

	private void createRoute() {
		String path = ServerAPI.ApiPaths.ADD_ROUTE;
		Gson gson = new Gson();
		// New routes are serialized as a RouteDraft of the current route, and that JSON string is
		// the post body.
		String params = gson.toJson(new RouteDraft(route));

		// Stored so cancelRequests can cancel it.
		saveRequest = RequestManager.getInstance().sendJsonRequest(Request.Method.POST, path,
				params, MyImage.ImageListResponse.class,
				new ImageListResponseListener(this),
				new AddRoutePostErrorListener(this), requestTag, true);
	}

	void finishWithResult(ArrayList<MyImage> myImages) {
		publishDialog.dismiss();
		Toast.makeText(AddRouteActivity3.this,
				getResources().getString(R.string.new_route_success),
				Toast.LENGTH_SHORT).show();
		Intent intent = new Intent();
		// The caller gets the server's image list under extra_updated_images, with RESULT_OK.
		intent.putParcelableArrayListExtra("extra_updated_images",
				myImages);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	private void updateRoute() {
		String path = ServerAPI.ApiPaths.MODIFY_ROUTE;
		Gson gson = new Gson();
		// Edit mode sends a RouteSummary instead and expects a PlaceholderModel response.
		String params = gson.toJson(new RouteSummary(route));

		RequestManager.getInstance().sendRequest(Request.Method.POST, path,
				PlaceholderModel.class, params, new ModifyFinishListener(this),
				new ModifyErrorListener(this), false, mRequestTag, true);
	}

	final void showSubmitError() {
		publishDialog.dismiss();
		Toast.makeText(this, getResources().getString(R.string.new_route_error),
				Toast.LENGTH_SHORT).show();
	}

	private void launchCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The uri is kept in a field and saved in onSaveInstanceState, because the photo is read
		// from this uri, not from the result intent.
		cameraImageUri = ImageScanner.createCaptureUri();
		intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
		startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("camera_uri", cameraImageUri);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUEST_IMAGE_CAPTURE:
			// The result only counts when the capture uri is still set, and the file is compressed
			// in place before use.
			if (resultCode == Activity.RESULT_OK && cameraImageUri != null) {
				ImageScanner.compressInPlace(cameraImageUri.getPath());

				Image i = new Image();
				i.imagePath = cameraImageUri;
				Integer position = (Integer) popupWindow.getContentView()
						.getTag();
				// Route photos go into route.imageList, which uploadImages reads, and also into
				// the grid. Spot photos go to the spot adapter by position.
				if (position.intValue() < 0) {
					route.imageList.add(i);
					imageAdapter.addImage(i);
				} else {
					spotAdapter.addImage(position.intValue(), i);
				}

			}
			break;
		case REQUEST_PHOTO:
			if (resultCode == Activity.RESULT_OK) {
				// The gallery picker returns Image objects under extra_image_data, and a null list
				// is ignored.
				ArrayList<Image> myImageList = data
						.getParcelableArrayListExtra("extra_image_data");
				if (myImageList != null) {
					Integer position = (Integer) popupWindow.getContentView()
							.getTag();
					if (position.intValue() < 0) {
						route.imageList.addAll(myImageList);
						imageAdapter.addImages(myImageList);
					} else {
						spotAdapter.addImages(position.intValue(), myImageList);
					}
				}
			}
			break;
		case REQUEST_ADD_SPOT:
			if (resultCode == RESULT_OK && data != null) {
				String spotName = data.getStringExtra("extra_name");
				// A missing id defaults to 0.
				int spotId = data.getIntExtra("extra_id", 0);
				Spot spot = new Spot(spotId);
				spot.scenic_name = spotName;
				// The new spot is appended to the end of the list, and this case then falls
				// through to default, which only breaks.
				spotAdapter.appendDataItem(spot);
			}

		default:
			break;
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes getIntent return this intent rather than the one that launched the
		// screen.
		setIntent(intent);
		Spot spot = getIntent().getParcelableExtra("POINT_INFO");
		spotAdapter.appendDataItem(spot);
	}

	/**
	 * 收集后台数据
	 */
	private boolean collectSpotData() {
		List<Spot> spots = spotAdapter.getDataItems();
		boolean isAllSpotsDataFine = true;
		for (int i = 0; i < spots.size(); i++) {
			// Input is read straight from each row's bound view holder, so every spot row needs a
			// view holder when publishing.
			RecyclerView.ViewHolder aHolder = all_spots_lay.findViewHolderForPosition(i);
			View v = aHolder.itemView;
			TextView spot_name_tv = (TextView) v
					.findViewById(R.id.spot_name_tv);
			EditText ticket_et = (EditText) v.findViewById(R.id.ticket_et);
			EditText hour_et = (EditText) v.findViewById(R.id.hour_et);
			EditText intro_et = (EditText) v.findViewById(R.id.intro_et);
			RecyclerView item_recyclerview = (RecyclerView) v
					.findViewById(R.id.item_recyclerview);
			ImageGridAdapter spotImageAdapter = (ImageGridAdapter) item_recyclerview
					.getAdapter();

			// Each spot is checked for ticket, time, introduction and at least one real image, in
			// that order. The first miss shows a toast with the spot name and ends the whole
			// check.
			if (TourUtils.isEditTextEmpty(ticket_et)) {
				ToastUtils.showToast(
						activity,
						getResources().getString(
								R.string.journey_detail_title)
								+ " "
								+ spot_name_tv.getText().toString()
								+ " "
								+ getResources().getString(
										R.string.suffix_ticket_not_null));
				isAllSpotsDataFine = false;
				break;
			}

			if (TourUtils.isEditTextEmpty(hour_et)) {
				ToastUtils.showToast(
						activity,
						getResources().getString(
								R.string.journey_detail_title)
								+ " "
								+ spot_name_tv.getText().toString()
								+ " "
								+ getResources().getString(
										R.string.suffix_time_consuming_not_null));
				isAllSpotsDataFine = false;
				break;
			}

			if (TourUtils.isEditTextEmpty(intro_et)) {
				ToastUtils.showToast(
						activity,
						getResources().getString(
								R.string.journey_detail_title)
								+ " "
								+ spot_name_tv.getText().toString()
								+ " "
								+ getResources().getString(
										R.string.suffix_introduction_not_null));
				isAllSpotsDataFine = false;
				break;
			}

			if (spotImageAdapter.getRealImageCount() == 0) {
				ToastUtils.showToast(
						activity,
						getResources().getString(
								R.string.journey_detail_title)
								+ " "
								+ spot_name_tv.getText().toString()
								+ " "
								+ getResources().getString(
										R.string.suffix_image_not_null));
				isAllSpotsDataFine = false;
				break;
			}

			spots.get(i).ticket = ticket_et.getText().toString();
			spots.get(i).time = hour_et.getText().toString();
			spots.get(i).intro = intro_et.getText().toString();

			String url = spots.get(i).images;

			// Only the uri path is kept, without its leading slash. For example, a value whose
			// path is /a/b.jpg becomes a/b.jpg.
			if (!TextUtils.isEmpty(url)) {
				Uri uri = Uri.parse(url);
				String imagePath = uri.getPath();
				if (imagePath.startsWith("/")) {
					spots.get(i).images = imagePath.substring(1);
				}
			}
		}

		if (!isAllSpotsDataFine) {
			return false;
		}

		// Route spots are replaced under key 1 only after every spot has passed. With no spots,
		// the key holds an empty list.
		route.spots.clear();
		route.spots.put(1, spots);

		return true;
	}

}
