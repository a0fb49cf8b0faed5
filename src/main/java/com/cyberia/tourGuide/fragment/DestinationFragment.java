/*
 * Shows one spot's destination page: a header banner plus a list of routes in a pull-to-refresh
 * RecyclerView. onAttach reads the spot id and title, and onCreateView builds the views, resets
 * them with reloadData and starts requestData, which loads a Destiny from a URL built from the
 * spot id. The loader answers through onDataLoaded or onDataError, and showDestiny puts the banner
 * in the adapter header and appends the page's routes. dataLoader is shared state: reloadData
 * nulls it, and the next requestData creates a fresh one. Taps on route rows and guide avatars
 * open detail activities.
 */
package com.cyberia.tourGuide.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.umeng.analytics.MobclickAgent;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.activity.CityListActivityGuide;
import com.cyberia.tourGuide.activity.GuiderDetailForWebActivity;
import com.cyberia.tourGuide.activity.RouteDetailActivity;
import com.cyberia.tourGuide.adapter.GuiderDetailAdapter;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.app.ShareManager;
import com.cyberia.tourGuide.data.DataCallbacks;
import com.cyberia.tourGuide.data.DataLoader;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.Destiny;
import com.cyberia.tourGuide.model.GuiderRouteModel;
import com.cyberia.tourGuide.util.ClickUtils;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.PullToRefreshRecyclerView;

public class DestinationFragment extends BaseFragment implements
        View.OnClickListener, DataCallbacks.DataListener<Destiny> {
    private final String logTag = "GuiderDetailFragment";

    private ViewGroup rootView;
    private RecyclerView recyclerView;
    private ActionBar actionBar;

    private View loadingView;
    private View reloadView;

    private PullToRefreshRecyclerView refreshView;
    private GuiderDetailAdapter destinationAdapter;
    private DataLoader<Destiny> dataLoader;

    /**
     * Request code sent with the CityListActivityGuide launch in onClick.
     */
    private final int cityRequestCode = 4;
    private int pageSize = 10;

    /**
     * Stays -1 until onAttach reads extra_spot_id, and getInt yields 0 when that key is absent;
     * requestData builds the destination URL from this value.
     */
    private int spotId = -1;
    private String spotTitle = "";
    private GuiderRouteModel selectedRoute;
    /**
     * Page name for MobclickAgent; onResume and onPause must pass the same string so each page
     * start pairs with its end.
     */
    private String umengPageName = "08-dibiaoxianlu";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with ShareManager.onEnd in onDestroy.
        ShareManager.getInstance().onStart(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = (ViewGroup) LayoutInflater.from(getActivity()).inflate(
                R.layout.guide_destination_fragment, container, false);
        // Order matters: initViews must find refreshView, the adapter and the loading views before
        // reloadData touches them, and reloadData leaves dataLoader null so requestData creates a
        // loader with refresh set to true.
        initViews();
        reloadData();
        requestData(true);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(umengPageName);
    }

    @Override
    public void onPause() {
        // Page end is reported before super.onPause, matching the onPageStart in onResume.
        MobclickAgent.onPageEnd(umengPageName);
        super.onPause();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // onAttach runs before onCreateView, so the title and spot id are set when initActionBar
        // and requestData use them; getArguments must not be null here, and a missing title key
        // leaves spotTitle null.
        spotId = getArguments().getInt("extra_spot_id");
        spotTitle = getArguments().getString("extra_spot_title");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    // //////////////////////////////////////////////data
    // part////////////////////////////////////////////
    // 重新加载
    final void reloadData() {
        // Puts the screen back in its loading state and empties the header and rows; it issues no
        // request itself, so callers that want a load follow it with requestData.
        refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        recyclerView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        reloadView.setVisibility(View.GONE);
        destinationAdapter.setHeader(null);
        destinationAdapter.setDataItems(null);
        // Nulling the loader makes requestData build a new one, and cancelAll removes queued
        // Volley requests tagged with fragmentTag, the tag every loader here is created with.
        dataLoader = null;
        RequestManager.getInstance().getRequestQueue().cancelAll(fragmentTag);
    }

    private void initViews() {
        initActionBar();
        initRecyclerView();
        initRefreshView();

        loadingView = rootView.findViewById(R.id.loading_progress);
        reloadView = rootView.findViewById(R.id.reload_view);
        reloadView.setOnClickListener(this);
    }

    // 每次拉到底端和顶端都会触发回调,应做区分
    private void initRefreshView() {
        refreshView = (PullToRefreshRecyclerView) rootView
                .findViewById(R.id.pulltorefresh_twowayview);
        // DestinationRefreshListener tells the two pull directions apart by the current mode;
        // reloadData sets the mode to pull-from-end only.
        refreshView.setOnRefreshListener(new DestinationRefreshListener(this));
    }

    private void initRecyclerView() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);

        LinearLayoutManager layoutManager = new LinearLayoutManager(
                getActivity().getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        destinationAdapter = new GuiderDetailAdapter(getActivity(),
                new BannerClickListener(this));

        ItemClickSupport itemClickSupport = ItemClickSupport
                .addTo(recyclerView);
        // Sub-view clicks go to DestinationItemClickListener, which sends position 0 to
        // onHeaderClicked and every other position to onItemSubViewClick.
        itemClickSupport
                .setOnItemSubViewClickListener(new DestinationItemClickListener(this));

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(destinationAdapter);// set at last
    }

    private void initActionBar() {
        actionBar = (ActionBar) rootView.findViewById(R.id.action_bar);
        actionBar.getLeftView().setImageResource(
                R.drawable.ic_action_bar_back_selecter);
        actionBar.setTitle(spotTitle);
        actionBar.getLeftView().setOnClickListener(this);
        actionBar.getRightView().setVisibility(View.GONE);
    }

    /**
     * Error layout: hides the list and spinner and shows the tap-to-reload view.
     */
    private void showLoading3() {

        recyclerView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        reloadView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the spinner and loads a Destiny. A loader is created only when dataLoader is null,
     * which is the first call after reloadData, so the URL and refresh flag are fixed at that
     * point. Later calls, such as a pull from the end calling requestData(true), reuse that loader
     * unchanged.
     */
    void requestData(boolean refresh) {
        loadingView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        if (dataLoader == null) {
            dataLoader = new DataLoader<Destiny>(fragmentTag, Destiny.class);
            String url = ServerAPI.ApiPaths.getDestinationUrl(spotId);
            dataLoader.setUrl(url);
            dataLoader.setRefresh(refresh);
        }

        // Every call asks for page 1 with false as the third argument, while
        // GuiderCommentListFragment passes true here.
        dataLoader.load(this, 1, false);
    }

    @Override
    public void onDataLoaded(Destiny data, int respondSource) {
        // Ends the pull indicator before the data is drawn; onDataError does the same.
        refreshView.onRefreshComplete();
        showDestiny(data);
    }

    @Override
    public void onDataError(int respondSource, VolleyError error) {
        refreshView.onRefreshComplete();
        // On failure the spinner goes away and the list is shown with whatever rows it already
        // held; TourUtils.handleVolleyError deals with the error.
        loadingView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        TourUtils.handleVolleyError(getActivity(), error);
    }

    private void showDestiny(Destiny data) {
        loadingView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        if ((data != null && dataLoader != null && !dataLoader.getStatus()
                .isSuccess())) {

        }
        if (data != null) {
            if (data.banner != null && data.pagination != null) {
                // Copies the total route count into the header, so with a total of 23 the banner
                // reports 23 whatever the size of this page's list.
                data.banner.route_num = data.pagination.total;
            }
            destinationAdapter.setHeader(data.banner);

            // Offset 0 marks a first page, whose rows replace the current ones; with any other
            // offset, or with no pagination at all, the new rows are appended after the existing
            // ones.
            if (data.pagination != null && data.pagination.offset == 0) {
                // 第一页的数据，清除
                destinationAdapter.setDataItems(null);
            }
            destinationAdapter.appendDataItems(data.list);
            destinationAdapter.notifyDataSetChanged();
        }

    }

    // ////////////////////////////adapter element onclick
    // ///////////////////////////////
    void onItemSubViewClick(View view) {
        // Drops repeated taps that ClickUtils judges too fast.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // The clicked sub-view's tag is expected to be a GuiderRouteModel. A tag of another type
        // throws ClassCastException, and a null tag is logged and ignored.
        selectedRoute = (GuiderRouteModel) view.getTag();
        if (selectedRoute == null) {
            Logger.warn("NULL mScenic");
            return;
        }

        // The route row opens RouteDetailActivity with the route id, the guide avatar opens
        // GuiderDetailForWebActivity with the guide id, and other ids do nothing.
        switch (view.getId()) {
            case R.id.ll_item_route: {
                Intent intent = new Intent(getActivity(), RouteDetailActivity.class);
                intent.putExtra("extra_route_id", selectedRoute.route_id);
                startActivity(intent);
                break;
            }
            case R.id.riv_guide_avatar:
                Intent intent = new Intent(getActivity(),
                        GuiderDetailForWebActivity.class);
                intent.putExtra("extra_guider_id", selectedRoute.guide_id);
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.action_bar_left:
                getActivity().finish();
                break;
            case R.id.reload_view:
                // Resets first so that dataLoader is null; requestData then builds a new loader
                // for a full reload.
                reloadData();
                requestData(true);
                break;
            case R.id.action_bar_left_text:
                Intent intent = new Intent(getActivity(),
                        CityListActivityGuide.class);
                startActivityForResult(intent, cityRequestCode);
                break;
        }
    }

    void onHeaderClicked(View onHeaderClicked) {
        // Header taps only write a debug log.
        Logger.debug("%s onHeaderClicked method has nothing to do . if you want , please do anything!",
                DestinationFragment.class.getName());
    }

    @Override
    public void onDestroy() {
        // Closes the ShareManager session opened in onCreate.
        ShareManager.getInstance().onEnd();
        super.onDestroy();
    }
}
