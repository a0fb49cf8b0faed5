/*
 * Lets a user book a guide or a guide's route by picking a start and end day and time. The picks
 * are checked against the current time, a slot already booked that day and the guide's working
 * hours, then the hours and an estimated price are shown and the order is posted. onCreate either
 * fetches the guide detail by id or, when a detail came in the intent, builds the action bar,
 * views and data in that order. Tapping the start or end field opens a GuiderDateDialog whose
 * onDateSelected (or applyDateSelection, which repeats its non-conflict path) stores the day and
 * opens a TimePickerDialog. That dialog's StartTimeListener or EndTimeListener validates the time,
 * updates the shared startMillis, endMillis and playHours, and updatePrice turns playHours into
 * priceText. pickerMode, set when a field is tapped, tells the shared date callbacks whether a
 * start or an end is being chosen, and the appointment button re-checks these fields before
 * submitOrder posts them.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.google.gson.Gson;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.CreateOrder;
import com.cyberia.tourGuide.model.CreateOrderResultData;
import com.cyberia.tourGuide.model.GuiderDetailModle;
import com.cyberia.tourGuide.model.RouteDetailNew;
import com.cyberia.tourGuide.model.RouteSports;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.ClickUtils;
import com.cyberia.tourGuide.util.DateTimeUtils;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.util.UserStore;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.ConfirmDialog;
import com.cyberia.tourGuide.widget.GuiderDateDialog;
import com.cyberia.tourGuide.widget.TimePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Serves as the click listener for its buttons and as the date listener of every GuiderDateDialog
 * it builds.
 */
public class GuideAppointmentActivity extends GuideBaseActivity implements View.OnClickListener,
		GuiderDateDialog.DateSelectListener {
	/**
	 * Intent extra key read into activityMode; when it carries MODE_ROUTE, submitOrder sends the
	 * intent's extra_guider_id as guide_id instead of the id from the held detail.
	 */
	public static String ACTIVITY_MODE_KEY = "ActivityMode";
	private static final int MODE_GUIDER = 0;
	private static final int MODE_ROUTE = 1;

	private NetworkImageView avatarView;
	private Request<GuiderDetailModle> guiderRequest;
	private User currentUser;
	GuiderDetailModle guiderDetail;
	private RouteDetailNew routeDetail;
	/**
	 * Chosen start and end instants in epoch milliseconds; endMillis stays 0 until an end is
	 * committed, which StartTimeListener uses to default the span to three hours.
	 */
	private double startMillis, endMillis;
	private GuiderDateDialog datePicker;
	/**
	 * Booked-date list last handed over by the date dialog, stored once a day is accepted.
	 */
	private List<String> bookedRanges;
	/**
	 * Days picked in the date dialog; the time listeners format them as yyyy-MM-dd and append the
	 * picked time. The end field refuses to open its picker until startDate is set.
	 */
	private Date startDate, endDate,pickedDate;
	private double endDateMillis,startDateMillis;
	/**
	 * Guide working hours from TourUtils.parseRange, in the order start hour, start minute, end
	 * hour, end minute; they stay 0 when work_date is null or unparsable, and they bound the times
	 * both listeners accept.
	 */
	int startHour, startMinute,endHour, endMinute;

	private ActionBar actionBar;
	private TextView guiderNameView;
	private TextView guiderDescView;
	private TextView routeNameView;
	private TextView routeSpotsView;
	private TextView serviceTimeTipsView;
	private TextView startTimeView;
	private TextView endTimeView;
	private TextView totalTimeView; // 费用明细 总时长
	private TextView totalPriceView;
	private TextView extraPriceView;
	private TextView hintView;
	private TextView voucherCountView; // 优惠券
	private TextView estimatedPriceView; // 费用明细的预估
	private TextView noteView;
	private TextView priceNoteView;
	private TextView everyDayView;

	private ImageView levelImage;
	private ImageView badgeView;
	private Button appointButton;
	LinearLayout routeLayout;
	private int activityMode = MODE_GUIDER;
	private boolean agreementAccepted = true;
	private boolean agreementShown = true;
	private String selectedDateText = "2013年9月3日 14:44";
	private long timeWindowMillis = 0;
	/**
	 * 1 books a route (route layout shown, route service dates used); 0 and 2 use the guide's
	 * service dates, and 2 also makes onCreate fetch the guide detail even when one was passed in.
	 */
	int routeMode = 0;
	private int pendingCount = 0;

	/**
	 * Billable play hours; every failed validation resets it to 0, and the appointment button
	 * refuses anything below 3.
	 */
	private float playHours = 0;
	private double playMillis = 0;
	private int guiderId = 0;
	/**
	 * Formatted estimate written by updatePrice and sent as pre_price; submitOrder refuses it when
	 * empty, "0" or "0.00".
	 */
	private String priceText = "";

	/**
	 * FLAG_NO while the start is picked, FLAG_YES for the end; any other value makes the date
	 * callbacks open no time picker.
	 */
	private int pickerMode =  TourUtils.FLAG_NO; // 当前选择的是开始时间还是结束时间

	/**
	 * Single listener instances reused by every time dialog; both write the shared time fields of
	 * this activity.
	 */
	private StartTimeListener startTimeListener = new StartTimeListener();
	private EndTimeListener endTimeListener = new EndTimeListener();
	/**
	 * Booked slot reported by the date dialog for the chosen day, as date-time strings split on a
	 * space for display; null or empty means no conflict. Both time listeners reject times
	 * overlapping it.
	 */
	private String bookedStart = "";
	private String bookedEnd = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guider_appoint);
		FontManager.getInstance().applyFont(this.getWindow().getDecorView());
		// Both details are Parcelable intent extras, and either or both may be absent.
		guiderDetail = (GuiderDetailModle) getIntent().getParcelableExtra(
				"extra_guider_detail");
		routeDetail = (RouteDetailNew) getIntent().getParcelableExtra("extra_route");
		routeMode = getIntent().getIntExtra("extra_guider_route", 0);
		currentUser = UserStore.getCurrentUser(activity);
		guiderId = getIntent().getIntExtra("extra_guider_id", 0);
		activityMode = getIntent().getIntExtra(ACTIVITY_MODE_KEY, 0);
		// With no detail in the intent, or in routeMode 2, the guide detail is fetched by guiderId
		// and no views are set up here; otherwise bindData writes to views that initViews has just
		// looked up, so these three calls must keep their order.
		if ((guiderDetail == null && routeDetail == null) || (routeMode == 2)) {
			loadGuiderDetail();
		} else {
			initActionBar();
			initViews();
			bindData();
			if (routeMode == 1) {
				routeLayout.setVisibility(View.VISIBLE);
			} else {
				routeLayout.setVisibility(View.GONE);
			}
		}
	}

	final void initViews() {
		selectedDateText = TourUtils.nowPlusOneMinute("yyyy-MM-dd HH:mm");
		routeLayout = (LinearLayout) findViewById(R.id.route_lay);
		levelImage = (ImageView) findViewById(R.id.me_user_level);
		avatarView = (NetworkImageView) findViewById(R.id.iv_me_avata);

		appointButton = (Button) findViewById(R.id.appointment_btn);

		guiderNameView = (TextView) findViewById(R.id.guider_name_tv);
		guiderDescView = (TextView) findViewById(R.id.guider_description_tv);

		routeNameView = (TextView) findViewById(R.id.route_name);
		routeSpotsView = (TextView) findViewById(R.id.route_name_spots);

		serviceTimeTipsView = (TextView) findViewById(R.id.service_time_tips);

		startTimeView = (TextView) findViewById(R.id.star_time_date);
		startMillis = TourUtils.currentHourMillis();

		endTimeView = (TextView) findViewById(R.id.end_time_date);
		startMillis = TourUtils.currentHourMillis() + TourUtils.THREE_HOURS_MILLIS;

		totalTimeView = (TextView) findViewById(R.id.all_time);
		totalPriceView = (TextView) findViewById(R.id.all_money);
		extraPriceView = (TextView) findViewById(R.id.extra_money);

		voucherCountView = (TextView) findViewById(R.id.vouchers_num);
		estimatedPriceView = (TextView) findViewById(R.id.estimast_money);

		// everyDayView and serviceTimeTipsView look up the same view id, so the text updatePrice
		// writes replaces the work_date that bindData puts there.
		everyDayView = (TextView) findViewById(R.id.service_time_tips);

		appointButton.setOnClickListener(this);
		startTimeView.setOnClickListener(this);
		endTimeView.setOnClickListener(this);
		voucherCountView.setOnClickListener(this);
	}

	final void bindData() {
		// The route branch needs routeMode 1 and a route; every other case reads guiderDetail,
		// which must then be non-null.
		if(routeMode == 1 && routeDetail!= null){
			routeNameView.setText(routeDetail.title);

			routeDetail.info.replaceAll("—", " | ");
			String spotsName="";
			// Joins the scenic names of every day's spot list with "--" and cuts the trailing
			// separator: spots A and B give "A--B--", then "A--B".
			if(routeDetail.spots!= null && routeDetail.spots.size()>0){
				Iterator<?> iterator = routeDetail.spots.entrySet().iterator();
				while(iterator.hasNext()){
					@SuppressWarnings("unchecked")
					Map.Entry<Integer,ArrayList<RouteSports> > entry = (Map.Entry<Integer, ArrayList<RouteSports>>) iterator.next();
					ArrayList<RouteSports> spots = entry.getValue();
					for (RouteSports routeSports : spots) {
						spotsName+=routeSports.getScenicName()+"--";
					}
				}
				spotsName=spotsName.substring(0,spotsName.length()-2);
			}

			routeSpotsView.setText(spotsName);

			guiderNameView.setText(getString(R.string.detail_guides_name_num,
					routeDetail.guide_name, routeDetail.guide_age));
			guiderDescView.setText(routeDetail.desc);
			// The gender icon here depends on guide_gender being the string "2", while the guide
			// branch compares an int gender with 2.
			TourUtils.setGenderIcon(this.getApplication(), guiderNameView,
					routeDetail.guide_gender.equals("2"), 2);
			if (!TextUtils.isEmpty(routeDetail.guide_avatar)) {
				RequestManager
						.getInstance()
						.getImageLoader()
						.get(
								routeDetail.guide_avatar,
								ImageLoader.getImageListener(avatarView, R.drawable.bg_banner_hint,
										R.drawable.bg_banner_hint));
			}
			TourUtils.setLevelIcon(getApplication(), levelImage,routeDetail.guide_level );
			totalTimeView.setText(getResources().getString(R.string.zero_hour));
			// The route total shows its parsed price times three, the three-hour minimum the time
			// listeners enforce; a price of "50" shows 150.
			totalPriceView.setText(TourUtils.parseIntSafe(routeDetail.price)*3+"");
			serviceTimeTipsView.setText(routeDetail.work_date);
			if(routeDetail.work_date!= null){
				// parseRange yields four ints or null; on null the working hours keep their
				// earlier values.
				int[] item = TourUtils.parseRange(routeDetail.work_date);
				if (item != null) {
					startHour = item[0];
					startMinute = item[1];
					endHour = item[2];
					endMinute = item[3];
				}
			}
		}else{
			guiderNameView.setText(getString(R.string.detail_guides_name_num,
					guiderDetail.name, guiderDetail.age));
			guiderDescView.setText(guiderDetail.intro);
			TourUtils.setGenderIcon(this.getApplication(), guiderNameView,
					guiderDetail.gender == 2, 2);

			RequestManager
					.getInstance()
					.getImageLoader()
					.get(
							guiderDetail.avatar,
							ImageLoader.getImageListener(avatarView, R.drawable.bg_banner_hint,
									R.drawable.bg_banner_hint));
			TourUtils.setLevelIcon(getApplication(), levelImage,guiderDetail.level );
			totalTimeView.setText(getResources().getString(R.string.zero_hour));
			serviceTimeTipsView.setText(guiderDetail.work_date);
			if(guiderDetail.work_date!= null){
				int[] item = TourUtils.parseRange(guiderDetail.work_date);
				if (item != null) {
					startHour = item[0];
					startMinute = item[1];
					endHour = item[2];
					endMinute = item[3];
				}
			}
		}

		// The estimate stays blank until a time pick calls updatePrice.
		estimatedPriceView.setText("");

		String text = "<font color=\"#49c6d8\"><i><u>"
				+ getResources().getString(R.string.action_bar_title_agreement)
				+ "<u><i></font>";

	}

	private void updatePrice() {
		// Multiplies playHours by the parsed hourly price of the guide, or of the route when no
		// guide detail is held; 4 hours at a price of "80" gives formatPrice(320). The duration
		// label comes from startMillis, endMillis and the working hours.
		totalTimeView.setText(TourUtils.formatDuration(startMillis, endMillis,startHour,endHour));
		if(guiderDetail != null){
			priceText = TourUtils.formatPrice(playHours * TourUtils.parseIntSafe(guiderDetail.price));
			everyDayView.setText(getResources().getString(R.string.every_day)+guiderDetail.work_date);
		}else if(routeDetail!= null){
			priceText = TourUtils.formatPrice(playHours * TourUtils.parseIntSafe(routeDetail.price));
			everyDayView.setText(getResources().getString(R.string.every_day)+routeDetail.work_date);
		}
		estimatedPriceView.setText(priceText+getResources().getString(R.string.element));
	}

	@Override
	public void onClick(View v) {
		// Rapid repeated taps are ignored through ClickUtils.isFastClick.
		if(!ClickUtils.isFastClick()) {
			switch (v.getId()) {
				case R.id.star_time_date: {
					// A new GuiderDateDialog is built on each tap; service dates are normalised
					// before being handed to it, and it calls back into onDateSelected or the
					// close callbacks.
					pickerMode = TourUtils.FLAG_NO;
					datePicker = new GuiderDateDialog(activity);
					if (routeMode == 1) {
						if (routeDetail!= null) {
							TourUtils.normalizeServiceDatesNew(routeDetail);
							datePicker.setServiceDates(routeDetail.service_data);
						}
					} else if(routeMode == 0) {
						TourUtils.normalizeGuiderServiceDates(guiderDetail);
						if(guiderDetail != null)
							datePicker.setServiceDates(guiderDetail.service_data);
					}else if(routeMode == 2) {
						TourUtils.normalizeGuiderServiceDates(guiderDetail);
						if(guiderDetail != null)
							datePicker.setServiceDates(guiderDetail.service_data);
					}
					datePicker.setListener(this);
					datePicker.setCalendarEnabled(true);
					datePicker.show();
					datePicker.slideUp();
					datePicker.inflateContent(1);
				}
				break;
				case R.id.end_time_date: {
					// The end day can only be chosen after the start flow has stored startDate.
					if (startDate == null) {
						ToastUtils.showToast(
								activity,
								getResources().getString(
										R.string.set_start_time_first));
					}else{
						pickerMode =  TourUtils.FLAG_YES;
						datePicker = new GuiderDateDialog(activity);
						if(routeMode == 1){
							if(routeDetail != null){
								TourUtils.normalizeServiceDatesNew(routeDetail);
								datePicker.setServiceDates(routeDetail.service_data);
							}
						}else if(routeMode ==0){
							TourUtils.normalizeGuiderServiceDates(guiderDetail);
							if(guiderDetail != null)
								datePicker.setServiceDates(guiderDetail.service_data);
						}else if(routeMode == 2) {
							TourUtils.normalizeGuiderServiceDates(guiderDetail);
							if(guiderDetail != null)
								datePicker.setServiceDates(guiderDetail.service_data);
						}
						datePicker.setListener(this);
						datePicker.setCalendarEnabled(true);
						datePicker.show();
						datePicker.slideUp();
						datePicker.inflateContent(1);
					}
				}
				break;
				case R.id.appointment_btn: {
					// Booking oneself is refused by comparing the user's uid with the guide id;
					// this needs a current user object and the detail for the current mode.
					if(routeMode == 1){
						if(currentUser.uid == routeDetail.guide_id ){
							ToastUtils.showToast(this, getResources().getString(R.string.not_appointment_me));
							return;
						}
					}else{
						if(currentUser.uid == guiderDetail.id ){
							ToastUtils.showToast(this, getResources().getString(R.string.not_appointment_me));
							return;
						}
					}
					// Checks run in order: end text, start text and startDate, agreement flag, at
					// least three play hours; the first failure shows a tip and stops.
					String selectedEndDate = endTimeView.getText().toString().trim();
					if(TextUtils.isEmpty(selectedEndDate)){
						showTipDialog(getResources().getString(R.string.set_end_time));
						return;
					}
					if(startTimeView.getText().toString().equals("") || startDate == null){
						showTipDialog(getResources().getString(R.string.set_start_time));
						return;
					}

					if (!agreementAccepted) {
						showTipDialog(getResources().getString(R.string.select_user_agreement));
						return;
					}
					if (playHours < 3) {
						showTipDialog(getResources().getString(R.string.play_time_set_error));
						return;
					}

					// submitOrder runs only when TourUtils.checkLoginOrRedirect returns false, and
					// receives the start and end texts exactly as displayed.
					if (!TourUtils.checkLoginOrRedirect(activity, 0)) {
						submitOrder(startTimeView.getText().toString(), selectedEndDate);
					}
				}
				break;

				// The back arrow's clicks arrive here through initActionBar.
				case R.id.action_bar_left:
					finish();
					break;

				default:
					break;
			}
		}
	}

	final void initActionBar() {
		actionBar = (ActionBar) findViewById(R.id.action_bar);
		actionBar.getLeftButton().setImageResource(
				R.drawable.ic_action_bar_back_selecter);
		actionBar.setTitle(getResources().getString(R.string.order_detail_tip));
		actionBar.getLeftButton().setOnClickListener(this);
		actionBar.getRightButton().setVisibility(View.GONE);
	}

	private void submitOrder(String start_time, String end_time) {
		// Stops before any request when the estimate is empty or a zero formatted as "0" or
		// "0.00".
		if (priceText.equals("") || priceText.equals("0")
				|| priceText.equals("0.00") || priceText.length() < 1) {
			showTipDialog(getResources().getString(R.string.appointment_price_error));
			return;
		}
		ArrayList<Integer> vouchersIdsList = new ArrayList<Integer>();
		CreateOrder bean = new CreateOrder();
		bean.start_time = start_time;
		bean.end_time = end_time;
		// A held guide detail decides both guide_id and order_type 1; without it both come from
		// the route, with order_type 2.
		if(guiderDetail!= null){
			bean.guide_id = guiderDetail.id;
		}else{
			bean.guide_id = routeDetail.guide_id;
		}
		bean.pre_price = priceText + "";
		if(routeDetail != null)
			bean.route_id = routeDetail.id;
		bean.is_coupon = 0;
		bean.device = "2";
		if(guiderDetail!=null){
			bean.order_type = 1;
		}else{
			bean.order_type = 2;
		}

		// The request sends these form fields copied from the bean.
		Map<String, String> priceParamsMap = new HashMap<String, String>();
		priceParamsMap.put("start_time", bean.start_time);
		priceParamsMap.put("end_time", bean.end_time);
		priceParamsMap.put("guide_id", activityMode == MODE_ROUTE ? guiderId + ""
				: bean.guide_id + "");
		priceParamsMap.put("pre_price", bean.pre_price);
		if(routeDetail!= null)
			priceParamsMap.put("route_id", bean.route_id + "");
		priceParamsMap.put("is_coupon", bean.is_coupon + "");
		priceParamsMap.put("device", bean.device + "");
		priceParamsMap.put("order_type", bean.order_type + "");
		new Gson().toJson(bean);

		// The loading dialog is shown before the post; CreateOrderResponseListener and
		// CreateOrderErrorListener receive this activity to handle the outcome.
		showLoadingDialog();
		String url = ServerAPI.ApiPaths.CREATE_ORDER_URL;
		RequestManager
				.getInstance()
				.post(url,
						CreateOrderResultData.class,
						new CreateOrderResponseListener(this),
						new CreateOrderErrorListener(this),
						false, priceParamsMap, requestTag
				);
	}


	/**
	 * Opens the visitor order detail with the id as a string and this class's simple name as the
	 * previous page, then finishes so Back does not return to the booking form.
	 */
	final void openOrderDetail(int orderId) {
		Intent intent = new Intent();
		intent.setClass(activity, VisitorOrderDetailActivity.class);
		intent.putExtra("orderId", orderId + "");
		intent.putExtra("INTENT_EXTRA_KEY_LAST_PAGE_SIMPLE_NAME",
				getClass().getSimpleName());
		startActivity(intent);
		finish();
	}

	/**
	 * Fetches the guide detail for the intent's guiderId and keeps the request in guiderRequest;
	 * results go to GuiderDetailResponseListener and failures to GuideAppointmentErrorListener.
	 */
	private void loadGuiderDetail() {
		String url = ServerAPI.ApiPaths.guiderDetailUrl(guiderId);
		guiderRequest = RequestManager.getInstance().get(Request.Method.GET, url, GuiderDetailModle.class,
				null, new GuiderDetailResponseListener(this),
				new GuideAppointmentErrorListener(this), true, mRequestTag, false);
	}

	@Override
	public void onDateSelected(List<String> mBookedDates, Date date, String startTime,String endTime) {
		Date pickedDate = new Date();
		bookedStart = startTime;
		bookedEnd = endTime;
		if (bookedStart != null && bookedStart.length() > 0) {
			showBookedConflictDialog(
					startTime
							+ getResources().getString(
									R.string.already_been_booked1)
							+ " "
							+ endTime
							+ getResources().getString(
									R.string.already_been_booked2), mBookedDates,date,startTime,endTime);
		} else {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(pickedDate);
			// pickedMonth holds today's day of month (Calendar.DATE) and millis the current
			// instant; the end check compares against both.
			int pickedMonth = calendar.get(Calendar.DATE);
			double millis = calendar.getTimeInMillis();
			if(pickerMode == TourUtils.FLAG_NO){
				startDate = date;
				Calendar calendar2 = Calendar.getInstance();
				calendar2.setTime(startDate);
				startDateMillis = calendar2.getTimeInMillis();
				int startDay = calendar2.get(Calendar.DATE);
				timeWindowMillis = TourUtils.dateMillis(startDate);
				TimePickerDialog timeDialog = new TimePickerDialog(activity);
				timeDialog.setTitle((CharSequence) getResources().getString(R.string.start_time));
				// The start picker opens at startHour:30, e.g. "9:30" for hours starting at 9.
				timeDialog.setTime(startHour+":"+30 );
				timeDialog.setOnTimeSelectedListener(startTimeListener);
				timeDialog.show();
			}else if(pickerMode == TourUtils.FLAG_YES){
				endDate = date;
				Calendar calendar2 = Calendar.getInstance();
				calendar2.setTime(endDate);
				int endDate2 = calendar2.get(Calendar.DATE);
				endDateMillis = calendar2.getTimeInMillis();
				// An end day whose instant is before now is refused only when its day of month
				// differs from today's, so a day sharing today's day of month passes.
				if(endDateMillis < millis){
					if(endDate2 != pickedMonth){
						showTipDialog(getResources().getString(R.string.not_choose_past_time));
						return;
					}
				}

				// 10800000 ms is three hours.
				timeWindowMillis = TourUtils.dateMillis(endDate) + 10800000L;
				TimePickerDialog timeDialog = new TimePickerDialog(activity);
				timeDialog.setTitle((CharSequence) getResources().getString(R.string.end_time));
				timeDialog.setTime(endHour+":00" );
				timeDialog.setOnTimeSelectedListener(endTimeListener);
				timeDialog.show();
			}
			// Reached only without a conflict, so the date dialog closes only on an accepted day.
			bookedRanges = mBookedDates;
			datePicker.dismiss();
		}
	}

	@Override
	public void onClose() {
		// The close, previous and cancel callbacks all just dismiss the current date dialog.
		datePicker.dismiss();
	}

	@Override
	public void onPrevious() {
		datePicker.dismiss();
	}

	@Override
	public void onCancel() {
		datePicker.dismiss();
	}

	/** 时间戳已经被预约的情况下提示 **/
	private void showBookedConflictDialog(String message,
			List<String> mBookedDates,Date date,String startTime,String endTime) {
		// The dialog can be dismissed by Back or an outside tap; its right button is hidden after
		// show, and ConfirmAppointmentCallback gets the date and slot to act on.
		ConfirmDialog alert = new ConfirmDialog(this);
		alert.setTitleRes(R.string.tips_titles);
		alert.getDialog().setCancelable(true);
		alert.getDialog().setCanceledOnTouchOutside(true);
		alert.setContent(message);
		alert.setListener(new ConfirmAppointmentCallback(this,mBookedDates,date,startTime,endTime));
		alert.show();
		alert.setRightVisible(false);
	}

	/**
	 * Repeats the non-conflict path of onDateSelected without the booked-slot check, and is public
	 * so it can be called from outside this class; any change to one copy must be made in the
	 * other.
	 */
	public void applyDateSelection(List<String> mBookedDates, Date date,String startTime,String endTime) {
		Date pickedDate = new Date();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(pickedDate);
		int pickedMonth = calendar.get(Calendar.DATE);
		double millis = calendar.getTimeInMillis();
		if(pickerMode == TourUtils.FLAG_NO){
			startDate = date;
			Calendar calendar2 = Calendar.getInstance();
			calendar2.setTime(startDate);
			startDateMillis = calendar2.getTimeInMillis();
			int startDay = calendar2.get(Calendar.DATE);
			timeWindowMillis = TourUtils.dateMillis(startDate);
			TimePickerDialog timeDialog = new TimePickerDialog(activity);
			timeDialog.setTitle((CharSequence) getResources().getString(R.string.start_time));
			timeDialog.setTime(startHour+":"+30 );
			timeDialog.setOnTimeSelectedListener(startTimeListener);
			timeDialog.show();
		}else if(pickerMode == TourUtils.FLAG_YES){
			endDate = date;
			Calendar calendar2 = Calendar.getInstance();
			calendar2.setTime(endDate);
			int endDate2 = calendar2.get(Calendar.DATE);
			endDateMillis = calendar2.getTimeInMillis();
			if(endDateMillis < millis){
				if(endDate2 != pickedMonth){
					showTipDialog(getResources().getString(R.string.not_choose_past_time));
					return;
				}
			}

			timeWindowMillis = TourUtils.dateMillis(endDate) + 10800000L;
			TimePickerDialog timeDialog = new TimePickerDialog(activity);
			timeDialog.setTitle((CharSequence) getResources().getString(R.string.end_time));
			timeDialog.setTime(endHour+":00" );
			timeDialog.setOnTimeSelectedListener(endTimeListener);
			timeDialog.show();
		}
		bookedRanges = mBookedDates;
		datePicker.dismiss();
	}

	private void emptyHook() {}

	/**
	 * Validates a picked end time against now, the booked slot and the working hours, then commits
	 * endTimeView and endMillis and recomputes playHours; each rejection shows a tip, zeroes
	 * playHours and keeps the previous end.
	 */
	public class EndTimeListener implements TimePickerDialog.TimeSelectedListener {

		@Override
		public void onTimeSelected(String time) {
			int pickedHour = 0,pickedMinute = 0;
			String resultTime = time;
			String[] timeStr = time.split(":");
			// The picker's string must be hour:minute; without a colon timeStr[1] throws.
			if (timeStr.length > 0) {
				pickedHour = Integer.parseInt(timeStr[0]);
				pickedMinute  = Integer.parseInt(timeStr[1]);
			}
			String date = TourUtils.formatDate(endDate,"yyyy-MM-dd");
			date = date + " " + resultTime;
			endDateMillis = TourUtils.parseMillis(date,"yyyy-MM-dd HH:mm");
			double millis = endDateMillis ;
			Date d = new Date();
			Calendar calendar = Calendar.getInstance();
			d.setTime((long) millis);
			calendar.setTime(d);
			int startDay = calendar.get(Calendar.DATE);
			int startMonth = calendar.get(Calendar.MONTH);

			double millis2 = endDateMillis;
			Date pickedDate = new Date();
			Calendar calendar2 = Calendar.getInstance();
			calendar2.setTime(pickedDate);
			int hour = calendar2.get(Calendar.HOUR_OF_DAY);
			int minute = calendar2.get(Calendar.MINUTE);
			int pickedDay = calendar2.get(Calendar.DATE);
			int pickedMonth = calendar2.get(Calendar.MONTH);

			// A negative difference means the end instant lies before now.
			double millis3 = millis2 - calendar2.getTimeInMillis();
			if (millis3 < 0) {
				showTipDialog("不能预约过去的时间！");
				playHours = 0;
				return ;
			}
			if (bookedStart != null && bookedStart.length() > 0) {
				long startBooked = TourUtils.parseDateTimeMillis(bookedStart);
				long endBooked = TourUtils.parseDateTimeMillis(bookedEnd);
				String[] startBookedArr = bookedStart.split(" ");
				String[] endBookedArr = bookedEnd.split(" ");

				// Refused when the end lies inside the booked slot, or when it is at or after the
				// slot start while startMillis is at or before the slot end; with a slot
				// 10:00–12:00, an end of 11:00 is refused.
				if (startBooked <= millis2 && (millis2 <= endBooked || startMillis <= endBooked)) {
					showTipDialog(startBookedArr[1]
							+ getResources().getString(
									R.string.already_been_booked1)
							+ " "
							+ endBookedArr[1]
							+ getResources().getString(
									R.string.already_been_booked2));
					playHours = 0;
					return ;
				}
			}

			// Working-hour limits are skipped when the end day-of-month is earlier than today's
			// and its month and year are not later. Otherwise the end hour must be at least startHour+3 and
			// within endHour:endMinute.
			if(calendar.get(Calendar.YEAR) <= calendar2.get(Calendar.YEAR) && startMonth <= pickedMonth && startDay < pickedDay){
			}else{
				// With working hours 9:00–18:00, an end before 12:00 is refused, ends from 12:00
				// to 18:00 pass, and 18:30 is refused by the last branch.
				if(pickedHour < (startHour+3)){
					showTipDialog(getResources().getString(R.string.play_end_time_three_hour));
					updatePrice();
					playHours=0;
					return;
				}else if(pickedHour == startHour && pickedMinute < startMinute){
					showTipDialog(getResources().getString(R.string.play_end_time_befor_start));
					updatePrice();
					playHours = 0;
					return;
				}else if(pickedHour > endHour){
					showTipDialog(getResources().getString(R.string.play_end_time_after_end));
					updatePrice();
					playHours = 0;
					return;
				}else if(pickedHour == endHour && pickedMinute > endMinute){
					showTipDialog(getResources().getString(R.string.play_end_time_after_end));
					updatePrice();
					playHours = 0;
					return;
				}
			}
			// All checks passed: only now are the end text and endMillis committed.
			endTimeView.setText(date);
			endMillis = millis;
			// playHours is recomputed from whatever startMillis holds; a negative span shows a tip
			// instead.
			if (startMillis > 0) {
				playMillis = endMillis - startMillis;
				if (playMillis < 0) {
					showTipDialog(getResources().getString(
							R.string.play_end_time_befor_play_start));
					updatePrice();
					playHours = 0;
				} else {
					// 3600000 ms per hour, so a 4.5-hour span gives 4.5.
					playHours = (float) (playMillis / 3600000.0);
					if (playHours > 24) {
						// For spans over 24 hours, each whole day subtracts the hours outside
						// the working day. For example 30 h with hours 9–18 gives 30 − 1×15 = 15.
						int days=(int)playHours/24;
						playHours = playHours - (days*(24-(endHour-startHour)));
					}else if(playHours < 3){
						// Spans of 24 hours or less that are under three hours are refused.
						playHours=0;
						showTipDialog(getResources().getString(
								R.string.play_time_must));
						updatePrice();
						playHours = 0;
						return ;
					}
					updatePrice();
				}
			}

		}
	}

	/**
	 * Validates a picked start time with its own working-hour rules, commits startTimeView and
	 * startMillis, fills a default end three hours later when none is shown, and recomputes
	 * playHours.
	 */
	public class StartTimeListener implements TimePickerDialog.TimeSelectedListener{
		@Override
		public void onTimeSelected(String time) {
			int pickedHour = 0,pickedMinute = 0;
			String resultTime = time;
			String[] timeStr = time.split(":");
			if (timeStr.length > 0) {
				pickedHour = Integer.parseInt(timeStr[0]);
				pickedMinute  = Integer.parseInt(timeStr[1]);
			}
			String date = TourUtils.formatDate(startDate,"yyyy-MM-dd ");
			date = date + " " + resultTime;
			startDateMillis = TourUtils.parseMillis(date,"yyyy-MM-dd HH:mm");
			double millis = startDateMillis ;
			Date d = new Date();
			Calendar calendar = Calendar.getInstance();
			d.setTime((long) millis);
			calendar.setTime(d);
			int startDay = calendar.get(Calendar.DATE);
			int startMonth = calendar.get(Calendar.MONTH);

			double millis2 = startDateMillis;
			Date pickedDate = new Date();
			Calendar calendar2 = Calendar.getInstance();
			calendar2.setTime(pickedDate);
			int hour = calendar2.get(Calendar.HOUR_OF_DAY);
			int minute = calendar2.get(Calendar.MINUTE);
			int pickedDay = calendar2.get(Calendar.DATE);
			int pickedMonth = calendar2.get(Calendar.MONTH);
			

			double millis3 = millis2 - calendar2.getTimeInMillis();
			if (millis3 < 0) {

				showTipDialog(getResources().getString(R.string.not_appointment_past_time));
				playHours = 0;
				return ;
			}

			if (bookedStart != null && bookedStart.length() > 0) {
				long startBooked = TourUtils.parseDateTimeMillis(bookedStart);
				long endBooked = TourUtils.parseDateTimeMillis(bookedEnd);
				String[] startBookedArr = bookedStart.split(" ");
				String[] endBookedArr = bookedEnd.split(" ");

				// Unlike the end check, a start is refused only when it falls inside the booked
				// slot.
				if (startBooked <= millis2 && millis2 <= endBooked) {
					showTipDialog(startBookedArr[1]
							+ "至 "
							+ endBookedArr[1]
							+ "时间段已经预约！请重新选择时间段！");
					playHours = 0;
					return ;
				}
			}
			
			// Same skip rule as EndTimeListener: a day of month earlier than today's, in a month
			// and year not later, bypasses the hour limits.
			if(calendar.get(Calendar.YEAR) <= calendar2.get(Calendar.YEAR) && startMonth <= pickedMonth && startDay < pickedDay){
			}else{
				// With hours 9:00–18:00, starts before 9:00 or in hour 16 or later are refused,
				// leaving room for three hours; on today's day of month the start must also come
				// after the current hour and minute.
				if(pickedHour < startHour){
					showTipDialog("游玩开始时间不能早于街客开始工作时间！");
					playHours = 0;
					return ;
				}else if(pickedHour == startHour && pickedMinute < startMinute){
					showTipDialog("游玩开始时间不能早于街客开始工作时间！");
					updatePrice();
					playHours = 0;
					return;
				}else if(pickedHour > (endHour - 3)){
					showTipDialog("游玩开始时间必须早于街客结束工作时间3个小时！");
					updatePrice();
					playHours = 0;
					return;
				}else if(startDay == pickedDay){
					if(pickedHour < hour){
						showTipDialog("游玩开始时间不能早于当前时间！");
						updatePrice();
						playHours = 0;
						return;
					}else if(pickedHour == hour && pickedMinute <= minute){
						showTipDialog("游玩开始时间不能早于当前时间！");
						updatePrice();
						playHours = 0;
						return;
					}
				}
			}

			startTimeView.setText(date);
			// An empty end field gets the start plus three hours from DateTimeUtils.addHours, e.g.
			// 14:00 gives 17:00; endMillis is handled separately below.
			if (TextUtils.isEmpty(endTimeView.getText())) {
				String newEndTime = DateTimeUtils.addHours(date, 3);
				endTimeView.setText(newEndTime);
			}
			startMillis = millis;
			if (endMillis <= 0) {
				// 尚未选择结束时间时默认游玩3小时
				timeWindowMillis = (long) millis + 10800000L;
				endMillis = (long) millis + 10800000L;
				playMillis = endMillis - startMillis;
				playHours = 3;
				updatePrice();
			} else {
				// With an end already set, the span is recomputed; under three hours is refused
				// through a toast rather than a tip dialog.
				playMillis = endMillis - startMillis;
				if (playMillis < 0) {
					showTipDialog("游玩开始时间必须早于游玩结束时间！");
					updatePrice();
					playHours = 0;
				} else {
					playHours = (float) (playMillis / 3600000.0);
					if (playHours < 3) {
						playHours = 0;
						ToastUtils.showToast(
								getApplicationContext(),
								"游玩时间至少3小时！");
						updatePrice();
						playHours = 0;
						return ;
					}
					// Same working-day reduction as EndTimeListener; days comes from integer
					// division, so 50 hours count as 2 days.
					if (playHours > 24) {
						int days=(int)playHours/24;
						playHours = playHours - (days*(24-(endHour-startHour)));
					}
					updatePrice();
				}
			}

		}
	}

}
