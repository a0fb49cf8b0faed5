/*
 * Lists route guides for one city, with a city-chooser popup that works the same way as
 * DiscoverFragment's and a separate banner request. initLayout fixes the start city and requests
 * the city list. loadData fires the banner request and then loadRoutes, whose DataLoader reports
 * to onDataLoaded or onLoadError. The helper listeners in this package share the package-private
 * cityName, cityPopup, cityLoader, adapter and cityLoadFailed fields. mLoadingPb is shown when
 * loadData, setupEmptyView or a city pick starts a load, and it is hidden when any load ends.
 */
package com.cyberia.tourGuide.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.activity.GuiderDetailForWebActivity;
import com.cyberia.tourGuide.adapter.HomeDiscoverAdapter;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.DataCallbacks;
import com.cyberia.tourGuide.data.DataLoader;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.CityDiscoverPop;
import com.cyberia.tourGuide.model.DiscoverBanner;
import com.cyberia.tourGuide.model.RouteGuide;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.PullToRefreshRecyclerView;

/**
 * List of route guides for one city, with a banner request and the same city-popup pattern as
 * DiscoverFragment. A load appends the next page; a pull down replaces the list (mode 2).
 */
public class LocalPeopleFragment extends BasePullToRefreshListFragment implements View.OnClickListener,
        ItemClickSupport.OnItemSubViewClickListener, DataCallbacks.DataListener<RouteGuide.RouteGuideList> {

    /**
     * Default city name. initLayout overwrites it before the first load.
     */
    String cityName = "北京";
    /**
     * True after LocalCityErrorListener reports a failure and false once a city-list response
     * arrives. It decides whether a label tap reloads the list or toggles the popup.
     */
    boolean cityLoadFailed;

    HomeDiscoverAdapter adapter;

    PopupWindow cityPopup; // 城市选择框

    /**
     * Holds the banner request made in bindReloadClick. Each call replaces it.
     */
    private Request<DiscoverBanner.BannerResult> bannerRequest;

    /**
     * Loader for route pages. loadRoutes builds it lazily, a city pick sets it to null, and
     * LocalPullListener reuses it for pull-down refreshes.
     */
    DataLoader<RouteGuide.RouteGuideList> cityLoader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initLayout() {
        // The start city is set here rather than read from the stored location.
        cityName = "青岛";

        // Requests the city list that LocalCityListListener turns into the popup.
        initViews();
    }

    private void initViews() {
        String url = ServerAPI.CityUrls.url;
        RequestManager.getInstance().request(
                0,
                url,
                CityDiscoverPop.CityList.class,
                null,
                new LocalCityListListener(this),
                new LocalCityErrorListener(this),
                true, null, fragmentTag, false);
    }


    /**
     * setCompoundDrawables draws with the drawable's own bounds, so they must be set to its
     * minimum size first or the arrow has zero size.
     */
    void setActionBarArrow(ActionBar actionBar, int drawable) {
        Drawable arrow = activity.getResources().getDrawable(drawable);
        if (arrow != null) {
            arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
            actionBar.getLeftTextView().setCompoundDrawables(null, null, arrow, null);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {

            case R.id.action_bar_left_text:
                // Until a city list arrives, cityPopup is null and a tap does nothing. After a
                // failure, a tap requests the list again. Otherwise a tap toggles the popup and
                // turns the arrow up when opening it.
                if (cityLoadFailed) {
                    initViews();
                } else if (cityPopup != null) {
                    if (cityPopup.isShowing()) {
                        cityPopup.dismiss();
                    } else {
                        setActionBarArrow(mActionBar, R.drawable.arrow_up);
                        cityPopup.showAsDropDown(mActionBar);
                    }
                }
                break;
        }
    }

    @Override
    protected void loadData() {
        mLoadingPb.setVisibility(View.VISIBLE);
        // Sends the banner request, then starts loading routes for cityName.
        bindReloadClick();
        loadRoutes(cityName);
    }

    @Override
    protected void setupPullView(PullToRefreshRecyclerView view) {
        // Both pull directions are enabled, and LocalPullListener tells them apart.
        view.setMode(PullToRefreshBase.Mode.BOTH);
        view.setOnRefreshListener(new LocalPullListener(this, view));
    }

    @Override
    protected void setupRecyclerView(RecyclerView view) {
        // Banner taps from the adapter go to BannerClickListener2.
        adapter = new HomeDiscoverAdapter(getActivity(), new BannerClickListener2(this));
        view.setAdapter(adapter);
        view.setLayoutManager(new LinearLayoutManager(activity));
        // Sub-view taps reach onItemClick.
        ItemClickSupport.addTo(view).setOnItemSubViewClickListener(this);
    }

    @Override
    protected void setupActionBar(ActionBar actionBar) {
        actionBar.setTitle(getResources().getString(R.string.local_people));
        actionBar.getTitleView().setTextColor(getResources().getColor(R.color.route_name_color));
        // No arrow is set here. The first arrow appears when LocalCityListListener builds the
        // popup.
        actionBar.getLeftTextView().setText(cityName);
        actionBar.getLeftTextView().setOnClickListener(this);
        actionBar.getLeftTextView().setVisibility(View.VISIBLE);
    }

    @Override
    protected void setupEmptyView(View emptyView) {
        // Setting up the empty view also restarts the route load for the current city and the
        // banner request.
        mLoadingPb.setVisibility(View.VISIBLE);
        loadRoutes(cityName);
        bindReloadClick();

    }

    final void loadRoutes(String city) {
        // The loader is created once and reused. The URL is reset on each call, so a pull-down
        // refresh through the same loader reloads the city last set here.
        if (cityLoader == null) {
            cityLoader = new DataLoader<>(fragmentTag, RouteGuide.RouteGuideList.class);
        }
        String url = ServerAPI.RouteUrls.buildRouteUrl(city);
        cityLoader.setUrl(url);
        // Caching is switched off on every call.
        cityLoader.setUseCache(false);
        // Always passes page 1. onDataLoaded appends results that come back as page 1.
        cityLoader.load(this, 1, false);
    }

    @Override
    public void onDataLoaded(RouteGuide.RouteGuideList trips, int page) {
        if (trips != null) {
            if (trips.list != null && trips.list.size() > 0) {
                // A pull down gives 2 and replaces the rows; every other load gives 1 and appends.
                if (page == 2) {
                    adapter.setDataItems(trips.list);
                } else if (page == 1) {
                    adapter.appendDataItems(trips.list);
                }
                showView(ShowView.PULL_VIEW);
            } else if (page == 1 && !adapter.getDataItems().isEmpty()) {
                ToastUtils.showToast(activity, getResources().getString(R.string.no_more_data));
            } else {
                showView(ShowView.EMPTY_VIEW);
            }
        }
        // Both lines run whatever the result, including null trips, so the pull and progress
        // indicators stop.
        mPullView.onRefreshComplete();
        mLoadingPb.setVisibility(View.GONE);
    }

    @Override
    public void onLoadError(int requestCode, VolleyError error) {
        Logger.error("Error");
        // Any error swaps in the reload view and stops both indicators.
        showView(ShowView.RELOAD_VIEW);
        mPullView.onRefreshComplete();
        mLoadingPb.setVisibility(View.GONE);

    }

    /**
     * Requests banner data with DiscoverBannerListener and ScenicDetailErrorListener as callbacks.
     * Route data is not touched here.
     */
    private void bindReloadClick() {
        String url = ServerAPI.BannerUrls.url;
        /*请求广告栏数据*/
        bannerRequest = RequestManager.getInstance().request(
                0,
                url,
                DiscoverBanner.BannerResult.class,
                null,
                new DiscoverBannerListener(this),
                new ScenicDetailErrorListener(this, url),
                false, fragmentTag, false);
    }

    @Override
    public void onItemClick(View subView, int position) {
        switch (subView.getId()) {
            case R.id.item_view:
                // Row positions are one ahead of getDataItems(): a tap at position 3 reads item 2.
                // Only taps on R.id.item_view are handled.
                int id = ((RouteGuide) adapter.getDataItems().get(position - 1)).id;
                Intent detailIntent = new Intent(getActivity(), GuiderDetailForWebActivity.class);
                detailIntent.putExtra("extra_guider_id", id);
                startActivity(detailIntent);
                break;
        }
    }

}
