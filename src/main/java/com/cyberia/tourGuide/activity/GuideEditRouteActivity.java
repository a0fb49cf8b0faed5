/*
 * Lets a guide edit an existing route: it loads the route's details from the server, fills the
 * form, the image grid and the spot rows from them, and on submit checks the fields, uploads newly
 * picked local images one at a time, then posts the whole route as JSON. selectedImages holds both
 * kinds of image in grid order: ones with imagePath are local files still to upload, and ones with
 * new_str_img_url already live on the server. On submit they are split into imagesToUpload and
 * uploadedUrls, and uploadImages takes from imagesToUpload until it is empty, then calls
 * postRoute. spotViews holds the spot rows, and validateSpots copies their values into spots.
 * Listener objects built with this activity receive the network, dialog and click callbacks and
 * reach back into its package-private members.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.cyberia.tourGuide.model.RouteDetailNew;
import com.cyberia.tourGuide.model.RouteSports;
import com.cyberia.tourGuide.model.SpotReqBean;
import com.cyberia.tourGuide.model.UploadTokenResponse;
import com.cyberia.tourGuide.util.DisplayUtils;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.ImageFileUtils;
import com.cyberia.tourGuide.util.ImageScanner;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.ConfirmDialog;
import com.cyberia.tourGuide.widget.SpotSelectDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GuideEditRouteActivity extends GuideBaseActivity implements View.OnClickListener {
    /**
     * Id of the route being edited, read from the "extra_name" intent extra with 0 when absent; it
     * builds the detail URL and is sent back as route_id.
     */
    public int routeId;

    private static final int REQUEST_CAMERA = 1;

    private static final int REQUEST_PICK_PHOTO = 2;

    private static final int REQUEST_ADD_SPOT = 100;


    /**
     * Caps the image grid through the adapter and sets how many photos the picker may add; the
     * add-spot button also compares against it.
     */
    public static int MAX_SPOTS = 9;


    PopupWindow popupWindow;
    ScrollView scrollView;

    View loadingView;

    //添加图片
    private RecyclerView recyclerView;
    private Button addSpotButton;
    /**
     * Choices handed to the destination picker; onCreate puts only the default city in it.
     */
    ArrayList<String> cities = new ArrayList<String>();
    private EditText titleEdit;
    private EditText introEdit;
    private EditText priceEdit;
    private EditText carStayEdit;
    private EditText noteEdit;

    private ActionBar actionBar;
    View rootContainer;
    private RelativeLayout destinationLayout;
    TextView destinationText;
    private SpotSelectDialog cityPicker;
    private Uri cameraImageUri;
    private ConfirmDialog progressDialog;
    /**
     * Kept so cancelRequests can cancel a pending token request.
     */
    Request<UploadTokenResponse> tokenRequest;
    /**
     * The single file upload now running; cancelRequests cancels it and sets it back to null.
     */
    private UploadTaskExecutor uploadTask;

    /**
     * Local images still to send, filled on submit and taken from the front by uploadImages.
     */
    private List<Image> imagesToUpload = new ArrayList<Image>();

    /**
     * The final route POST, kept so cancelRequests can cancel it.
     */
    private Request<MyImage.ImageListResponse> uploadRequest;
    /**
     * Holds remote and local images in grid order; before submit its size must equal the number of
     * spot rows.
     */
    ArrayList<Image> selectedImages = new ArrayList<Image>();//更新编辑后的图片
    /**
     * URLs sent as the route's images in the posted JSON; each submit starts it with the images
     * that are already remote.
     */
    ArrayList<String> uploadedUrls = new ArrayList<String>();

    LinearLayout spotsContainer;
    /**
     * Spot row views in the order they were added; validateSpots reads them in this order.
     */
    ArrayList<View> spotViews = new ArrayList<View>();

    /**
     * Rebuilt from spotViews by validateSpots on each submit.
     */
    private ArrayList<SpotReqBean> spots = new ArrayList<SpotReqBean>();


    /**
     * Route loaded from the server; fillRouteData does nothing while it is null.
     */
    RouteDetailNew routeDetail;
    /**
     * JSON body of the edit request: Gson writes each field under its own name (title, desc, city,
     * car_stay, note, all_note, route_id, price, images, spots). As an inner class, its
     * constructor reads the activity's form fields, so the object reflects the form as it is when
     * postRoute builds it.
     */
    public class EditRouteObj implements Parcelable {

        String title;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {

        }

        String desc;
        String city;
        String car_stay;
        String note;
        String all_note;

        String route_id;
        String price;

        ArrayList<String> images;
        ArrayList<SpotReqBean> spots;

        public EditRouteObj(ArrayList<String> imgs, ArrayList<SpotReqBean> spots) {
            this.images = imgs;

            this.title = titleEdit.getText().toString();
            this.desc = introEdit.getText().toString();

            this.city = destinationText.getText().toString();

            this.car_stay = carStayEdit.getText().toString();
            this.note = noteEdit.getText().toString();
            this.all_note = noteEdit.getText().toString();

            // The id goes out as a string, e.g. routeId 42 becomes "42".
            this.route_id = "" + routeId;

            this.spots = spots;
            // An empty price field is sent as "0" rather than an empty string; price is not among
            // the fields onClick requires.
            if (TourUtils.isEditTextEmpty(priceEdit)) {
                price = "0";
            } else {
                this.price = priceEdit.getText().toString();
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera writes to this uri, so a screen recreated while it is open still finds the photo.
        cameraImageUri = savedInstanceState == null ? null : (Uri) savedInstanceState.getParcelable("camera_uri");
        setContentView(R.layout.add_route);
        FontManager.getInstance().applyFont(getWindow().getDecorView());
        rootContainer = findViewById(R.id.root_container);
        // Read before loadRoute runs, because loadRoute builds its URL from routeId.
        routeId = getIntent().getIntExtra("extra_name", 0);

        // Added before initViews so the city picker built in initCityPicker receives it in its
        // list.
        cities.add(getResources().getString(R.string.home_defaulst_city));

        // Views must exist before loadRoute, since the detail reply ends up in fillRouteData,
        // which writes into them.
        initViews();

        loadRoute();
    }

    /**
     * initEditFields must run before destinationLayout gets its listener, because it is the step
     * that looks that view up.
     */
    private void initViews() {
        initActionBar();
        initPopupWindow();

        initEditFields();

        initCityPicker();

        destinationLayout.setOnClickListener(this);


        // The progress dialog for submit hides its left button and ignores back and outside
        // touches, so its right button, handled by RouteEditConfirmListener, is the only control
        // left on it.
        progressDialog = new ConfirmDialog(this);
        progressDialog.getLeftButton().setVisibility(View.GONE);

        progressDialog.setTitleRes(R.string.dialog_title_publishing_comments);
        progressDialog.setContent(getResources().getString(R.string.dialog_content_publishing_trips_image));
        progressDialog.getRightButton().setText(R.string.dialog_cancel_sending);
        progressDialog.getDialog().setCancelable(false);
        progressDialog.getDialog().setCanceledOnTouchOutside(false);
        progressDialog.setListener(new RouteEditConfirmListener(this));

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        final GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 4);
        // The side padding is half of the 13dp value and the top padding is the full value, which
        // the divider also uses as spacing; at a density of 2 that is 26px, giving 13px sides and
        // a 26px top.
        int padding = DisplayUtils.dpToPx(getApplicationContext(), 13);
        recyclerView.setPadding(padding / 2, padding, padding / 2, 0);
        final DividerItemDecoration divider = new DividerItemDecoration(padding, padding);
        divider.initWithRecyclerView(recyclerView);
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(layoutManager);
        ImageGridAdapter adapter = new ImageGridAdapter();
        adapter.setMaxCount(MAX_SPOTS);

        // Clicks on sub-views inside grid items go to GuideEditItemClickListener, which is given
        // the adapter.
        ItemClickSupport.addTo(recyclerView).setOnItemSubViewClickListener(new GuideEditItemClickListener(this, adapter));
        recyclerView.setAdapter(adapter);
    }

    private void initEditFields() {
        loadingView = findViewById(R.id.ll_loading_view);
        scrollView = (ScrollView) findViewById(R.id.scrollview);
        // The form starts hidden behind the loading view, because its content comes from the route
        // detail request.
        loadingView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);

        titleEdit = (EditText) findViewById(R.id.title_name);
        introEdit = (EditText) findViewById(R.id.introduction);
        priceEdit = (EditText) findViewById(R.id.price);
        carStayEdit = (EditText) findViewById(R.id.route_live);
        noteEdit = (EditText) findViewById(R.id.spoiler_alert);
        destinationLayout = (RelativeLayout) findViewById(R.id.destination_choice);
        destinationText = (TextView) findViewById(R.id.destination_name);

        addSpotButton = (Button) findViewById(R.id.add_spot_btn);
        spotsContainer = (LinearLayout) findViewById(R.id.all_spots_lay);


        addSpotButton.setOnClickListener(this);
    }

    private void initCityPicker() {
        cityPicker = new SpotSelectDialog(activity, 3, cities);
        cityPicker.setListener(new GuideEditDestinationCallback(this));
    }

    private void initActionBar() {
        actionBar = (ActionBar) findViewById(R.id.action_bar);
        actionBar.setBackgroundResource(R.drawable.fg_top_shadow);
        actionBar.getLeftImageView().setImageResource(R.drawable.ic_action_bar_back_selecter);
        actionBar.getLeftImageView().setOnClickListener(this);
        actionBar.getRightTextView().setTextColor(activity.getResources().getColor(R.color.base_blue));
        actionBar.setRightTextVisible(true);
        actionBar.getRightTextView().setText(getResources().getString(R.string.submit_now));
        actionBar.getRightTextView().setOnClickListener(this);
        actionBar.getTitleView().setTextColor(activity.getResources().getColor(R.color.black));
        actionBar.setTitle(getResources().getString(R.string.modify_route));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_bar_left:
                activity.finish();
                break;
            case R.id.destination_choice: {
                if (cityPicker != null) {
                    cityPicker.show();
                    // Slides the picker from the bottom of the screen (screen height) up to 0.
                    cityPicker.animateTo(DisplayUtils.getScreenHeight(activity), 0);
                }
            }
            break;
            case R.id.add_spot_btn:
                if (spots.size() > MAX_SPOTS) {
                    showTipDialog(getResources().getString(R.string.add_up_to) + MAX_SPOTS + getResources().getString(R.string.route_unit));
                } else {
                    // AddPlaceActivity returns the chosen name in "extra_name" under
                    // REQUEST_ADD_SPOT, and onActivityResult turns it into a spot row.
                    Intent intent = new Intent();
                    intent.setClass(activity, AddPlaceActivity.class);
                    startActivityForResult(intent, REQUEST_ADD_SPOT);
                }
                break;
            case R.id.action_bar_right_text:


                // Checks run in this order and stop at the first failure: title, intro, car stay,
                // note, destination, at least one image, image count equal to spot row count, then
                // each spot row.
                if (TourUtils.isEditTextEmpty(titleEdit)) {
                    ToastUtils.showToast(activity, getResources().getString(R.string.course_title_not_null));
                    return;
                }

                if (TourUtils.isEditTextEmpty(introEdit)) {
                    ToastUtils.showToast(activity, getResources().getString(R.string.route_introduction_not_null));
                    return;
                }

                if (TourUtils.isEditTextEmpty(carStayEdit)) {
                    ToastUtils.showToast(activity, getResources().getString(R.string.car_live_not_null));
                    return;
                }

                if (TourUtils.isEditTextEmpty(noteEdit)) {
                    ToastUtils.showToast(activity, getResources().getString(R.string.reminder_not_null));
                    return;
                }

                if (TourUtils.isTextViewEmpty(destinationText)) {
                    ToastUtils.showToast(activity, getResources().getString(R.string.destination_not_null));
                    return;
                }

                if (selectedImages.size() < 1) {
                    ToastUtils.showToast(activity, getResources().getString(R.string.please_select_a_picture));
                    return;
                }
                // One image per spot row is required; with 3 images and 2 rows the tip shows both
                // counts and nothing is sent.
                if (selectedImages.size() != spotViews.size()) {
                    showTipDialog(getResources().getString(R.string.picture_sights_not_same1) + getResources().getString(R.string.picture_sights_not_same2) + spotViews.size() + getResources().getString(R.string.picture_sights_not_same3) + getResources().getString(R.string.picture_sights_not_same4) + selectedImages.size() + getResources().getString(R.string.picture_sights_not_same5));
                    return;
                }

                if (!validateSpots()) {
                    return;
                }
                // The dialog stays up until onUpdateSuccess, onUploadError or cancelRequests
                // dismisses it.
                progressDialog.show();


                // Both lists are cleared so a repeated submit starts fresh. imagePath is tested
                // first, so an image with a local path is uploaded even if it also has a URL, and
                // an image with neither is left out.
                imagesToUpload.clear();
                uploadedUrls.clear();
                for (int i = 0; i < selectedImages.size(); i++) {
                    if (selectedImages.get(i).imagePath != null) {
                        imagesToUpload.add(selectedImages.get(i));

                    } else if (selectedImages.get(i).new_str_img_url != null) {
                        uploadedUrls.add(selectedImages.get(i).new_str_img_url);
                    }

                }

                // With no local images, no upload token is needed and the route is posted straight
                // away.
                if (imagesToUpload.isEmpty()) {
                    postRoute();
                } else {

                    requestUploadToken();
                }
                break;

            case R.id.item_popupwindow_camera:
                popupWindow.dismiss();
                openCamera();
                break;
            case R.id.item_popupwindow_photo:
                popupWindow.dismiss();
                Intent gridIntent = new Intent(activity, GuidePhotoMutilSelectActivity.class);
                // Allows only the remaining room, e.g. 9 - 3 selected = 6, and passes the current
                // selection along.
                gridIntent.putExtra("extra_pick_image_count", (MAX_SPOTS - selectedImages.size()));
                gridIntent.putExtra("extra_image_data", selectedImages);
                startActivityForResult(gridIntent, REQUEST_PICK_PHOTO);
                break;
            case R.id.item_popupwindow_cancel:
                popupWindow.dismiss();
                break;
        }
    }

    /**
     * The full-screen menu's camera, gallery and cancel items are all routed through onClick.
     */
    private void initPopupWindow() {
        View menuView = View.inflate(activity, R.layout.menu_popup_select_image, null);


        menuView.findViewById(R.id.item_popupwindow_camera).setOnClickListener(this);
        menuView.findViewById(R.id.item_popupwindow_photo).setOnClickListener(this);
        menuView.findViewById(R.id.item_popupwindow_cancel).setOnClickListener(this);
        popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(menuView);
    }


    /**
     * Stops each stage of a submit in turn: the token request, the queued images, the running file
     * upload and the final POST, then hides the progress dialog if it is showing.
     */
    final void cancelRequests() {
        if (tokenRequest != null && !tokenRequest.isCanceled()) {
            tokenRequest.cancel();
        }

        imagesToUpload.clear();
        if (uploadTask != null) {
            uploadTask.cancel();
            uploadTask = null;
        }
        if (uploadRequest != null && !uploadRequest.isCanceled()) {
            uploadRequest.cancel();
        }

        if (progressDialog != null && progressDialog.getDialog().isShowing()) {
            progressDialog.dismiss();
        }

    }


    /**
     * Asks the server for an upload token for ROUTE images under requestTag; the reply goes to
     * EditRouteTokenListener.
     */
    private void requestUploadToken() {
        ServerAPI.GuideAuthRequests.UploadRequests.RouteRequestParams params = new ServerAPI.GuideAuthRequests.UploadRequests.RouteRequestParams();
        params.type = ServerAPI.GuideAuthRequests.ImageTypes.ROUTE;

        tokenRequest = ServerAPI.GuideAuthRequests.UploadRequests.requestToken(getApplicationContext(), params, requestTag, new EditRouteTokenListener(this));


    }


    /**
     * Handles one queued image per call: it takes the head of imagesToUpload, compresses a copy,
     * updates the progress text and starts a putFile whose QiniuUploadCallback receives the token
     * and file. An empty queue ends the chain by posting the route.
     */
    void uploadImages(String token) {
        if (imagesToUpload.isEmpty()) {
            postRoute();
            return;
        }
        Authorizer authorizer = new Authorizer();
        authorizer.setUploadToken(token);
        String key = IO.UNDEFINED_KEY;
        PutExtra extra = new PutExtra();
        extra.params = new HashMap<String, String>();

        String filePath = imagesToUpload.remove(0).imagePath.getPath();
        // A compressed copy is sent; the picked file itself stays as it is.
        filePath = ImageScanner.compressCopy(filePath);
        File file = new File(filePath);
        Logger.debug("Uploading image %s", file);

        // The number counts remote images too: with 5 selected, 2 remote and 3 local, the first
        // call leaves 2 queued and shows 3, then 4, then 5.
        int currentImage = selectedImages.size() - imagesToUpload.size();
        progressDialog.setContent(getString(R.string.dialog_content_posting_images_progress, currentImage));

        // A missing file is skipped by recursing with the same token; if every remaining file is
        // missing, the recursion reaches the empty queue and posts the route.
        if (!file.exists()) {
            Logger.debug("Image %s does not exists, ignore it", file);
            uploadImages(token);
            return;
        } else {
            uploadTask = IO.putFile(getApplicationContext(), authorizer, key, Uri.fromFile(file), extra, new QiniuUploadCallback(this, token, file));
        }
    }

    private void postRoute() {
        String api = ServerAPI.ApiPaths.EDIT_ROUTE;


        // The body is built from the current uploadedUrls and from spots as validateSpots last
        // filled it; the reply is parsed as an ImageListResponse and goes to
        // ImageListResponseListener2 or CommentErrorListener.
        String body = new Gson().toJson(new EditRouteObj(uploadedUrls, spots));
        Logger.debug("posting comment, mComment=%s", body);
        progressDialog.setContent(getResources().getString(R.string.wait_upload_image));
        uploadRequest = RequestManager.getInstance().sendJsonRequest(Request.Method.POST,
                api, body, MyImage.ImageListResponse.class, new ImageListResponseListener2(this), new CommentErrorListener(this), requestTag, true);

    }

    /**
     * Returns RESULT_OK with the server's image list under "extra_updated_images" and closes the
     * screen.
     */
    void onUpdateSuccess(ArrayList<MyImage> images) {
        progressDialog.dismiss();
        Toast.makeText(this, getResources().getString(R.string.modify_route_success), Toast.LENGTH_SHORT).show();
        Intent data = new Intent();
        data.putParcelableArrayListExtra("extra_updated_images", images);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Keeps the form open so the user can submit again; the next submit rebuilds both image lists.
     */
    final void onUploadError() {
        progressDialog.dismiss();
        Toast.makeText(this, getResources().getString(R.string.upload_image_error), Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onDestroy() {
        // Cancels before super so requests and uploads started here stop when the screen goes
        // away.
        cancelRequests();
        super.onDestroy();
    }

    private void openCamera() {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A fresh uri is made for each shot and kept in the field, which onSaveInstanceState also
        // stores, because the result handler reads the photo from cameraImageUri rather than from
        // the returned intent.
        cameraImageUri = ImageScanner.createCaptureUri();
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);

        startActivityForResult(captureIntent, REQUEST_CAMERA);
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
            case REQUEST_CAMERA:
                if (resultCode == RESULT_OK && cameraImageUri != null) {
                    // The captured file is compressed where it lies before it joins selectedImages
                    // and the grid.
                    ImageScanner.compressInPlace(cameraImageUri.getPath());
                    Image image = new Image();
                    image.imagePath = cameraImageUri;

                    selectedImages.add(image);

                    ((ImageGridAdapter) recyclerView.getAdapter()).addImage(image);
                    // Asks the media scanner to index the camera folder so the new photo appears
                    // in the gallery.
                    MediaScannerConnection.scanFile(activity, new String[]{ImageFileUtils.getCameraPath()}, null, null);
                }
                // no break: falls through to the picked-images check


            case REQUEST_PICK_PHOTO:
                // Picked images are appended to both selectedImages and the grid, which keeps the
                // two in the same order.
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<Image> imagePaths = data.getParcelableArrayListExtra("extra_image_data");
                    if (imagePaths != null) {
                        selectedImages.addAll(imagePaths);
                        ((ImageGridAdapter) recyclerView.getAdapter()).addImages(imagePaths);
                    }
                }
                break;
            case REQUEST_ADD_SPOT:

                if (resultCode == RESULT_OK && data != null) {
                    String name = data.getStringExtra("extra_name");
                    addSpotView(name);

                }
                break;

        }
    }

    /**
     * Adds an empty row with only the spot name; ticket, hours and intro must be typed before
     * validateSpots accepts it.
     */
    private void addSpotView(String name) {
        View view = View.inflate(activity, R.layout.item_add_sopts, null);
        spotsContainer.addView(view);
        spotViews.add(view);

        ((TextView) view.findViewById(R.id.spot_name_tv)).setText(name + "");
        view.findViewById(R.id.close).setOnClickListener(new SpotViewRemoveClickListener(this, view));
    }


    /**
     * Rebuilds spots from the rows in order. The first row with an empty ticket, hour or intro
     * stops the loop with a toast naming that spot, leaving spots holding only the rows before it;
     * for rows A and B with B's hour empty, spots holds A and false is returned.
     */
    private boolean validateSpots() {
        spots.clear();
        for (int i = 0; i < spotViews.size(); i++) {
            View view = spotViews.get(i);
            TextView nameTv = (TextView) view.findViewById(R.id.spot_name_tv);
            EditText ticketEt = (EditText) view.findViewById(R.id.ticket_et);
            EditText hourEt = (EditText) view.findViewById(R.id.hour_et);
            EditText introEt = (EditText) view.findViewById(R.id.intro_et);

            if (TourUtils.isEditTextEmpty(ticketEt)) {
                ToastUtils.showToast(activity, getResources().getString(R.string.journey_detail_title) + " " + nameTv.getText().toString() + " " + getResources().getString(R.string.suffix_ticket_not_null));
                return false;
            }
            if (TourUtils.isEditTextEmpty(hourEt)) {
                ToastUtils.showToast(activity, getResources().getString(R.string.journey_detail_title) + " " + nameTv.getText().toString() + " " + getResources().getString(R.string.suffix_time_consuming_not_null));
                return false;
            }
            if (TourUtils.isEditTextEmpty(introEt)) {
                ToastUtils.showToast(activity, getResources().getString(R.string.journey_detail_title) + " " + nameTv.getText().toString() + " " + getResources().getString(R.string.suffix_introduction_not_null));
                return false;
            }
            SpotReqBean bean = new SpotReqBean(nameTv.getText().toString(), ticketEt.getText().toString(), hourEt.getText().toString(), introEt.getText().toString());

            spots.add(bean);

        }
        return true;
    }

    /**
     * Fetches the route detail by GET; RouteDetailResponseListener and RouteEditErrorListener
     * receive the outcome.
     */
    private void loadRoute() {
        String api = ServerAPI.RouteDetailApi.buildUrl("" + routeId);
        RequestManager.getInstance().sendRequest(Request.Method.GET, api, RouteDetailNew.class, null, new RouteDetailResponseListener(this), new RouteEditErrorListener(this), false, mRequestTag, false);
    }

    final void fillRouteData() {
        if (routeDetail != null) {
            titleEdit.setText(routeDetail.title);
            introEdit.setText(routeDetail.desc);
            priceEdit.setText(routeDetail.expenses);
            carStayEdit.setText(routeDetail.car_stay);
            noteEdit.setText(routeDetail.note);
            // The destination is filled with the default city string, not with a value from
            // routeDetail.
            destinationText.setText(getResources().getString(R.string.home_defaulst_city));

            for (int i = 0; i < routeDetail.routespots.size(); i++) {
                RouteSports sport = routeDetail.routespots.get(i);
                addSpotDetailView(sport.scenicName, sport.ticket, sport.time, sport.intro);
            }

            ArrayList<Image> images = new ArrayList<Image>();
            // Loaded images become remote entries (URL only), so a later submit sends them as URLs
            // without uploading them.
            for (int i = 0; i < routeDetail.image_list.size(); i++) {
                Image image = new Image();
                image.new_str_img_url = routeDetail.image_list.get(i);
                selectedImages.add(image);
                images.add(image);
            }
            ((ImageGridAdapter) recyclerView.getAdapter()).addImages(images);
        }
    }

    /**
     * Like addSpotView but also fills ticket, hours and intro, so a loaded row passes
     * validateSpots unless the user clears a field.
     */
    private void addSpotDetailView(String name, String price, String oftenTime, String intro) {
        View view = View.inflate(activity, R.layout.item_add_sopts, null);
        spotsContainer.addView(view);
        spotViews.add(view);

        ((TextView) view.findViewById(R.id.spot_name_tv)).setText(name + "");
        ((EditText) view.findViewById(R.id.ticket_et)).setText(price + "");
        ((EditText) view.findViewById(R.id.hour_et)).setText(oftenTime + "");
        ((EditText) view.findViewById(R.id.intro_et)).setText(intro + "");
        view.findViewById(R.id.close).setOnClickListener(new SpotViewRemoveListener(this, view));
    }

}
