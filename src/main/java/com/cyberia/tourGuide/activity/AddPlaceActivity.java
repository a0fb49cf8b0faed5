/*
 * Shows spots in three categories (history, food, art) under three tabs, with a back button and a
 * right action-bar button that opens the map point screen. Each tab has its own list and its own
 * DataLoader, created on first use and kept for later pages. A tab tap goes through onClick to
 * refreshSpotList, which either shows that tab's stored list or cancels in-flight requests and
 * calls requestSpots. Pages come back through onSpotsLoaded or onSpotsError, which append to the
 * selected tab's list and swap the loading view for the list. selectedTab and selectedCategory
 * must change together, since requests and results are routed by selectedCategory alone.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.adapter.SpotsAdapter;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.DataCallbacks;
import com.cyberia.tourGuide.data.DataLoader;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.Location;
import com.cyberia.tourGuide.model.Spots;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.LocationStore;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AddPlaceActivity extends GuideBaseActivity implements View.OnClickListener, DataCallbacks.DataListener<Spots.SpotList> {

    private Button historyButton;
    private Button foodButton;
    private Button artButton;
    /**
     * Index of the highlighted tab, 0 to 2; it only serves to ignore a tap on the tab already
     * shown.
     */
    private int selectedTab = 0;
    /**
     * Category id, 1 to 3, kept one above selectedTab; it picks the list, the loader and the
     * toast, and goes into the request URL as text, so food sends "2".
     */
    private int selectedCategory = 1;
    private RecyclerView recyclerView;
    private SpotsAdapter spotAdapter;
    private PullToRefreshRecyclerView pullToRefreshList;
    private ActionBar actionBar;
    /**
     * One list per category; pages are appended, so a list holds every page loaded for that tab so
     * far.
     */
    private List<Spots> historySpots = new ArrayList<Spots>();
    private List<Spots> artSpots= new ArrayList<Spots>();
    private List<Spots> foodSpots= new ArrayList<Spots>();
    /**
     * Each loader is created lazily on the first request for its category and then keeps its own
     * URL, page size and page info.
     */
    private DataLoader<Spots.SpotList> historyRequest;
    private DataLoader<Spots.SpotList> foodRequest;
    private DataLoader<Spots.SpotList> artRequest;
    private View loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_place);
        FontManager.getInstance().applyFont(getWindow().getDecorView());
        initViews();
        // initViews has already started the first request, which targets history because
        // selectedCategory starts at 1.
        showLoading();
    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        pullToRefreshList.setVisibility(View.GONE);
    }

    private void initViews() {
        findTabViews();
        initActionBar();
        initRecyclerView();
        //tab
        historyButton.setOnClickListener(this);
        foodButton.setOnClickListener(this);
        artButton.setOnClickListener(this);
        // History starts highlighted to match the initial selectedTab of 0.
        historyButton.setSelected(true);
        requestSpots();
    }

    private void initRecyclerView() {
        pullToRefreshList = (PullToRefreshRecyclerView) findViewById(R.id.prv_sports);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity.getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        // Only a pull at the bottom end of the list is enabled.
        pullToRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        pullToRefreshList.setOnRefreshListener(new AddPlaceRefreshListener(this));

        spotAdapter = new SpotsAdapter((AddPlaceActivity.this));
        ItemClickSupport.addTo(recyclerView).setOnItemSubViewClickListener(new AddPlaceItemClickListener(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(spotAdapter);
    }

    private void findTabViews() {
        historyButton = (Button) findViewById(R.id.history);
        foodButton = (Button) findViewById(R.id.food);
        artButton = (Button) findViewById(R.id.art);
        loadingView = findViewById(R.id.loading_progress);
    }

    private void initActionBar() {
        actionBar = (ActionBar) findViewById(R.id.action_bar);
        actionBar.setBackgroundResource(R.drawable.fg_top_shadow);
        actionBar.getLeftButton().setImageResource(R.drawable.ic_action_bar_back_selecter);
        actionBar.getLeftButton().setOnClickListener(this);
        actionBar.getRightButton().setImageResource(R.drawable.select_poi);
        actionBar.getRightButton().setOnClickListener(this);
        actionBar.getTitleView().setTextColor(activity.getResources().getColor(R.color.black));
        actionBar.setTitle(getResources().getString(R.string.add_passing_point));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.history:
                if (selectedTab != 0) {
                    selectedTab = 0;
                    historyButton.setSelected(true);
                    foodButton.setSelected(false);
                    artButton.setSelected(false);
                    selectedCategory = 1;
                    refreshSpotList();
                }
                break;
            case R.id.food:
                if (selectedTab != 1) {
                    selectedTab = 1;
                    historyButton.setSelected(false);
                    foodButton.setSelected(true);
                    artButton.setSelected(false);
                    selectedCategory = 2;
                    refreshSpotList();
                }
                break;
            case R.id.art:
                if (selectedTab != 2) {
                    selectedTab = 2;
                    historyButton.setSelected(false);
                    foodButton.setSelected(false);
                    artButton.setSelected(true);
                    selectedCategory = 3;
                    refreshSpotList();
                }
                break;
            case R.id.action_bar_left:
                activity.finish();
                break;
            case R.id.action_bar_right:
                // Opens the map point screen without asking for a result.
                startActivity(new Intent(AddPlaceActivity.this, SelectMapPointActivity.class));
                break;
        }
    }

    private void refreshSpotList() {
        // A pull still spinning from the previous tab is ended, so its indicator does not carry
        // over to the new one.
        if (pullToRefreshList.isRefreshing()) {
            pullToRefreshList.onRefreshComplete();
        }
        // A page still on its way belongs to the tab that was left, so it is dropped before it can
        // land under this one; that tab asks again when it is shown.
        RequestManager.getInstance().cancelRequests(mRequestTag);
        if (selectedCategory == 1) {
            // An empty list means nothing has arrived for that tab, or its load came back empty,
            // so the spinner is shown and a request made; a filled list is shown from memory with
            // no request.
            if (historySpots.size() <= 0) {
                showLoading();
                // Clearing the adapter drops the previous tab's rows while the new tab loads.
                spotAdapter.setDataItems(null);
                requestSpots();
            } else {
                showSpots(historySpots);
            }
        } else if (selectedCategory == 2) {
            if (foodSpots.size() <= 0) {
                showLoading();
                spotAdapter.setDataItems(null);
                requestSpots();
            } else {
                showSpots(foodSpots);
            }
        } else if (selectedCategory == 3) {
            if (artSpots.size() <= 0) {
                showLoading();
                spotAdapter.setDataItems(null);
                requestSpots();
            } else {
                showSpots(artSpots);
            }
        }
    }

    final void requestSpots() {
        Location loc = LocationStore.loadLocation(activity);
        // Without a stored city the default city string is used, so the URL always carries a city.
        if (loc.city == null) {
            loc.city = getResources().getString(R.string.home_defaulst_city);
        }
        // The URL is rebuilt on every call but only read when a loader is first created; later
        // calls reuse that loader's URL, so a location change does not reach a category that
        // already has a loader.
        String url = ServerAPI.SpotApi.buildSpotsUrl(loc.city, "" + selectedCategory, loc.latitude, loc.longitude);
        switch (selectedCategory) {
            case 1:
                if (historyRequest == null) {
                    historyRequest = new DataLoader<Spots.SpotList>(mRequestTag, Spots.SpotList.class);
                    historyRequest.setUrl(url);
                    // Each page asks for 15 spots.
                    historyRequest.setPageSize(15);
                }
                // A load is made only while the loader reports more pages; otherwise a running
                // pull is ended with that category's toast, and a call made without a pull does
                // nothing.
                if (historyRequest.getPageInfo().hasMore()) {
                    historyRequest.load(this, 1, false);
                } else {
                    if (pullToRefreshList.isRefreshing()) {
                        pullToRefreshList.onRefreshComplete();
                        ToastUtils.showToast(AddPlaceActivity.this, getResources().getString(R.string.no_more_historic_sites));
                    }
                }
                break;
            case 2:
                if (foodRequest == null) {
                    foodRequest = new DataLoader<Spots.SpotList>(mRequestTag, Spots.SpotList.class);
                    foodRequest.setUrl(url);
                    foodRequest.setPageSize(15);
                }
                if (foodRequest.getPageInfo().hasMore()) {
                    foodRequest.load(this, 1, false);
                } else {
                    if (pullToRefreshList.isRefreshing()) {
                        pullToRefreshList.onRefreshComplete();
                        ToastUtils.showToast(AddPlaceActivity.this, getResources().getString(R.string.no_more_shopping_food));
                    }
                }
                break;
            case 3:
                if (artRequest == null) {
                    artRequest = new DataLoader<Spots.SpotList>(mRequestTag, Spots.SpotList.class);
                    artRequest.setUrl(url);
                    artRequest.setPageSize(15);
                }
                if (artRequest.getPageInfo().hasMore()) {
                    artRequest.load(this, 1, false);
                } else {
                    if (pullToRefreshList.isRefreshing()) {
                        pullToRefreshList.onRefreshComplete();
                        ToastUtils.showToast(AddPlaceActivity.this, getResources().getString(R.string.no_more_cultural_artistic));
                    }
                }
                break;
        }
    }

    private void showSpots(List<Spots> spots) {
        loadingView.setVisibility(View.GONE);
        pullToRefreshList.setVisibility(View.VISIBLE);
        // Called even when there are no new rows, so any pull in progress is ended on every result
        // or error.
        pullToRefreshList.onRefreshComplete();
        // Null comes from the empty-result and error paths; the adapter then keeps whatever it
        // shows.
        if (spots != null) {
            spotAdapter.setDataItems(spots);
            spotAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Results go to the selected category: a tab switch drops the request of the tab it leaves. A
     * null or empty page only hides the loading view and ends the pull.
     */
    @Override
    public void onSpotsLoaded(Spots.SpotList data, int page) {
        if (data != null && data.list != null && data.list.size() > 0) {
            switch (selectedCategory) {
                case 1:
                    // The page is appended, so a full second page takes the history list from 15
                    // to 30 items.
                    historySpots.addAll(data.list);
                    showSpots(historySpots);
                    break;
                case 2:
                    foodSpots.addAll(data.list);
                    showSpots(foodSpots);
                    break;
                case 3:
                    artSpots.addAll(data.list);
                    showSpots(artSpots);
                    break;
            }
        } else {
            showSpots(null);
        }
    }

    @Override
    public void onSpotsError(int page, VolleyError error) {
        // The shared handler reports the error, then the list is shown with its old rows and the
        // pull ended.
        TourUtils.handleVolleyError(activity, error);
        showSpots(null);
    }
}
