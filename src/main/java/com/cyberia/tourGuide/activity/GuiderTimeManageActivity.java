/*
 * Lets a guide set daily service start and end times and choose service dates, then saves them as
 * JSON. onCreate checks the stored user: with no user or type 0 it shows the reload view,
 * otherwise it shows the loading view and requests the guide detail. Time rows open
 * TimePickerDialog, and the chosen times come back through onTimeSelected into the two text views.
 * The date row opens RangeDateDialog, whose onRangeSelected fills selectedTimes and trims
 * detailModel. Saving checks the times, builds a TimeObj from them and selectedTimes, and posts it
 * with Gson. showOnly keeps just one of the main, loading and reload views visible.
 */
package com.cyberia.tourGuide.activity;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.GuiderDetailModle;
import com.cyberia.tourGuide.model.GuiderServiceDate;
import com.cyberia.tourGuide.model.PlaceholderModel;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.DatePickerHelper;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.util.UserStore;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.EditDialog;
import com.cyberia.tourGuide.widget.RangeDateDialog;
import com.cyberia.tourGuide.widget.TimePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 时间管理
 */
public class GuiderTimeManageActivity extends GuideBaseActivity
        implements View.OnClickListener, DatePickerHelper.DatePickerListener,
        RangeDateDialog.RangeSelectListener {
	
	/**
	 * The timeType values that onTimeSelected recognises.
	 */
	private final static int START_TYPE = 0;
	private final static int END_TYPE = 1;
	
	private RelativeLayout starLayout;
	private RelativeLayout endLayout;
	private RelativeLayout dateLayout;
	private EditDialog dialog;
	TextView startTimeView;
	TextView endTimeView;
	private TextView dateView;
	RangeDateDialog datePicker;
	User user;
    private String currentTime = "2013年9月3日 14:44";
	private Date date;
    private View loadingView;
    View mainView;
    View reloadView;
    /**
     * Built in initViews; showOnly loops over it, so it must exist before showOnly is first
     * called.
     */
    private View[] views;
	List<String> timeSlots = new ArrayList<String>();
	/**
	 * Stays null until the guide detail has loaded; the date row checks it before passing service
	 * dates to the picker.
	 */
	GuiderDetailModle detailModel = null;
    /**
     * Holds the range dialog's selected dates followed by its selected times; each entry becomes a
     * service date in TimeObj.
     */
    List<String> selectedTimes = new ArrayList<>();

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guider_time);
		FontManager.getInstance().applyFont(getWindow().getDecorView());
		// Records an analytics event each time the screen is opened.
		com.umeng.analytics.MobclickAgent.onEvent(activity, "me_schedulemanagement");
		initViews();
		setupEmptyState();
		setupActionBar();
        user = UserStore.getUser(activity);
		Calendar calendar = Calendar.getInstance();
        // Formats the current time as year, month, day, then hour and minute.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
		
		this.currentTime = dateFormat.format(calendar.getTime());
        // With no user or a type-0 user nothing is loaded; the reload click checks the same
        // condition again.
        if (user == null || user.type == 0) {
            showOnly(reloadView);
        } else {
            showOnly(loadingView);
            loadGuiderDetail();
        }
      
	}
	
	private void initViews() {
		
		// A single range dialog is created here and reused on every tap of the date row.
		this.datePicker = new RangeDateDialog(this);
		this.datePicker.setSingleMode(false);
		
		this.starLayout = (RelativeLayout) findViewById(R.id.star_lay);
		this.endLayout = (RelativeLayout) findViewById(R.id.end_lay);
		this.dateLayout = (RelativeLayout) findViewById(R.id.date_lay);
		
		this.startTimeView = (TextView) findViewById(R.id.item_start_time);
		this.endTimeView = (TextView) findViewById(R.id.item_end_time);
		this.dateView = (TextView) findViewById(R.id.item_date);
		mainView = findViewById(R.id.rl_time_main);
        loadingView = findViewById(R.id.cpb_loading);
        reloadView = findViewById(R.id.view_reload);
        views = new View[]{mainView, loadingView, reloadView};
		
		this.starLayout.setOnClickListener(this);
		this.endLayout.setOnClickListener(this);
		this.dateLayout.setOnClickListener(this);
        reloadView.setOnClickListener(this);
	}
	
	private void setupEmptyState() {
	}

	private void setupActionBar() {
		ActionBar actionBar = (ActionBar) findViewById(R.id.action_bar);
		actionBar = (ActionBar) this.findViewById(R.id.action_bar);
		actionBar.setBackgroundResource(R.drawable.fg_top_shadow);
		ImageView imageView = actionBar.getLeftImageView();
		imageView.setImageResource(R.drawable.ic_action_bar_back_selecter);
		imageView.setOnClickListener(this);
		actionBar.setRightTextVisible(true);
		TextView textView1 = actionBar.getRightTextView();
		textView1.setTextColor(getResources().getColor(R.color.base_blue));
		textView1.setText(getResources().getString(R.string.preservation));
		textView1.setOnClickListener(this);
		TextView textView2 = actionBar.getTitleTextView();
		textView2.setTextColor(getResources().getColor(R.color.black));
		actionBar.setTitle(getResources().getString(R.string.me_item_date));
		
	}
	
	@Override
    public void onClick(View v) {
		
		switch (v.getId()) {
            case R.id.view_reload:
                // A retry only loads when the same user condition as in onCreate holds.
                if (user != null && user.type != 0) {
				    showOnly(loadingView);
                    loadGuiderDetail();
                }
              break;
            case R.id.star_lay:
                // The picker starts at the time already shown; its result comes back through
                // StartTimeSelectListener.
                TimePickerDialog timePicker = new TimePickerDialog(this);
                timePicker.setTitle((CharSequence) getResources().getString(R.string.choice_start_time));
                timePicker.setTime(startTimeView.getText().toString
                        ().trim());
                timePicker.setOnTimeSelectedListener(new StartTimeSelectListener
                        (this));
                break;
            case R.id.end_lay:
                TimePickerDialog timePicker2 = new TimePickerDialog(this);
                timePicker2.setTitle((CharSequence) getResources().getString(R
                        .string.please_choice_end_time));
                timePicker2.setTime(endTimeView.getText().toString
                        ().trim());
                timePicker2.setOnTimeSelectedListener(new EndTimeSelectListener(this));
                break;
            case R.id.date_lay:
                // The listener, editable flag and pick mode are set, the dialog is shown and its
                // selection reset; loaded service dates are passed in after that.
                datePicker.setListener(this);
                datePicker.setEditable(true);
                datePicker.setPickMode(2);
                datePicker.show();
                datePicker.resetSelection();
                if (detailModel != null)
                    datePicker.setServiceDates(detailModel.service_data);
                break;
            case R.id.action_bar_left:
                this.finish();
                break;
            // 保存
            case R.id.action_bar_right_text:
                // Checks run in order: start time empty, then end time empty, then order. Each
                // failure shows a toast and returns without saving.
                if (startTimeView.getText().toString().equals("")) {
                    ToastUtils.showToast(activity, getResources()
                            .getString(R.string.please_choice_start_time));
                    return;
                }
                if (endTimeView.getText().toString().equals("")) {
                    ToastUtils.showToast(activity, getResources().getString(R
                            .string.please_choice_end_time));
                    return;
                }
                if (!isTimeRangeValid()) {
                    ToastUtils.showToast(activity, getResources().getString(R.string
                            .please_choice_right_date));
                    return;
                }
                saveTime(startTimeView.getText().toString().trim(),
                        endTimeView.getText().toString().trim(), " " + user.uid);
                break;
            default:
                break;
		}
	}
	
	/**
	 * Each "HH:mm" text is turned into minutes since midnight; both texts must contain a colon.
	 * For example, "09:30" is 9*60+30 = 570 and "18:00" is 1080, so the range is valid; equal or
	 * earlier end times return false.
	 */
	private boolean isTimeRangeValid() {
		
		String endTimeStr = endTimeView.getText().toString().trim();
		String startTimeStr = startTimeView.getText().toString().trim();
		int start = TourUtils.parseIntSafe(startTimeStr.split(":")[0]) * 60
				+ TourUtils.parseIntSafe(startTimeStr.split(":")[1]);
		int end = TourUtils.parseIntSafe(endTimeStr.split(":")[0]) * 60 + TourUtils.parseIntSafe(endTimeStr.split(":")[1]);
		if (end <= start) {
			return false;
		}
		return true;
	}
	
	/**
	 * 时间选择回调
	 * 
	 * @param time
	 *            选择的时间
	 * @param timeType
	 *            [0:起始时间, 1:结束时间]
	 */
	@Override
	public void onTimeSelected(String time, int timeType, double degree) {
		// Only the second space-separated part of the time is shown, so "x 09:30" sets "09:30"; a
		// string with no space leaves both views unchanged.
		String[] timeTexts = time.split(" ");
		if (timeTexts.length > 1) {
			if (timeType == END_TYPE) {
				endTimeView.setText(timeTexts[1]);
            } else if (timeType == START_TYPE) {
				startTimeView.setText(timeTexts[1]);
			}
		}
	}
	
	private void loadGuiderDetail() {
		// The callers only get here with a non-null user, whose uid builds the detail URL.
		String uri = ServerAPI.ApiPaths.guiderDetail(user.uid);
		RequestManager.getInstance().addRequest(Request.Method.GET, uri,
				GuiderDetailModle.class, null, new TimeManageLoadListener(this),
				new TimeManageErrorListener(this), false, mRequestTag, false);
	}
	
	@Override
	public void onRangeSelected(List<String> selectedDates,
			List<String> selectedTimes) {
		// Rebuilt on every selection, so only the latest choice is saved.
		this.selectedTimes.clear();
		this.selectedTimes.addAll(selectedDates);
		this.selectedTimes.addAll(selectedTimes);
		List<GuiderServiceDate> removeList = new ArrayList<>();
		// Assumes detailModel has loaded. Service dates of dtype 4 whose first 10 characters match
		// a selected date's first 10 characters are collected first and then removed together,
		// because removing inside the for-each loop would break the iteration.
		for (GuiderServiceDate sd1 : detailModel.service_data) {
			
			for (String selectedDate : selectedDates) {
				if (sd1.date.substring(0, 10).equals(selectedDate.substring(0, 10))
						&& sd1.dtype == 4) {
					removeList.add(sd1);
				}
			}
		}
		detailModel.service_data.removeAll(removeList);
	}

    /**
     * 保存时间.
     */
    private void saveTime(String startTime, String endTime, String
            guiderId) {
        // The loading dialog is shown before the request; the success and error listeners receive
        // the outcome.
        showLoadingDialog();
        TimeObj timeObj = new TimeObj(startTime, endTime, guiderId,
                selectedTimes);
        Gson gson = new Gson();
        // Gson serialises TimeObj's fields by reflection, so start_time, end_time, guide_id and
        // service_data become the JSON keys of the posted body.
        String timeObjStr = gson.toJson(timeObj);
        String uri = ServerAPI.ApiPaths.UPDATE_SERVICE_TIME;
        RequestManager.getInstance().addJsonRequest(Request.Method.POST, uri, timeObjStr,
                PlaceholderModel.class, new TimeModifySuccessListener
                        (this), new
                        TimeModifyErrorListener(this), requestTag,
                true);
    }

	
	/**
	 * time对象.
	 */
	public class TimeObj implements Parcelable {
		
	    public String start_time, end_time, guide_id;
        public ArrayList<GuiderServiceDate> service_data = new ArrayList<>();
		
		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
		}
		
		/**
		 * Each selected string becomes a type-4 service date made from its text before the first
		 * space plus " 00:00:00", so "d 10:00" becomes "d 00:00:00".
		 */
		public TimeObj(String startTime, String endTime, String id, List<String>
				selectedTime) {
			start_time = startTime;
			end_time = endTime;
			guide_id = id;
			for (int i = 0; i < selectedTime.size(); i++) {
				GuiderServiceDate date = new GuiderServiceDate();
				date.type = 4;
				date.date = selectedTime.get(i).split(" ")[0] + " 00:00:00";
                service_data.add(date);
            }
		}
	}

	
    /**
     * Views are matched by id: the view passed in is made visible and every other entry in views
     * is set to GONE.
     */
    final void showOnly(View view) {
        for (View v : views) {
            if (v.getId() == view.getId()) {
                view.setVisibility(View.VISIBLE);
			} else {
				v.setVisibility(View.GONE);
			}
		}
	}
}
