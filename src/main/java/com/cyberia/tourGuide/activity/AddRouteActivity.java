/*
 * Builds and publishes a new route: a form with title, introduction, stay, reminder, price and
 * destination city, a grid of chosen images, and spot rows added one at a time from
 * AddPlaceActivity. Publishing validates the form, demands as many images as spot rows, turns each
 * row into a SpotReqBean, requests an upload token, uploads the images one by one from the
 * pendingImages queue and finally posts the route as JSON. The loading dialog is shown across
 * these steps and updated with progress, and cancelPendingRequests stops whichever step is running
 * and closes it. The camera output uri is kept in the saved instance state so a photo taken while
 * the screen was recreated is still found.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.Image;
import com.cyberia.tourGuide.model.MyImage;
import com.cyberia.tourGuide.model.SpotReqBean;
import com.cyberia.tourGuide.model.UploadTokenResponse;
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

/**
 * 新建路线页面
 */
public class AddRouteActivity extends GuideBaseActivity implements View.OnClickListener {
    /**
     * Request codes that onActivityResult uses to tell the camera, the photo picker and the
     * add-spot screen apart.
     */
    private static final int REQUEST_CODE_CAMERA = 1;
    private static final int REQUEST_CODE_PHOTO = 2;
    private static final int REQUEST_CODE_ADD_SPOT = 100;
    /**
     * One cap shared by the spot rows, the image adapter and the number of images the picker may
     * still return.
     */
    public static int maxSpots = 9;
    LinearLayout spotsLayout;
    private ActionBar actionBar;
    private EditText titleEdit;
    private EditText introEdit;
    private EditText liveEdit;
    private EditText reminderEdit;
    private EditText priceEdit;
    private SpotSelectDialog cityPicker;
    private RelativeLayout destinationLayout;
    TextView destinationName;
    PopupWindow popupWindow;
    private ConfirmDialog loadingDialog;
    /**
     * Holds the upload-token request so cancelPendingRequests can cancel it.
     */
    Request<UploadTokenResponse> cityRequest;
    private RecyclerView imageRecyclerView;
    private Request<MyImage.ImageListResponse> postRequest;
    private UploadTaskExecutor uploadTask;
    private Uri cameraUri;
    View rootView;
    private Button addSpotButton;
    ArrayList<String> cities = new ArrayList<String>();
    /**
     * Images still to upload during a publish, copied from selectedImages and taken from the front
     * by uploadNextImage.
     */
    private List<Image> pendingImages = new ArrayList<Image>();
    /**
     * Every image added from camera or picker, in the order added; the count checks and the
     * progress number read its size.
     */
    ArrayList<Image> selectedImages = new ArrayList<Image>();
    /**
     * Cleared at the start of each publish and sent as the route's images list.
     */
    ArrayList<String> uploadedImageUrls = new ArrayList<String>();
    /**
     * Inflated spot rows in the order they were added; their count is checked against maxSpots and
     * against the image count.
     */
    ArrayList<View> spotViews = new ArrayList<View>();
    /**
     * Rebuilt by collectSpotRequests just before each publish, one bean per row in row order.
     */
    private ArrayList<SpotReqBean> spotRequests = new ArrayList<SpotReqBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera writes to this uri, so a screen recreated while it is open still finds the photo.
        cameraUri = savedInstanceState == null ? null : (Uri) savedInstanceState.getParcelable("camera_uri");
        setContentView(R.layout.add_route);
        FontManager.getInstance().applyFont(getWindow().getDecorView());
        rootView = findViewById(R.id.root_container);
        // The keyboard stays hidden when the screen opens, even though the form starts with text
        // fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // The destination picker is given this single-entry list.
        cities.add("北京");

        initViews();
    }

    private void initViews() {
        initActionBar();
        initPopupMenu();
        bindViews();
        initCityPicker();
        // Price accepts digits only; an empty price is later sent as "0".
        priceEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        destinationLayout.setOnClickListener(this);
        loadingDialog = new ConfirmDialog(this);
        loadingDialog.getLeftButton().setVisibility(View.GONE);
        loadingDialog.setTitleRes(R.string.dialog_title_publishing_comments);
        loadingDialog.setContent(getResources().getString(R.string.dialog_content_publishing_trips_image));
        loadingDialog.getRightButton().setText(R.string.dialog_cancel_sending);
        // Back presses and outside touches do not close the dialog, and its left button is hidden,
        // so the right button is the only control left while publishing.
        loadingDialog.getDialog().setCancelable(false);
        loadingDialog.getDialog().setCanceledOnTouchOutside(false);
        loadingDialog.setListener(new AddRouteDialogCallback(this));

        //Image selests
        imageRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        // Four columns; defMargin is 13 dp, the sides get half of it and the top all of it, e.g.
        // 26 px at 2x density gives 13 px left and right and 26 px on top, and the dividers use
        // the full value both ways.
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 4);
        int defMargin = DisplayUtils.dpToPx(getApplicationContext(), 13);
        int columnPadding = defMargin / 2;
        int rowPadding = defMargin;
        imageRecyclerView.setPadding(columnPadding, rowPadding, columnPadding, 0);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(rowPadding, rowPadding);
        itemDecoration.initWithRecyclerView(imageRecyclerView);
        imageRecyclerView.addItemDecoration(itemDecoration);
        imageRecyclerView.setLayoutManager(layoutManager);
        ImageGridAdapter mImageAdapter = new ImageGridAdapter();
        // The image adapter gets the same cap of 9 as the spot rows.
        mImageAdapter.setMaxCount(maxSpots);
        ItemClickSupport.addTo(imageRecyclerView).setOnItemSubViewClickListener(new AddRouteItemClickListener(this, mImageAdapter));
        imageRecyclerView.setAdapter(mImageAdapter);
    }

    private void bindViews() {
        titleEdit = (EditText) findViewById(R.id.title_name);
        introEdit = (EditText) findViewById(R.id.introduction);
        liveEdit = (EditText) findViewById(R.id.route_live);
        reminderEdit = (EditText) findViewById(R.id.spoiler_alert);
        priceEdit = (EditText) findViewById(R.id.price);
        destinationLayout = (RelativeLayout) findViewById(R.id.destination_choice);
        destinationName = (TextView) findViewById(R.id.destination_name);
        addSpotButton = (Button) findViewById(R.id.add_spot_btn);
        spotsLayout = (LinearLayout) findViewById(R.id.all_spots_lay);
        addSpotButton.setOnClickListener(this);
    }

    private void initCityPicker() {
        cityPicker = new SpotSelectDialog(activity, 3, cities);
        cityPicker.setListener(new AddRouteLanguageCallback(this));
    }

    private void initActionBar() {
        actionBar = (ActionBar) findViewById(R.id.action_bar);
        actionBar.setBackgroundResource(R.drawable.fg_top_shadow);
        actionBar.getLeftButton().setImageResource(R.drawable.ic_action_bar_back_selecter);
        actionBar.getLeftButton().setOnClickListener(this);
        actionBar.getRightTextView().setTextColor(activity.getResources().getColor(R.color.base_blue));
        actionBar.setRightTextVisible(true);
        actionBar.getRightTextView().setText(getResources().getString(R.string.release));
        actionBar.getRightTextView().setOnClickListener(this);
        actionBar.getTitleView().setTextColor(activity.getResources().getColor(R.color.black));
        actionBar.setTitle(getResources().getString(R.string.new_route));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_bar_left:
                activity.finish();
                break;
            case R.id.destination_choice:
                if (cityPicker != null) {
                    cityPicker.show();
                    cityPicker.animateTo(DisplayUtils.getScreenHeight(activity), 0);
                }
                break;
            case R.id.add_spot_btn:
                // With 9 rows already present a tip is shown and the add-spot screen is not
                // opened.
                if (spotViews.size() >= maxSpots) {
                    showTipDialog(getResources().getString(R.string.add_up_to) + maxSpots + getResources().getString(R.string.route_unit));
                    break;
                }
                Intent addSpotIntent = new Intent();
                addSpotIntent.setClass(activity, AddPlaceActivity.class);
                startActivityForResult(addSpotIntent, REQUEST_CODE_ADD_SPOT);
                break;
            // Checks run in screen order and return at the first failure, so one tap shows at most
            // one message.
            case R.id.action_bar_right_text:
                //验证数据
                if (TourUtils.isEditTextEmpty(titleEdit)) {
                    ToastUtils.showToast(activity, getResources().getString(R.string.course_title_not_null));
                    return;
                }
                if (TourUtils.isEditTextEmpty(introEdit)) {
                    ToastUtils.showToast(activity, getResources().getString(R.string.route_introduction_not_null));
                    return;
                }
                if (TourUtils.isEditTextEmpty(liveEdit)) {
                    ToastUtils.showToast(activity, getResources().getString(R.string.car_live_not_null));
                    return;
                }
                if (TourUtils.isEditTextEmpty(reminderEdit)) {
                    ToastUtils.showToast(activity, getResources().getString(R.string.reminder_not_null));
                    return;
                }
                if (TourUtils.isTextViewEmpty(destinationName)) {
                    ToastUtils.showToast(activity, getResources().getString(R.string.destination_not_null));
                    return;
                }
                // At least one image is required, and the next check needs exactly as many as spot
                // rows, so 3 spots with 2 images are rejected with a message giving both counts.
                if (selectedImages.size() < 1) {
                    ToastUtils.showToast(activity, getResources().getString(R.string.please_select_a_picture));
                    return;
                }

                if (selectedImages.size() != spotViews.size()) {
                    String msg = getResources().getString(R.string.picture_sights_not_same1) + getResources().getString(R.string.picture_sights_not_same2)
                            + spotViews.size() + getResources().getString(R.string.picture_sights_not_same3) + getResources().getString(R.string.picture_sights_not_same4)
                            + selectedImages.size() + getResources().getString(R.string.picture_sights_not_same5);
                    showTipDialog(msg);
                    return;
                }
                // A spot row with an empty ticket, time or intro field stops the publish;
                // collectSpotRequests has already named that spot.
                if (!collectSpotRequests())
                    return;

                loadingDialog.show();
                // A copy is queued rather than the list itself, because uploadNextImage removes
                // from the front of pendingImages while selectedImages must keep its size for the
                // progress number.
                pendingImages.clear();
                pendingImages.addAll(selectedImages);
                uploadedImageUrls.clear();
                if (pendingImages.isEmpty()) {
                    postRoute();
                } else {
                    requestUploadToken();
                }
                break;
            case R.id.item_popupwindow_camera:
                popupWindow.dismiss();
                launchCamera();
                break;
            case R.id.item_popupwindow_photo:
                popupWindow.dismiss();
                Intent pickIntent = new Intent(activity, GuidePhotoMutilSelectActivity.class);
                // The picker may return only what is left under the cap, e.g. 9 - 4 = 5 with four
                // chosen, and it is handed the current selection.
                pickIntent.putExtra("extra_pick_image_count", (maxSpots - selectedImages.size()));
                pickIntent.putExtra("extra_image_data", selectedImages);
                startActivityForResult(pickIntent, REQUEST_CODE_PHOTO);
                break;
            case R.id.item_popupwindow_cancel:
                popupWindow.dismiss();
                break;
        }
    }

    private void initPopupMenu() {
        View view = View.inflate(activity, R.layout.menu_popup_select_image, null);
        View btn_Camera = view.findViewById(R.id.item_popupwindow_camera);
        View btn_photo = view.findViewById(R.id.item_popupwindow_photo);
        View btn_cancel = view.findViewById(R.id.item_popupwindow_cancel);

        btn_Camera.setOnClickListener(this);
        btn_photo.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);

        // In the shown code the popup is closed only by the camera, photo and cancel handlers in
        // onClick.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(view);
    }

    /**
     * Each step checks its own target first, so it can run when nothing is in flight; uploadTask
     * is nulled after cancel so a later call does not cancel it again.
     */
    final void cancelPendingRequests() {
        if (cityRequest != null && !cityRequest.isCanceled()) {
            cityRequest.cancel();
        }
        pendingImages.clear();
        if (uploadTask != null) {
            uploadTask.cancel();
            uploadTask = null;
        }

        if (postRequest != null && !postRequest.isCanceled()) {
            postRequest.cancel();
        }
        if (loadingDialog != null && loadingDialog.getDialog().isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void requestUploadToken() {
        ServerAPI.UploadApi.RouteRequestFactory.RouteRequestParams params = new ServerAPI.UploadApi.RouteRequestFactory.RouteRequestParams();
        params.imageType = ServerAPI.UploadApi.ImageTypes.ROUTE;
        cityRequest = ServerAPI.UploadApi.RouteRequestFactory.requestToken(this.getApplicationContext(), params, requestTag, new AddRouteCallback(this));
    }

    /**
     * Uploads the head of pendingImages with the given token, or posts the route once the queue is
     * empty; each call handles one image, so a publish takes one call per image plus one more.
     */
    void uploadNextImage(String uploadToken) {
        if (pendingImages.isEmpty()) {
            postRoute();
        } else {
            // No key is given for the stored file.
            String uploadKey = IO.UNDEFINED_KEY;
            PutExtra extra = new PutExtra();
            extra.params = new HashMap<String, String>();

            Authorizer mAuth = new Authorizer();
            mAuth.setUploadToken(uploadToken);

            Image image = pendingImages.remove(0);
            String imgPath = image.imagePath.getPath();
            // A compressed copy is sent; the picked file itself stays as it is.
            imgPath = ImageScanner.compressCopy(imgPath);
            File file = new File(imgPath);
            Logger.debug("Uploading image %s", file);

            // 1-based position of the image just taken: with 3 selected and 2 left after the
            // removal this is 1, and the dialog shows it as progress.
            int index = selectedImages.size() - pendingImages.size();
            loadingDialog.setContent(getString(R.string.dialog_content_posting_images_progress, index));

            // A missing file is skipped by recursing with the same token, so nothing is uploaded
            // for it and the next image is tried.
            if (!file.exists()) {
                Logger.debug("Image %s does not exists, ignore it", file);
                uploadNextImage(uploadToken);
            } else {
                // The task is kept so cancelPendingRequests can stop it; the callback receives the
                // token and the file.
                uploadTask = IO.putFile(getApplicationContext(), mAuth, uploadKey, Uri.fromFile(file),
                        extra, new RouteImageUploadCallback(this, uploadToken, file));
            }
        }
    }

    private void postRoute() {
        String url = ServerAPI.ApiPaths.ADD_ROUTE;
        Gson gson = new Gson();
        // RouteObj reads the form fields when constructed, so the JSON holds the values as they
        // stand at posting time, with Gson using the field names as keys.
        final String mComment = gson.toJson(new RouteObj(uploadedImageUrls, spotRequests));
        Logger.debug("posting comment, mComment=%s", mComment);
        loadingDialog.setContent(getResources().getString(R.string.send_route_message));
        postRequest = RequestManager.getInstance().sendRequest(Request.Method.POST, url, mComment, MyImage.ImageListResponse.class,
                new AddRouteImagesListener(this), new AddRouteErrorListener(this),
                requestTag, true);
    }

    void onPostSuccess(ArrayList<MyImage> images) {
        loadingDialog.dismiss();
        Toast.makeText(AddRouteActivity.this, getResources().getString(R.string.new_route_success), Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        // The caller receives the images from the server reply under this key, together with
        // RESULT_OK.
        intent.putParcelableArrayListExtra("extra_updated_images", images);
        this.setResult(RESULT_OK, intent);
        finish();
    }

    final void onPostError() {
        loadingDialog.dismiss();
        // The form and selections stay, so the user can publish again; the next attempt clears
        // pendingImages and uploadedImageUrls first.
        Toast.makeText(AddRouteActivity.this, getResources().getString(R.string.new_route_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Stops any token request, upload or post and closes the dialog before the screen goes
        // away.
        cancelPendingRequests();
        super.onDestroy();
    }

    /**
     * Body of the route POST; as an inner class its constructor reads the activity's edit texts
     * directly.
     */
    public class RouteObj implements Parcelable {
        String title;
        String desc;
        String city;
        String car_stay;
        String note;
        ArrayList<String> images;
        ArrayList<SpotReqBean> spots;
        String all_note;
        String price;

        public RouteObj(ArrayList<String> images, ArrayList<SpotReqBean> spots) {
            this.images = images;
            title = titleEdit.getText().toString();
            desc = introEdit.getText().toString();
            city = destinationName.getText().toString();
            note = reminderEdit.getText().toString();
            car_stay = liveEdit.getText().toString();
            // note and all_note both take the reminder text.
            all_note = reminderEdit.getText().toString();
            this.spots = spots;
            // An empty price field is sent as "0".
            if (TourUtils.isEditTextEmpty(priceEdit)) {
                price = "0";
            } else {
                price = priceEdit.getText().toString();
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

    private void launchCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The uri is stored before launch so the result handler, and a recreated screen through
        // onSaveInstanceState, can find the photo.
        cameraUri = ImageScanner.createCaptureUri();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key that onCreate reads back.
        outState.putParcelable("camera_uri", cameraUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                // cameraUri is null when no capture was started since the screen was created and
                // none was restored, so nothing is added then.
                if (resultCode == RESULT_OK && cameraUri != null) {
                    String path = cameraUri.getPath();
                    ImageScanner.compressInPlace(path);
                    Image image = new Image();
                    image.imagePath = cameraUri;
                    selectedImages.add(image);
                    ((ImageGridAdapter) imageRecyclerView.getAdapter()).addImage(image);

                    // Rescans the photo directory through the media scanner so the new photo shows
                    // up in the media store.
                    MediaScannerConnection.scanFile(activity, new String[]{ImageFileUtils.getPhotoDirectory()}, null, null);
                }
            case REQUEST_CODE_PHOTO:
                if (resultCode == RESULT_OK && data != null) {
                    // The picker returns its chosen images under the same key the request sent;
                    // they are appended to both the selection and the grid.
                    ArrayList<Image> images = data.getParcelableArrayListExtra("extra_image_data");
                    if (images != null) {
                        selectedImages.addAll(images);
                        ((ImageGridAdapter) imageRecyclerView.getAdapter()).addImages(images);
                    }
                }
                break;
            case REQUEST_CODE_ADD_SPOT:
                if (resultCode == RESULT_OK && data != null) {
                    // The chosen spot name comes back under "extra_name" and becomes a new row.
                    String spotName = data.getStringExtra("extra_name");
                    addSpotView(spotName);
                }
                break;
        }
    }

    /**
     * The row goes into both the layout and spotViews; its close button gets a listener holding
     * this row.
     */
    private void addSpotView(String spotName) {
        View spotView = View.inflate(activity, R.layout.item_add_sopts, null);
        spotsLayout.addView(spotView);
        spotViews.add(spotView);
        TextView spotNameTv = (TextView) spotView.findViewById(R.id.spot_name_tv);
        spotNameTv.setText("" + spotName);

        spotView.findViewById(R.id.close).setOnClickListener(new RemoveViewClickListener(this, spotView));
    }

    /**
     * Rebuilds spotRequests from the rows in order and returns false at the first row with an
     * empty ticket, time or intro field, after a toast naming that spot; beans for earlier rows
     * stay in the list in that case.
     */
    private boolean collectSpotRequests() {
        spotRequests.clear();
        for (int i = 0; i < spotViews.size(); i++) {
            View spotView = spotViews.get(i);
            TextView spotNameTv = (TextView) spotView.findViewById(R.id.spot_name_tv);
            EditText spotPriceEdit = (EditText) spotView.findViewById(R.id.ticket_et);
            EditText spotTimeEdit = (EditText) spotView.findViewById(R.id.hour_et);
            EditText spotIntroEdit = (EditText) spotView.findViewById(R.id.intro_et);

            if (TourUtils.isEditTextEmpty(spotPriceEdit)) {
                // The message joins the title string, the spot name and the field's suffix with
                // spaces.
                String msg = getResources().getString(R.string.journey_detail_title) + " " + spotNameTv.getText().toString() + " " + getResources().getString(R.string.suffix_ticket_not_null);
                ToastUtils.showToast(activity, msg);
                return false;
            }
            if (TourUtils.isEditTextEmpty(spotTimeEdit)) {
                String msg = getResources().getString(R.string.journey_detail_title) + " " + spotNameTv.getText().toString() + " " + getResources().getString(R.string.suffix_time_consuming_not_null);
                ToastUtils.showToast(activity, msg);
                return false;
            }
            if (TourUtils.isEditTextEmpty(spotIntroEdit)) {
                String msg = getResources().getString(R.string.journey_detail_title) + " " + spotNameTv.getText().toString() + " " + getResources().getString(R.string.suffix_introduction_not_null);
                ToastUtils.showToast(activity, msg);
                return false;
            }
            SpotReqBean spotBean = new SpotReqBean(spotNameTv.getText().toString(), spotPriceEdit.getText().toString(),
                    spotTimeEdit.getText().toString(), spotIntroEdit.getText().toString());
            spotRequests.add(spotBean);

        }
        return true;
    }
}
