/*
 * Gathers guide-search filters and hands them to GuiderFilterResultActivity. Start and end dates
 * come from DatePickerDialog and return through onDatePicked, and the two request codes tell them
 * apart. Business and language choices come from SpotSelectDialog instances. Gender comes from a
 * radio group listener. Tags load once in onCreate, while languages are fetched on every click.
 * The confirm button turns blank filter fields into empty strings and passes them to the result
 * screen as string extras.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.Request;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.GuiderFilter;
import com.cyberia.tourGuide.model.ServerLanguageRes;
import com.cyberia.tourGuide.model.Tag;
import com.cyberia.tourGuide.util.ClickUtils;
import com.cyberia.tourGuide.util.DatePickerDialog;
import com.cyberia.tourGuide.util.DisplayUtils;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.SpotSelectDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class GuiderListFilterActivity extends GuideBaseActivity implements View.OnClickListener, DatePickerDialog.DatePickerListener {

	@InjectView(R.id.filter_start_date)
	TextView star_date_tv;
	@InjectView(R.id.filter_end_date)
	TextView end_date_tv;
	@InjectView(R.id.filter_bussiness)
	TextView bussiness_tv;
	@InjectView(R.id.filter_language)
	TextView language_tv;
	@InjectView(R.id.sexual_lay)
	RadioGroup sexual_lay;

	@InjectView(R.id.filter_end_date_lay)
	RelativeLayout end_date_lay;
	@InjectView(R.id.filter_bussiness_lay)
	RelativeLayout bussiness_lay;
	@InjectView(R.id.filter_language_lay)
	RelativeLayout language_lay;
	RelativeLayout filterLay;

	/**
	 * Stay 0 until the matching date is picked, and onDatePicked uses that 0 to tell whether the
	 * other end of the range is known yet.
	 */
	private double startTimeMillis, endTimeMillis;

	/**
	 * Overwritten in onCreate with the current time in the same layout. Both date dialogs receive
	 * it as their text.
	 */
	private String todayText = "2013年9月3日 14:44"; // 2013年9月3日 14:44

	ArrayList<String> businessList = new ArrayList<String>();

	List<String> choiceList = new ArrayList<String>();

	GuiderFilter filter = new GuiderFilter();
	/**
	 * Request codes passed to DatePickerDialog.show and returned in onDatePicked: 0 is the start
	 * date and 1 is the end date.
	 */
	private int startDateCode = 0;
	private int endDateCode = 1;
	private int pendingIndex = 0;
	/**
	 * Whole hours between start and end, reset to 0 whenever the span is under 3 hours.
	 */
	private int playHours = 0;

	private Request<Tag.TagListResponse> tagRequest;

	@OnClick(R.id.filter_start_date_lay)
	void clickStardate(View v) {
		if (ClickUtils.isFastClick()) {
			return;
		}
		// Each tap builds a new dialog that starts at TourUtils.currentHourMillis().
		DatePickerDialog mDialog = new DatePickerDialog(GuiderListFilterActivity.this, todayText, TourUtils.currentHourMillis(), 0);
		mDialog.show(GuiderListFilterActivity.this, startDateCode);

		mDialog.attachTo(star_date_tv);
	}

	@OnClick(R.id.filter_end_date_lay)
	void clickEnddate(View v) {
		if (ClickUtils.isFastClick()) {
			return;
		}
		DatePickerDialog mDialog = new DatePickerDialog(GuiderListFilterActivity.this, todayText, TourUtils.currentHourMillis(), 0);
		mDialog.show(GuiderListFilterActivity.this, endDateCode);
		mDialog.attachTo(end_date_tv);
	}

	@OnClick(R.id.filter_bussiness_lay)
	void clickBussiness(View v) {
		if (ClickUtils.isFastClick()) {
			return;
		}
		// businessDialog stays null until initBusinessDialog has run, so taps before that do
		// nothing.
		if (businessDialog != null) {
			businessDialog.show();
			businessDialog.animateTo(DisplayUtils.getScreenWidth(this.getApplicationContext()), 0);
		}
	}

	@OnClick(R.id.filter_language_lay)
	void clickLanguage(View v) {
		if (ClickUtils.isFastClick()) {
			return;
		}
		RequestManager.getInstance().request(Request.Method.GET, ServerAPI.LanguageApi.url, ServerLanguageRes.class, null, new GuiderListFilterLanguagesListener(this), new GuiderListFilterLanguageErrorListener(this), true, mRequestTag, true);
	}

	private SpotSelectDialog tagDialog;
	private SpotSelectDialog businessDialog;

	final void showChoiceDialog() {
		// The dialog is built once from choiceList on first use, but the selection listener is set
		// again on every call.
		if (tagDialog == null) {
			tagDialog = new SpotSelectDialog(this, 1, choiceList);
		}
		tagDialog.setListener(new GuiderListFilterLanguageSelectListener(this));
		tagDialog.show();
		tagDialog.animateTo(DisplayUtils.getScreenWidth(GuiderListFilterActivity.this.getApplicationContext()), 0);
	}

	@Override
	protected void onCreate(Bundle instance) {
		super.onCreate(instance);
		setContentView(R.layout.activity_guider_list_filter);
		FontManager.getInstance().applyFont(getWindow().getDecorView());
		Calendar cal = Calendar.getInstance();
		// Produces text such as "2013年09月03日 14:44", with zero-padded month and day.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
		todayText = sdf.format(cal.getTime());

		// Must come after setContentView, so the ids resolve, and before bindSexFilter, which uses
		// sexual_lay.
		ButterKnife.inject(this);
		initActionBar();
		bindSexFilter();
		loadTags();
	}

	private void bindSexFilter() {
		sexual_lay.setOnCheckedChangeListener(new GuiderListFilterGenderListener(this));
	}

	final void initBusinessDialog(List<String> businessList) {
		// Each call replaces any earlier business dialog with one built from the given list.
		businessDialog = new SpotSelectDialog(this, 0, businessList);
		businessDialog.setListener(new GuiderListFilterBusinessSelectListener(this));

	}

	private ActionBar actionBar;

	private void initActionBar() {
		actionBar = (ActionBar) findViewById(R.id.action_bar);
		actionBar.getLeftView().setImageResource(R.drawable.ic_action_bar_back_selecter);
		actionBar.getLeftView().setOnClickListener(this);
		actionBar.getRightTextView().setTextColor(getResources().getColor(R.color.base_blue));
		actionBar.setRightTextVisible(true);
		actionBar.getRightTextView().setText(getResources().getString(R.string.confirm));
		actionBar.getRightTextView().setOnClickListener(this);
		actionBar.getTitleView().setTextColor(getResources().getColor(R.color.black));
		actionBar.setTitle(getResources().getString(R.string.screen));
	}

	@Override
	public void onClick(View v) {
		if (ClickUtils.isFastClick()) {
			return;
		}
		switch (v.getId()) {
		case R.id.action_bar_left:// 返回
			finish();
			break;
		case R.id.action_bar_right_text:// 搜索
			// An unset gender of -1 is sent as "0". The null-or-empty text fields below become "",
			// so no extra is null.
			if (filter.gender == -1) {
				filter.gender = 0;
			}
			if (TextUtils.isEmpty(filter.start_time)) {
				filter.start_time = "";
			}
			if (TextUtils.isEmpty(filter.end_time)) {
				filter.end_time = "";
			}
			if (TextUtils.isEmpty(filter.zone)) {
				filter.zone = "";
			}
			if (TextUtils.isEmpty(filter.language)) {
				filter.language = "";
			}

			Intent intent = new Intent(GuiderListFilterActivity.this, GuiderFilterResultActivity.class);
			intent.putExtra("extra_gender", String.valueOf(filter.gender));
			intent.putExtra("extra_language", filter.language);
			intent.putExtra("extra_start_time", filter.start_time);
			intent.putExtra("extra_end_time", filter.end_time);
			intent.putExtra("extra_zone", filter.zone);
			startActivity(intent);
			break;

		default:
			break;
		}

	}

	private void loadTags() {
		String tagUrl = ServerAPI.ApiPaths.getTagsUrl(1);
		tagRequest = RequestManager.getInstance().request(Request.Method.GET, tagUrl, Tag.TagListResponse.class, null, new GuiderListFilterTagListener(this), new ScenicDetailErrorListener(this, tagUrl), true, mRequestTag, true);
	}

	@Override
	public void onDatePicked(String date, int requestCode, double millis) {
		// The picked date is stored even when the span is too short; only playHours is cleared.
		// Example: start 10:00 and end 12:30 give 9,000,000 ms / 3,600,000 = 2.5, which int
		// truncates to 2, so playHours is 0 and a toast appears.
		if (requestCode == endDateCode) {
			end_date_tv.setText(date);
			filter.end_time = date;
			endTimeMillis = millis;

			if (startTimeMillis > 0) {

				playHours = (int) ((endTimeMillis - startTimeMillis) / (1000 * 60 * 60));
				if (playHours < 3) {
					playHours = 0;
					ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.play_time_must));
				}
			}

		} else if (requestCode == startDateCode) {
			filter.start_time = date;
			star_date_tv.setText(date);
			startTimeMillis = millis;
			if (endTimeMillis > 0) {

				// Picking a start after the end gives a negative span, which is also under 3 and
				// shows the same toast.
				playHours = (int) ((endTimeMillis - startTimeMillis) / (1000 * 60 * 60));
				if (playHours < 3) {
					playHours = 0;
					ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.play_time_must));
				}
			}

		}
	}
}
