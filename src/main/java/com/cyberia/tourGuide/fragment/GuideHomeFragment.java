/*
 * Builds a home screen of tour routes: a pull-to-refresh RecyclerView whose GuideHomeAdapter holds
 * a banner header, a row of route categories and a list of routes. onCreateView inflates the
 * layout and wires views first, because every response handler writes into mAdapter and
 * mPullToRefreshView, and only then starts three independent requests for banners, categories and
 * the first page of routes. Route pages arrive through the DataLoader callbacks, which merge them
 * into the adapter's items. Taps on banners, categories and routes open other activities, and
 * returned city choices change cityName and restart route loading. All requests carry mRequestTag
 * so onDestroy can cancel them together.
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

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.stetho.common.LogUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kuloud.android.widget.recyclerview.DividerItemDecoration;
import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.umeng.analytics.MobclickAgent;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.activity.GuiderDetailForWebActivity;
import com.cyberia.tourGuide.activity.GuiderWebActivity;
import com.cyberia.tourGuide.activity.RouteDetailActivity;
import com.cyberia.tourGuide.activity.RouteListActivity;
import com.cyberia.tourGuide.adapter.BannerPagerAdapter;
import com.cyberia.tourGuide.adapter.GuideHomeAdapter;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.app.ShareManager;
import com.cyberia.tourGuide.data.DataLoader;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.data.UrlListLoader;
import com.cyberia.tourGuide.model.City;
import com.cyberia.tourGuide.model.GuiderRouteModel;
import com.cyberia.tourGuide.model.HomeBanner;
import com.cyberia.tourGuide.model.HomeRouteCategory;
import com.cyberia.tourGuide.model.HomeRouteCategoryList;
import com.cyberia.tourGuide.model.Location;
import com.cyberia.tourGuide.model.ScenicDetails;
import com.cyberia.tourGuide.util.ConstTools;
import com.cyberia.tourGuide.util.ExcessiveClickBlocker;
import com.cyberia.tourGuide.util.Log;
import com.cyberia.tourGuide.util.ScreenUtils;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.widget.PullToRefreshRecyclerView;

public class GuideHomeFragment extends ServiceBaseFragment implements View.OnClickListener ,DataLoader.DataLoaderCallback<GuiderRouteModel.GuiderRouteModelLists> {
    /**
     * Page name used by both onResume and onPause, so each page start is matched by an end under
     * the same key.
     */
    private final String UMengPageAnalysis="01-souye";
    private Activity mActivity;
    private ViewGroup mRootView;
    private View mLoadingProgress;
    private View mReloadView;
    private PullToRefreshRecyclerView mPullToRefreshView;
    private GuideHomeAdapter mAdapter;
    private UrlListLoader<GuiderRouteModel.GuiderRouteModelLists> mRouteListLoader;
    /**
     * Stays -1 until onAttach reads it from the arguments; a city chosen through search sets it to
     * 1.
     */
    private int mId = -1;
    private static final int REQUEST_CODE_SEARCH = 4;
    /**
     * Position handed to the adapter with each banner response; a search result overwrites its
     * coordinates only while mScenicDetailsModel is still null.
     */
    private Location mLocation=new Location(39.908815, 116.397228);
    private String cityName ;
    private static final int REQUEST_CITY_TURN = 100;
    private static final int HTTP_GET_PARAM_LIMIT = 5;
    private Location scenicLoc;
    /**
     * Mode value passed to the route loader and echoed back in its callbacks; pull-to-refresh sets
     * it to 1 again before reloading.
     */
    private int mLoadRouteMode = 1;
    public GuideHomeFragment(){
        scenicLoc = new Location(39.908815, 116.397228);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with ShareManager.onEnd in onDestroy.
        ShareManager.getInstance().onStart(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mRootView = (ViewGroup)LayoutInflater.from(getActivity()).inflate(R.layout.guider_home_fragment, container,false);
        initViews();
        loadHomeBanner();
        loadRouteCateGory();
        // The three loads run in parallel, and none waits for another, so the banner, categories
        // and routes can appear in any order.
        loadNearRoutes(true);
        // The list starts hidden (see initViews) and becomes visible when the banner or any route
        // load, successful or failed, answers.
        mPullToRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mAdapter.notifyDataSetChanged();
        return mRootView;
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart(UMengPageAnalysis);
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd(UMengPageAnalysis);
        super.onPause();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        // Requires arguments to have been set on the fragment; Bundle.getInt yields 0 when
        // "extra_id" is absent.
        mId = getArguments().getInt("extra_id");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Clears the banner header and drops the route loader so the next load starts from a fresh
     * loader; the banner itself is not requested again here.
     */
    private void reload() {
        mPullToRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mAdapter.setHeader(null);
        mAdapter.notifyDataSetChanged();
        mRouteListLoader = null;
        loadNearRoutes(true);
    }
    // init Views
    private void initViews() {
        initOtherView();
        // Default city for the route URL and for category clicks until the user picks another
        // city.
        cityName = "\u9752\u5c9b";
        initListView();
        initPullToRefresh();
        // Hidden until the first response arrives, while the loading progress set up in
        // initOtherView stays visible.
        mPullToRefreshView.setVisibility(View.GONE);
    }
    private void initOtherView(){
        mLoadingProgress = mRootView.findViewById(R.id.loading_progress);
        mReloadView = mRootView.findViewById(R.id.reload_view);
        mReloadView.setOnClickListener(this);
        mLoadingProgress.setVisibility(View.VISIBLE);
        mReloadView.setVisibility(View.GONE);
    }
    private void initPullToRefresh(){
        mPullToRefreshView = (PullToRefreshRecyclerView)mRootView.findViewById(R.id.pulltorefresh_twowayview);
        mPullToRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mPullToRefreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // A pull from the end reloads the route list with mode 1 through the same path as
                // the first load.
                mLoadRouteMode= 1;
                loadNearRoutes(true);
            }
        });
    }

    private void initListView(){
        RecyclerView linesListView = (RecyclerView)mRootView.findViewById(R.id.recyclerview);
        //init RecyclerView params
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        linesListView.setLayoutManager(layoutManager);
        // 10 dp between rows, converted to pixels for the current screen density.
        int gap = ScreenUtils.dpToPxInt(getActivity(),10.0f);
        DividerItemDecoration decor = new DividerItemDecoration(gap);
        decor.initWithRecyclerView(linesListView);
        linesListView.addItemDecoration(decor);
        mAdapter = new GuideHomeAdapter(getActivity() ,
                new BannerPagerAdapter.IActionCallback<HomeBanner>() {
                    @Override
                    public void doAction(HomeBanner data) {
                        // The banner type decides the target: "1" opens a guider page with the
                        // banner id, "2" opens a route page with the same id, and any other type
                        // opens the action URL in a web page only when that URL is not blank.
                        if(data != null){
                            if(data.btype != null && data.btype.equals("1")){
                                Intent intent = new Intent(getActivity(), GuiderDetailForWebActivity.class);
                                intent.putExtra("extra_name" , "");
                                intent.putExtra("extra_guider_id" , data.id);
                                startActivity(intent);
                            }else if(data.btype != null && data.btype.equals("2")){
                                Intent intent = new Intent(getActivity(), RouteDetailActivity.class);
                                intent.putExtra("extra_route_id" , data.id);
                                startActivity(intent);
                            }else if(data.action != null && !data.action.trim().equals("")){
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), GuiderWebActivity.class);
                                intent.putExtra("extra_uri" , data.action);
                                // A null, empty or single-space title falls back to the banner
                                // name, so a banner with title " " and name "Old Town" shows "Old
                                // Town".
                                if(data.title==null||data.title.equals("")||data.title.equals(" ")) {
                                    intent.putExtra("extra_title", data.name);
                                }else{
                                    intent.putExtra("extra_title", data.title);
                                }
                                intent.putExtra("extra_share_img_url",data.icon);
                                intent.putExtra("extra_share_detail",data.details);
                                startActivity(intent);
                            }
                        }
                    }
                });
        final ItemClickSupport clickSupport = ItemClickSupport.addTo(linesListView);
        clickSupport.setOnItemSubViewClickListener(new ItemClickSupport.OnItemSubViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position 0 is never a route; onItemClicked shifts every other position down by
                // one to index the route list.
                if(position > 0){
                    onItemClicked(view, position);
                }
            }
        });
        linesListView.setItemAnimator(new DefaultItemAnimator());
        linesListView.setAdapter(mAdapter);
        mAdapter.setRouteCateGoryItemCLickListener(new GuideHomeAdapter.RouteCategoryItemClickListener() {
            @Override
            public void run(HomeRouteCategory category) {
                if (category != null) {

                    Intent middleIntent = new Intent(getActivity(),
                            RouteListActivity.class);
                    middleIntent.putExtra("extra_route_category", category);
                    // Passes the current city along, so the route list opened from a category
                    // stays on the chosen city.
                    middleIntent.putExtra("home_city" , cityName);
                    startActivity(middleIntent);
                }
            }
        });
    }
    // load Home banner
    private void loadHomeBanner() {
        mLoadingProgress.setVisibility(View.VISIBLE);
        final String url = ServerAPI.Home.GUIDEBANNERURL;
        RequestManager.getInstance().sendGsonRequest(Request.Method.GET, url, HomeBanner.HomeBannerLists.class, null
                , new Response.Listener<HomeBanner.HomeBannerLists>() {
                    @Override
                    public void onResponse(HomeBanner.HomeBannerLists response) {
                        // Ends any pull-to-refresh spinner, since a refresh may be running when
                        // the banner answers.
                        mPullToRefreshView.onRefreshComplete();
                        Log.e("loadHomeBanner, ScenicDetails=%s,mAdapter.size=%d",response,mAdapter.getDataItems().size());
                        mAdapter.setHeader(response);
                        mAdapter.setMyLocation(mLocation);
                        mPullToRefreshView.setVisibility(View.VISIBLE);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(error, "Error loading scenic details from %s", url);
                        mPullToRefreshView.onRefreshComplete();
                        ConstTools.parseServerErrorResponse(getActivity(), error);
                    }
                }, true, mRequestTag, false);

    }

    /**
     * Always builds the URL for page 1 of the current cityName with ten routes per page and
     * caching off; the loader is reused unless reload or a city change has set it to null.
     */
    private void loadNearRoutes(final boolean useCache){
        String url;
        if (mRouteListLoader == null) {
            mRouteListLoader = new UrlListLoader<GuiderRouteModel.GuiderRouteModelLists>(mRequestTag,
                    GuiderRouteModel.GuiderRouteModelLists.class);

        }
        url = ServerAPI.RouteList.buildHomeListUrl(1, cityName);
        mRouteListLoader.setPageLimit(10);
        mRouteListLoader.setUrl(url);
        mRouteListLoader.setUseCache(false);
        // Results come back to onLoadFinished or onLoadError on this fragment, tagged with
        // mLoadRouteMode.
        mRouteListLoader.loadMoreData(this, mLoadRouteMode, false);
    }
    private void loadRouteCateGory(){
        String url = ServerAPI.Home.buildHomeGetCategory();
        RequestManager.getInstance().sendGsonRequest(Request.Method.GET, url,
                HomeRouteCategoryList.class, null, new Response.Listener<HomeRouteCategoryList>() {
                    @Override
                    public void onResponse(HomeRouteCategoryList response) {
                        LogUtil.d("category :%s",response.getList().toString());
                        // On failure nothing is logged or shown, and the category row keeps
                        // whatever the adapter already held.
                        mAdapter.setRouteCateGory(response.getList());
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }, true, mRequestTag, false);
    }
    @Override
    public void onLoadFinished(GuiderRouteModel.GuiderRouteModelLists list, int mode) {
        mPullToRefreshView.onRefreshComplete();
        onListLoaded(list);
        // Despite its name, showReloadView hides both the progress and the reload view, so after a
        // successful load only the list is shown.
        showReloadView();
    }
    private void onListLoaded(GuiderRouteModel.GuiderRouteModelLists data){
        mPullToRefreshView.setVisibility(View.VISIBLE);
        if(data != null) {
            // An offset of 0 marks a first page, so old routes are dropped before appending; a
            // page with a nonzero offset is appended after the routes already shown.
            if (data.pagination != null && data.pagination.offset == 0) {
                mAdapter.setDataItems(null);
            }
            // A response without a list still refreshes the adapter, which matters when the
            // first-page reset above has just emptied it.
            if (data.list != null) {
                mAdapter.getDataItems().addAll(data.list);
            }
            mAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onLoadError(int mode, VolleyError error){
        Log.e("Error loading scenic details comment for %d", mId);
        mPullToRefreshView.onRefreshComplete();
        mPullToRefreshView.setVisibility(View.VISIBLE);
        // With no adapter the reload view is offered for a retry; otherwise the current list stays
        // and both overlays are hidden.
        if (mAdapter == null) {
            mReloadView.setVisibility(View.VISIBLE);
        } else {
            showReloadView();
        }
        ConstTools.parseServerErrorResponse(getActivity(), error);
    }
    private void showReloadView() {
        mLoadingProgress.setVisibility(View.GONE);
        mReloadView.setVisibility(View.GONE);
    }
    private void onItemClicked(View v,int position){
        // Rapid repeated taps are ignored, so one tap opens at most one detail page.
        if (!ExcessiveClickBlocker.isExcessiveClick()) {
            switch (v.getId()){
                case R.id.ll_item_route:
                    // Adapter position 3, for example, maps to route index 2 in getDataItems().
                    int true_index = position - 1;
                    // A null entry at that index is logged and skipped instead of opening an empty
                    // detail page.
                    if (mAdapter.getDataItems().get(true_index) == null) {
                        Log.e("NULL data");
                        return;
                    }
                    Intent intent = new Intent(getActivity(), RouteDetailActivity.class);
                    intent.putExtra("extra_route_cover", mAdapter.getDataItems().get(true_index).imgUrl); //绿色的路线信息
                    intent.putExtra("extra_route_id", mAdapter.getDataItems().get(true_index).route_id); //绿色的路线信息
                    intent.putExtra("extra_route_price", mAdapter.getDataItems().get(true_index).price); //绿色的路线信息
                    intent.putExtra("extra_route_title", mAdapter.getDataItems().get(true_index).title); //绿色的路线信息
                    intent.putExtra("extra_guider_id" ,mAdapter.getDataItems().get(true_index).guide_id);
                    intent.putExtra("extra_route_discount" ,mAdapter.getDataItems().get(true_index).discountPrice);
                    intent.putExtra("extra_route_activity" ,mAdapter.getDataItems().get(true_index).activityType);
                    startActivity(intent);
                    break;

            }
        }
    }

    @Override
    public void onClick(View v) {
        if (!ExcessiveClickBlocker.isExcessiveClick()) {
            switch (v.getId()) {
                case R.id.action_bar_left_text:
                    // Tapping the left action-bar text only shows a toast, so no city change is
                    // made from here.
                    showOtherPlaceNotAllowed();
                    break;
                case R.id.reload_view:
                    reload();
                    break;
            }
        }
    }
    private void showOtherPlaceNotAllowed(){
        ToastUtils.showHalfGrayToast(mActivity, 0, getResources().getString(R.string.other_areas_not_open));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored; for the two handled request codes the returned Intent is
        // read without a null check.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SEARCH:
                    City city = data.getParcelableExtra("citymode");
                    //更改Location
                    if (city != null) {
                        // When mScenicDetailsModel is null, the city's coordinates go into
                        // mLocation and an empty ScenicDetails is created; otherwise the existing
                        // model takes the city code, name and coordinates.
                        mId = 1;
                        if(mScenicDetailsModel == null){
                            mLocation.latitude=city.location.latitude;
                            mLocation.longitude=city.location.longitude;
                            mScenicDetailsModel = new ScenicDetails();
                        }else{
                            mScenicDetailsModel.city=city.code;
                            mScenicDetailsModel.cityZh=city.name;
                            mScenicDetailsModel.location.latitude=city.location.latitude;
                            mScenicDetailsModel.location.longitude=city.location.longitude;
                        }
                        // scenicLoc always receives the chosen city's coordinates and names,
                        // whichever branch ran above.
                        scenicLoc.latitude = city.location.latitude;
                        scenicLoc.longitude = city.location.longitude;
                        scenicLoc.city = city.name;
                        scenicLoc.city_en = city.code;
                        cityName = city.name;
                        // The list is emptied and the loader dropped before reloading, so no
                        // routes from the previous city stay on screen.
                        mAdapter.setDataItems(null);
                        mRouteListLoader =null;
                        loadNearRoutes(true);
                    }else{
                        Log.e("error onActivityResult, id = ", mId);
                    }
                    break;
                // 切换城市
                case REQUEST_CITY_TURN:
                    mLoadingProgress.setVisibility(View.VISIBLE);
                    // The new city name goes to both this fragment and the adapter before reload
                    // clears the header and fetches page 1 for that city.
                    cityName = data.getStringExtra("extra_tag_name");
                    mAdapter.setCityName(cityName);
                    if(mAdapter != null){
                        mAdapter.getDataItems().clear();
                    }
                    reload();
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        ShareManager.getInstance().onEnd();
        // Cancelling by tag stops pending responses from reaching listeners that would otherwise
        // touch this fragment's views after it is destroyed.
        RequestManager.getInstance().getRequestQueue().cancelAll(mRequestTag);
        super.onDestroy();
    }
}
