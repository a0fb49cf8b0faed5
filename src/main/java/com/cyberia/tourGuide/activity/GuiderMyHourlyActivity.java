/*
 * Lets a guide change the hourly price. The guide's detail is requested on creation. On submit, a
 * change inside the 30 days after the last recorded price time is refused and an empty price is
 * rejected. Otherwise the price is posted together with the current hour's time. Submit does
 * nothing while the detail field is still null, and nothing in this class assigns it.
 */
package com.cyberia.tourGuide.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.android.volley.Request;
import com.umeng.analytics.MobclickAgent;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.GuiderDetailModle;
import com.cyberia.tourGuide.model.PlaceholderModel;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.util.UserStore;
import com.cyberia.tourGuide.widget.ActionBar;

import java.util.HashMap;
import java.util.Map;

public class GuiderMyHourlyActivity extends GuideBaseActivity implements
		View.OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guider_myhourly);
		FontManager.getInstance().applyFont(getWindow().getDecorView());
		MobclickAgent.onEvent(activity, "me_update");
		initViews();
	}

	private void initViews() {
		priceInput = (EditText) findViewById(R.id.set_hourly);
		// Must be set before loadDetail, which reads user.uid to build the request address.
		user = UserStore.getCurrentUser(activity);
		loadDetail();// 得到价格
		initActionBar();
	}

	private void readPrice() {
		price = priceInput.getText().toString();
	}

	private void initActionBar() {
		actionBar = (ActionBar) findViewById(R.id.action_bar);
        actionBar.setBackgroundResource(R.color.white);
        actionBar.getLeftView().setImageResource(R.drawable.ic_action_bar_back_selecter);
		actionBar.getLeftView().setOnClickListener(this);
		actionBar.getTitleView().setTextColor(
				getApplicationContext().getResources().getColor(R.color.black));
		actionBar.setTitle(getResources().getString(R.string.me_item_hourly));
		actionBar.getRightTextView().setTextColor(getResources().getColor(R.color.base_blue));
        actionBar.showRightText(true);
		actionBar.getRightTextView().setText(getResources().getString(R.string.submit_now));
		actionBar.getRightTextView().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.action_bar_left:
			GuiderMyHourlyActivity.this.finish();
			break;
		case R.id.action_bar_right_text:
			if (detail == null) {
				break;
			}
			if (detail.price_time != null && detail.price_time.length() > 0) {
				// The stored price_time is turned into milliseconds so it can be compared with
				// TourUtils.currentHourMillis.
				double time = TourUtils.parseDateTimeMillis(detail.price_time);
				// Thirty days in milliseconds is 2,592,000,000, and delta is what remains of that
				// window. Example: a change 10 days ago gives 2,592,000,000 − 864,000,000 =
				// 1,728,000,000 > 0, so the once-a-month tip is shown and nothing is sent.
				double delta = 30L * 24 * 60 * 60 * 1000
						- (TourUtils.currentHourMillis() - time);
				if (delta > 0) {
					showTipDialog(getResources().getString(
							R.string.one_month_one_time));
					break;
				}
			}
			readPrice();
			// Only an empty string is rejected; the text is not trimmed before this check.
			if (price == null || price.equals("")) {
				showTipDialog(getResources().getString(
						R.string.hourly_wage_not_null));
				break;
			}
			submitPrice();
			break;
		}
	}

	private void loadDetail() {
		String url = ServerAPI.Guider.detailUrl(user.uid);
		RequestManager.getInstance().request(Request.Method.GET, url,
				GuiderDetailModle.class, null, new PriceLoadListener(this),
				new HourlyDetailErrorListener(this), false, mRequestTag, false);
	}

	/**
	 * Package-visible, so other classes in this package can assign it. While it is null, the
	 * submit action is ignored.
	 */
	GuiderDetailModle detail = null;

	private void submitPrice() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("price", price);
		// The change time is sent as the current hour in milliseconds, written as a decimal
		// string. This is the same clock the 30-day check compares against.
		map.put("price_time", TourUtils.currentHourMillis() + "");
		String url = ServerAPI.Guider.priceUrl;
		RequestManager.getInstance().request(url, PlaceholderModel.class,
				new HourlySaveListener(this), new HourlyUploadErrorListener(this),
				false, map, requestTag);
	}

	/**
	 * Not called in this class. Re-fetches the current user's profile, with results going to
	 * HourlyAuditListener and HourlyErrorLogListener.
	 */
	final void loadUser() {
		RequestManager.getInstance().request(ServerAPI.User.selfUrl(),
				User.class, new HourlyAuditListener(this),
				new HourlyErrorLogListener(this), requestTag, true);
	}

	private ActionBar actionBar;
	EditText priceInput;
	private User user;
	private String price;
	
}
