/*
 * Lets the user collect images from the camera or the photo picker and publish them. Chosen images
 * go into selectedImages and the grid adapter together. Pressing release copies them into the
 * pendingImages queue and requests an upload token; uploadImage then sends the queue one file at a
 * time, and postComment posts the gathered url list. A non-cancelable progress dialog stays up
 * through this chain, and finishWithImages or showUploadError closes it. Each request and the
 * upload executor are kept in fields so that cancelRequests, called on destroy, can stop whichever
 * stage is running.
 */
package com.cyberia.tourGuide.activity;

import android.content.Context;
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
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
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
import com.cyberia.tourGuide.model.UploadTokenResponse;
import com.cyberia.tourGuide.util.ClickUtils;
import com.cyberia.tourGuide.util.DisplayUtils;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.ImageFileUtils;
import com.cyberia.tourGuide.util.ImageScanner;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.ConfirmDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GuiderAddImgActivity extends GuideBaseActivity implements
        View.OnClickListener {

    private RecyclerView recyclerView;
    PopupWindow popupWindow;
    View rootView;

    private Context appContext;

    // request codes
    private static final int REQUEST_CAPTURE = 1;

    private static final int REQUEST_PICK_IMAGE = 2;

    Request<UploadTokenResponse> fetchRequest;

    private Request<MyImage.ImageListResponse> postRequest;

    private UploadTaskExecutor uploadExecutor;

    /**
     * Images still to upload. It is refilled from selectedImages on each release and consumed from
     * the front by uploadImage.
     */
    private List<Image> pendingImages = new ArrayList<Image>();

    /**
     * Set by openCamera before the capture starts, and read when REQUEST_CAPTURE returns.
     */
    private Uri cameraImageUri;

    private ConfirmDialog progressDialog;

    /**
     * Every image chosen so far. Each addition goes to both this list and the grid adapter, so the
     * two stay in the same order.
     */
    ArrayList<Image> selectedImages = new ArrayList<Image>();
    /**
     * Serialised as the post body by postComment, and cleared at the start of each release.
     */
    ArrayList<String> imageUrls = new ArrayList<String>();
    private int hadImageNum;
    /**
     * Room left for new images: TourUtils.PAGE_SIZE minus hadImageNum, never below 0.
     */
    int maxImageCount;

    /**
     * Wraps the url list so that Gson writes it as the JSON body of the post.
     */
    public class AddImgObj implements Parcelable {
        ArrayList<String> images;

        public AddImgObj(ArrayList<String> images) {
            this.images = images;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera writes to this uri, so a screen recreated while it is open still finds the photo.
        cameraImageUri = savedInstanceState == null ? null : (Uri) savedInstanceState.getParcelable("camera_uri");
        appContext = getApplicationContext();
        hadImageNum = getIntent().getIntExtra("extra_had_image_num", 0);
        // If hadImageNum exceeds PAGE_SIZE by 2, the difference is -2 and is raised to 0. In that
        // case setupActionBar leaves the release text without a listener.
        maxImageCount = TourUtils.PAGE_SIZE - hadImageNum;
        if (maxImageCount < 0) {
            maxImageCount = 0;
        }
        setContentView(R.layout.activity_add_img);
        rootView = findViewById(R.id.root_container);
        FontManager.getInstance().applyFont(getWindow().getDecorView());
        initViews();
    }

    private void initViews() {
        setupActionBar();
        setupPopupWindow();
        progressDialog = new ConfirmDialog(this);
        progressDialog.getLeftButton().setVisibility(View.GONE);
        progressDialog.setTitleRes(R.string.dialog_title_publishing_comments);
        progressDialog.setContent(getResources().getString(R.string.dialog_content_publishing_trips_image));
        progressDialog.getRightButton().setText(R.string.dialog_cancel_sending);
        // Back presses and outside touches can't close the dialog, so only code closes it.
        progressDialog.getDialog().setCancelable(false);
        progressDialog.getDialog().setCanceledOnTouchOutside(false);
        progressDialog.setListener(new ImageDialogCallback(this));

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        RecyclerView.LayoutManager mLayoutManager;
        mLayoutManager = new GridLayoutManager(this.getApplicationContext(), 4);
        int spacing = DisplayUtils.dpToPx(this.getApplicationContext(), 13.0F);
        // Converts 13 dp to px. The sides get half and the top gets the full amount; for example,
        // 39 px gives padding of 19, 39, 19, 0 after integer division.
        recyclerView.setPadding(spacing / 2, spacing, spacing / 2, 0);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(spacing, spacing);
        dividerItemDecoration.initWithRecyclerView(recyclerView);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(mLayoutManager);
        ImageGridAdapter imageGridAdapter = new ImageGridAdapter();
        // Uses the same limit the picker count is derived from.
        imageGridAdapter.setMaxCount(maxImageCount);
        ItemClickSupport.addTo(recyclerView).setOnItemSubViewClickListener(
                new ImageSubViewClickListener(this, imageGridAdapter));
        recyclerView.setAdapter(imageGridAdapter);
    }

    final void cancelRequests() {
        // Cancels only requests that exist and have not already been cancelled, going by isCanceled().
        if (fetchRequest != null && !fetchRequest.isCanceled()) {
            fetchRequest.cancel();
        }

        // Drops images not yet uploaded. The executor is nulled after its cancel so that a later
        // call skips it.
        pendingImages.clear();
        if (this.uploadExecutor != null) {
            this.uploadExecutor.cancel();
            this.uploadExecutor = null;
        }
        if (postRequest != null && !postRequest.isCanceled()) {
            postRequest.cancel();
        }
        // The dialog is dismissed only while it is showing, so calling this outside the upload
        // flow is harmless.
        if (progressDialog != null && progressDialog.getDialog().isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void setupPopupWindow() {
        View contentView = View.inflate(activity,
                R.layout.menu_popup_select_image, null);
        contentView.findViewById(R.id.item_popupwindow_camera)
                .setOnClickListener(this);
        contentView.findViewById(R.id.item_popupwindow_photo)
                .setOnClickListener(this);
        contentView.findViewById(R.id.item_popupwindow_cancel)
                .setOnClickListener(this);
        popupWindow = new PopupWindow(contentView,
                 LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(contentView);
    }

    private void setupActionBar() {
        ActionBar actionBar = (ActionBar) findViewById(R.id.action_bar);
        actionBar.setTitle(getResources().getString(R.string.service_picture));
        actionBar.getLeftButton().setImageResource(
                R.drawable.ic_action_bar_back_selecter);
        actionBar.setRightEnabled(true);
        actionBar.getRightText().setText(getResources().getString(R.string.release));
        actionBar.getLeftButton().setOnClickListener(this);
        // With no room left, the release text gets no listener, so tapping it does nothing.
        if (maxImageCount > 0) {
            actionBar.getRightText().setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Returns before any branch when ClickUtils.isFastClick() is true, so a double tap on
        // release does not start two upload chains.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.action_bar_left:
                this.finish();
                break;
            case R.id.action_bar_right_text:
                progressDialog.show();
                // The queue is rebuilt from the current selection each time, so a release pressed
                // again after an error starts over with every image.
                pendingImages.clear();
                pendingImages.addAll(selectedImages);
                imageUrls.clear();
                // With nothing selected, no token is needed and the empty url list is posted
                // directly.
                if (pendingImages.isEmpty()) {
                    postComment();
                } else {
                    loadData();
                }
                break;
            case R.id.item_popupwindow_camera:
                popupWindow.dismiss();
                openCamera();
                break;
            case R.id.item_popupwindow_photo:
                popupWindow.dismiss();
                Intent intent = new Intent(activity, GuidePhotoMutilSelectActivity.class);
                // Only the remaining room is offered. For example, 9 allowed with 3 selected lets
                // the picker take 6.
                intent.putExtra("extra_pick_image_count", maxImageCount - selectedImages.size());
                intent.putExtra("extra_image_data", selectedImages);
                startActivityForResult(intent, REQUEST_PICK_IMAGE);
                break;
            case R.id.item_popupwindow_cancel:
                popupWindow.dismiss();
                break;
        }
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A fresh capture uri is made for each shot. It is kept in the field because the result is
        // matched to the file written there.
        cameraImageUri = ImageScanner.createCaptureUri();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        this.startActivityForResult(intent, REQUEST_CAPTURE);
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
            case REQUEST_CAPTURE:
                if (resultCode == RESULT_OK && cameraImageUri != null) {
                    // Shrinks the photo file in place before it is shown or queued. The rescan
                    // below lets the media store pick up the capture directory.
                    ImageScanner.compressInPlace(cameraImageUri.getPath());
                    Image image = new Image();
                    image.imagePath = cameraImageUri;
                    selectedImages.add(image);
                    ((ImageGridAdapter) recyclerView.getAdapter()).addImage(image);
                    MediaScannerConnection.scanFile(appContext, new String[]{ImageFileUtils.getCaptureDir()}, null, null);
                }
            case REQUEST_PICK_IMAGE:
                // The picker returns its chosen images under extra_image_data. They are appended
                // to both the list and the grid so the two stay in step.
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<Image> chooseImages = data.getParcelableArrayListExtra("extra_image_data");
                    if (chooseImages != null) {
                        selectedImages.addAll(chooseImages);
                        ((ImageGridAdapter) recyclerView.getAdapter()).addImages(chooseImages);
                    }
                }
                break;
        }
    }

    private void loadData() {
        ServerAPI.Routes.RouteRequestFactory.RouteRequestParams params = new ServerAPI.Routes.RouteRequestFactory.RouteRequestParams();
        params.imageType = ServerAPI.Routes.ImageTypes.uploadType;
        // Asks for an upload token. The request is kept in fetchRequest so cancelRequests can stop
        // it, and its result goes to UploadResultCallback.
        this.fetchRequest = ServerAPI.Routes.RouteRequestFactory.createRequest(getApplicationContext(), params, requestTag, new UploadResultCallback(this));
    }

    /**
     * Uploads the pending images one by one
     *
     */
    void uploadImage(String uploadToken) {
        if (pendingImages.isEmpty()) { // All images uploaded, post the image list
            postComment();
        } else {
            // Authorize upload token
            Authorizer authorizer = new Authorizer();
            authorizer.setUploadToken(uploadToken);
            String key = IO.UNDEFINED_KEY;
            PutExtra putExtra = new PutExtra();
            putExtra.params = new HashMap<String, String>();
            // The head of the queue is removed before the file check, so a missing file is skipped
            // rather than tried again.
            Image image = pendingImages.remove(0);
            String filePath = image.imagePath.getPath();
            // A compressed copy is sent, made afresh on each attempt; the picked file stays as it is.
            filePath = ImageScanner.compressCopy(filePath);
            File file = new File(filePath);
            Logger.debug("Uploading image %s", file);
            // Counted after the removal, so it is the 1-based number of the image being sent. With
            // 3 selected, the first call leaves 2 pending and shows 1.
            int completedCount = selectedImages.size() - pendingImages.size();
            progressDialog.setContent(getString(R.string.dialog_content_posting_images_progress, completedCount));
            // A missing compressed file is skipped by recursing with the same token. If every file
            // is missing, the chain ends in postComment with whatever urls were gathered.
            if (!file.exists()) {
                Logger.debug("Image %s does not exists, ignore it", file);
                uploadImage(uploadToken);
            } else {
                Uri fileUri = Uri.fromFile(file);
                // The executor is kept so that cancelRequests can stop the transfer.
                // ImageUploadCallback receives this activity and the same token.
                this.uploadExecutor = IO.putFile(
                        this.getApplicationContext(), authorizer, key, fileUri,
                        putExtra, new ImageUploadCallback(this, uploadToken));
            }
        }
    }

	/*
     * Post comment
	 */

    private void postComment() {
        String url = ServerAPI.ApiPaths.commentUrl;
        String mComment = new Gson().toJson(new AddImgObj(imageUrls));
        Logger.debug("posting comment, mComment=%s", mComment); 		// Debug
        progressDialog.setContent(getResources().getString(R.string.wait_upload_image));

        // The reply is parsed as an ImageListResponse. The request is kept in postRequest so
        // cancelRequests can stop it.
        this.postRequest = RequestManager.getInstance().sendRequest(
                1, url, mComment, MyImage.ImageListResponse.class,
                new ImageListListener(this), new CommentPostErrorListener(this),
                requestTag, true);
    }

    /**
     * Ends the flow on success. It closes the dialog, confirms with a toast, and returns the
     * server's image list under extra_updated_images with RESULT_OK.
     */
    void finishWithImages(ArrayList<MyImage> myImageList) {
        progressDialog.dismiss();
        Toast.makeText(GuiderAddImgActivity.this,
                getResources().getString(R.string.upload_image_success), Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("extra_updated_images", myImageList);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Closes the dialog and shows an error toast but keeps the screen and selection, so release
     * can be pressed again.
     */
    final void showUploadError() {
        progressDialog.dismiss();
        Toast.makeText(GuiderAddImgActivity.this,
                getResources().getString(R.string.upload_image_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Stops any token request, upload or post still in flight before the activity goes away.
        cancelRequests();
        super.onDestroy();
    }

}
