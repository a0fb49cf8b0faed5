/*
 * Shows a form where a guide enters personal details, service city, service language and an hourly
 * price, then sends them to the server. onCreate reads the stored user, seeds the city list and
 * wires every clickable view to onClick, which dispatches on view id. Submitting copies all field
 * texts into the string fields through readInputs, checks them in a fixed order and, if all pass,
 * asks for confirmation of the price. submitInfo, submitHourlyPrice and loadUser read those shared
 * fields and hand requests to RequestManager, whose results go to the listener objects built with
 * this activity.
 */
package com.cyberia.tourGuide.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.ResultModel;
import com.cyberia.tourGuide.model.ServerLanguageRes;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.DisplayUtils;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.util.UserStore;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.ConfirmDialog;
import com.cyberia.tourGuide.widget.SinglePickerDialog;
import com.cyberia.tourGuide.widget.SpotSelectDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InformationInputActivity extends GuideBaseActivity implements
		View.OnClickListener {
	private ActionBar actionBar;
	private EditText nameInput;
	private EditText idNumInput;
	private EditText netNameInput;
	private EditText phoneInput;
	private EditText guiderIdNumInput;
	private EditText guiderNumInput;
	private EditText routeInput;
	private EditText placeInput;
	private EditText hourlyInput;
	private RelativeLayout maleLayout;
	private RelativeLayout femaleLayout;
	private RelativeLayout submitLayout;
	private RelativeLayout manHappenLayout;
	private RelativeLayout womanHappenLayout;
	private RelativeLayout serviceCityLayout;
	private RelativeLayout serviceLanguageLayout;

	private ImageView maleChoice;
	private ImageView femaleChoice;
	private ImageView leftBack;

	private String name;
	private String card;
	private String nickname;
	String age;
	private String phone;
	private String city;
	private String language;
	private String guideNum;
	private String guideCard;
	private String goodRoute;
	private String zone;
	private String price;

	// 0 = male, 1 = female
	private int sex = 0;

	TextView ageText;
	TextView cityText;
	TextView languageText;
	private View ageLayout;
	private User user;
	private SpotSelectDialog cityPicker;
	private SpotSelectDialog languagePicker;
	
	/**
	 * Starts empty and receives the default city in onCreate; the city picker is built from this
	 * list.
	 */
	ArrayList<String> cityList = new ArrayList<String>();
	List<String> languageList = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guider_info_write);
		FontManager.getInstance().applyFont(this.getWindow().getDecorView());
		// Records the "me_update" analytics event each time the screen is created.
		com.umeng.analytics.MobclickAgent.onEvent(activity, "me_update");
		user = UserStore.getUser(activity);

		// Must run before initCityPicker, because the picker is built from cityList when it is
		// constructed.
		cityList.add(getResources().getString(R.string.home_defaulst_city));

		initViews();
		initCityPicker();
		initActionBar();
	}

	private void initViews() {
		nameInput = (EditText) findViewById(R.id.fi_name);
		idNumInput = (EditText) findViewById(R.id.fi_id_num);
		netNameInput = (EditText) findViewById(R.id.fi_net_name);
		ageText = (TextView) findViewById(R.id.set_age);
		phoneInput = (EditText) findViewById(R.id.fi_telephone);
		cityText = (TextView) findViewById(R.id.fi_city);
		languageText = (TextView) findViewById(R.id.fi_language);
		guiderIdNumInput = (EditText) findViewById(R.id.fi_guider_id_num);
		guiderNumInput = (EditText) findViewById(R.id.fi_guider_num);
		routeInput = (EditText) findViewById(R.id.fi_route);
		placeInput = (EditText) findViewById(R.id.fi_place);
		hourlyInput = (EditText)findViewById(R.id.hourly);
		maleLayout = (RelativeLayout) findViewById(R.id.nan);
		femaleLayout = (RelativeLayout) findViewById(R.id.nv);
		serviceCityLayout = (RelativeLayout) findViewById(R.id.fuwuchengshi);
		serviceLanguageLayout = (RelativeLayout) findViewById(R.id.fuwuyuyan);

		maleChoice = (ImageView) findViewById(R.id.choice_man);
		femaleChoice = (ImageView) findViewById(R.id.choice_woman);

		submitLayout = (RelativeLayout) findViewById(R.id.submit);
		leftBack = (ImageView) findViewById(R.id.action_bar_left);
		manHappenLayout = (RelativeLayout) findViewById(R.id.man_happen);
		womanHappenLayout = (RelativeLayout) findViewById(R.id.woman_happen);

		ageLayout = findViewById(R.id.age);

		// Filters the ID number as it is typed, so it holds at most 18 characters.
		idNumInput.addTextChangedListener(new IdNumberWatcher());

		ageLayout.setOnClickListener(this);
		ageText.setOnClickListener(this);
		manHappenLayout.setOnClickListener(this);
		womanHappenLayout.setOnClickListener(this);
		maleLayout.setOnClickListener(this);
		femaleLayout.setOnClickListener(this);
		submitLayout.setOnClickListener(this);
		leftBack.setOnClickListener(this);
		serviceCityLayout.setOnClickListener(this);
		serviceLanguageLayout.setOnClickListener(this);
	}

	private void initActionBar() {
		actionBar = (ActionBar) findViewById(R.id.action_bar);
		actionBar.setBackgroundResource(R.drawable.fg_top_shadow);
		actionBar.getLeftButton().setImageResource(
				R.drawable.ic_action_bar_back_selecter);
		actionBar.getLeftButton().setOnClickListener(this);
		actionBar.getTitleView().setTextColor(
				getResources().getColor(R.color.black));
		actionBar.setTitle(getString(R.string.Information));
	}

	private void initCityPicker() {
		// The picker is created once here and is reused each time the service city row is tapped.
		cityPicker = new SpotSelectDialog(activity, 3, cityList);
		cityPicker.setListener(new InformationInputPickListener(this));
	}

	/**
	 * Copies every field into the string fields, which submitInfo, submitHourlyPrice and the
	 * confirmation text all read; call it before any of them.
	 */
	private void readInputs() {
		name = nameInput.getText().toString().trim();
		card = idNumInput.getText().toString().trim();
		nickname = netNameInput.getText().toString().trim();
		// Removes the age label text from the shown value, so a number followed by that label
		// leaves just the number.
		age = ageText.getText().toString()
				.replace(getResources().getString(R.string.age), "").trim();
		phone = phoneInput.getText().toString().trim();
		city = cityText.getText().toString().trim();
		language = languageText.getText().toString().trim();
		guideNum = guiderIdNumInput.getText().toString().trim();
		guideCard = guiderNumInput.getText().toString().trim();
		goodRoute = routeInput.getText().toString().trim();
		zone = placeInput.getText().toString().trim();
		price = hourlyInput.getText().toString().trim();
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.action_bar_left:
			finish();
			break;
		case R.id.submit:

			readInputs();
			// Checks run in order and only the first failure shows a toast; nothing is sent until
			// every check passes.
			if (name.trim().length() == 0) {
				ToastUtils.showToast(activity, getResources().getString(R.string.please_write_name));
			} else if (card.trim().length() == 0) {
				ToastUtils.showToast(activity, getResources().getString(R.string.please_write_id_num));
			} else if (card.length() != 18 && card.length() != 15) {
				ToastUtils.showToast(activity, getResources().getString(R.string.id_num_error));
			} else if (!TourUtils.isMobileNumber(phone)) {
				ToastUtils.showToast(activity, getResources().getString(R.string.phone_number_not_correct));
			} else if (city.trim().length() == 0) {
				ToastUtils.showToast(activity, getResources().getString(R.string.please_enter_service_city));
			} else if (language.trim().length() == 0) {
				ToastUtils.showToast(activity, getResources().getString(R.string.please_enter_service_language));
			} else if(price.trim().length() == 0 || price == null || price.equals("")){
				ToastUtils.showToast(activity, getResources().getString(R.string.please_set_hourly_pay));
			} else {
				confirmHourlyPay();
			}
			break;
		case R.id.man_happen:
			// Updates the check marks only when the selection actually changes; the chosen value
			// is sent later as the sex parameter.
			if (sex != 0) {
				sex = 0;
				maleChoice.setVisibility(View.VISIBLE);
				femaleChoice.setVisibility(View.GONE);
			}
			break;
		case R.id.woman_happen:
			if (sex != 1) {
				sex = 1;
				femaleChoice.setVisibility(View.VISIBLE);
				maleChoice.setVisibility(View.GONE);
			}
			break;
		case R.id.set_age:
		case R.id.age:
			// Builds the choices "1" to "100" as strings for the picker.
			List<String> ageList = new ArrayList<String>();
			for (int i = 1; i <= 100; i++) {
				ageList.add(i + "");
			}
			SinglePickerDialog picker = new SinglePickerDialog(this, ageList,
					5.0F, 200);
			picker.setTitle(getResources().getString(R.string.please_choice_age));
			// age is null until readInputs first runs; TextUtils.isEmpty treats null as empty, so
			// the picker then starts at 18.
			if (TextUtils.isEmpty(age)) {
				picker.setSelectedItem("18");
			} else {
				picker.setSelectedItem(age);
			}
			picker.setOnPickedListener(new InformationInputAgeListener(this));
			break;
		case R.id.fuwuchengshi:
			if (cityPicker != null) {
				cityPicker.show();
				// Moves the dialog from an offset of the screen height to 0, showing it from the
				// bottom.
				cityPicker.animateTo(DisplayUtils.getScreenHeight(activity), 0);
			}
			break;
		case R.id.fuwuyuyan:
			// Fetches the language list on each tap; the result and any error go to the two
			// language listeners.
			RequestManager
					.getInstance()
					.request(0,
							ServerAPI.Language.url,
							ServerLanguageRes.class,
							null,
							new InformationInputLanguageListener(this),
							new InformationInputLanguageErrorListener(this),
							true, mRequestTag, false);
			break;
		}
	}

	/**
	 * Package-visible, so other classes in the package can call it with the fetched list.
	 */
	final void showLanguagePicker(List<String> languageList) {
		// Only the first call builds the picker; later calls reuse it, so a different list passed
		// afterwards does not change the choices.
		if (languagePicker == null) {
			languagePicker = new SpotSelectDialog(activity, 1, languageList);
		}
		languagePicker
				.setListener(new InformationInputMultiSelectListener(this));
		languagePicker.show();
		languagePicker.animateTo(DisplayUtils.getScreenHeight(activity), 0);
		// Lets the user pick more than one language; this is applied after the dialog is shown.
		languagePicker.setMultiSelect(true);
	}

	// Keeps the ID number input to digits, a non-zero first digit and an
	// optional X check character in the 18th place, at most 18 characters.
	private class IdNumberWatcher implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Checks only the newest character, or the first one when length is 1. A deletion here
			// changes the text, and the watcher is called again with the shorter text.
			String str = s.toString();
			int len = s.length();
			if (len > 0) {
				switch (len) {
				case 1:
					// A leading 0 or any non-digit in the first place is removed right away.
					if (!containsChar("123456789", str)) {
						s.delete(0, 1);
					}
					break;

				case 18:
					char end = str.charAt(17);
					// The 18th character may be a digit or x/X, for example 17 digits followed by
					// "X".
					if (!containsChar("0123456789xX", end + "")) {
						s.delete(s.length() - 1, s.length());
					}
					break;
				case 19:
					// A 19th character is always dropped, so the length stays at most 18.
					s.delete(s.length() - 1, s.length());
					break;
				default:
					char tmp = str.charAt(len - 1);
					if (!containsChar("0123456789", tmp + "")) {
						s.delete(s.length() - 1, s.length());
					}
					break;
				}
			}
		}

		private boolean containsChar(String acceptStr, String checkStr) {
			// Called with one-character strings, so this tests membership in the accepted set.
			return acceptStr.contains(checkStr);
		}

	}

	/**
	 * Builds the form parameters from the fields that readInputs filled and posts them to the
	 * guide update endpoint.
	 */
	final void submitInfo() {
		Map<String, String> params = new HashMap<String, String>();

		// Required values are added whenever they are non-null; the optional ones below are also
		// skipped when they are "" or " ".
		if (name != null)
			params.put("name", name);

		if (card != null)
			params.put("card", card);

		if (phone != null)
			params.put("phone", phone);

		if (city != null)
			params.put("city", city);
		
		if (price != null)
			params.put("price", price);
		
		if (nickname != null && !nickname.equals("") && !nickname.equals(" "))
			params.put("nickname", nickname);

		if (age != null && !age.equals("") && !age.equals(" "))
			params.put("age", age);

		// The server codes differ from the local ones: local 0 is sent as "1" and local 1 as "2".
		if (sex == 0) {
			params.put("sex", "1");
		} else if (sex == 1) {
			params.put("sex", "2");
		}

		if (guideNum != null && !guideNum.equals("") && !guideNum.equals(" "))
			params.put("guide_num", guideNum);

		if (guideCard != null && !guideCard.equals("")
				&& !guideCard.equals(" "))
			params.put("guide_card", guideCard);

		if (goodRoute != null && !goodRoute.equals("") && !goodRoute.equals(" "))
			params.put("good_route", goodRoute);

		if (zone != null && !zone.equals("") && !zone.equals(" "))
			params.put("zone", zone);

		if (language != null && !language.equals("") && !language.equals(" "))
			params.put("language", language);
		
		String imageUrl = ServerAPI.Guide.updateInfoUrl;

		// On success the response goes to the submit listener, and on failure to the image error
		// listener.
		RequestManager.getInstance().post(imageUrl, ResultModel.class,
				new InformationInputSubmitListener(this),
				new InformationInputImageErrorListener(this), false, params,
				requestTag);
	}

	private void confirmHourlyPay() {
		// Reads the fields again so the dialog shows the current price.
		readInputs();
		ConfirmDialog dialog = new ConfirmDialog(this);
		dialog.setTitleRes(R.string.hint);
		// The dialog can be dismissed with Back or by touching outside it; the dialog listener
		// handles the buttons.
		dialog.getDialog().setCancelable(true);
		dialog.getDialog().setCanceledOnTouchOutside(true);
		// The price sits between the two hint strings, so a price of 200 reads hint1 + "200" +
		// hint2.
		dialog.setContent(getResources().getString(R.string.set_hourly_pay_hint1) + price + getResources().getString(R.string.set_hourly_pay_hint2));
		dialog.setListener(new InformationInputDialogListener(this));
		dialog.show();
	}
	
	private void submitHourlyPrice() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("price", price);
		// Sends the time from TourUtils.currentHourMillis as a decimal string next to the price.
		params.put("price_time", TourUtils.currentHourMillis()+"");
		String url = ServerAPI.Guide.updatePriceUrl;
		RequestManager.getInstance().post(url, ResultModel.class,
				new InformationInputDoneListener(this),
				new InformationInputUploadErrorListener(this), false, params,
				requestTag);
	}

	/**
	 * Fetches the current user's information; the user listener receives it and the auth error
	 * listener receives any error.
	 */
	final void loadUser() {
		RequestManager.getInstance().get(
				ServerAPI.User.infoUrl(),
				User.class,
				new InformationInputUserListener(this),
				new InformationInputAuthErrorListener(this), requestTag,
				true);
	}
}
