/*
 * Lets the user name, describe and classify a map point passed in through the intent, then posts
 * it to the server. onCreate reads the PointInfo extra, injects the views, sets up the action bar
 * and three tabs, and shows the point's current name. Tab taps keep selectedTab and pointType in
 * step. The confirm text in the action bar copies the type, name and description into the
 * PointInfo, turns it into string parameters with toParams, and sends the create-point request;
 * its result goes to the listener classes built on this activity.
 */
package com.cyberia.tourGuide.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.IdBean;
import com.cyberia.tourGuide.model.PointInfo;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.widget.ActionBar;

import java.util.HashMap;
import java.util.Map;

public class InputMapPointInfoActivity extends GuideBaseActivity implements View.OnClickListener {

    @InjectView(R.id.action_bar)
    ActionBar mActionBar;
    /**
     * Read from the POINT_INFO extra in onCreate. showName and the confirm tap both dereference
     * it, so the extra must be present. Confirm overwrites its type, name and intro in place.
     */
    PointInfo pointInfo;

    /**
     * Index of the highlighted tab, kept equal to pointType. It starts at 0 because setupTabs
     * marks history as selected.
     */
    private int selectedTab = 0;
    @InjectView(R.id.history)
    Button history;
    @InjectView(R.id.food)
    Button food;
    @InjectView(R.id.art)
    Button art;
    @InjectView(R.id.name)
    EditText name;
    @InjectView(R.id.desc)
    EditText desc;
    
    /**
     * Starts at 0 (history) to match the history tab shown selected, so confirming without a tab tap
     * sends type 0.
     */
    int pointType = 0; // 0 history, 1 food, 2 art
    
    /**
     * initViews must run before showName, because the name field is only set by injection.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_point_info);
        FontManager.getInstance()
                .applyFont(getWindow().getDecorView());
        pointInfo =
                (PointInfo) getIntent().getParcelableExtra("POINT_INFO");
        initViews(savedInstanceState);
        showName();
    }

    private void showName() {
        name.setText(pointInfo.name);
    }

    /**
     * savedInstanceState is passed in but not read; setup is the same for a new or a restored
     * activity.
     */
    private void initViews(Bundle savedInstanceState) {
        ButterKnife.inject(this);
        setupActionBar();
        setupTabs();
    }

    /**
     * Marks history as selected to match the starting selectedTab and pointType of 0.
     */
    private void setupTabs() {
        history.setOnClickListener(this);
        food.setOnClickListener(this);
        art.setOnClickListener(this);
        history.setSelected(true);
    }

    /**
     * The right text view becomes the confirm button. Both it and the back arrow route their taps
     * to onClick.
     */
    private void setupActionBar() {
        mActionBar.setBackgroundResource(R.drawable.fg_top_shadow);
        mActionBar.getLeftView().setImageResource(R.drawable.ic_action_bar_back_selecter);
        mActionBar.getLeftView().setOnClickListener(this);

        mActionBar.getRightTextView().setTextColor(activity.getResources().getColor(R.color.base_blue));
        mActionBar.setRightTextVisible(true);
        mActionBar.getRightTextView().setText(
                getResources().getString(R.string.confirm));
        mActionBar.getRightTextView().setOnClickListener(this);

        mActionBar.getTitleView().setTextColor(activity.getResources().getColor(R.color.black));
        mActionBar.setTitle(getResources().getString(R.string.set_landmark_information));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.history:
                // Re-tapping the active tab does nothing. Otherwise all three buttons' selected
                // states are set, so exactly one tab stays selected.
                if (selectedTab != 0) {
                    selectedTab = 0;
                    history.setSelected(true);
                    food.setSelected(false);
                    art.setSelected(false);
                    pointType = 0;
                }
                break;
            case R.id.food:
                if (selectedTab != 1) {
                    selectedTab = 1;
                    history.setSelected(false);
                    food.setSelected(true);
                    art.setSelected(false);
                    pointType = 1;
                }
                break;
            case R.id.art:
                if (selectedTab != 2) {
                    selectedTab = 2;
                    history.setSelected(false);
                    food.setSelected(false);
                    art.setSelected(true);
                    pointType = 2;
                }
                break;
            case R.id.action_bar_left:
                activity.finish();
                break;
            // Only the description is required; an empty name is still sent.
            case R.id.action_bar_right_text:
                if (TextUtils.isEmpty(desc.getText().toString())) {
                    ToastUtils.showToast(this,
                            getResources().getString(R.string.landmarks_not_null));
                    break;
                }
                // The chosen tab's type is written only at confirm time, so tab taps alone never
                // change pointInfo.
                pointInfo.type = pointType;
                pointInfo.name = name.getText().toString();
                pointInfo.intro = desc.getText().toString();
                Map params = toParams(pointInfo);
                String url = ServerAPI.RouteDetailApi.createPointUrl();
                RequestManager.getInstance().requestWithParams(url, IdBean.class,
                        new InputMapPointInfoListener(this),
                        new InputMapPointInfoErrorListener(this),false, params, requestTag);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the request body from six PointInfo fields. Numeric values become text by appending
     * an empty string, so type 1 is sent as "1". city is passed through from the incoming
     * PointInfo unchanged.
     */
    private Map toParams(PointInfo pointInfo) {
        Map map = new HashMap();
        map.put("name", pointInfo.name);
        map.put("intro", pointInfo.intro);
        map.put("city", pointInfo.city);
        map.put("longitude", pointInfo.longitude + "");
        map.put("latitude", pointInfo.latitude + "");
        map.put("type", pointInfo.type + "");
        return map;
    }


}
