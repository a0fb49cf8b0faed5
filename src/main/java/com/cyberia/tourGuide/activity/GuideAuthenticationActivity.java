/*
 * Lets a guide supply an identity-card photo from the camera or from a one-photo gallery picker,
 * and upload it. Tapping the submit area opens a bottom popup whose items route back into the same
 * onClick. The camera and picker results arrive in onActivityResult, which sets cardImage and
 * requests an upload token through a callback object. uploadFile compresses a copy of cardImage
 * and passes it to the Qiniu IO.putFile upload. The action-bar submit posts formParams to the
 * certification endpoint, the jump area loads the user's info, and each request reports to its own
 * listener object built with this activity.
 */
package com.cyberia.tourGuide.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.android.volley.Request;
import com.android.volley.Request.Method;
import com.qiniu.auth.Authorizer;
import com.qiniu.io.IO;
import com.qiniu.rs.PutExtra;
import com.qiniu.rs.UploadTaskExecutor;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.ImageFileUtils;
import com.cyberia.tourGuide.util.ImageScanner;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.model.Image;
import com.cyberia.tourGuide.model.UploadResult;
import com.cyberia.tourGuide.model.UploadTokenResponse;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.widget.ActionBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GuideAuthenticationActivity extends GuideBaseActivity implements OnClickListener {
    private Map<String, String> extraParams = new HashMap<String, String>();
    Map<String, String> formParams = new HashMap<String, String>();
    /**
     * These request codes are final fields set from literals, so they are compile-time constants
     * and can serve as case labels in onActivityResult, which tells camera results from picker
     * results by them.
     */
    private final int requestCodeCamera = 100;
    private final int requestCodePhoto = 101;
    @SuppressWarnings("unused")
    private final int requestCodeCrop = 102;
    private PopupWindow popupWindow;
    private View anchorView;
    private ImageView backButton;
    private RelativeLayout submitLayout;
    private RelativeLayout jumpLayout;
    /** 上传Token请求 */
    Request<UploadTokenResponse> uploadRequest;
    /**
     * Holds the executor returned by IO.putFile; each call to uploadFile that finds its file
     * replaces it.
     */
    private UploadTaskExecutor uploadTask;
    /** 证件图片 */
    Image cardImage;
    private final int errorCode = 400;
    private final int successCode = 200;
    public static final String cardImageTempName = "card_image_temp";
    /**
     * Set by openCamera before the camera starts, then saved and restored under "camera_uri", so
     * the camera branch of onActivityResult can find the written file.
     */
    private Uri imageUri;
    // 图片框
    ImageView cardImageView;
    // 标题栏
    private ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera writes to this uri, so a screen recreated while it is open still finds the photo.
        imageUri = savedInstanceState == null ? null : (Uri) savedInstanceState.getParcelable("camera_uri");
        setContentView(R.layout.guider_info_picture2);
        FontManager.getInstance().applyFont(getWindow().getDecorView());
        // 初始化标题栏
        initActionBar();
        // 弹层指定锚点View
        anchorView = getWindow().getDecorView();
        cardImageView = (ImageView) findViewById(R.id.img_card);
        submitLayout = (RelativeLayout) findViewById(R.id.submit);
        backButton = (ImageView) findViewById(R.id.action_bar_left);
        jumpLayout = (RelativeLayout) findViewById(R.id.jump);
        // All four views share this activity as their listener, and onClick tells them apart by
        // view id.
        cardImageView.setOnClickListener(this);
        submitLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        jumpLayout.setOnClickListener(this);
    }

    /** 初始化标题栏 */
    private void initActionBar() {
        actionBar = (ActionBar) findViewById(R.id.action_bar);
        actionBar.setBackgroundResource(R.color.white);
        // 左侧图标
        actionBar.getLeftView().setImageResource(R.drawable.ic_action_bar_back_selecter);
        actionBar.getLeftView().setOnClickListener(this);
        // 标题
        actionBar.getTitleView().setTextColor(getApplicationContext().getResources().getColor(R.color.black));
        actionBar.setTitle(getResources().getString(R.string.identity_authentication));
        actionBar.getTitleView().setTextSize(23);

        // 右侧提交按钮
        actionBar.getRightTextView().setTextColor(getResources().getColor(R.color.base_blue));
        actionBar.setRightTextVisible(true);
        actionBar.getRightTextView().setText(getResources().getString(R.string.submit_now));
        // A tap here reaches the action_bar_right_text case, which submits formParams or shows the
        // no-card tip.
        actionBar.getRightTextView().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The popup items also arrive here, because showImagePicker registers this activity on
        // them.
        switch (v.getId()) {
            case R.id.action_bar_left:
                finish();
                break;
            case R.id.submit:
                showImagePicker();
                break;
            case R.id.jump:
                loadUserInfo();
                break;
            // 右上角上传
            case R.id.action_bar_right_text:
                super.showLoadingDialog();
                // The two conditions exclude each other, so exactly one branch runs: a map of size
                // 2 is submitted, and an empty map shows the not_have_card tip. The loading dialog
                // is shown and hidden within this same click.
                if (formParams.size() > 0) {
                    submitCardInfo(formParams);
                }
                if (formParams.size() == 0) {
                    showTipDialog(getResources().getString(R.string.not_have_card));
                }
                super.hideLoadingDialog();
                break;

            // The popup is dismissed before the camera starts, so it is not left over the screen
            // when the user returns.
            case R.id.item_popupwindow_camera:
                popupWindow.dismiss();
                openCamera();
                break;
            case R.id.item_popupwindow_photo:
                popupWindow.dismiss();
                // 照片选择
                Intent intent = new Intent(activity, GuidePhotoMutilSelectActivity.class);
                // 选择的照片数量为1张
                intent.putExtra("extra_pick_image_count", 1);
                startActivityForResult(intent, requestCodePhoto);
                break;
            case R.id.item_popupwindow_cancel:
                popupWindow.dismiss();
                break;
        }
    }

    private void showImagePicker() {
        // The popup is built once, on first use, and reused after that; its three items call back
        // into this activity.
        if (popupWindow == null) {
            View v = View.inflate(activity, R.layout.menu_popup_select_image, null);
            v.findViewById(R.id.item_popupwindow_camera).setOnClickListener(this);
            v.findViewById(R.id.item_popupwindow_photo).setOnClickListener(this);
            v.findViewById(R.id.item_popupwindow_cancel).setOnClickListener(this);
            // The popup fills the screen and is shown at the bottom of the window's decor view.
            popupWindow = new PopupWindow(v, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
            popupWindow.setContentView(v);
        }

        // anchorView is the decor view assigned in onCreate.
        if (anchorView != null) {
            popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        }
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A new capture uri is created each time and stored before launch, because the camera
        // writes to this uri and the result intent is not read for it.
        imageUri = ImageScanner.createCaptureUri();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, requestCodeCamera);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key matches the one onCreate reads, so a recreated activity keeps the pending
        // capture uri.
        outState.putParcelable("camera_uri", imageUri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, and cardImage keeps its previous value.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case requestCodeCamera:
                    if (imageUri != null) {
                        // The captured file is compressed here in place, and uploadFile later
                        // compresses a separate copy of it as well.
                        ImageScanner.compressInPlace(imageUri.getPath());
                        Image image = new Image();
                        image.imagePath = imageUri;
                        cardImage = image;
                        // The path passed to the media scanner is ImageFileUtils.getImagePath(),
                        // not imageUri.
                        MediaScannerConnection.scanFile(activity, new String[] {ImageFileUtils.getImagePath() }, null, null);
                        requestUploadToken();
                    }
                    break;
                case requestCodePhoto:
                    // 图片选择返回
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        final ArrayList<Image> result_list = data
                                .getParcelableArrayListExtra("extra_image_data");
                        if (result_list != null) {
                            // Only the first element is used. If it is null, the previous
                            // cardImage stays and a token is still requested for it.
                            if (result_list.get(0) != null) {
                                cardImage = result_list.get(0);
                            }
                            requestUploadToken();
                        }
                    }
                    break;
            }
        }
    }

    /***
     * 更新头像失败 执行这个方法
     */
    final void showUploadError() {
        // Shows a toast using the error_avata_update_failed string.
        ToastUtils.show(activity, R.string.error_avata_update_failed);
    }

    /**
     * 申请上传Token
     */
    private void requestUploadToken() {
        // Asks for an upload token for the CARD image type, tagged with TAG. The outcome goes to a
        // GuideAuthenticationUploadCallback that holds this activity.
        ServerAPI.Upload.RouteRequestFactory.RouteRequestParams params = new ServerAPI.Upload.RouteRequestFactory.RouteRequestParams();
        params.imageType = ServerAPI.Upload.ImageTypes.CARD;
        uploadRequest = ServerAPI.Upload.RouteRequestFactory.create(activity, params, TAG,
                new GuideAuthenticationUploadCallback(this));

    }

    /**
     * 上传图片
     *
     * @param token
     *            上传Token
     */
    void uploadFile(String token) {
        Authorizer auth = new Authorizer();
        auth.setUploadToken(token);
        // IO.UNDEFINED_KEY is passed as the key, so no key is chosen here; the extra params map is
        // left empty.
        String key = IO.UNDEFINED_KEY;
        // put file extra params
        PutExtra extra = new PutExtra();
        extra.params = new HashMap<String, String>();
        // cardImage must be set before this call; both result branches of onActivityResult set or
        // keep it before requesting the token.
        String filePath = cardImage.imagePath.getPath();
        // Compress a copy of the image file; the picked photo stays as it is
        filePath = ImageScanner.compressCopy(filePath);
        File newAvatarFile = new File(filePath);
        // If the compressed copy is missing, the method only logs a warning; nothing is uploaded
        // and no toast is shown.
        if (!newAvatarFile.exists()) {
            Logger.warn("Image %s does not exists, ignore it", newAvatarFile);
        } else {
            final Uri uri = Uri.fromFile(newAvatarFile);
            // Upload
            uploadTask = IO.putFile(getApplicationContext(), auth, key, uri, extra, new GuideAuthenticationUploadListener(this));

        }
    }

    // 提交卡片信息
    private void submitCardInfo(Map<String, String> requestMap) {
        String url = ServerAPI.ApiPaths.certificationUrl;
        // POSTs the form map to certificationUrl, and the response is parsed as UploadResult.
        // Success and failure go to separate listener objects holding this activity.
        RequestManager.getInstance().request(Method.POST, url, UploadResult.class, null, new GuideAuthenticationSubmitListener(this),
                new GuideAuthenticationErrorListener(this), false, requestMap, "user_self", true);
    }

    /**
     * 获取用户信息
     */
    final void loadUserInfo() {
        // GETs the user-info URL, parses the response as User, and tags the request with
        // requestTag so it can be grouped with this screen's other requests.
        RequestManager.getInstance().requestGet(ServerAPI.User.getUserInfoUrl(), User.class, new GuideAuthenticationLoginListener(this),
                new GuideAuthenticationNetworkErrorListener(this), super.requestTag, true);
    }

}
