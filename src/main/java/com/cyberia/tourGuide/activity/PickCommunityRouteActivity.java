/*
 * Screen where a guide takes on a community route. It loads the route detail from the server, lets
 * the guide fill in price, duration, group size, meeting time and place, and six cost items, then
 * validates the form and posts it. A single RouteRequest object collects the data across steps:
 * the map-point and calendar screens write their results into it through onActivityResult, and
 * collectForm adds the typed fields just before submission. Network replies, focus changes and
 * time selection go to separate listener classes that receive this activity.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.PickRouteResult;
import com.cyberia.tourGuide.model.PointInfo;
import com.cyberia.tourGuide.model.RouteDetailNew;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.TimePickerDialog;
import com.cyberia.tourGuide.widget.WordWrapNoPaddingView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PickCommunityRouteActivity extends GuideBaseActivity implements View.OnClickListener {

    /**
     * Route id from the launching intent; when it is empty, submitRoute logs an error and sends
     * nothing.
     */
    private String routeId;
    /**
     * Request codes that onActivityResult uses to tell the map-point result apart from the
     * departure-date result (PICK_DATE_REQUEST below).
     */
    private static final int PICK_POINT_REQUEST = 1;
    @InjectView(R.id.action_bar)
    ActionBar mActionBat;
    @InjectView(R.id.item_title)
    TextView routeTitleTv;
    @InjectView(R.id.wv_tag)
    WordWrapNoPaddingView tagWv;
    @InjectView(R.id.suggest_price)
    TextView suggestPriceTv;
    @InjectView(R.id.et_per_people_price)
    EditText perPeoplePriceEt;
    @InjectView(R.id.et_long_time)
    EditText durationEt;
    @InjectView(R.id.rl_start_time)
    View startTimeView;
    @InjectView(R.id.tv_start_time)
    TextView startTimeTv;
    @InjectView(R.id.et_min_people_count)
    EditText minPeopleCountEt;
    @InjectView(R.id.et_max_people_count)
    EditText maxPeopleCountEt;
    @InjectView(R.id.tv_see_you_time)
    TextView seeYouTimeEt;
    @InjectView(R.id.rl_meet_time)
    View meetTimeView;
    @InjectView(R.id.et_see_you_place)
    EditText seeYouPlaceEt;
    @InjectView(R.id.btn_get_position)
    Button getPositionBtn;
    @InjectView(R.id.cost_fuwu)
    EditText fuwufei;
    @InjectView(R.id.cost_ticket)
    EditText menpiaofei;
    @InjectView(R.id.cost_eat)
    EditText taocanfei;
    @InjectView(R.id.cost_live)
    EditText zhusufei;
    @InjectView(R.id.cost_car)
    EditText chefei;
    @InjectView(R.id.cost_other)
    EditText qitafei;
    private static final int PICK_DATE_REQUEST = 2;

    /**
     * Holds the form state that is posted. Location and dates arrive from other screens while the
     * remaining values are read from the views at submit time, so the object has to survive
     * between those steps.
     */
    private class RouteRequest {
        String routeId;
        String pricePerPerson;
        String duration;
        int minPeopleCount;
        int maxPeopleCount;
        String meetTime;
        String costDescription;
        String meetPlaceName;
        String longitude;
        String latitude;
        String seeYouPlace;
        /**
         * Starts as an empty list rather than null, so validate's size check and the calendar-URL
         * flag both work before any date has been picked.
         */
        List<String> departureDates = new ArrayList<String>();

    }

    /**
     * A single listener instance is attached to all six cost fields in initViews.
     */
    private View.OnFocusChangeListener focusListener = new PickRouteEditTextFocusListener(this);
    /**
     * Created once in onCreate and reused for every submission, so a failed validation keeps the
     * picked location and dates for the next attempt.
     */
    private RouteRequest request;
    @InjectView(R.id.btn_fetch_community_route)
    Button fetchCommunityRouteBtn;
    @InjectView(R.id.loading_progress)
    View loadingView;
    @InjectView(R.id.sv_content)
    ScrollView mainSv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_community_route);
        ButterKnife.inject(this);
        FontManager.getInstance().applyFont(getWindow().getDecorView());
        // May be null when the intent carries no "extra_id"; the same value is copied into request
        // and also used to build the detail URL.
        routeId = getIntent().getStringExtra("extra_id");
        request = new RouteRequest();
        request.routeId = routeId;
        initViews();
    }

    private void initViews() {
        setupActionBar();
        bindClickListeners();
        // The detail request starts before the cost-field focus listeners are attached; neither
        // step depends on the other.
        loadRouteDetail();
        fuwufei.setOnFocusChangeListener(focusListener);
        menpiaofei.setOnFocusChangeListener(focusListener);
        taocanfei.setOnFocusChangeListener(focusListener);
        zhusufei.setOnFocusChangeListener(focusListener);
        chefei.setOnFocusChangeListener(focusListener);
        qitafei.setOnFocusChangeListener(focusListener);

    }

    private void loadRouteDetail() {
        // The loading indicator replaces the scroll view while the detail request is pending; the
        // response listeners receive this activity and can switch the views back.
        loadingView.setVisibility(View.VISIBLE);
        mainSv.setVisibility(View.GONE);
        String url = ServerAPI.CommunityRouteApi.getRouteDetailUrl(routeId);
        PickRouteResponseListener listener = new PickRouteResponseListener(this);
        PickRouteErrorListener errorListener = new PickRouteErrorListener(this);
        RequestManager.getInstance().addRequest(0, url, RouteDetailNew.class, null, listener, errorListener, true, mRequestTag, true);
    }

    private void bindClickListeners() {
        fetchCommunityRouteBtn.setOnClickListener(this);
        meetTimeView.setOnClickListener(this);
        getPositionBtn.setOnClickListener(this);
        startTimeView.setOnClickListener(this);
    }

    private void setupActionBar() {
        // The left button's id is handled as action_bar_left in onClick.
        mActionBat.setTitle(getResources().getString(R.string.route_detailed));
        mActionBat.getLeftButton().setImageResource(R.drawable.ic_action_bar_back_selecter);
        mActionBat.getLeftButton().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_bar_left:
                finish();
                break;
            case R.id.rl_start_time:
                Intent intent = new Intent(this, GuiderWebActivity.class);
                //网址
                String uri = ServerAPI.RuleApi.getCalendarUrl(request.departureDates.size() > 0);
                Logger.debug(getResources().getString(R.string.check_calendar), uri);
                intent.putExtra("extra_uri", uri);
                //设置标题
                intent.putExtra("extra_title", getResources().getString(R.string.select_departure_date));
                // The chosen dates come back in onActivityResult as the "extra_date" string list.
                startActivityForResult(intent, PICK_DATE_REQUEST);
                break;

            case R.id.rl_meet_time:
                showMeetTimePicker();
                break;
            case R.id.btn_get_position:
                Intent pointIntent = new Intent(this, SelectMapPointActivity.class);
                pointIntent.putExtra(SelectMapPointActivity.EXTRA_KEY_MODE, 1);
                startActivityForResult(pointIntent, PICK_POINT_REQUEST);
                break;

            case R.id.btn_fetch_community_route:
                submitRoute();
                break;
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_POINT_REQUEST) {
            if (resultCode == RESULT_OK && data != null) {
                // The picked point supplies the coordinates and the meet-place name; validate
                // later requires that name to be non-empty.
                PointInfo info = (PointInfo) data.getParcelableExtra("amap_location_info");
                request.latitude = String.valueOf(info.latitude);
                request.longitude = String.valueOf(info.longitude);
                request.meetPlaceName = info.name;
            }
        } else if (requestCode == PICK_DATE_REQUEST) {
            if (resultCode == RESULT_OK && data != null) {
                ArrayList<String> dateList = data.getStringArrayListExtra("extra_date");
                // The returned list replaces the previous selection completely instead of being
                // merged into it.
                request.departureDates = dateList;
                if (dateList.size() > 0) {
                    // The label shows at most two dates. For ["5-1","5-2","5-3"], i=0 appends
                    // "5-1、" and i=1 appends "5-2...", giving "5-1、5-2..."; exactly two dates also
                    // end in "...", and a single date is shown alone.
                    String date = "";
                    for (int i = 0; i < dateList.size() && i < 2; i++) {
                        if (dateList.size() >= 2) {
                            date += dateList.get(i);
                            if (i < 1) {
                                date += "、";
                            } else if (i == 1) {
                                date += "...";
                            }
                        } else if (dateList.size() == 1) {
                            date += dateList.get(i);
                        }
                    }
                    startTimeTv.setText(date);
                } else {
                    // An empty selection clears both the stored dates and the label, so validate
                    // will report that a departure date is missing.
                    request.departureDates.clear();
                    startTimeTv.setText("");
                }
            }
        }
    }


    private void showMeetTimePicker() {
        TimePickerDialog dialog = new TimePickerDialog(this, 1);
        String time = seeYouTimeEt.getText().toString().trim();
        if (TextUtils.isEmpty(time)) {
            // With no meeting time entered yet, the picker starts at 08:00; otherwise it starts
            // from the current text in seeYouTimeEt.
            dialog.setTime("08:00");
        } else {
            dialog.setTime(time);
        }

        dialog.setTitle((CharSequence) getResources().getString(R.string.please_choose_meet_time));
        // The chosen time is handled by PickRouteTimeCallback, which receives this activity and
        // can fill seeYouTimeEt, the field that collectForm reads as meetTime.
        dialog.setOnTimeSelectedListener(new PickRouteTimeCallback(this));
    }

    private void submitRoute() {
        if (TextUtils.isEmpty(routeId)) {
            Logger.error("can not find community route id");
        } else {
            // This local shadows the field, but collectForm returns that same field object after
            // filling it.
            RouteRequest request = collectForm();
            boolean isOk = validate(request);
            if (isOk) {
                submitToServer(request);
            }
        }
    }

    /**
     * Checks run in a fixed order, and only the first failure shows a toast. Both the typed
     * meeting place and the place name from the map pick are required. The group size must satisfy
     * 0 < min < max: min 5 with max 5 passes the positive check but fails the last one.
     */
    private boolean validate(RouteRequest request) {
        if (TextUtils.isEmpty(request.pricePerPerson)) {
            ToastUtils.showToast(this, getResources().getString(R.string.please_enter_single_price));
        } else if (TextUtils.isEmpty(request.duration)) {
            ToastUtils.showToast(this, getResources().getString(R.string.please_enter_long_stroke_length));
        } else if (request.departureDates.size() <= 0) {
            ToastUtils.showToast(this, getResources().getString(R.string.please_choose_departure_date));
        } else if (request.maxPeopleCount <= 0||request.minPeopleCount <= 0) {
            ToastUtils.showToast(this, getResources().getString(R.string.please_enter_the_correct_number_of_bands));
        }  else if (TextUtils.isEmpty(request.meetTime)) {
            ToastUtils.showToast(this, getResources().getString(R.string.please_choose_meet_time));
        } else if (TextUtils.isEmpty(request.seeYouPlace)) {
            ToastUtils.showToast(this, getResources().getString(R.string.please_choose_meet_location));
        } else if (TextUtils.isEmpty(request.meetPlaceName)) {
            ToastUtils.showToast(this, getResources().getString(R.string.please_choose_meet_location));
        }else if(request.maxPeopleCount <= request.minPeopleCount){
            ToastUtils.showToast(this,getResources().getString(R.string.please_enter_the_correct_number_of_bands));
        } else {
            return true;
        }
        return false;
    }

    private void submitToServer(RouteRequest request) {
        String url = ServerAPI.CommunityRouteApi.pickRouteUrl;

        // Arguments are passed by position, so their order has to match buildPickRouteParams
        // (latitude comes before departureDates, and longitude after it).
        Map<String, String> map = ServerAPI.CommunityRouteApi.buildPickRouteParams(
                request.routeId,
                request.pricePerPerson,
                request.duration,
                request.minPeopleCount,
                request.maxPeopleCount,
                request.meetTime,
                request.meetPlaceName,
                request.costDescription,
                request.latitude,
                request.departureDates,
                request.longitude,
                request.seeYouPlace
        );
        RequestManager.getInstance().addRequestWithParams(1, url, PickRouteResult.class, null, new PickRoutePostResponseListener(this), new PickRoutePostErrorListener(this), false, map, mRequestTag, true);
    }

    /**
     * Reads the views into the shared request and leaves latitude, longitude, meetPlaceName and
     * departureDates as the other screens set them.
     */
    private RouteRequest collectForm() {
        Resources resources = getResources();
        String price = perPeoplePriceEt.getText().toString().trim();
        String duration = durationEt.getText().toString().trim();
        String minPeopleCountString = minPeopleCountEt.getText().toString().trim();
        String fuwu = fuwufei.getText().toString().trim();
        String menpiao = menpiaofei.getText().toString().trim();
        String taocan = taocanfei.getText().toString().trim();
        String zhusu = zhusufei.getText().toString().trim();
        String che = chefei.getText().toString().trim();
        String qita = qitafei.getText().toString().trim();


        // A blank count stays 0, which validate rejects with the group-size message.
        int minPeopleCount = 0;
        if (!TextUtils.isEmpty(minPeopleCountString)) {
            minPeopleCount = Integer.valueOf(minPeopleCountString);
        }
        String maxPeopleCountString = maxPeopleCountEt.getText().toString().trim();
        int maxPeopleCount = 0;
        if (!TextUtils.isEmpty(maxPeopleCountString)) {
            maxPeopleCount = Integer.valueOf(maxPeopleCountString);
        }
        String meetTime = seeYouTimeEt.getText().toString().trim();
        String seeYouPlace = seeYouPlaceEt.getText().toString().trim();

        // The six cost inputs (ids cost_fuwu, cost_ticket, cost_eat, cost_live, cost_car,
        // cost_other) fill R.string.cost in that order, and any blank item is replaced by
        // R.string.nothing, so the format string must take six arguments.
        String costDescription = String.format(
                resources.getString(R.string.cost),
                TextUtils.isEmpty(fuwu) ? getResources().getString(R.string.nothing) : fuwu,
                TextUtils.isEmpty(menpiao) ? getResources().getString(R.string.nothing) : menpiao,
                TextUtils.isEmpty(taocan) ? getResources().getString(R.string.nothing) : taocan,
                TextUtils.isEmpty(zhusu) ? getResources().getString(R.string.nothing) : zhusu,
                TextUtils.isEmpty(che) ? getResources().getString(R.string.nothing) : che,
                TextUtils.isEmpty(qita) ? getResources().getString(R.string.nothing) : qita);
        request.costDescription = costDescription;
        request.pricePerPerson = price;
        request.duration = duration;
        request.meetTime = meetTime;
        request.minPeopleCount = minPeopleCount;
        request.maxPeopleCount = maxPeopleCount;
        request.seeYouPlace = seeYouPlace;
        return request;
    }
}
