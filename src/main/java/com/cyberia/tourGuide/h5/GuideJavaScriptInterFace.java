/*
 * Turns JSON messages sent from a web page into native app actions. A page calls turn_app with a
 * string whose integer "type" picks the action and whose "params" object carries its arguments.
 * parseJsonToSkip switches on the type. Some handlers start screens directly through mContext, and
 * others pass the parsed values to the hosting activity through JsCallback. Handlers differ in
 * what they receive: some get the whole message and read "params" again, while others get only the
 * inner object. A JSONException in any handler is logged and the action is dropped.
 */
package com.cyberia.tourGuide.h5;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.amap.api.maps.model.LatLng;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.activity.GuideIndexActivity;
import com.cyberia.tourGuide.activity.GuideLoginActivity;
import com.cyberia.tourGuide.activity.GuidePhotoPreviewActivity;
import com.cyberia.tourGuide.activity.GuiderCommentListActivity;
import com.cyberia.tourGuide.activity.GuiderDetailForWebActivity;
import com.cyberia.tourGuide.activity.GuiderRouteMapActivity;
import com.cyberia.tourGuide.activity.GuiderVouchersListActivity;
import com.cyberia.tourGuide.activity.PickCommunityRouteActivity;
import com.cyberia.tourGuide.activity.RouteListActivity;
import com.cyberia.tourGuide.app.ShareManager;
import com.cyberia.tourGuide.chat.helper.ChatClient;
import com.cyberia.tourGuide.chat.ui.ChatActivity;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.util.UserStore;
import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.model.HomeMiddleModel;
import com.cyberia.tourGuide.model.ImUserBean;
import com.cyberia.tourGuide.model.Image;
import com.cyberia.tourGuide.widget.CallPhoneDialogBuilder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GuideJavaScriptInterFace {

	/**
	 * Activity used to start every target screen; the date-selection action also sets its result
	 * and finishes it.
	 */
	private Activity mContext;
	/**
	 * Set only by the two-argument constructor; the userInfo, imInfo, routeDetail, orderSetting,
	 * service and calendar handlers post through it.
	 */
	private JsCallback mCallBack;

	/**
	 * type is an ActionType code, and the varargs are that handler's values in order; routeDetail,
	 * for example, posts id, title, price and maxnum as four Strings.
	 */
	public static interface JsCallback {
		public void postObject(int type, Object... object);
	}

	/**
	 * Codes compared against the message's "type"; 14 has no case in the dispatcher, and no
	 * constant has the value 19.
	 */
	public final class ActionType {

		/** im聊天 **/
		public static final int chat = 1;
		/** 导游的详细信息 **/
		public static final int guideDetail = 2;
		/** 地图展示位置 **/
		public static final int locShow = 3;
		/** 拨打电话 **/
		public static final int callPhone = 4;
		/** 预定下单 **/
		public static final int orderSetting = 5;
		/** 弹出calendar **/
		public static final int calendar = 6;
		/** 去路线详情 **/
		public static final int routeDetail = 7;
		/** 去评论列表 **/
		public static final int commentList = 8;
		/** 拉取对方的im信息 **/
		public static final int imInfo = 9;
		/** 相册预览 **/
		public static final int gallery = 10;
		/** 跳转首页 **/
		public static final int home = 11;
		/** 跳转路线列表 **/
		public static final int routeList = 12;

		/** 拉去社区路线 **/
		public static final int communityRoute = 13;
		/** 备用 **/
		public static final int spare = 14;
		/** 获取选择的日期 **/
		public static final int selectedDates = 15;
		/** 获取用户信息 **/
		public static final int userInfo = 16;
		/** 点击分享 **/
		public static final int shareUrl = 17;
		/** 跳转到优惠券列表 **/
		public static final int coupon = 18;
		/** 服务包定制 **/
		public static final int service = 20;
	}

	public GuideJavaScriptInterFace(Activity mContext) {
		this.mContext = mContext;
	}

	public GuideJavaScriptInterFace(Activity mContext, JsCallback mCallBack) {
		this(mContext);
		this.mCallBack = mCallBack;
	}

	/**
	 * The whole message arrives as one string, for example {"type":7,"params":{"id":"3",...}};
	 * WebView calls this on a background thread, not the main thread.
	 */
	@JavascriptInterface
	public void turn_app(String token) {
		parseJsonToSkip(token);
	}

	private void parseJsonToSkip(String paramsObject) {
		try {
			JSONObject js = new JSONObject(paramsObject);
			// Both keys are read before the switch, so a message without "type" or "params" throws
			// and does nothing, even for the home action.
			int type = js.getInt("type");
			JSONObject paramsContent = js.getJSONObject("params");
			// Cases given js read "params" again themselves, and cases given paramsContent read
			// keys directly; a new case must follow its handler's shape. A type with no case falls
			// through silently.
			switch (type) {
			case ActionType.chat:
				clickToChat(js);
				break;
			case ActionType.guideDetail:
				goToGuideDetail(js);
				break;
			case ActionType.locShow:
				goToLocShow(js);
				break;
			case ActionType.callPhone:
				callPhone(js);
				break;
			case ActionType.orderSetting:
				goToOrderSetting(js);
				break;
			case ActionType.calendar:
				goToCalendar(paramsContent);
				break;
			case ActionType.routeDetail:
				skipToRouteDetail(paramsContent);
				break;
			case ActionType.commentList:
				skipToCommentList(paramsContent);
				break;
			case ActionType.imInfo:
				loadOverPostImInfo(paramsContent);
				break;
			case ActionType.gallery:
				galleryPic(paramsContent);
				break;
			case ActionType.home:
				goHome();
				break;
			case ActionType.routeList:
				goToRouteList(js);
				break;
			case ActionType.communityRoute:
				goToFetchCommunityRoute(paramsContent);
				break;
			case ActionType.service:
				goToService(js);
				break;
			case ActionType.selectedDates:
				getSelectedDates(paramsContent);
				break;
			case ActionType.userInfo:
				getUserInfo(paramsContent);
				break;
			case ActionType.shareUrl:
				shareUrl(paramsContent);
				break;
			case ActionType.coupon:
				skipToCoupon(paramsContent);
				break;
			}
		} catch (JSONException e) {
			Logger.error(e, "json解析失败");
			e.printStackTrace();
		}
	}

	// 优惠券
	private void skipToCoupon(JSONObject params) {
		// No value from params is used; this only opens the voucher list.
		Intent coupon = new Intent(mContext, GuiderVouchersListActivity.class);
		mContext.startActivity(coupon);
	}

	// 点击分享
	private void shareUrl(JSONObject params) throws JSONException {
		// All four keys must be present, because getString throws when a key is missing.
		String title = params.getString("title");
		String image_url = params.getString("image_url");
		String url = params.getString("url");
		String content = params.getString("content");
		if (title.equals(""))
			title = mContext.getResources().getString(
					R.string.wonderful_activities);
		if (content == null || content.equals(""))
			content = mContext.getResources().getString(R.string.welcome);
		// lastIndexOf > -1 is a plain "contains" test; a url carrying SP_LOGIN while no user is
		// stored leads to the login screen instead of sharing.
		if (url.lastIndexOf("SP_LOGIN") > -1
				&& UserStore.getUser(mContext) == null) {
			ToastUtils.showToast(mContext,
					mContext.getString(R.string.please_log_in));
			Intent intent = new Intent(mContext, GuideLoginActivity.class);
			mContext.startActivity(intent);
		} else {
			// With SP_SHARE_LIMIT present, each slot is filled only by its own marker, so a url
			// with only SP_SHARE_WC gives [null, WEIXIN, null]; without that marker the array is
			// replaced by null before being passed on.
			SHARE_MEDIA[] SHARE_MEDIAs = new SHARE_MEDIA[3];
			if (url.lastIndexOf("SP_SHARE_LIMIT") > -1) {
				if (url.lastIndexOf("SP_SHARE_QQ") > -1)
					SHARE_MEDIAs[0] = SHARE_MEDIA.QQ;
				if (url.lastIndexOf("SP_SHARE_WC") > -1)
					SHARE_MEDIAs[1] = SHARE_MEDIA.WEIXIN;
				if (url.lastIndexOf("SP_SHARE_WP") > -1)
					SHARE_MEDIAs[2] = SHARE_MEDIA.WEIXIN_CIRCLE;
			} else
				SHARE_MEDIAs = null;
			ShareManager.getInstance().shareActivity(title,content,url,image_url,SHARE_MEDIAs);
		}
	}

	private void startUMengShare() {
	}

	// 获取用户信息
	private void getUserInfo(JSONObject params) throws JSONException {
		// The params object is forwarded as-is for the host to read.
		mCallBack.postObject(ActionType.userInfo, params);
	}

	// 返回选择的日期
	private void getSelectedDates(JSONObject params) throws JSONException {
		// Every element of "calendars" is read as a String, whatever its JSON type.
		JSONArray jsonArray = params.getJSONArray("calendars");
		ArrayList<String> selectedDatesInteger = new ArrayList<String>();
		for (int i = 0; i < jsonArray.length(); i++) {
			selectedDatesInteger.add(jsonArray.getString(i));
		}
		Intent returnIntent = new Intent();
		// The starting activity receives the list under "extra_date" with RESULT_OK; finish closes
		// this page so that the result is delivered.
		returnIntent.putExtra("extra_date", selectedDatesInteger);
		mContext.setResult(Activity.RESULT_OK, returnIntent);
		mContext.finish();
	}

	// 拉取社区路线
	private void goToFetchCommunityRoute(JSONObject params)
			throws JSONException {
		Intent intent = new Intent(mContext, PickCommunityRouteActivity.class);
		String id = params.getString("id");
		intent.putExtra("extra_id", id);
		mContext.startActivity(intent);
	}

	// 跳转到路线列表
	private void goToRouteList(JSONObject params) throws JSONException {
		// Both values come from the nested "params"; its "param" string becomes the model's name.
		int type = params.getJSONObject("params").getInt("type");
		String title = params.getJSONObject("params").getString("param");
		Intent intent = new Intent(mContext, RouteListActivity.class);
		HomeMiddleModel mHomeMiddleModel = new HomeMiddleModel();
		mHomeMiddleModel.setName(title);
		mHomeMiddleModel.setType(type);
		intent.putExtra("home_route_list", mHomeMiddleModel);
		mContext.startActivity(intent);
	}

	// 关闭当前页面返回
	private void goHome() {
		Intent intent = new Intent(mContext, GuideIndexActivity.class);
		// Closes the current activity, which returns the user to the screen below it in the back
		// stack.
		mContext.finish();
	}

	// js中的图片跳转至多张图片预览
	private void galleryPic(JSONObject params) throws JSONException {
		// Zero-based index of the photo the preview opens on.
		int num = params.getInt("num");
		JSONArray imageList = params.getJSONArray("photos");
		ArrayList<Image> urlArrayList = new ArrayList<Image>();
		for (int i = 0; i < imageList.length(); i++) {
			// Each array element must be a JSON string, or the cast throws.
			String photo = (String) imageList.get(i);
			Image image = new Image();
			// The same URL serves as the full image, the thumbnail and new_str_img_url.
			image.imagePath = Uri.parse(photo);
			image.new_str_img_url = photo;
			image.thumbnailPath = Uri.parse(photo);
			urlArrayList.add(image);
		}
		Intent images = new Intent(mContext, GuidePhotoPreviewActivity.class);
		images.putParcelableArrayListExtra("extra_image_data",
				urlArrayList);
		images.putExtra("extra_image_preview_start_index", num);
		mContext.startActivity(images);
	}

	// 去提交im的信息
	private void loadOverPostImInfo(JSONObject params) throws JSONException {
		String im_there_avatar = params.getString("imAvatar");
		String im_nick_name = params.getString("imNickName");
		String im_username = params.getString("userId");
		// Constructor order is username, nickname, avatar, taken from the "userId", "imNickName"
		// and "imAvatar" keys respectively.
		ImUserBean imUserBean = new ImUserBean(im_username, im_nick_name,
				im_there_avatar);
		mCallBack.postObject(ActionType.imInfo, imUserBean);

	}

	// 去评论列表
	private void skipToCommentList(JSONObject params) throws JSONException {
		String userId = params.getString("id");
		Intent intent = new Intent(mContext, GuiderCommentListActivity.class);
		// An empty id starts the list without an id extra; a non-empty one must be a decimal
		// integer or Integer.valueOf throws.
		if (!TextUtils.isEmpty(userId)) {
			intent.putExtra("extra_guider_id", Integer.valueOf(userId));
		}
		mContext.startActivity(intent);
	}

	// 去路线详情
	private void skipToRouteDetail(JSONObject params) throws JSONException {
		String id = params.getString("id");
		String title = params.getString("title");
		String price = params.getString("price");
		String maxnum = params.getString("maxnum");
		mCallBack.postObject(ActionType.routeDetail, id, title, price, maxnum);
	}

	// 预定下单
	private void goToOrderSetting(JSONObject params) throws JSONException {
		// The date is posted only when checkLoginOrRedirect returns false.
		if (!TourUtils.checkLoginOrRedirect(mContext, 1)) {
			String packagesDate = params.getJSONObject("params").getString(
					"calendar");
			mCallBack.postObject(ActionType.orderSetting, packagesDate);

		}
	}
	
	//定制服务包
	private void goToService(JSONObject params) throws JSONException
	{
		// Same flow as order setting, but posted under the service code.
		if (!TourUtils.checkLoginOrRedirect(mContext, 1)) {
			String packagesDate = params.getJSONObject("params").getString( "calendar");
			mCallBack.postObject(ActionType.service, packagesDate);
		}
	}

	// 弹出calendar
	private void goToCalendar(JSONObject params) throws JSONException {
		// "id" must be numeric; the host receives it as an Integer.
		int DateId = params.getInt("id");
		mCallBack.postObject(ActionType.calendar, DateId);
	}

	// 拨打电话
	private void callPhone(JSONObject params) throws JSONException {
		String phoneNumber = params.getJSONObject("params").getString("phone");
		// Only the builder's constructor runs, with a fixed title and the page-supplied number.
		new CallPhoneDialogBuilder(mContext, "客服电话", phoneNumber);
	}

	// 利用地图，展示位置
	private void goToLocShow(JSONObject params) throws JSONException {
		double latitude = params.getJSONObject("params").getDouble("latitude");
		double longitude = params.getJSONObject("params").getDouble("longitude");
		// An AMap LatLng is passed to the map screen under "location".
		LatLng latLng = new LatLng(latitude, longitude);
		Intent baiduIntent = new Intent(mContext, GuiderRouteMapActivity.class);
		baiduIntent.putExtra("location", latLng);
		mContext.startActivity(baiduIntent);

	}

	private void goToGuideDetail(JSONObject params) throws JSONException {
		Intent returnIntent = new Intent(mContext,
				GuiderDetailForWebActivity.class);
		String userId = params.getJSONObject("params").getString("guider_id");
		// When guider_id is empty, no screen is opened.
		if (!TextUtils.isEmpty(userId)) {
			returnIntent.putExtra("extra_guider_id", Integer.valueOf(userId));
			mContext.startActivity(returnIntent);
		}
	}

	private void clickToChat(JSONObject params) throws JSONException {
		// 跳转至聊天界面
		String username = params.getJSONObject("params").getString("userId");
		String there_user_avatar = params.getJSONObject("params").getString(
				"im_there_avatar");
		String nickName = params.getJSONObject("params").getString("imNickname");
		ChatClient client = ChatClient.getInstance();
		// When the chat client is not logged in, the login screen opens instead of the chat.
		if (!client.isLoggedIn()) {
			Intent intent = new Intent(mContext, GuideLoginActivity.class);
			mContext.startActivity(intent);
		} else {
			// Comparing with the stored user's imUsername blocks a chat with oneself and shows a
			// toast instead.
			if (username.equals(UserStore.getUser(
					mContext).imUsername)) {
				ToastUtils.showToast(mContext, "不能与自己聊天");
			} else { // start chatting
				Intent intent = new Intent(mContext, ChatActivity.class);
				intent.putExtra("im_username", username);
				intent.putExtra("im_nickname", nickName);
				intent.putExtra("there_user_avatar", there_user_avatar);
				mContext.startActivity(intent);
			}
		}

	}
}
