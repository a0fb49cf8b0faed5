/*
 * Shows a paged list of discover points for one city, with a city chooser in the action bar.
 * initLayout picks the city from the last stored location and requests the city list. loadData and
 * later city choices go through loadPage, whose DataLoader reports back to onDataLoaded or
 * onLoadError. Page 2, from a pull down or a city change, replaces the adapter's rows; page 1
 * appends to them. The helper listeners in this package read and write the package-private
 * cityName, cityPopup, adapter and cityLoadFailed fields to drive the popup and reloads.
 */
package com.cyberia.tourGuide.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kuloud.android.widget.recyclerview.DividerItemDecoration;
import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.umeng.analytics.MobclickAgent;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.activity.DiscoverMyLocActivity;
import com.cyberia.tourGuide.activity.GuiderDestinationActivity;
import com.cyberia.tourGuide.adapter.DiscoverAdapter;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.DataCallbacks;
import com.cyberia.tourGuide.data.DataLoader;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.CityDiscoverPop;
import com.cyberia.tourGuide.model.DiscoverPointV3;
import com.cyberia.tourGuide.model.DiscoverV3List;
import com.cyberia.tourGuide.model.Location;
import com.cyberia.tourGuide.util.DisplayUtils;
import com.cyberia.tourGuide.util.LocationStore;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.PullToRefreshRecyclerView;

public class DiscoverFragment extends BasePullToRefreshListFragment implements ItemClickSupport.OnItemSubViewClickListener,
        DataCallbacks.DataListener<DiscoverV3List> {

    DiscoverAdapter adapter;

    /**
     * The loader is created on the first loadPage call and then reused. Later calls cancel it
     * before pointing it at the new city's URL.
     */
    private DataLoader<DiscoverV3List> listLoader;

    /**
     * DiscoverCityErrorListener sets this flag and DiscoverCityListListener clears it. While it is
     * true, tapping the city label requests the list again.
     */
    boolean cityLoadFailed;

    /**
     * Page name reported to the analytics agent in onResume and onPause.
     */
    private String pageName = "02-faxian";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * DiscoverCityListListener rebuilds this on each non-empty city-list response. It stays null
     * until such a response arrives.
     */
    PopupWindow cityPopup;

    /**
     * City whose points are loaded and whose name is the action-bar label. It is set in initLayout
     * and replaced when a city is picked in the popup.
     */
    String cityName;

    @Override
    protected void initLayout() {
        Location location = LocationStore.loadLastKnownLocation(activity);

        // If the stored location has no city, the default-city string resource is used instead.
        if (TextUtils.isEmpty(location.city)) {
            cityName = getResources().getString(R.string.home_defaulst_city);
        } else {
            cityName = location.city;
        }

        // Requests the city list. The popup exists only once that response arrives.
        initViews();
    }

    @Override
    public void onResume() {  //umeng 数据统计，页面周期
        super.onResume();
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    public void onPause() {
        // The page is ended before super.onPause, mirroring onPageStart after super.onResume.
        MobclickAgent.onPageEnd(pageName);
        super.onPause();
    }

    @Override
    protected void loadData() {
        showView(ShowView.LOADING_VIEW);
        // Page 1 makes onDataLoaded append its results.
        loadPage(cityName, 1, false);
    }

    @Override
    protected void setupPullView(PullToRefreshRecyclerView mPullView) {
        mPullView.setMode(PullToRefreshBase.Mode.BOTH);
        // The listener reads the pull direction to choose between page 2 (replace) and page 1
        // (append).
        mPullView.setOnRefreshListener(new DiscoverPullListener(this, mPullView));
    }

    @Override
    protected void setupRecyclerView(RecyclerView view) {
        adapter = new DiscoverAdapter((FragmentActivity) activity);
        view.setAdapter(adapter);
        view.addItemDecoration(new DividerItemDecoration(DisplayUtils.dpToPx(activity, 1.0F)));
        view.setLayoutManager(new LinearLayoutManager(activity));
        // Sub-view taps come back to onItemClick, which acts on the tag of the tapped view.
        ItemClickSupport.addTo(view).setOnItemSubViewClickListener(this);
    }

    @Override
    protected void setupActionBar(ActionBar actionBar) {
        actionBar.setTitle(getResources().getString(R.string.landmark));
        actionBar.getLeftTextView().setText(cityName);
        // The label starts with the down arrow. showCityPopup and onClick switch it up, and the
        // dismiss listener turns it back down.
        setActionBarArrow(actionBar, R.drawable.arrow_down);
        actionBar.getLeftTextView().setCompoundDrawablePadding(10);
        actionBar.getLeftTextView().setGravity(Gravity.CENTER_VERTICAL);
        // Taps on the city label reach this fragment's onClick.
        actionBar.getLeftTextView().setOnClickListener(this);
        actionBar.getLeftTextView().setVisibility(View.VISIBLE);
    }

    void setActionBarArrow(ActionBar actionBar, int drawable) {
        Drawable arrow = activity.getResources().getDrawable(drawable);
        if (arrow != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first. Without this the arrow would have zero size.
            arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
            actionBar.getLeftTextView().setCompoundDrawables(null, null, arrow, null);
        }
    }

    @Override
    protected void setupEmptyView(View emptyView) {
        showView(ShowView.LOADING_VIEW);
        // Setting up the empty view also starts a load of page 1 for the current city.
        loadPage(cityName, 1, false);
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first. Only the city label is handled here.
        super.onClick(v);

        switch (v.getId()) {

            case R.id.action_bar_left_text:
                // Opens nothing until a city list has loaded. A failed load (first or later) keeps
                // any old popup but triggers a reload on the next tap.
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

    /**
     * Sends the city-list request. Its result goes to the city listeners, which build the popup or
     * set cityLoadFailed, and never to onDataLoaded.
     */
    private void initViews() {
        String url = ServerAPI.CityUrls.url;
        RequestManager.getInstance().request(
                0,
                url,
                CityDiscoverPop.CityList.class,
                null,
                new DiscoverCityListListener(this),
                new DiscoverCityErrorListener(this),
                true, null, fragmentTag, false);
    }

    /**
     * useCache and the page size of 10 take effect only when the loader is first made. Later calls
     * cancel the previous load before retargeting it.
     */
    final void loadPage(String cityName, int page, boolean useCache) {
        if (listLoader == null) {
            listLoader = new DataLoader<>(fragmentTag, DiscoverV3List.class);
            listLoader.setPageSize(10);
            listLoader.setUseCache(useCache);
        } else {
            listLoader.cancel();
        }
        listLoader.setUrl(ServerAPI.DiscoverUrls.buildDiscoverUrl(cityName));
        // Results arrive through this fragment's onDataLoaded or onLoadError.
        listLoader.load(this, page, false);
    }

    @Override
    public void onDataLoaded(DiscoverV3List data, int page) {
        if (data != null) {
            // Example: page 2 with 10 points replaces the list, while page 1 with 10 points
            // appends them, so 10 shown rows become 20.
            if (data.list.size() > 0) {
                if (page == 2) {
                    adapter.setDataItems(data.list);
                } else if (page == 1) {
                    adapter.appendDataItems(data.list);
                }
                showView(ShowView.PULL_VIEW);
            } else if (page == 1 && adapter.getItemCount() > 0) {
                showView(ShowView.PULL_VIEW);
            } else {
                showView(ShowView.EMPTY_VIEW);
            }
        }
        // This runs for every outcome in this method, including null data, so the pull indicator
        // stops.
        mPullView.onRefreshComplete();
    }

    @Override
    public void onLoadError(int type, VolleyError error) {
        // Any load error replaces the list with the reload view.
        showView(ShowView.RELOAD_VIEW);
        mPullView.onRefreshComplete();
    }

    @Override
    public void onItemClick(View subView, int position) {
        // Each sub-view's tag says what it stands for. A null tag is logged and ignored, the
        // string "map" opens DiscoverMyLocActivity, and a DiscoverPointV3 opens its detail. Any
        // other string does nothing.
        if (subView.getTag() == null) {
            Logger.error("has no data in position %d", position);
            return;
        }

        if (subView.getTag() instanceof String) {
            if (subView.getTag().toString().equals("map")) {
                startActivity(new Intent(activity, DiscoverMyLocActivity.class));
            }
        } else if (subView.getTag() instanceof DiscoverPointV3) {
            openSpotDetail((DiscoverPointV3) subView.getTag());
        }
    }

    /**
     * Opens GuiderDestinationActivity with the point's id and name as extras.
     */
    private void openSpotDetail(DiscoverPointV3 spots) {
        Intent intent = new Intent(getActivity(), GuiderDestinationActivity.class);
        intent.putExtra("extra_spot_id", spots.getId());
        intent.putExtra("extra_spot_title", spots.getName());
        startActivity(intent);
    }
}
