/*
 * Lets the user pick a city from tags fetched from the city list endpoint and returns the chosen
 * name to the caller. onCreate binds the tag view and action bar, then starts the request, whose
 * response and error go to listener objects, and refreshTags builds one tag view per entry in
 * cityTags. A tap reports an index that onIndexChanged maps back into cityTags, so tag views and
 * list entries must stay in the same order.
 */
package com.cyberia.tourGuide.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.fragment.GuiderHomeFragment;
import com.cyberia.tourGuide.model.CityDiscoverPop;
import com.cyberia.tourGuide.model.WrodWrapBean;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.WordWrapView;

import java.util.ArrayList;

public class ChoiceCityActivity extends GuideBaseActivity implements View.OnClickListener, WordWrapView.WordWrapViewListener {
    private ActionBar actionBar;
    private WordWrapView wordWrapView;
    private Request<CityDiscoverPop.CityList> cityRequest;
    ArrayList<WrodWrapBean> cityTags = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choice_city);
        initWordWrapView();
        loadCityList();
    }

    private void initWordWrapView() {
        wordWrapView = (WordWrapView) findViewById(R.id.wrapview_city_tags);
        wordWrapView.setOnClickListener(this);
        initActionBar();
    }


    private void initActionBar() {
        actionBar = (ActionBar) findViewById(R.id.action_bar);
        actionBar.getLeftView().setImageResource(R.drawable.ic_action_bar_back_selecter);
        actionBar.getLeftView().setOnClickListener(this);
        actionBar.getTitleView().setTextColor(getResources().getColor(R.color.route_name_color));
        actionBar.setTitleText(getResources().getString(R.string.home_select_city));
    }

    private void loadCityList() {
        String url = ServerAPI.CityUrls.cityListUrl;
        // The request is kept in a field and tagged with mRequestTag from the base class.
        cityRequest = RequestManager.getInstance().addRequest(Request.Method.GET, url, CityDiscoverPop.CityList.class, null,
                new CityListResponseListener(this), new ChoiceCityErrorListener(this, url), true, mRequestTag, false);
    }

    /**
     * Clears the old tags first so a repeated refresh does not duplicate them, then inflates one
     * view per city in list order, and registers the index listener only after the views exist.
     */
    final void refreshTags() {
        wordWrapView.removeAllViews();
        for (int i = 0; i < cityTags.size(); i++) {
            View tagView = View.inflate(activity, R.layout.wrapword_newview, null);
            TextView textView = (TextView) tagView.findViewById(R.id.name);
            textView.setText(cityTags.get(i).name);
            textView.setBackgroundResource(R.drawable.bg_city_tag);
            textView.setTextColor(getResources().getColor(R.color.route_name_color));
            wordWrapView.addView(tagView);
        }
        wordWrapView.setOnIndexChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_bar_left:
                activity.finish();
                break;
        }
    }

    /**
     * The loop finds the entry at the given index and returns its name as extra_tag_name with
     * RESULT_OK; an index outside cityTags matches nothing and the screen stays open.
     */
    @Override
    public void onIndexChanged(int index) {
        for (int i = 0; i < cityTags.size(); i++) {
            if (i == index) {
                String tagName = cityTags.get(i).name;
                final Intent intent = new Intent();
                intent.setClass(activity, GuiderHomeFragment.class);
                intent.putExtra("extra_tag_name", tagName);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }

    }
}
