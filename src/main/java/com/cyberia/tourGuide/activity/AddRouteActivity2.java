/*
 * Builds the screen for creating a new route or, when EXTRA_KEY_START_MODE is 1, editing the route
 * whose id arrives in EXTRA_KEY_ROUTE_ID once its detail has been loaded into the form. The form
 * has text fields, a destination picker, a cover grid of up to MAX_IMAGE_COUNT images, and one
 * inflated spot view per entry of spotRequests; the two lists stay parallel by index. Publishing
 * validates the form, then uploads local images one at a time with a fetched upload token,
 * collecting their URLs in uploadedImageUrls. uploadImages finishes by sending routeRequest to the
 * modify endpoint, and uploadImagesAndPost by posting a RouteNewObj to the create endpoint. The
 * listener classes built with this activity call back in through its package-level methods and
 * static accessors.
 */
package com.cyberia.tourGuide.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.kuloud.android.widget.recyclerview.DividerItemDecoration;
import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.qiniu.auth.Authorizer;
import com.qiniu.io.IO;
import com.qiniu.rs.PutExtra;
import com.qiniu.rs.UploadTaskExecutor;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.adapter.ImageGridAdapter;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.model.Image;
import com.cyberia.tourGuide.model.MyImage;
import com.cyberia.tourGuide.model.ResponseModel;
import com.cyberia.tourGuide.model.RouteDetailNew;
import com.cyberia.tourGuide.model.RouteSports;
import com.cyberia.tourGuide.model.SpotReqBean;
import com.cyberia.tourGuide.util.DisplayUtils;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.ImageFileUtils;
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

public class AddRouteActivity2 extends GuideBaseActivity implements
		View.OnClickListener {
	
	/**
	 * Request code for AddPlaceActivity; its result adds one spot.
	 */
	private static final int REQUEST_CODE_ADD_SPOT = 100;
	public static final String EXTRA_KEY_ROUTE_ID = "ExtraKeyRouteId";
	public static final String EXTRA_KEY_START_MODE = "ExtraKeyStartMode";
	/**
	 * Caps the cover grid, and is also the spot count above which adding another spot shows a tip
	 * instead.
	 */
	public static int MAX_IMAGE_COUNT = 9;
	private ActionBar actionBar;
	private EditText titleEdit, introEdit, spoilerAlertEdit, routeLiveEdit;
	private RelativeLayout destinationLayout;
	TextView destinationName;
	private Button addSpotButton;
	LinearLayout allSpotsLayout;
	View rootContainer;
	/**
	 * Seeded with the default city in onCreate before setupCityPicker hands this list to the
	 * dialog.
	 */
	ArrayList<String> cityNames = new ArrayList<String>();
	private SpotSelectDialog cityPicker;

	PopupWindow popupWindow;
	private static final int REQUEST_CODE_CAMERA = 1;
	private static final int REQUEST_CODE_PHOTO = 2;
	/**
	 * Set by openCamera and saved in onSaveInstanceState, because the photo is read from this uri
	 * rather than from the result intent.
	 */
	private Uri cameraImageUri;
	/**
	 * 1 means edit mode and any other value means a new route. It must be set before setupViews,
	 * because setupActionBar reads it.
	 */
	int startMode = 0;
	
	/**
	 * The only views that showSection switches; they are filled in by bindViews.
	 */
	private View[] sections;
	private View loadingView;
	View scrollView;

	RouteDetailNew routeDetail;
	/**
	 * Holds the latest upload-token request so that cancelRequests can cancel it.
	 */
	Request<com.cyberia.tourGuide.model.UploadTokenResponse> detailRequest;
	private com.cyberia.tourGuide.widget.ConfirmDialog loadingDialog;
	/**
	 * Its image list receives uploadedImageUrls just before submitRoute serializes it, so it must
	 * be set before uploadImages drains its queue.
	 */
	com.cyberia.tourGuide.model.RouteRequest routeRequest;

	// Accessors used by the listener classes of this activity
	static void accessShowSection(AddRouteActivity2 activity, View view) {
		activity.showSection(view);
	}

	static void accessUploadImages(AddRouteActivity2 activity, String token) {
		activity.uploadImages(token);
	}

	static void accessFinishWithResult(AddRouteActivity2 activity, ArrayList images) {
		activity.finishWithResult(images);
	}

	/**
	 * startMode is read before setupViews, and cityNames is seeded before the picker is built. In
	 * edit mode a missing id (-1) hides both sections, a real id shows the loading view until the
	 * detail arrives, and new mode shows the form at once.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The camera writes to this uri, so a screen recreated while it is open still finds the photo.
		cameraImageUri = savedInstanceState == null ? null : (Uri) savedInstanceState.getParcelable("camera_uri");
		setContentView(R.layout.add_route);
		FontManager.getInstance().applyFont(getWindow().getDecorView());
		startMode = getIntent().getIntExtra(EXTRA_KEY_START_MODE,
				0);
		rootContainer = findViewById(R.id.root_container);

		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		cityNames.add(getResources()
				.getString(R.string.home_defaulst_city));
		setupViews();

		if (startMode == 1) {
			routeId = getIntent().getIntExtra(EXTRA_KEY_ROUTE_ID,
					-1);
			if (routeId == -1) {
				showSection(null);
			} else {
				showSection(loadingView);

				loadRouteDetail();
			}
		} else {
			showSection(scrollView);
		}
	}

	
	/**
	 * Stays -1 when the edit intent carries no id. It goes into the detail URL and into the
	 * RouteRequest built by buildRouteRequest.
	 */
	int routeId;
	/**
	 * Issues a GET for RouteDetailNew; AddRouteDetailListener gets the result and
	 * AddRouteVolleyErrorListener the failure, and both are built with this activity.
	 */
	private void loadRouteDetail() {
		final String url = ServerAPI.RouteDetailApi.buildUrl(routeId + "");
		com.cyberia.tourGuide.data.RequestManager.getInstance().addGsonRequest(Request.Method.GET, url,
				RouteDetailNew.class, null,
				new AddRouteDetailListener(this),
				new AddRouteVolleyErrorListener(this), false, mRequestTag, true);

	}


	/**
	 * Copies routeDetail into the form, so routeDetail must already be set. Each RouteSports in
	 * each map entry, in the map's iteration order, becomes one SpotReqBean appended to
	 * spotRequests and then one spot view appended by addSpotView, which keeps the two lists
	 * aligned by index.
	 */
	final void fillFormFromRouteDetail() {
		titleEdit.setText(routeDetail.title);
		introEdit.setText(routeDetail.desc);
		routeLiveEdit.setText(routeDetail.car_stay);
		spoilerAlertEdit.setText(routeDetail.note);
		destinationName.setText(routeDetail.city);

		for (Map.Entry<Integer, ArrayList<RouteSports>> entry : routeDetail.spots
				.entrySet()) {
			ArrayList<RouteSports> list = entry.getValue();
			for (RouteSports sport : list) {
				// A spot shows at most its single images URL; a null or empty string leaves that
				// spot's grid empty.
				ArrayList<Image> images = new ArrayList<Image>();
				final String imageUrl = sport.images;
				SpotReqBean spotRequestBean = new SpotReqBean(
						sport.getId(), sport.getScenicName(),
						sport.getTicket(), sport.getTime(),
						sport.getIntro());
				spotRequests.add(spotRequestBean);
				if (!TextUtils.isEmpty(imageUrl)) {
					Image image = new Image();
					image.imagePath = Uri.parse(imageUrl);
					image.new_str_img_url = imageUrl;
					images.add(image);
				}
				addSpotView(sport.getScenicName(),
						images, sport.getTicket(), sport.getTime(),
						sport.getIntro());
			}
		}

		// Cover images from image_list go into the route grid as Uri-parsed URLs with an empty
		// imageId. They are not added to selectedImages.
		ArrayList<Image> images = new ArrayList<Image>();
		for (int i = 0; i < routeDetail.image_list.size(); i++) {
			Image image = new Image();
			image.imagePath = Uri.parse(routeDetail.image_list.get(i));
			image.new_str_img_url = routeDetail.image_list.get(i);
			image.imageId = "";
			images.add(image);
		}

		ImageGridAdapter adapter = ((ImageGridAdapter) imageRecycler
				.getAdapter());
		adapter.addImages(images);

		imageRecycler.getAdapter().notifyDataSetChanged();
	}

	/**
	 * Order matters: bindViews must run before destinationLayout gets its listener and before the
	 * picker is built, and setupActionBar relies on startMode having been read in onCreate.
	 */
	private void setupViews() {
		setupActionBar();
		setupPopupWindow();
		bindViews();
		setupCityPicker();
		destinationLayout.setOnClickListener(this);
		// The loading dialog hides its confirm button and ignores back presses and outside
		// touches, so its cancel button, handled by AddRouteCallbackListener, is the only way to
		// close it while publishing.
		loadingDialog = new ConfirmDialog(this);
		loadingDialog.getConfirmButton().setVisibility(View.GONE);
		loadingDialog.setTitle(
				R.string.dialog_title_publishing_comments);
		loadingDialog
				.setMessage(getResources()
						.getString(
								R.string.dialog_content_publishing_trips_image));
		loadingDialog.getCancelButton().setText(
				R.string.dialog_cancel_sending);
		loadingDialog.getDialog().setCancelable(false);
		loadingDialog.getDialog()
				.setCanceledOnTouchOutside(false);
		loadingDialog
				.setListener(new AddRouteCallbackListener(this));

		imageRecycler = (RecyclerView) findViewById(R.id.recyclerview);
		GridLayoutManager linearLayoutManager = new GridLayoutManager(
				getApplicationContext(), 4);
		// The left and right padding is half of the 13dp spacing and the top gets the full
		// spacing. addSpotView repeats the same layout for each spot grid.
		int padding = DisplayUtils.dpToPx(
				getApplicationContext(), 13.0F);
		imageRecycler.setPadding(padding / 2, padding, padding / 2, 0);
		DividerItemDecoration decor = new DividerItemDecoration(padding,
				padding);
		decor.initWithRecyclerView(imageRecycler);
		imageRecycler.addItemDecoration(decor);
		imageRecycler.setLayoutManager(linearLayoutManager);
		final ImageGridAdapter adapter = new ImageGridAdapter();
		// The cover grid accepts up to MAX_IMAGE_COUNT images, while each spot grid is capped at
		// 1.
		adapter.setMaxCount(MAX_IMAGE_COUNT);
		ItemClickSupport itemClickSupport = ItemClickSupport
				.addTo(imageRecycler);
		itemClickSupport
				.setOnItemSubViewClickListener(new EditRouteSubviewClickListener(
						this, adapter));

		imageRecycler.setAdapter(adapter);
	}

	private void bindViews() {
		titleEdit = (EditText) findViewById(R.id.title_name);
		introEdit = (EditText) findViewById(R.id.introduction);
		routeLiveEdit = (EditText) findViewById(R.id.route_live);
		spoilerAlertEdit = (EditText) findViewById(R.id.spoiler_alert);
		destinationLayout = (RelativeLayout) findViewById(R.id.destination_choice);
		destinationName = (TextView) findViewById(R.id.destination_name);
		addSpotButton = (Button) findViewById(R.id.add_spot_btn);
		allSpotsLayout = (LinearLayout) findViewById(R.id.all_spots_lay);
		loadingView = findViewById(R.id.ll_loading_view);
		scrollView = findViewById(R.id.scrollview);
		// showSection compares against these two views by id.
		sections = new View[] {loadingView, scrollView};
		addSpotButton.setOnClickListener(this);
	}
	
	private void setupCityPicker() {

		// The picker's choice is delivered to AddRouteSelectListener.
		cityPicker = new SpotSelectDialog(activity,
				3, cityNames);

		cityPicker
				.setListener(new AddRouteSelectListener(this));
	}

	/**
	 * The right text is first set to release and then overwritten by startMode: modify in edit
	 * mode, release otherwise.
	 */
	private void setupActionBar() {
		actionBar = (ActionBar) findViewById(R.id.action_bar);
		actionBar
				.setBackgroundResource(R.drawable.fg_top_shadow);
		actionBar.getLeftButton().setImageResource(
				R.drawable.ic_action_bar_back_selecter);
		actionBar.getLeftButton().setOnClickListener(this);
		actionBar.getRightTextView().setTextColor(
				activity.getResources().getColor(
						R.color.base_blue));
		actionBar.setRightTextVisible(true);
		actionBar.getRightTextView()
				.setText(
						getResources().getString(
								R.string.release));
		actionBar.getRightTextView().setOnClickListener(this);
		actionBar.getTitleView().setTextColor(
				activity.getResources().getColor(
						R.color.black));

		if (startMode == 1) {
			actionBar.setTitle(getResources()
					.getString(R.string.modify_route));
			actionBar.getRightTextView().setText(
					getResources().getString(
							R.string.modify));
		} else {
			actionBar.setTitle(getResources().getString(
					R.string.new_route));
			actionBar.getRightTextView().setText(
					getResources().getString(
							R.string.release));
		}
	}

	/**
	 * Dispatches by view id for the action bar buttons, the destination row, the add-spot button
	 * and the three popup items.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.action_bar_left:
			activity.finish();
			break;
		case R.id.destination_choice:
			if (cityPicker != null) {
				cityPicker.show();
				cityPicker.animateTo(DisplayUtils
						.getScreenHeight(activity), 0);
			}
			break;
		case R.id.add_spot_btn:
			// Opens AddPlaceActivity unless spotRequests already holds more than MAX_IMAGE_COUNT
			// entries; in that case a tip naming the limit is shown instead.
			if(spotRequests.size()>MAX_IMAGE_COUNT){
				showTipDialog(getResources().getString(R.string.add_up_to)
						+ MAX_IMAGE_COUNT
						+ getResources().getString(R.string.route_unit));
			}else{
				Intent intent = new Intent();
				intent.setClass(activity,
						AddPlaceActivity.class);
				startActivityForResult(intent,
						REQUEST_CODE_ADD_SPOT);
			}
			break;
		case R.id.action_bar_right_text:
			
			// validate and start post.
			if (TourUtils.isEmpty(titleEdit)) {
				ToastUtils
						.show(activity,
								getResources()
										.getString(
												R.string.course_title_not_null));
				return;

			}
			if (TourUtils.isEmpty(introEdit)) {
				ToastUtils
						.show(activity,
								getResources()
										.getString(
												R.string.route_introduction_not_null));
				return;

			}
			if (TourUtils.isEmpty(routeLiveEdit)) {
				ToastUtils.show(activity, getResources()
						.getString(R.string.car_live_not_null));
				return;

			}
			if (TourUtils.isEmpty(spoilerAlertEdit)) {
				ToastUtils.show(
						activity,
						getResources().getString(
								R.string.reminder_not_null));
				return;

			}
			if (TourUtils.isEmpty(destinationName)) {
				ToastUtils.show(
						activity,
						getResources().getString(
								R.string.destination_not_null));
				return;
			}

			if (!validateSpots()) {
				return;
			}

			// pendingImages is reloaded from selectedImages and uploadedImageUrls is emptied, so
			// each publish attempt starts with a fresh queue. Edit mode always fetches a token,
			// whether or not images are pending. New mode posts at once when there is nothing to
			// upload.
			loadingDialog.show();
			pendingImages.clear();
			pendingImages.addAll(selectedImages);
			uploadedImageUrls.clear();
			if (startMode == 1) {
				requestUploadToken();
			} else {
				if (pendingImages.isEmpty()) {
					postRoute();
				} else {
					requestUploadToken();
				}
			}

			break;
		case R.id.item_popupwindow_camera:
			popupWindow.dismiss();
			openCamera();
			break;
		case R.id.item_popupwindow_photo:
			popupWindow.dismiss();
			Intent intent = new Intent(activity,
					GuidePhotoMutilSelectActivity.class);
			int count = imageRecycler.getAdapter()
					.getItemCount();
			// For the cover grid the picker may return MAX_IMAGE_COUNT - count + 1 images; for
			// example, 9 - 4 + 1 = 6 when the adapter reports four items. A spot picks exactly
			// one. selectedImages is passed along as the current selection.
			if (currentSpotIndex < 0) {
				intent.putExtra(
						"extra_pick_image_count",
						MAX_IMAGE_COUNT - count + 1);
			} else {
				intent.putExtra(
						"extra_pick_image_count",
						1);
			}
			intent.putExtra(
					"extra_image_data",
					selectedImages);
			startActivityForResult(intent, REQUEST_CODE_PHOTO);
			break;
		case R.id.item_popupwindow_cancel:
			popupWindow.dismiss();
			break;
		}
	}

	/**
	 * Uploads one queued image per call. Once the queue is empty it closes the dialog, appends
	 * uploadedImageUrls to routeRequest and submits that to the modify endpoint.
	 */
	void uploadImages(final String token) {

		final Authorizer auth = new Authorizer();
		auth.setUploadToken(token);
		String key = IO.UNDEFINED_KEY;
		final PutExtra extra = new PutExtra();
		extra.params = new HashMap<String, String>();

		// While uploadPhase is 0, every call rebuilds both queues from the cover grid, so whatever
		// re-enters for the next file must have moved uploadPhase off 0 or the queue starts over.
		// The loop stops one short of the adapter's list, and only entries whose path is an
		// existing file are queued.
		if (uploadPhase == 0) {
			List<Image> allImages = ((ImageGridAdapter) imageRecycler
					.getAdapter()).getImages();
			pendingImages.clear();
			selectedImages.clear();
			for (int index = 0; index < allImages.size() - 1; index++) {
				File f = new File(allImages.get(index).imagePath
						.getPath());
				if (f.exists()) {
					pendingImages.add(allImages.get(index));
					selectedImages.add(allImages.get(index));
				}
			}
		}
		if (pendingImages.isEmpty()) {
			if (loadingDialog != null) {
				loadingDialog.dismiss();
			}
			this.routeRequest.getImages().addAll(uploadedImageUrls);
			submitRoute();

		} else {
			// Removing the head before uploading is what makes each call shrink the queue by one.
			String path = pendingImages.remove(0).imagePath
					.getPath();
			ImageScanner.scanFile(path);
			final File f = new File(path);

			Logger.d("Uploading image %s", f);
			// Counts the files taken so far: with 3 in selectedImages and 2 still pending, the
			// dialog shows 1.
			int uploadProgress = selectedImages.size()
					- pendingImages.size();
			loadingDialog
					.setMessage(getString(
							R.string.dialog_content_posting_images_progress,
							uploadProgress));
			// A missing file is skipped by recursing with the same token.
			if (!f.exists()) {
				Logger.d(
						"Image %s does not exists, ignore it",
						f);
				uploadImages(token);
			} else {
				// UploadCallback receives the same token, and the task is kept so that
				// cancelRequests can stop it.
				uploadTask = IO
						.putFile(getApplicationContext(), auth, key,
								Uri.fromFile(f),
								extra,
								new UploadCallback(this, token));
			}
		}
	}

	/**
	 * Queue of images still to upload. cancelRequests empties it, so no further files are taken
	 * from it.
	 */
	private List<Image> pendingImages = new ArrayList<Image>();
	/**
	 * In new mode, the first spotRequests.size() entries are the spot images in spot order and the
	 * rest are cover images. postRoute's URL split depends on this order.
	 */
	ArrayList<Image> selectedImages = new ArrayList<Image>();
	/**
	 * Cleared at each publish. postRoute reads it positionally, and uploadImages copies it into
	 * routeRequest.
	 */
	ArrayList<String> uploadedImageUrls = new ArrayList<String>();

	private UploadTaskExecutor uploadTask;

	/**
	 * Copies each spot view's current texts into the spotRequests entry at the same index and sets
	 * its spot_images to the path of the first image in that spot's grid, so every spot grid needs
	 * an image here. The result carries spotRequests itself, routeId, the form texts and the cover
	 * grid's image paths; the reminder text fills two constructor slots.
	 */
	final com.cyberia.tourGuide.model.RouteRequest buildRouteRequest() {

		String title, intro, routeLive, spolierAlert, destination;
		title = titleEdit.getText().toString().trim();
		intro = introEdit.getText().toString().trim();
		routeLive = routeLiveEdit.getText().toString().trim();
		spolierAlert = spoilerAlertEdit.getText().toString().trim();
		destination = destinationName.getText().toString().trim();
		for (int i = 0; i < spotViews.size(); i++) {
			View spotView = spotViews.get(i);
			RecyclerView recyclerView = (RecyclerView) spotView
					.findViewById(R.id.item_recyclerview);
			TextView spotName = (TextView) spotView
					.findViewById(R.id.spot_name_tv);
			EditText ticketEdit = (EditText) spotView
					.findViewById(R.id.ticket_et);
			EditText timeEdit = (EditText) spotView
					.findViewById(R.id.hour_et);
			EditText introEdit = (EditText) spotView
					.findViewById(R.id.intro_et);
			spotRequests.get(i).intro = introEdit
					.getText().toString().trim();
			spotRequests.get(i).spot_name = spotName
					.getText().toString().trim();
			spotRequests.get(i).ticket = ticketEdit
					.getText().toString().trim();
			spotRequests.get(i).time = timeEdit
					.getText().toString().trim();
			String imgUrl = ((Image) ((ImageGridAdapter) recyclerView
					.getAdapter()).getImages().get(0)).imagePath
					.getPath();
			spotRequests.get(i).spot_images = imgUrl;
		}
		return new com.cyberia.tourGuide.model.RouteRequest(
				spotRequests, title, routeId, intro, destination, spolierAlert,
				spolierAlert, routeLive,
				((ImageGridAdapter) imageRecycler.getAdapter())
						.getImagePaths());
	}

	
	/**
	 * Holds the create post from postRoute so that cancelRequests can cancel it.
	 */
	private Request<MyImage.ImageListResponse> submitRequest;
	private RecyclerView imageRecycler;

	

	/**
	 * Requests a ROUTE-type upload token and delivers it to UploadFlowListener. The request is
	 * kept in detailRequest for cancellation.
	 */
	private void requestUploadToken() {
		ServerAPI.GuideAuthRequests.UploadRequests.RouteRequestParams params = new ServerAPI.GuideAuthRequests.UploadRequests.RouteRequestParams();
		params.type = ServerAPI.GuideAuthRequests.ImageTypes.ROUTE;

		detailRequest = ServerAPI.GuideAuthRequests.UploadRequests.fetchUploadToken(
				getApplicationContext(), params, requestTag,
				new UploadFlowListener(this));

	}

	/**
	 * A full-screen popup whose camera, gallery and cancel items are all handled in onClick.
	 */
	private void setupPopupWindow() {
		@SuppressLint("InflateParams")
		View contentView = View.inflate(activity,
				R.layout.menu_popup_select_image, null);
		contentView.findViewById(
				R.id.item_popupwindow_camera)
				.setOnClickListener(this);
		contentView.findViewById(
				R.id.item_popupwindow_photo)
				.setOnClickListener(this);
		contentView.findViewById(
				R.id.item_popupwindow_cancel)
				.setOnClickListener(this);
		popupWindow = new PopupWindow(contentView,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setContentView(contentView);
	}

	/**
	 * Stops each stage that may be running (the token request, the upload queue, the current
	 * upload task and the create post), then closes the loading dialog if it is showing.
	 */
	final void cancelRequests() {
		if (detailRequest != null && !detailRequest.isCanceled()) {
			detailRequest.cancel();
		}
		pendingImages.clear();
		if (uploadTask != null) {
			uploadTask.cancel();
			uploadTask = null;
		}

		if (submitRequest != null && !submitRequest.isCanceled()) {
			submitRequest.cancel();
		}

		if (loadingDialog != null
				&& loadingDialog.getDialog().isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * New-route counterpart of uploadImages. It uses the queue set up in onClick without
	 * rebuilding it, hands each upload to ImageUploadCallback2 together with the token and file,
	 * and calls postRoute once the queue is empty.
	 */
	final void uploadImagesAndPost(String token) {
		if (pendingImages.isEmpty()) {
			if (loadingDialog != null) {
				loadingDialog.dismiss();
			}
			postRoute();
		} else {
			// upload to qiniu
			Authorizer auth = new Authorizer();
			auth.setUploadToken(token);
			String key = IO.UNDEFINED_KEY;
			PutExtra extra = new PutExtra();
			extra.params = new HashMap<String, String>();
			String path = pendingImages.remove(0).imagePath
					.getPath();
			ImageScanner.scanFile(path);
			File f = new File(path);
			Logger.d("Uploading image %s", f);
			int uploadProgress = selectedImages.size()
					- pendingImages.size();
			loadingDialog
					.setMessage(getString(
							R.string.dialog_content_posting_images_progress,
							uploadProgress));

			// A missing file is skipped by recursing with the same token, which takes the next
			// queued image.
			if (!f.exists()) {
				Logger.d(
						"Image %s does not exists, ignore it",
						f);
				uploadImagesAndPost(token);
			} else {
				uploadTask = IO.putFile(
						getApplicationContext(), auth, key,
						Uri.fromFile(f), extra,
						new ImageUploadCallback2(this, token, f));
			}
		}
	}
	
	/**
	 * Serializes a RouteNewObj, built from uploadedImageUrls, spotRequests and the current form
	 * text, and posts it to the create endpoint. AddRouteImagesResponseListener and
	 * PostCommentErrorListener handle the outcome.
	 */
	private void postRoute() {
		final String url = ServerAPI.ApiPaths.ROUTE_CREATE;
		String body = new Gson().toJson(new RouteNewObj(uploadedImageUrls, spotRequests));
		Logger.d("posting comment, mComment=%s", body);
		loadingDialog
				.setMessage(getResources().getString(
						R.string.send_route_message));
		submitRequest = com.cyberia.tourGuide.data.RequestManager
				.getInstance().addJsonBodyRequest(
						Request.Method.POST,
						url,
						body,
						MyImage.ImageListResponse.class,
						new AddRouteImagesResponseListener(
								this),
						new PostCommentErrorListener(this),
						requestTag, true);
	}

	/**
	 * Inner class whose fields Gson writes as the create body. It reads the activity's text views
	 * directly, so it must be built while those views exist. Its Parcelable methods write nothing.
	 */
	public class RouteNewObj implements Parcelable {

		ArrayList<String> images;
		String title;
		String desc;
		String city;
		String note;
		String car_stay;
		String all_note;
		ArrayList<SpotBeanRequest> spots;

		public RouteNewObj(ArrayList<String> urls,
				ArrayList<SpotReqBean> spotRequests) {

			// URLs are split by position: the first spotRequests.size() belong to the spots and
			// the rest are cover images. For example, 2 spots and 5 URLs give the spots urls 0 and
			// 1, and images gets urls 2 to 4.
			ArrayList<String> images = new ArrayList<String>();
			for (int i = spotRequests.size(); i < urls
					.size(); i++) {
				images.add(urls.get(i));
			}
			this.images = images;
			this.title = titleEdit.getText().toString();
			this.desc = introEdit.getText().toString();
			this.city = destinationName.getText()
					.toString();
			this.note = spoilerAlertEdit.getText()
					.toString();
			this.car_stay = routeLiveEdit.getText()
					.toString();
			// note and all_note both take the reminder text.
			this.all_note = spoilerAlertEdit.getText()
					.toString();
			this.spots = parseRequestSpot(
					urls, spotRequests);
		}

		/**
		 * Spot i gets urls.get(i), so urls needs at least one entry per spot. spot_name is not
		 * copied into the body.
		 */
		private ArrayList<SpotBeanRequest> parseRequestSpot(
				ArrayList<String> urls,
				ArrayList<SpotReqBean> spotRequests) {
			ArrayList<SpotBeanRequest> spots = new ArrayList<SpotBeanRequest>();
			for (int i = 0; i < spotRequests.size(); i++) {
				SpotBeanRequest spot = new SpotBeanRequest();
				SpotReqBean bean = spotRequests.get(i);
				spot.intro = bean.intro;
				spot.time = bean.time;
				spot.spot_images = urls.get(i);
				spot.ticket = bean.ticket;
				spot.spot_id = bean.spot_id;
				spots.add(spot);
			}
			return spots;
		}

		/**
		 * One spot entry of the create body: its id, texts and image URL.
		 */
		class SpotBeanRequest implements Parcelable {
			public int spot_id;
			public String intro;
			public String spot_images;
			public String ticket;
			public String time;

			@Override
			public int describeContents() {
				return 0;
			}

			@Override
			public void writeToParcel(Parcel dest,
					int flags) {

			}

		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {

		}
	}

	/**
	 * Ends a successful publish: closes the dialog, shows the success toast, returns the images
	 * under extra_updated_images with RESULT_OK and finishes.
	 */
	void finishWithResult(
			ArrayList<MyImage> images) {
		loadingDialog.dismiss();
		android.widget.Toast.makeText(
				this,
				getResources().getString(
						R.string.new_route_success),
				android.widget.Toast.LENGTH_SHORT).show();
		Intent data = new Intent();
		data.putParcelableArrayListExtra(
				"extra_updated_images", images);
		setResult(RESULT_OK, data);
		finish();
	}

	/**
	 * Closes the dialog and shows the error toast; the screen stays open.
	 */
	final void showPublishError() {
		loadingDialog.dismiss();
		android.widget.Toast.makeText(
				this,
				getResources().getString(
						R.string.new_route_error),
				android.widget.Toast.LENGTH_SHORT).show();
	}

	/**
	 * Cancels outstanding requests and uploads before the base class tears the activity down.
	 */
	@Override
	protected void onDestroy() {
		cancelRequests();
		super.onDestroy();
	}
	
	/**
	 * Posts routeRequest as JSON to the modify endpoint; ModifyFinishSuccessListener and
	 * ModifyFinishErrorListener handle the outcome.
	 */
	private void submitRoute() {
		final String url = ServerAPI.ApiPaths.ROUTE_MODIFY;
		String body = new Gson().toJson(routeRequest);
		com.cyberia.tourGuide.data.RequestManager
				.getInstance().addGsonRequest(Request.Method.POST, url,
						ResponseModel.class, body,
						new ModifyFinishSuccessListener(
								this),
						new ModifyFinishErrorListener(
								this),
						false, mRequestTag, true);
	}
	
	/**
	 * Creates the capture uri and stores it before launching, because onActivityResult reads the
	 * photo from cameraImageUri.
	 */
	private void openCamera() {
		Intent intent = new Intent(
				"android.media.action.IMAGE_CAPTURE");
		cameraImageUri = ImageScanner.createCaptureUri();
		intent.putExtra(MediaStore.EXTRA_OUTPUT,
				cameraImageUri);
		startActivityForResult(intent, REQUEST_CODE_CAMERA);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("camera_uri", cameraImageUri);
	}

	/**
	 * Camera and gallery results are routed by currentSpotIndex: 0 or more targets that spot's
	 * grid, and -1 targets the cover grid. In new mode images join the local grids and
	 * selectedImages. In edit mode a spot image is uploaded at once through
	 * requestTokenForSpotImage.
	 */
	@Override
	protected void onActivityResult(int requestCode,
			int resultCode, Intent data) {
		super.onActivityResult(requestCode,
				resultCode, data);

		switch (requestCode) {
		case REQUEST_CODE_CAMERA:
			if (resultCode == RESULT_OK && cameraImageUri != null) {
				ImageScanner.scanFile(cameraImageUri.getPath());
				// update to image grid...
				Image image = new Image();
				image.imagePath = cameraImageUri;
				if (startMode == 0) {
					if (currentSpotIndex >= 0) {
						// In new-route mode each spot's image is inserted at the spot's own index,
						// capped at the list size.
						// This keeps the first spotRequests.size() entries of selectedImages as
						// spot images and puts route images after them.
						selectedImages.add(Math.min(currentSpotIndex,
								selectedImages.size()), image);
					} else {
						selectedImages.add(image);
					}
				}
				// In edit mode a cover photo is only added to the grid, and uploadImages later
				// builds its queue from that grid.
				if (currentSpotIndex >= 0) {
					if (startMode == 0) {
						View spotView = spotViews
								.get(currentSpotIndex);
						RecyclerView recyclerView = (RecyclerView) spotView
								.findViewById(R.id.item_recyclerview);
						ImageGridAdapter adapter = (ImageGridAdapter) recyclerView
								.getAdapter();
						adapter.addImage(image);
					} else {
						requestTokenForSpotImage(image,
								currentSpotIndex);
					}
				} else {
					ImageGridAdapter adapter = (ImageGridAdapter) imageRecycler
							.getAdapter();
					adapter.addImage(image);
				}
				// Asks the media scanner to index the image directory so that the new photo
				// becomes visible to other apps.
				MediaScannerConnection.scanFile(
						activity,
						new String[] { ImageFileUtils
								.getImageDir() },
						null, null);
			}
			// no break: falls through to the picked images handling
		case REQUEST_CODE_PHOTO:
			// A camera result reaches this branch as well, but nothing is added unless the intent
			// carries extra_image_data.
			if (resultCode == RESULT_OK && data != null) {
				ArrayList<Image> uris = data
						.getParcelableArrayListExtra("extra_image_data");
				if (uris == null) {
					break;
				}
				// For a spot, all picked images go into selectedImages in new mode, but only the
				// first is shown or uploaded.
				if (currentSpotIndex >= 0) {
					if (startMode == 0) {
						selectedImages.addAll(
								Math.min(currentSpotIndex,
										selectedImages.size()), uris);
					}
					if (startMode == 0) {
						View spotView = spotViews
								.get(currentSpotIndex);
						RecyclerView recyclerView = (RecyclerView) spotView
								.findViewById(R.id.item_recyclerview);
						ImageGridAdapter adapter = (ImageGridAdapter) recyclerView
								.getAdapter();
						adapter.addImage(uris.get(0));
					} else {
						requestTokenForSpotImage(
								uris.get(0),
								currentSpotIndex);
					}
				} else {
					// Cover picks are appended after the spot images, keeping the spot-first
					// order.
					selectedImages.addAll(uris);
					ImageGridAdapter adapter = (ImageGridAdapter) imageRecycler
							.getAdapter();
					adapter.addImages(uris);
				}
			}
			break;

		case REQUEST_CODE_ADD_SPOT:
			// A new spot bean starts with only its id; validateSpots and buildRouteRequest later
			// fill its texts from the spot view.
			if (resultCode == RESULT_OK && data != null) {
				String name = data
						.getStringExtra("extra_name");
				int id = data.getIntExtra(
						"extra_id", 0);
				SpotReqBean bean = new SpotReqBean();
				bean.spot_id = id;
				spotRequests.add(bean);
				addSpotView(name, null, null, null, null);
			}

		}
	}

	/**
	 * Parallel lists: entry i of spotRequests describes the spot view at index i, and every adding
	 * path appends to spotRequests just before addSpotView appends the view.
	 */
	ArrayList<View> spotViews = new ArrayList<View>();
	ArrayList<SpotReqBean> spotRequests = new ArrayList<SpotReqBean>();

	/**
	 * -1 targets the cover grid; otherwise it is the index into spotViews of the spot whose image
	 * is being picked.
	 */
	int currentSpotIndex = -1;
	/**
	 * While 0, uploadImages rebuilds its queues from the cover grid on each call.
	 */
	int uploadPhase = 0;

	/**
	 * Edit-mode path for a single spot image: it fetches a ROUTE token and hands the image and
	 * spot index to AddRouteImageUploadCallback. It overwrites detailRequest, so cancelRequests
	 * reaches only the latest token request.
	 */
	private void requestTokenForSpotImage(Image image, int index) {
		// Fetch upload token
		ServerAPI.GuideAuthRequests.UploadRequests.RouteRequestParams params = new ServerAPI.GuideAuthRequests.UploadRequests.RouteRequestParams();
		params.type = ServerAPI.GuideAuthRequests.ImageTypes.ROUTE;

		detailRequest = ServerAPI.GuideAuthRequests.UploadRequests.fetchUploadToken(
				getApplicationContext(), params, requestTag,
				new AddRouteImageUploadCallback(this, image, index));

	}

	/**
	 * Uploads one image with the given token; ImageUploadCallBack receives the spot index and the
	 * image. The scan uses the uri's full string, while the upload uses its path.
	 */
	final void uploadSingleImage(final String token,
			final Image image, final int index) {
		final Authorizer auth = new Authorizer();
		auth.setUploadToken(token);
		String key = IO.UNDEFINED_KEY;
		final PutExtra extra = new PutExtra();
		extra.params = new HashMap<String, String>();

		String imagePath = image.imagePath.toString();
		ImageScanner.scanFile(imagePath);
		File f = new File(image.imagePath.getPath());
		f.exists();

		uploadTask = IO
				.putFile(getApplicationContext(), auth, key,
						Uri.fromFile(f),
						extra,
						new ImageUploadCallBack(this, index,
								image));
	}



	/**
	 * Adds the spot sent in a new intent under POINT_INFO. It appends to spotRequests before
	 * addSpotView so the lists stay aligned, and the bean's name and intro prefill the view.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		SpotReqBean bean = (SpotReqBean) getIntent()
				.getParcelableExtra("POINT_INFO");

		spotRequests.add(bean);
		addSpotView(bean.spot_name, null, null, null,
				bean.intro);
	}

	/**
	 * Inflates one spot row, appends it to allSpotsLayout and spotViews, and gives it a one-image
	 * grid. Ticket and hour are prefilled only in edit mode, the intro in both modes, and a null
	 * name shows as the text null.
	 */
	@SuppressLint("InflateParams")
	private void addSpotView(String spotName, List<Image> images,
			String ticket, String hour, String intro) {
		View spotView = View.inflate(activity,
				R.layout.item_add_spots, null);
		allSpotsLayout.addView(spotView);
		spotViews.add(spotView);
		TextView name = (TextView) spotView
				.findViewById(R.id.spot_name_tv);
		name.setText("" + spotName);
		if (startMode == 1) {
			EditText ticketEdit = (EditText) spotView
					.findViewById(R.id.ticket_et);
			EditText hourEdit = (EditText) spotView
					.findViewById(R.id.hour_et);
			EditText introEdit = (EditText) spotView
					.findViewById(R.id.intro_et);
			if (!TextUtils.isEmpty(ticket)) {
				ticketEdit.setText(ticket);
			}

			if (!TextUtils.isEmpty(hour)) {
				hourEdit.setText(hour);
			}

			if (!TextUtils.isEmpty(intro)) {
				introEdit.setText(intro);
			}
		} else {
			TextView intro1 = (TextView) spotView
					.findViewById(R.id.intro_et);

			if (!TextUtils.isEmpty(intro)) {
				intro1.setText(intro);
			}

		}

		// The remove listener receives this exact row view.
		spotView.findViewById(R.id.close)
				.setOnClickListener(
						new SpotRemoveClickListener(this,
								spotView));

		RecyclerView itemRecycler = (RecyclerView) spotView
				.findViewById(R.id.item_recyclerview);
		GridLayoutManager linearLayoutManager = new GridLayoutManager(
				getApplicationContext(), 4);
		int padding = DisplayUtils.dpToPx(
				getApplicationContext(), 13.0F);
		itemRecycler.setPadding(padding / 2, padding, padding / 2, 0);
		DividerItemDecoration decor = new DividerItemDecoration(padding,
				padding);
		decor.initWithRecyclerView(itemRecycler);
		itemRecycler.addItemDecoration(decor);
		itemRecycler.setLayoutManager(linearLayoutManager);
		final ImageGridAdapter itemAdapter = new ImageGridAdapter();
		itemAdapter.setMaxCount(1);
		// Existing images are shown only in edit mode.
		if (startMode == 1 && images != null
				&& images.size() > 0) {
			itemAdapter.addImages(images);
		}

		ItemClickSupport itemClickSupport = ItemClickSupport
				.addTo(itemRecycler);
		itemClickSupport
				.setOnItemSubViewClickListener(new AddRouteSubviewClickListener(
						this, itemAdapter, spotView));
		itemRecycler.setAdapter(itemAdapter);
	}
	
	/**
	 * For each spot in order, checks ticket, hour, intro and a non-empty grid, then checks that a
	 * cover image exists. The first failure shows a toast naming the spot and returns false. In
	 * edit mode an empty selectedImages is accepted if the cover grid already has image paths.
	 */
	private boolean validateSpots() {
		for (int i = 0; i < spotViews.size(); i++) {
			View spotView = spotViews.get(i);
			TextView spotName = (TextView) spotView
					.findViewById(R.id.spot_name_tv);
			EditText ticket = (EditText) spotView
					.findViewById(R.id.ticket_et);
			EditText hour = (EditText) spotView
					.findViewById(R.id.hour_et);
			EditText intro = (EditText) spotView
					.findViewById(R.id.intro_et);
			RecyclerView recyclerView = (RecyclerView) spotView
					.findViewById(R.id.item_recyclerview);
			ImageGridAdapter adapter = (ImageGridAdapter) recyclerView
					.getAdapter();

			if (TourUtils.isEmpty(ticket)) {
				ToastUtils.show(
						activity,
						getResources()
								.getString(
										R.string.journey_detail_title)
								+ " "
								+ spotName.getText()
										.toString()
								+ " "
								+ getResources()
										.getString(
												R.string.suffix_ticket_not_null));
				return false;
			} else if (TourUtils.isEmpty(hour)) {
				ToastUtils.show(
						activity,
						getResources()
								.getString(
										R.string.journey_detail_title)
								+ " "
								+ spotName.getText()
										.toString()
								+ " "
								+ getResources()
										.getString(
												R.string.suffix_time_consuming_not_null));
				return false;

			} else if (TourUtils.isEmpty(intro)) {
				ToastUtils.show(
						activity,
						getResources()
								.getString(
										R.string.journey_detail_title)
								+ " "
								+ spotName.getText()
										.toString()
								+ " "
								+ getResources()
										.getString(
												R.string.suffix_introduction_not_null));
				return false;
			} else if (adapter.getItemCount() == 0) {
				ToastUtils.show(
						activity,
						getResources()
								.getString(
										R.string.journey_detail_title)
								+ " "
								+ spotName.getText()
										.toString()
								+ " "
								+ getResources()
										.getString(
												R.string.suffix_image_not_null));
				return false;
			} else if (selectedImages.size() <= 0) {
				if(startMode == 0){
					ToastUtils.show(
							activity,
							getResources().getString(
									R.string.picture_as_cover));
					return false;
				}else{
					ImageGridAdapter mAdapter = (ImageGridAdapter) imageRecycler
							.getAdapter();
					if(mAdapter.getImagePaths().size()<=0){
						ToastUtils.show(
								activity,
								getResources().getString(
										R.string.picture_as_cover));
						return false;
					}
				}
				
			}

			// A spot that passes has its texts copied into the spotRequests entry at the same
			// index.
			SpotReqBean syncImage = spotRequests.get(i);
			syncImage.spot_name = spotName.getText()
					.toString();
			syncImage.ticket = ticket.getText().toString();
			syncImage.time = hour.getText().toString();
			syncImage.intro = intro.getText().toString();
		}
		return true;
	}

	/**
	 * Shows the section whose id matches view and hides the others; null hides both. Matching is
	 * by id, so a view outside sections that shares no id with them hides everything.
	 */
	private void showSection(View view) {
		for (View section : this.sections) {
			if (view == null) {
				section.setVisibility(View.GONE);
			} else if (section.getId() == view.getId()) {
				view.setVisibility(View.VISIBLE);
			} else {
				section.setVisibility(View.GONE);
			}
		}
	}
	
}
