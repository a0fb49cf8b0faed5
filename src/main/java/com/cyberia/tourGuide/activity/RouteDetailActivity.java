/*
 * Shows one route's details as three pager pages under a tabbed action bar, and lets the user like
 * it, share it or go on to choosing a service. A RouteDetailPresenter built with the route id does
 * the loading and the actions and reports back through the RequestListener methods. onSuccess
 * fills the price text, onProgress updates the heart count and onError shows a network toast.
 * Changing the page selects the matching tab. ShareManager is started in onCreate and ended in
 * onDestroy.
 */
package com.cyberia.tourGuide.activity;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.adapter.FragmentListAdapter;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.app.ShareManager;
import com.cyberia.tourGuide.presenter.RouteDetailPresenter;
import com.cyberia.tourGuide.callback.RequestListener;
import com.cyberia.tourGuide.fragment.LazyWebFragment;
import com.cyberia.tourGuide.fragment.RouteCommentListFragment;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.widget.RouteDetailActionbar;

import java.util.ArrayList;
import java.util.List;

public class RouteDetailActivity extends GuideBaseActivity implements View.OnClickListener, RequestListener {
    RouteDetailPresenter presenter;
    private int routeId;
    private String maxNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // routeId falls back to 0 when the extra is missing. maxNum may be null and is only passed
        // on to the presenter.
        routeId = getIntent().getIntExtra("extra_route_id", 0);
        maxNum = getIntent().getStringExtra("extra_max_num");
        presenter = new RouteDetailPresenter(this, routeId);
        setContentView(R.layout.activity_route_detail);
        // Must run after setContentView and before initViews, which uses the injected fields.
        ButterKnife.inject(this);
        initViews();
        presenter.loadDetail();
        ShareManager.getInstance().onStart(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShareManager.getInstance().onEnd();
    }

    @InjectView(R.id.action_bar) RouteDetailActionbar actionBar;
    @InjectView(R.id.vp_content) ViewPager contentVp;
    @InjectView(R.id.tv_money) TextView moneyTv;
    @InjectView(R.id.tv_route_go) TextView routeGoTv;
    @InjectView(R.id.ll_conetnt) LinearLayout conetntLL;

    private void initViews() {
        actionBar.setOnActionListener(new ActionBarHandler());
        actionBar.setTabListener(new TabSelectListener(this));
        // The page order is rule detail web page, comment list, then notice web page.
        // onPageSelected maps a position to TitleTabType by ordinal, so this order must match that
        // enum.
        List<Fragment> contentFrags = new ArrayList<Fragment>();
        contentFrags.add(LazyWebFragment.newInstance(ServerAPI.RuleApi.ruleDetailUrl(String.valueOf(routeId))));
        contentFrags.add(RouteCommentListFragment.newInstance(String.valueOf(routeId)));
        contentFrags.add(LazyWebFragment.newInstance(ServerAPI.RuleApi.ruleNoticeUrl(String.valueOf(routeId))));
        // With three pages, a limit of 3 keeps every page alive, so switching tabs never recreates
        // a fragment.
        contentVp.setOffscreenPageLimit(3);
        contentVp.setAdapter(new FragmentListAdapter(getFragmentManager(), contentFrags));
        contentVp.setOnPageChangeListener(new TabPageListener());
        routeGoTv.setOnClickListener(this);
    }

    @Override
    public void onError(VolleyError error) {
        ToastUtils.showToast(this, getString(R.string.network_busy));
    }

    @Override
    public void onSuccess(String price) {
        // The price string is put into the how_many_up format string before it is shown.
        moneyTv.setText(String.format(getString(R.string.how_many_up), price));
    }

    @Override
    public void onStart2() {

    }

    @Override
    public void onProgress(int praiseNum) {
        actionBar.setHeartCount(praiseNum);
    }


    private class ActionBarHandler implements RouteDetailActionbar.OnActionListener {
        @Override
        public void onBackClicked() {
            finish();
        }

        @Override
        public void onShareClicked() {
            presenter.share();
        }

        @Override
        public void onHeartClicked() {
            presenter.like();
        }
    }


    private class TabPageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i2) {

        }

        @Override
        public void onPageSelected(int position) {
            // Converts the page position to a tab by enum ordinal. A position beyond the enum's
            // length would throw.
            actionBar.selectTab(RouteDetailActionbar.TitleTabType.values()[position]);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_route_go:
                // maxNum from the intent is passed through unchanged, so it may be null.
                presenter.startSelectService(this, maxNum);
                break;
        }
    }


}
