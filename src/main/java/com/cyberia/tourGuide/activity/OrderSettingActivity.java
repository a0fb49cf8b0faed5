/*
 * Collects a tour booking and submits it as an order. onCreate reads the route, guide, date,
 * people limit and object id from the launching intent, then builds the form rows. createItemView
 * saves each row's inner text, edit or counter view into a field. Every later refresh reads those
 * fields, so the rows must be built first. The total is routePrice times the counter value, minus
 * an optional voucher returned through onActivityResult. The same calculatePrice result is shown
 * on screen and sent, in cents, when the order is posted. onNewIntent lets a reused instance take
 * a new date and people limit.
 */
package com.cyberia.tourGuide.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.umeng.analytics.MobclickAgent;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.CreateOrderResultData;
import com.cyberia.tourGuide.model.GuiderVoucher;
import com.cyberia.tourGuide.model.OrderSetting;
import com.cyberia.tourGuide.model.StartTime;
import com.cyberia.tourGuide.util.ClickUtils;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.ItemView;
import com.cyberia.tourGuide.widget.NumberAdjustmentRectWidget;
import com.cyberia.tourGuide.widget.circularprogressbar.CircularProgressBar;

import java.util.HashMap;
import java.util.Map;

public class OrderSettingActivity extends GuideBaseActivity
	implements View.OnClickListener {

	/**
	 * Intent extra key for the route id; the other extras are read with literal keys in onCreate.
	 */
	public static final String EXTRA_ROUTE_ID_KEY ="extra_route_id";

	/**
	 * Row kinds; createItemView switches on these to decide which inner view each row keeps and
	 * shows.
	 */
	public static final int ITEM_DATE = 0;
	public static final int ITEM_PEOPLE_NUMBER = 1;
	public static final int ITEM_APPOINTMENT_PRICE = 2;
	public static final int ITEM_NAME = 3;
	public static final int ITEM_PHONE = 4;
	public static final int ITEM_COUPON = 5;

	/**
	 * Passed to both MobclickAgent.onPageStart and onPageEnd, so the two calls are paired under
	 * one page name.
	 */
	private String pageName = "10-xiadan";

	/**
	 * 32 << 10 is 32768. onActivityResult matches this value to recognise the voucher screen's
	 * result.
	 */
	private final static int REQUEST_COUPON = 32 << 10;

	@InjectView(R.id.action_bar)
	ActionBar actionBar;
	@InjectView(R.id.title)
	TextView title;
	@InjectView(R.id.departure_date)
	ItemView departure_date;
	@InjectView(R.id.people_number)
	ItemView people_number;
	@InjectView(R.id.appointment_price)
	ItemView appointment_price;
	@InjectView(R.id.name)
	ItemView name;
	@InjectView(R.id.phone_number)
	ItemView phone_number;
	@InjectView(R.id.coupon)
	ItemView coupon;
	@InjectView(R.id.appoint_btn)
	TextView appointIv;
	@InjectView(R.id.total_price)
	TextView total_price;
	@InjectView(R.id.change_other)
	TextView change_other;
	@InjectView(R.id.loading_progress)
    CircularProgressBar loading_progress;

	// input views
	TextView dateView;
	/**
	 * Set by createItemView for ITEM_PEOPLE_NUMBER. Its getValue string is parsed as an int for
	 * the price and sent unchanged as "people".
	 */
	NumberAdjustmentRectWidget peopleNumberWidget;
	TextView priceView;
	EditText nameEdit;
	EditText phoneEdit;
	TextView couponView;
	String guiderId;
	String guideName;
	String guideAvatar;
	String guideCar;
	String routeId;
	String routeTitle;
	/**
	 * Kept as text. It is parsed with Float.parseFloat only when non-empty, so an empty or null
	 * value gives a base price of 0.
	 */
	private String routePrice; //联盟路线单价
	/**
	 * When non-empty it must parse as an int, because it is passed to setMaxValue in
	 * createItemView, onNewIntent and refreshOrderView.
	 */
	private String peopleCount; //最多预约人数
	/**
	 * When non-empty, this takes priority over startTime in refreshOrderView for both the date
	 * text and the people limit.
	 */
	String selectedDate;
	String totalPriceText;

	/**
	 * Only read here. When set and no date was passed in, it supplies the shown date and the
	 * remaining capacity.
	 */
	StartTime startTime;

	/**
	 * Set only by the voucher result and cleared when that screen is cancelled. Because voucher is
	 * not cleared, calculatePrice checks both values.
	 */
	private boolean useCoupon;
	private GuiderVoucher voucher;
	private OrderSetting orderSetting;
	/**
	 * Toggled between 0 and 1 by the change_other click and sent as is_assign.
	 */
	private int isAssign=1;//是否托管 0否 1是
	/**
	 * Defaults to 0 when the intent lacks "obj_id"; it is sent as obj_id with the order.
	 */
	private int objId;
	/**
	 * Read from the same "calendar" extra as selectedDate, but onNewIntent does not update it.
	 * Only bindDefaultState uses it.
	 */
	private String calendarDate;//日期选择器返回的日期
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// All extras are read before setupViews, because createItemView and refreshOrderView read
		// selectedDate, peopleCount, routePrice and routeTitle.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_setting);
		FontManager.getInstance().applyFont(getWindow().getDecorView());
		ButterKnife.inject(this);

		//获取日期选择器选取的日期
		selectedDate = getIntent().getStringExtra("calendar");
		//人数选择器选取的人数
		peopleCount = getIntent().getStringExtra("number");
		objId = getIntent().getIntExtra("obj_id",0);

		routeId = getIntent().getStringExtra(EXTRA_ROUTE_ID_KEY);
		routePrice = getIntent().getStringExtra("extra_route_price");
		routeTitle = getIntent().getStringExtra("extra_route_title");

		guiderId = getIntent().getStringExtra("extra_guider_id");
		guideName = getIntent().getStringExtra("extra_guide_name");
		guideAvatar = getIntent().getStringExtra("extra_guide_avatar");
		guideCar = getIntent().getStringExtra("extra_guide_car");

		calendarDate = getIntent().getStringExtra("calendar");

		setupViews();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
	}


	@Override
	public void onPause() {
		// The page end is recorded before super.onPause, mirroring onResume, where it starts after
		// super.onResume.
		MobclickAgent.onPageEnd(pageName);
		super.onPause();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The voucher screen reports a chosen voucher with result code 1, not RESULT_OK. A null
		// data intent is ignored and the current coupon state is kept.
		if(requestCode==REQUEST_COUPON&&resultCode==1){
			if(data!=null){
				useCoupon = true;
				voucher = data.getParcelableExtra("VoucherObj");
				couponView.setText(voucher.getPrice()+getResources().getString(R.string.element));
				refreshTotalPrice();
			}
		}else if(requestCode==REQUEST_COUPON&&resultCode==Activity.RESULT_CANCELED){
			useCoupon=false;
			refreshTotalPrice();
			couponView.setText(getResources().getString(R.string.not_use_coupons));
		}

	}
	/**
	 * Example: routePrice "150", counter "3" and voucher price "20" give 3 × 150 = 450, minus 20 =
	 * 430. A voucher of 50 on a 30 total gives -20, which is raised to 0.01, so a discounted order
	 * never costs zero or less. Both strings must be numeric, or parsing throws.
	 */
	final float calculatePrice() {
		float price = 0.0f;
		if (!TextUtils.isEmpty(routePrice)) {
			price = Integer.parseInt(
					peopleNumberWidget.getValue())
					* Float.parseFloat(routePrice);
		}
		if (voucher != null && useCoupon) {
			price -= Float.parseFloat(voucher.getPrice());
			if(price<=0){
				price=(float) 0.01;
			}
		}
		return price;
	}

	/**
	 * The raw float string, such as "430.0", goes through TourUtils.formatNumber. The result is
	 * stored in totalPriceText and shown with the currency unit.
	 */
	final void refreshTotalPrice() {
		float price = calculatePrice();
		totalPriceText = TourUtils.formatNumber(String
				.valueOf(price));
		total_price.setText(totalPriceText+getResources().getString(R.string.element));
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes the getIntent calls below, and any later ones, read the new extras
		// instead of the original launch extras.
		setIntent(intent);
		selectedDate = getIntent().getStringExtra("calendar");
		// A missing "number" extra becomes an empty string, so the limit below is left unchanged.
		peopleCount=TextUtils.isEmpty(getIntent().getStringExtra("number"))?"":getIntent().getStringExtra("number");
		dateView.setText(selectedDate);
		// Shows the unformatted routePrice, whereas bindDefaultState shows TourUtils.formatNumber
		// output.
		priceView.setText(routePrice+getResources().getString(R.string.element));
		if(!TextUtils.isEmpty(peopleCount)) {
			peopleNumberWidget.setPriceText("1");
			peopleNumberWidget.setMaxValue(Integer.parseInt(peopleCount));
		}
		// Reapplies the date and limit rules, rebinds the counter listener and recomputes the
		// total.
		refreshOrderView();
	}


	private void setupViews() {

		// bindItemViews must run before either branch, because the branches use dateView,
		// peopleNumberWidget and priceView, which it assigns.
		setupActionBar();
		bindItemViews();
		// With no start time and no date passed in, the date text is disabled and default values
		// are bound. refreshOrderView then runs in both branches.
		if(startTime == null&& TextUtils.isEmpty(selectedDate)){
			// dateView was itself found by R.id.text, so this lookup returns dateView.
			TextView tv = (TextView) dateView.findViewById(R.id.text);
			tv.setEnabled(false);
			bindDefaultState();
			refreshOrderView();
		}else{
			refreshOrderView();
			//刷新页面
		}
	}


	/*
		 * 线路日期列表返回
		 */
	private void loadStartTimes() {

		// Fetches the start dates for routeId, parsed as StartTime.StartTimeResult. Success and
		// failure go to listener objects that hold this activity, and mRequestTag tags the
		// request.
		final String url = ServerAPI.Order.getStartTimesUrl(routeId+"");
		RequestManager.getInstance().get(url,
				StartTime.StartTimeResult.class,
				new OrderSettingTimeResponseListener(this),
				new OrderSettingTimeErrorListener(this), mRequestTag, true);


	}

	/**
	 * After these calls, the input-view fields dateView, couponView, peopleNumberWidget,
	 * priceView, nameEdit and phoneEdit are all set as side effects of createItemView.
	 */
	private void bindItemViews(){
		appointIv.setOnClickListener(this);
		change_other.setOnClickListener(this);
		departure_date.addContent(createItemView(ITEM_DATE));
		people_number.addContent(createItemView(ITEM_PEOPLE_NUMBER));
		appointment_price.addContent(createItemView(ITEM_APPOINTMENT_PRICE));
		name.addContent(createItemView(ITEM_NAME));
		phone_number.addContent(createItemView(ITEM_PHONE));
		coupon.addContent(createItemView(ITEM_COUPON));
	}

	/**
	 * 未选择日期时的默认显示
	 */
	private void bindDefaultState() {
		title.setText(routeTitle);
		TextView tv = (TextView) dateView.findViewById(R.id.text);
		// A null calendar extra shows the "choose a date" prompt. That prompt is non-empty text,
		// so onClick compares against it separately from the empty check.
		if(calendarDate==null){
			tv.setText(getResources().getString(R.string.please_choice_date));
		}else {
			tv.setText(calendarDate);
		}
		// peopleNumberWidget was found by R.id.number_control, so this returns the same widget.
		NumberAdjustmentRectWidget control = (NumberAdjustmentRectWidget) peopleNumberWidget.findViewById(R.id.number_control);
		String formattedPrice = TourUtils.formatNumber(routePrice);
		// A null result from formatNumber shows the "unknown" string instead of a price.
		priceView.setText(formattedPrice == null ? getResources().getString(R.string.unknown): formattedPrice + getResources().getString(R.string.element));
		// refreshOrderView later sets OrderSettingChildCountListener on this same control.
		control.setOnValueChangedListener(new OrderSettingAdultCountListener(this));
		refreshTotalPrice();
	}

	final void refreshOrderView() {
		title.setText(routeTitle);
		TextView tv = (TextView) dateView.findViewById(R.id.text);
		// Example: startTime num 20 and act_num 15 allow at most 5 people. A passed-in date
		// overrides startTime, and with neither the prompt text is shown.
		if (startTime != null&& TextUtils.isEmpty(selectedDate)) {
			tv.setText(startTime.getDate());
			peopleNumberWidget.setMaxValue(startTime.getNum()-startTime.getAct_num());

		} else if(!TextUtils.isEmpty(selectedDate)) {
			tv.setText(selectedDate);
			if(!TextUtils.isEmpty(peopleCount))
				peopleNumberWidget.setMaxValue(Integer.valueOf(peopleCount));
		}else{
			tv.setText(getResources().getString(R.string.please_choice_date));
		}

		NumberAdjustmentRectWidget control = (NumberAdjustmentRectWidget) peopleNumberWidget.findViewById(R.id.number_control);
		// A null routePrice shows "unknown". An empty one still shows the bare currency unit.
		priceView.setText(routePrice == null ? getResources().getString(R.string.unknown): routePrice + getResources().getString(R.string.element));
		control.setOnValueChangedListener(new OrderSettingChildCountListener(this));
		refreshTotalPrice();
	}
	
	/**
	 * Every row inflates the same layout, which holds a text view, a right arrow, a number counter
	 * and an edit box. The type decides which of these the activity keeps in a field and which are
	 * shown or hidden.
	 */
	private View createItemView(int type) {
		View data = View.inflate(this, R.layout.order_setting_item_right_view,
				null);
		TextView v = (TextView) data.findViewById(R.id.text);
		ImageView rightIv = (ImageView) data.findViewById(R.id.right_img);
		NumberAdjustmentRectWidget child = (NumberAdjustmentRectWidget) data.findViewById(R.id.number_control);
		EditText et = (EditText) data.findViewById(R.id.edit);
		
		switch (type) {
		case ITEM_DATE:
			// The whole date row is clickable and delegates to OrderSettingCalendarClickListener.
			data.setOnClickListener(new OrderSettingCalendarClickListener(
					this));
			this.dateView = v;
			// An empty string is set rather than null text, keeping the date empty until
			// refreshOrderView fills it.
			if(!TextUtils.isEmpty(selectedDate))
				dateView.setText(selectedDate);
			else
				dateView.setText("");
			break;
		case ITEM_COUPON:
			this.couponView = v;
			// The click listener goes on the outer coupon ItemView, not on the inflated row.
			coupon.setOnClickListener(new OrderSettingVouchersClickListener(
					this));
			v.setHint(R.string.coupon_hint);
			rightIv.setVisibility(View.GONE);
			break;
		case ITEM_PEOPLE_NUMBER:
			this.peopleNumberWidget = child;
			if(!TextUtils.isEmpty(peopleCount))
				peopleNumberWidget.setMaxValue(Integer.parseInt(peopleCount));
			rightIv.setVisibility(View.GONE);
			v.setVisibility(View.GONE);
			// This row shows the counter in place of the text view.
			child.setVisibility(View.VISIBLE);
			break;
		case ITEM_APPOINTMENT_PRICE:
			this.priceView = v;
			rightIv.setVisibility(View.GONE);
			break;
		case ITEM_NAME:
			this.nameEdit = et;
			TourUtils.setInputFilter(nameEdit);
			et.setVisibility(View.VISIBLE);
			rightIv.setVisibility(View.GONE);
			break;
		case ITEM_PHONE:
			this.phoneEdit = et;
			TourUtils.setInputFilter(phoneEdit);
			// The phone box takes digits only; both edit boxes first get TourUtils.setInputFilter.
			et.setInputType(InputType.TYPE_CLASS_NUMBER);
			et.setVisibility(View.VISIBLE);
			rightIv.setVisibility(View.GONE);
			break;
		default:
			break;
		}
		return data;
	}
	
	private void setupActionBar() {
		actionBar.setTitle(getResources().getString(R.string.appointment));
		actionBar.getLeftView().setImageResource(R.drawable.ic_action_bar_back_selecter);
		actionBar.getLeftView().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Clicks that ClickUtils.isFastClick flags are dropped, which also blocks a quick second
		// order submission.
		if (ClickUtils.isFastClick()) {
			return;
		}
		switch (v.getId()) {
		case R.id.action_bar_left:
			finish();
			break;
			case R.id.change_other://点击托管
				// Flips isAssign between 1 and 0 and swaps the icon to match. Any other value is
				// left as is.
				if(isAssign == 0){
					isAssign = 1;
					TourUtils.setIconDrawable(activity,change_other,R.drawable.change_choice,0);
				}else if(isAssign==1){
					isAssign =0;
					TourUtils.setIconDrawable(activity,change_other,R.drawable.change_empty,0);
				}
				break;
			case R.id.appoint_btn:


				// Checks run in a fixed order: name, phone, empty date, then the date still
				// showing the prompt text. The first failure shows a toast and sends nothing.
				if(TextUtils.isEmpty(nameEdit.getText())){
					Toast.makeText(OrderSettingActivity.this,getResources().getString(R.string.information_name_not_null), Toast.LENGTH_SHORT).show();
					return;
				}
				if(TextUtils.isEmpty(phoneEdit.getText())){
					Toast.makeText(OrderSettingActivity.this,getResources().getString(R.string.information_phone_not_null), Toast.LENGTH_SHORT).show();
					return;
				}
				if(TextUtils.isEmpty(dateView.getText())){
					Toast.makeText(OrderSettingActivity.this, getResources().getString(R.string.date_not_null), Toast.LENGTH_SHORT).show();
					return;
				}
				if(getResources().getString(R.string.please_choice_date).equals(dateView.getText())){
					Toast.makeText(OrderSettingActivity.this,getResources().getString(R.string.date_not_null), Toast.LENGTH_SHORT).show();
					return;
				}
				loading_progress.setVisibility(View.VISIBLE);
				// The price is sent in cents, for example 430.0 → 43000, or the 0.01 floor → 1.
				int integer = Math.round(calculatePrice()*100);
				Map<String, String> params = new HashMap<String, String>();
				params.put("obj_id",objId+"");
				params.put("people", peopleNumberWidget.getValue());
				params.put("start_date",dateView.getText().toString());
				params.put("pre_price", String.valueOf(integer));
				// pre_price and act_price carry the same value.
				params.put("act_price", String.valueOf(integer));
				params.put("contact_name", nameEdit.getText().toString());
				params.put("contact_phone",phoneEdit.getText().toString());
				// Without a coupon, coupon_id is sent as "0". With one, voucher must be non-null,
				// which the voucher result path ensures.
				if(useCoupon){
					params.put("is_coupon","1");
					params.put("coupon_id",voucher.getId()+"");
				}else{
					params.put("is_coupon","0");
					params.put("coupon_id","0");
				}
				params.put("device", "02");
				if(isAssign == 0){
					params.put("is_assign", "0");
				}else if(isAssign == 1){
					params.put("is_assign", "1");
				}

				String Url = ServerAPI.Order.getCreateOrderUrl();
				// The order is posted with these form parameters; the result is parsed as
				// CreateOrderResultData and handled by listener objects holding this activity.
				RequestManager.getInstance().post(Url,
						CreateOrderResultData.class,
						new OrderSettingCreateOrderListener(this),
						new OrderSettingSubmitErrorListener(this),false, params, mRequestTag);
				break;
			default:
				break;
		}
	}	
}
