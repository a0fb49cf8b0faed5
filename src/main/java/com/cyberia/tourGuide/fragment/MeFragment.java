package com.cyberia.tourGuide.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.qiniu.auth.Authorizer;
import com.qiniu.io.IO;
import com.qiniu.rs.PutExtra;
import com.qiniu.rs.UploadTaskExecutor;
import com.umeng.analytics.MobclickAgent;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.activity.GuideAuthenticationChange;
import com.cyberia.tourGuide.activity.GuidePhotoMutilSelectActivity;
import com.cyberia.tourGuide.activity.GuideZoneActivity;
import com.cyberia.tourGuide.activity.GuiderEditActivity;
import com.cyberia.tourGuide.activity.GuiderMessageListActivity;
import com.cyberia.tourGuide.activity.GuiderMoreActivity;
import com.cyberia.tourGuide.activity.GuiderMyHourlyActivity;
import com.cyberia.tourGuide.activity.GuiderMyWalletActivity;
import com.cyberia.tourGuide.activity.GuiderRoutesManageActivity;
import com.cyberia.tourGuide.activity.GuiderTimeManageActivity;
import com.cyberia.tourGuide.activity.GuiderVouchersListActivity;
import com.cyberia.tourGuide.activity.InformationInputActivity;
import com.cyberia.tourGuide.activity.InformationInputActivity2;
import com.cyberia.tourGuide.activity.NewServicesActivity;
import com.cyberia.tourGuide.activity.VisitorOrderListActivity;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.DataLoader;
import com.cyberia.tourGuide.data.ImageLoaderManager;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.data.UrlListLoader;
import com.cyberia.tourGuide.model.Image;
import com.cyberia.tourGuide.model.Message;
import com.cyberia.tourGuide.model.PlaceholderModel;
import com.cyberia.tourGuide.model.UploadToken;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.AppUtils;
import com.cyberia.tourGuide.util.ConstTools;
import com.cyberia.tourGuide.util.ExcessiveClickBlocker;
import com.cyberia.tourGuide.util.FileUtils;
import com.cyberia.tourGuide.util.ImageHelper;
import com.cyberia.tourGuide.util.Log;
import com.cyberia.tourGuide.util.PreferencesUtils;
import com.cyberia.tourGuide.util.ScreenUtils;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.util.TypeFaceHelper;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.CommonDialog;
import com.cyberia.tourGuide.widget.PullToZoomScrollView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * "Me" tab fragment: shows the signed-in user's header, a list of menu items, the unread-message
 * badge and the avatar pick/crop/upload flow. It is its own click listener for every item, header
 * view and popup button.
 */
public class MeFragment extends BaseFragment implements
		View.OnClickListener, DataLoader.DataLoaderCallback<Message.List> {

	private final String TAG = "GuideMeFragment";
	/**
	 * REQUEST_CODE_PUBLISH and REQUEST_CODE_NAME are both 1. Only SETTINGS, LOGIN, VOUCHER_LIST,
	 * TAKE_PHOTO, PICK_PHOTO and CUT_PHOTO are dispatched in onActivityResult.
	 */
	private final int REQUEST_CODE_PUBLISH = 1;
	private final int REQUEST_CODE_FAVORITES = 2;
	private final int REQUEST_CODE_SETTINGS = 4;
	private final int REQUEST_CODE_COMMEN_SETTINGS = 5;
	private static final int REQUEST_CODE_LOGIN = 6;
	private static final int REQUEST_CODE_VOUCHER_LIST = 100024;

	private ImageView mAvatar = null;
	private TextView coupons_nums;// 优惠劵数量
	private TextView message_nums_tv;// 消息数量
	private TextView guider_states_tv;// 导游身份

	private View mRootView;
	User user;
	private int unreadMessageCount;
	private String UMengPageAnalysis = "04-wo";

	private final int REQUEST_CODE_NAME = 1;
	private final int REQUEST_CODE_TAKE_PHOTO = 100;
	private final int REQUEST_CODE_PICK_PHOTO = 101;
	private final int REQUEST_CODE_CUT_PHOTO = 102;
	public static final String USER_TYPE_CHECNING = "0";
	private final String USER_TYPE_SUCCESS = "1";
	private final String USER_TYPE_FAIL = "2";
	private final String USER_TYPE_COMMENT = "4";// 游客
	private PopupWindow mPickPhotoWindow;
	private Uri mTakePhotoUri;
	private UrlListLoader<Message.List> mMessageListLoader;

	private boolean isGuider = false;
	/**
	 * guiderType is compared against both the USER_TYPE_* and GUIDER_TYPE_* strings, and several
	 * of them overlap. "0" means checking in onClick but is the visitor label in setGuiderState.
	 */
	private static final String GUIDER_TYPE_VISITOR = "0";
	private static final String GUIDER_TYPE_GUIDER = "2";// 导游
	private String guiderType = USER_TYPE_COMMENT;// 导游、游客状态
	private int index;
	Request<UploadToken> tokenRequest;
	private UploadTaskExecutor mImageUploadTask;
	public static final String PATH_NAME_AVATAR_TEMP = "avatar_temp";
	String previousAvatarUrl;
	private Button upgrade_btn;
	private Button upgrade_btn_special;
	private RelativeLayout me_header_lay;
	private TextView tvLogin;
	private TextView tvName;
	private TextView tvId;
	private TextView tvGuiderState;

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mRootView = inflater.inflate(R.layout.fragment_me, container, false);
		if (savedInstanceState != null) {
			mTakePhotoUri = savedInstanceState.getParcelable("camera_uri");
		}
		TypeFaceHelper.getInstance().applyFontForViewGroup(mRootView);
		initActionBar(mRootView);
		loadMyMessage("北京");
		mAvatar = (ImageView) mRootView
				.findViewById(R.id.iv_me_avata);
		me_header_lay = (RelativeLayout) mRootView
				.findViewById(R.id.me_header_lay);
		upgrade_btn = (Button) mRootView.findViewById(R.id.upgrade_btn);
		upgrade_btn_special = (Button) mRootView
				.findViewById(R.id.upgrade_btn_special);
		final PullToZoomScrollView scrollView = (PullToZoomScrollView) mRootView
				.findViewById(R.id.pzsv_main);
		scrollView.setEnableZoom(false);
		tvLogin = (TextView) mRootView.findViewById(R.id.tv_login);
		tvName = (TextView) mRootView.findViewById(R.id.user_name);
		tvId = (TextView) mRootView.findViewById(R.id.user_id);
		tvGuiderState = (TextView) mRootView.findViewById(R.id.guider_type);
		me_header_lay.setOnClickListener(this);
		mAvatar.setOnClickListener(this);
		upgrade_btn.setOnClickListener(this);
		upgrade_btn_special.setOnClickListener(this);
		return mRootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(UMengPageAnalysis);
		user = AppUtils.getUser(getActivity());
		if (user == null) {
			isGuider = false;
			guiderType = USER_TYPE_COMMENT;
			if (message_nums_tv != null) {
				message_nums_tv.setVisibility(View.GONE);
			}
		} else {
			// type 2 marks a guider. status is kept as a string and drives every guiderType
			// comparison below.
			isGuider = user.type == 2 ? true : false;
			guiderType = user.status;

		}
		initListItems(mRootView);
		renderUser(user);
		// The activity tip is shown once per install: the flag is set right after showing.
		// user.source must be non-null here, or equals throws.
		if (!AppUtils.getActivityTips(getActivity()) && user != null
				&& user.activity_tips != null
				&& user.activity_tips.length() > 0
				&& user.source.equals("街客")) {
			showActivityDialog(user.activity_tips);
			AppUtils.setActivityTips(getActivity(), true);
		}
	}

	@Override
	public void onPause() {
		MobclickAgent.onPageEnd(UMengPageAnalysis);
		super.onPause();
	}

	/**
	 * Runs on every onResume. It resets all item visibilities and listeners and re-finds the badge
	 * views, so the badge styling is applied again each time.
	 */
	private void initListItems(View container) {
		showItems(container, false, false, false, false, false, false, false);
		coupons_nums = (TextView) container.findViewById(R.id.item_coupons)
				.findViewById(R.id.item_coupons_nums);
		// The message, coupon and guider rows reuse the same child id item_coupons_nums. Each one
		// is looked up under its own row.
		message_nums_tv = (TextView) container.findViewById(R.id.item_message)
				.findViewById(R.id.item_coupons_nums);
		message_nums_tv.setTextColor(getResources().getColor(R.color.white));
		message_nums_tv
				.setBackgroundResource(R.drawable.bg_me_unread_msg_count_shap);
		message_nums_tv.setGravity(Gravity.CENTER);
		int padding_h = ScreenUtils.dpToPxInt(getActivity(), 7f);
		int padding_v = ScreenUtils.dpToPxInt(getActivity(), 1f);
		message_nums_tv.setPadding(padding_h, padding_v, padding_h, padding_v);
		guider_states_tv = (TextView) container.findViewById(R.id.item_guider)
				.findViewById(R.id.item_coupons_nums);
		setGuiderState();
		// This is a second message load. onCreateView and onActivityResult also call
		// loadMyMessage, so one resume can trigger overlapping loads on the same loader.
		loadMyMessage("");

	}

	/**
	 * Voucher counts are stored per user under "key_user_voucher_count_<uid>". A logged-out user
	 * reads the bare key, so the value defaults to 0.
	 */
	private void setVoucherCount() {
		Activity activity = getActivity();
		String key = "key_user_voucher_count";
		if (user != null) {
			key = key + "_" + user.uid;
		}
		int count = PreferencesUtils.getInt(activity, key, 0);
		// Example: a count of 3 shows "3 " followed by the R.string.zhang unit.
		coupons_nums.setText(count + " " + getResources().getString(R.string.zhang));
	}

	/**
	 * A negative count hides the badge (onLoadError passes -1). Zero and above are shown,
	 * including "0".
	 */
	private void setMessageCount(int count) {
		if (message_nums_tv != null) {
			Activity activity = getActivity();
			if (count >= 0) {
				message_nums_tv.setVisibility(View.VISIBLE);
				message_nums_tv.setText(String.valueOf(count));
			} else {
				message_nums_tv.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Requires guider_states_tv, so this is only valid after initListItems has run. guiderType
	 * must be non-null, otherwise equals throws.
	 */
	private void setGuiderState() {
		Activity activity = getActivity();
		if (user != null) {
			guider_states_tv.setVisibility(View.VISIBLE);
			if (guiderType.equals(USER_TYPE_COMMENT)
					|| GUIDER_TYPE_GUIDER.equals(guiderType)) {
				guider_states_tv.setText(activity.getResources().getString(
						R.string.me_item_guider_state));
				guider_states_tv.setTextColor(getResources().getColor(
						R.color.text_home_route_money));
			} else if (GUIDER_TYPE_VISITOR.equals(guiderType)) {
				guider_states_tv.setText(activity.getResources().getString(
						R.string.me_item_guider_state_checking));
				guider_states_tv.setTextColor(getResources().getColor(
						R.color.secondary));
			} else {
				guider_states_tv.setVisibility(View.GONE);
			}
		} else {
			guider_states_tv.setVisibility(View.GONE);
		}
	}

	private void setItem(View container, int resId, int iconResId, int textResId,
			boolean visible) {
		View view = container.findViewById(resId);
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
		view.setOnClickListener(this);
		ImageView icon_iv = (ImageView) view.findViewById(R.id.item_icon);
		icon_iv.setImageResource(iconResId);
		TextView text_tv = (TextView) view.findViewById(R.id.item_text);
		TypeFaceHelper.getInstance().applyFontForTextVew(text_tv);
		text_tv.setText(textResId);
		// These three rows are always hidden, whatever the visible flag says.
		if (resId == R.id.item_hourly || resId == R.id.item_time_manage
				|| resId == R.id.item_route_manage) {
			view.setVisibility(View.GONE);
		}
	}

	private void initActionBar(View view) {
		ActionBar actionBar = (ActionBar) view.findViewById(R.id.action_bar);
		actionBar.setTitle(getResources()
				.getString(R.string.bottom_tab_title_me));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every case needs RESULT_OK. The RESULT_OK test inside PICK_PHOTO repeats this one.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case REQUEST_CODE_SETTINGS:
				mAvatar.setImageResource(R.drawable.bg_avata_hint);
				tvLogin.setText("");
				break;
			// A result for REQUEST_CODE_LOGIN shares the voucher branch. It only changes the count
			// when the returned intent carries "VoucherListSize", and a missing extra shows 0.
			case REQUEST_CODE_LOGIN:
			case REQUEST_CODE_VOUCHER_LIST:
				if (data != null) {
					int size = data.getIntExtra("VoucherListSize", 0);
					coupons_nums.setText(size + " "
							+ getResources().getString(R.string.zhang));
				}
				break;
			case REQUEST_CODE_TAKE_PHOTO:
				// mTakePhotoUri is kept in the saved state, so a fragment recreated while the camera
				// is open still crops the photo.
				if (mTakePhotoUri != null) {
					// The target is 200 px square, and the cropped bitmap comes back as the "data"
					// extra under REQUEST_CODE_CUT_PHOTO.
					startPhotoZoom(mTakePhotoUri, 200);
					MediaScannerConnection.scanFile(getActivity(),
							new String[] { FileUtils.getExternalImageDir() },
							null, null);
				}
				break;
			case REQUEST_CODE_PICK_PHOTO:
				Activity activity = getActivity();
				if (resultCode == Activity.RESULT_OK && data != null) {
					ArrayList<Image> images = data
							.getParcelableArrayListExtra("extra_image_data");
					if (images != null && !images.isEmpty()) {
						// Only the first picked image is used. A preloaded bitmap is preferred
						// over its path.
						if (images.get(0).bitmap != null) {
							cropSavedBitmap(images.get(0).bitmap, 200);
						} else {
							Uri uri = images.get(0).imagePath;
							startPhotoZoom(uri, 200);
						}
					}
				}
				break;
			case REQUEST_CODE_CUT_PHOTO:
				if (data != null && data.getExtras() != null) {
					Bitmap bm = data.getExtras().getParcelable("data");
					onAvataLoaded(bm);
				}
				break;
			}
		}
		// Runs for every result, including cancelled ones, so the badge and guider state refresh
		// after any child activity returns.
		setGuiderState();
		loadMyMessage("");
	}

	/**
	 * A null user is replaced by an empty User. The code relies on its avatarUrl and name being
	 * non-null, because equals is called on them.
	 */
	void renderUser(User user) {
		user = user == null ? new User() : user;
		boolean localLoaded = false;
		// A locally cached copy of the avatar file is preferred over the network. Otherwise any
		// previously recorded old avatar file is deleted before loading by URL.
		if (FileUtils.fileCached(getActivity(), user.avatarUrl)) {
			String path = FileUtils.getCachePath(getActivity(), user.avatarUrl);
			Bitmap bm = FileUtils.getLocalBitmap(path);
			if (bm != null) {
				mAvatar.setImageBitmap(bm);
				localLoaded = true;
			}
		}
		if (!localLoaded) {
			String oldAvatarUrl = AppUtils.getOldAvatarUrl(getActivity());
			if (!TextUtils.isEmpty(oldAvatarUrl)) {
				String oldPath = FileUtils.getCachePath(getActivity(),
						oldAvatarUrl);
				FileUtils.delFile(oldPath);
			}
			ImageLoaderManager.getInstance().getLoader().displayImage(user.avatarUrl, mAvatar,
					ImageLoaderManager.getInstance().getDisplayOptions(true, true, R.drawable.bg_avata_hint));
			// Resets to the placeholder when the URL is empty.
			if (user.avatarUrl.equals("")) {
				mAvatar.setImageResource(R.drawable.bg_avata_hint);
			}
		}
		if (user.name.equals("")) {
			tvLogin.setText(getResources().getString(R.string.please_log_in));
			tvName.setText("");
			tvId.setText("");
			tvGuiderState.setText("");
			tvGuiderState.setVisibility(View.GONE);
			ConstTools.setTextViewFemal(getActivity(), tvLogin,
					(2 == user.gender ? true : false), 4);
		} else {
			tvLogin.setText("");
			// This branch reads the field user, not the parameter. A non-empty name implies that
			// user was passed in.
			tvName.setText(this.user.name);
			tvId.setText("ID:" + this.user.identity_num);
			tvGuiderState.setVisibility(View.VISIBLE);
			// "1" shows the master label and "4" the tourist label. Any other status leaves the
			// label's previous text unchanged.
			if (guiderType.equals("1")) {
				tvGuiderState.setText(getResources().getString(R.string.master));
			} else if (guiderType.equals("4")) {
				tvGuiderState.setText(getResources().getString(R.string.tourist));
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Drops rapid repeated taps before any navigation.
		if (ExcessiveClickBlocker.isExcessiveClick()) {
			return;
		}
		Intent intent = null;
		switch (v.getId()) {
		case R.id.item_message:// 消息
			// makeSureLogin returns true when the user is not logged in. It is assumed to handle
			// redirecting the user itself.
			if (!ConstTools.makeSureLogin(getActivity(), 0)) {
				intent = new Intent(getActivity(), GuiderMessageListActivity.class);
			}
			break;
		case R.id.item_guider:// 导游
			if (!ConstTools.makeSureLogin(getActivity(), 0)) {
				if (guiderType.equals(USER_TYPE_COMMENT)) {
					startActivity(new Intent(getActivity(),
							InformationInputActivity2.class));
				} else if (USER_TYPE_CHECNING.equals(guiderType)) {// 审核中
					ToastUtils.show(getActivity(), getResources().getString(
							R.string.please_wait_in_audit));
				} else if (GUIDER_TYPE_GUIDER.equals(guiderType)) {
					startActivity(new Intent(getActivity(),
							InformationInputActivity2.class));
				} else if ("1".equals(guiderType)) {
					startActivity(new Intent(getActivity(),
							GuideZoneActivity.class));
				}
			}
			break;
		case R.id.item_tours:
			if (!ConstTools.makeSureLogin(getActivity(), 0)) {
				startActivity(new Intent(getActivity(),
						VisitorOrderListActivity.class));
			}
			break;
		case R.id.item_services:// 服务
			intent = new Intent(getActivity(), NewServicesActivity.class);
			break;
		case R.id.item_setting:// 设置跳转
			Intent moreIntent = new Intent(getActivity(), GuiderMoreActivity.class);
			startActivity(moreIntent);
			break;
		case R.id.item_wallet:// 我的钱包
			if (!ConstTools.makeSureLogin(getActivity(), 0)) {
				intent = new Intent(getActivity(), GuiderMyWalletActivity.class);
			}
			break;
		case R.id.item_coupons:// 优惠劵列表
			if (!ConstTools.makeSureLogin(getActivity(), 0)) {
				intent = new Intent(getActivity(), GuiderVouchersListActivity.class);
				// Started for a result so the returned list size can update the badge. intent is
				// cleared to avoid a second launch at the end.
				startActivityForResult(intent, REQUEST_CODE_VOUCHER_LIST);
				intent = null;
			}
			break;
		case R.id.item_time_manage:
			if (!ConstTools.makeSureLogin(getActivity(), 0)) {
				intent = new Intent(getActivity(), GuiderTimeManageActivity.class);
			}
			break;
		case R.id.item_route_manage:
			// When the user is logged in, this case breaks. When makeSureLogin returns true, there
			// is no break, so control falls into item_hourly and then renzheng.
			if (!ConstTools.makeSureLogin(getActivity(), 0)) {
				intent = new Intent(getActivity(), GuiderRoutesManageActivity.class);
				break;
			}
		case R.id.item_hourly:
			// Same as item_route_manage: the break is inside the if, so a failed login check falls
			// through into renzheng.
			if (!ConstTools.makeSureLogin(getActivity(), 0)) {
				intent = new Intent(getActivity(), GuiderMyHourlyActivity.class);
				break;
			}
		// renzheng is also reached by that fall-through. It reads user with no null check, so a
		// fall-through while user is null throws a NullPointerException.
		case R.id.renzheng:

			if (user.card_status == 0 && user.id_card_status == 1) {
				showTipDialog(getResources().getString(R.string.have_been_passed_examination));

			} else if (user.card_status == 1) {
				intent = new Intent(getActivity(), GuideAuthenticationChange.class);

			} else if (user.card_status == 0 && user.id_card_status == 2) {
				intent = new Intent(getActivity(), GuideAuthenticationChange.class);

			} else if (user.card_status == 0 && user.id_card_status == 0) {

				showTipDialog(getResources().getString(R.string.id_card_not_approved));
			}

			break;
		case R.id.upgrade_btn:
			if (!ConstTools.makeSureLogin(getActivity(), 0)) {
				Intent upgradeIntent = new Intent(getActivity(), InformationInputActivity.class);
				startActivity(upgradeIntent);
			}
			break;
		case R.id.upgrade_btn_special:
			showTipDialog(getResources().getString(R.string.cannot_execute_now));
			break;
		case R.id.me_header_lay:
			if (!ConstTools.makeSureLogin(getActivity(), 0)) {
				skipToEdit();
			}

			break;
		case R.id.iv_me_avata:
			if (!ConstTools.makeSureLogin(getActivity(), 0)) {
				popupPickPhotoMenu();
			}

			break;
		case R.id.item_popupwindow_camera:// 相机
			mPickPhotoWindow.dismiss();
			takePhoto();
			break;
		case R.id.item_popupwindow_photo:// 相册
			mPickPhotoWindow.dismiss();
			Intent mIntent = new Intent(getActivity(),
					GuidePhotoMutilSelectActivity.class);
			mIntent.putExtra("extra_pick_image_count", 1);
			startActivityForResult(mIntent, REQUEST_CODE_PICK_PHOTO);
			break;
		case R.id.item_popupwindow_cancel:// 取消
			mPickPhotoWindow.dismiss();
			break;
		}
		if (intent != null) {
			startActivity(intent);
		}
	}

	/**
	 * The popup is built once and reused. Its buttons route back through onClick.
	 */
	private void popupPickPhotoMenu() {
		if (mPickPhotoWindow == null) {
			View menu = View.inflate(getActivity(),
					R.layout.menu_popup_select_image, null);
			menu.findViewById(R.id.item_popupwindow_camera)
					.setOnClickListener(this);
			menu.findViewById(R.id.item_popupwindow_photo).setOnClickListener(
					this);
			menu.findViewById(R.id.item_popupwindow_cancel).setOnClickListener(
					this);
			mPickPhotoWindow = new PopupWindow(menu,
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			mPickPhotoWindow.setContentView(menu);
		}
		mPickPhotoWindow.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
	}

	private void skipToEdit() {
		Intent intent = new Intent(getActivity(), GuiderEditActivity.class);
		startActivityForResult(intent, REQUEST_CODE_SETTINGS);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("camera_uri", mTakePhotoUri);
	}

	private void takePhoto() {
		Intent openCameraIntent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		// A fresh output URI is made for each capture. The camera writes the full-size image there
		// instead of returning a thumbnail.
		mTakePhotoUri = ImageHelper.getOutputImageUri();
		openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mTakePhotoUri);
		startActivityForResult(openCameraIntent, REQUEST_CODE_TAKE_PHOTO);
	}

	/**
	 * Step 1 of the avatar upload: fetch a token, then upload the cached temp file. Only error on
	 * the token callback is reported.
	 */
	private void getUploadToken() {
		ServerAPI.Upload.Token.UploadParams parems = new ServerAPI.Upload.Token.UploadParams();
		parems.bucket = ServerAPI.Upload.Bucket.bucketImage;
		tokenRequest = ServerAPI.Upload.Token.getUploadToken(getActivity(), parems,
				"GuideMeFragment", new AvatarUploadListener(this));

	}

	void uploadAvatarFile(String token) {
		Authorizer auth = new Authorizer();
		// the uploadToken got from your app server
		auth.setUploadToken(token);

		// UNDEFINED_KEY lets the storage service assign the object key, which is read back from
		// ret.getKey().
		String key = IO.UNDEFINED_KEY;

		PutExtra extra = new PutExtra();
		extra.params = new HashMap<String, String>();

		final String imagePath = FileUtils.getCachePath(getActivity(),
				PATH_NAME_AVATAR_TEMP);
		Log.d("Uploading image %s", imagePath);
		mImageUploadTask = IO.putFile(getActivity(), auth, key,
				Uri.fromFile(new File(imagePath)), extra, new AvatarUploadCallBack(this, imagePath));
	}

	void onAvatarUploadFailed() {
		ToastUtils.show(getActivity(), R.string.error_avata_update_failed);
	}

	/**
	 * Bitmap variant: the bitmap is first written to the temp cache file so the crop activity can
	 * open it by file URI.
	 */
	void cropSavedBitmap(Bitmap bp, int px) {
		FileUtils.cacheBitmap(getActivity(), bp, PATH_NAME_AVATAR_TEMP);
		String path = FileUtils.getCachePath(getActivity(), PATH_NAME_AVATAR_TEMP);
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
		intent.putExtra("crop", "true");
		// 下边为设置修剪参数
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", px);
		intent.putExtra("outputY", px);
		// return-data puts the cropped bitmap in the result extras, which is read as "data" in
		// onActivityResult.
		intent.putExtra("return-data", true);
		startActivityForResult(intent, REQUEST_CODE_CUT_PHOTO);
	}

	private void startPhotoZoom(Uri uri, int px) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// 下边为设置修剪参数
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", px);
		intent.putExtra("outputY", px);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, REQUEST_CODE_CUT_PHOTO);
	}

	/**
	 * On success, the temp upload file becomes the cache entry for the new URL. The temp file and
	 * the previous avatar's cache file are deleted, then the user is saved and the view rebound.
	 */
	void updateUserInfo(final Map<String, String> params) {
		String url = ServerAPI.User.buildModifyUserUrl();
		RequestManager.getInstance().sendGsonRequest(Request.Method.POST, url,
				PlaceholderModel.class, null,
				new ProfileUpdateSuccessListener(this, params),
				new ProfileUpdateErrorListener(this, params), false, params, "user_self", false);

	}

	/**
	 * Caches the cropped bitmap as the temp file and starts the upload. A null bitmap does
	 * nothing.
	 */
	private void onAvataLoaded(Bitmap bp) {
		if (bp != null) {
			try {
				FileUtils.cacheBitmap(getActivity(), bp, PATH_NAME_AVATAR_TEMP);
				getUploadToken();
			} catch (Exception e) {
				e.printStackTrace();
				onAvatarUploadFailed();
			}
		}
	}

	/**
	 * Crops a remote image at 150 px, unlike the 200 px used elsewhere. Load failure or
	 * cancellation is reported as an upload error.
	 */
	private void onAvataUrlLoaded(String imageUrl) {
		ImageLoaderManager.getInstance().getLoader()
				.loadImage(imageUrl, new ImageLoadingAdapter(this));
	}

	private void showItems(View container, boolean showWallet,
			boolean showRouteManage, boolean showTimeManage,
			boolean showOrder, boolean showCoupons, boolean showHourly,
			boolean showAuthentication) {
		setItem(container, R.id.item_message, R.drawable.me_icon_message,
				R.string.me_item_message, true);
		setItem(container, R.id.item_guider, R.drawable.me_icon_guider,
				R.string.me_item_guider, true);
		setItem(container, R.id.item_tours, R.drawable.me_icon_tour,
				R.string.me_item_tours, true);
		setItem(container, R.id.item_wallet, R.drawable.me_icon_wallet,
				R.string.me_item_wallet, true);
		setItem(container, R.id.item_services, R.drawable.me_icon_phone,
				R.string.me_item_services, true);
		setItem(container, R.id.item_setting, R.drawable.me_icon_setting,
				R.string.me_item_settings, true);
		setItem(container, R.id.item_route_manage, R.drawable.me_icon_routes,
				R.string.me_item_routes, showRouteManage);
		setItem(container, R.id.item_time_manage, R.drawable.me_icon_date,
				R.string.me_item_date, showTimeManage);
		setItem(container, R.id.item_coupons, R.drawable.me_icon_coupons,
				R.string.me_item_coupons, showCoupons);
		setItem(container, R.id.item_hourly, R.drawable.me_icon_hourly,
				R.string.me_item_hourly, showHourly);
		setItem(container, R.id.renzheng, R.drawable.renzheng,
				R.string.renzheng, showAuthentication);
	}

	/**
	 * cityName is unused. The loader is built lazily, and every call requests page 1 with cache
	 * off.
	 */
	private void loadMyMessage(String cityName) {
		if (mMessageListLoader == null) {
			mMessageListLoader = new UrlListLoader<Message.List>(fragmentTag,
					Message.List.class);
			String url = ServerAPI.Home.GUIDER_MY_MESSAGE;
			mMessageListLoader.setUrl(url);
			mMessageListLoader.setUseCache(false);
		}
		mMessageListLoader.loadMoreData(this, 1, true);
	}

	@Override
	public void onLoadFinished(Message.List model, int loadMode) {
		unreadMessageCount = 0;
		if (model != null) {
			// Counts messages with status 1 as unread. A null model leaves the badge as it was.
			for (index = 0; index < model.list.size(); index++) {
				Message message = model.list.get(index);
				if (message.status == 1) {
					unreadMessageCount++;
				}
			}
			setMessageCount(unreadMessageCount);
		}
	}

	@Override
	public void onLoadError(int loadMode, VolleyError error) {
		ConstTools.parseServerErrorResponse(getActivity(), error);
		unreadMessageCount = -1;
		setMessageCount(unreadMessageCount);

	}

	private void showActivityDialog(String content) {
		final CommonDialog activityTipsDialog = new CommonDialog(getActivity());
		activityTipsDialog.setTitleText(R.string.acitvity_tips);
		activityTipsDialog.getDialog().setCancelable(true);
		activityTipsDialog.getDialog().setCanceledOnTouchOutside(true);
		activityTipsDialog.setContentText(content);
		activityTipsDialog.setListener(new VouchersDialogListener(this, activityTipsDialog));
		activityTipsDialog.showDialog();
	}

}
