/*
 * Builds the guide home screen: a pull-to-refresh RecyclerView whose HomeAdapter shows a banner
 * header, route categories and a paged route list. onCreateView inflates the layout and lets
 * openPicture set up the loading views, list and refresh control. It then starts three loads:
 * banners and categories through RequestManager, and routes through a DataLoader. Results arrive
 * in this package's listener classes and in onSuccess and onError here, all of which share
 * adapter, pullToRefreshView and tagName. A city or tag picked on another screen returns through
 * onActivityResult and reloads the routes from scratch. Every request carries fragmentTag so that
 * onDestroy can cancel it.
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
import com.kuloud.android.widget.recyclerview.DividerItemDecoration;
import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.umeng.analytics.MobclickAgent;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.activity.RouteDetailActivity;
import com.cyberia.tourGuide.adapter.HomeAdapter;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.app.ShareManager;
import com.cyberia.tourGuide.data.DataCallbacks;
import com.cyberia.tourGuide.data.DataLoader;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.City;
import com.cyberia.tourGuide.model.GuiderRouteModel;
import com.cyberia.tourGuide.model.HomeBanner;
import com.cyberia.tourGuide.model.Location;
import com.cyberia.tourGuide.model.RouteCategoryList;
import com.cyberia.tourGuide.model.ScenicDetails;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.ClickUtils;
import com.cyberia.tourGuide.util.DisplayUtils;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.widget.PullToRefreshRecyclerView;

/**
 * 导游首页fragment
 */

public class GuiderHomeFragment extends ScenicServiceFragment implements View.OnClickListener, DataCallbacks.DataListener<GuiderRouteModel.TripList> {

    /**
     * Request codes matched in onActivityResult; only REQUEST_CITY and REQUEST_TAG results are
     * handled there.
     */
    private static final int REQUEST_CITY = 4;
    private static final int REQUEST_ROUTE_LIST = 5;
    private static final int REQUEST_TAG = 100;
    /**
     * Passed to the adapter when banners arrive. It changes only when a city result comes back
     * while scenicDetails is still null.
     */
    Location cityLocation = new Location(39.908815, 116.397228);//默认北京
    /**
     * Receives the chosen city's coordinates, name and code in onActivityResult.
     */
    private Location mLocation = new Location(39.908815, 116.397228);
    /**
     * Created lazily in loadRoutes; setting it to null makes the next load build a new loader.
     */
    private DataLoader<GuiderRouteModel.TripList> mDataLoader;
    /**
     * Stays -1 until onAttach reads "extra_id" from the arguments.
     */
    private int mCityId = -1;

    private View loadingView;
    private View reloadView;

    private Activity hostActivity;

    PullToRefreshRecyclerView pullToRefreshView;

    HomeAdapter adapter;

    private ViewGroup rootView;

    /**
     * Page name reported to MobclickAgent, paired between onResume and onPause.
     */
    private final String categoryId = "01-souye";

    /**
     * Page number handed to DataLoader.load; RefreshListener resets it to 1.
     */
    int pageIndex = 1;

    /**
     * Used to build the route list URL and passed to the category list screen. openPicture sets
     * its first value and a REQUEST_TAG result replaces it.
     */
    String tagName;

    // 供同包的监听器调用私有方法
    static void handleItemClick(GuiderHomeFragment fragment, View view, int position) {
        fragment.openRouteDetail(view, position);
    }

    static void requestRoutes(GuiderHomeFragment fragment, boolean remote) {
        fragment.loadRoutes(remote);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with ShareManager.onEnd in onDestroy.
        ShareManager.getInstance().onStart(getActivity());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.guider_home_fragment, container, false);
        // openPicture must run first because it finds loadingView and creates adapter and
        // pullToRefreshView, which loadBanners and the response listeners use.
        openPicture();
        loadBanners();
        loadCategories();
        loadRoutes(true);

        pullToRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        adapter.notifyDataSetChanged();
        return rootView;
    }


    @Override
    public void onResume() {
        MobclickAgent.onPageStart(categoryId);
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd(categoryId);
        super.onPause();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        this.hostActivity = activity;
        // getArguments must be non-null here. A missing "extra_id" key gives 0 from Bundle.getInt.
        this.mCityId = getArguments().getInt("extra_id");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    /**
     * Resets the list before reloading routes: it removes the banner header, discards the loader
     * so a new one is built, and loads again. Both the reload button and a tag result use it.
     */
    private void openVideo() {
        pullToRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        adapter.setHeader(null);
        adapter.notifyDataSetChanged();
        mDataLoader = null;
        loadRoutes(true);

    }

    /**
     * The list stays hidden, with the spinner showing, until the first banner or route response
     * makes it visible.
     */
    private void openPicture() {
        initLoadingViews();
        // Fixed initial tag that the first route request uses.
        tagName = "青岛";
        initRecyclerView();
        initPullToRefresh();
        pullToRefreshView.setVisibility(View.GONE);
    }

    private void initLoadingViews() {
        loadingView = rootView.findViewById(R.id.loading_progress);
        reloadView = rootView.findViewById(R.id.reload_view);
        reloadView.setOnClickListener(this);
        loadingView.setVisibility(View.VISIBLE);
        reloadView.setVisibility(View.GONE);
    }

    private void initPullToRefresh() {
        pullToRefreshView = (PullToRefreshRecyclerView) rootView.findViewById(R.id.pulltorefresh_twowayview);
        pullToRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        pullToRefreshView.setOnRefreshListener(new RefreshListener(GuiderHomeFragment.this));
    }

    private void initRecyclerView() {

        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);

        // The 10dp gap between rows is converted to pixels for the screen density.
        final int height = DisplayUtils.dipToPx(getActivity(), 10.0F);// 列表项之间的分隔距离
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(height);
        ((DividerItemDecoration) itemDecoration).initWithRecyclerView(recyclerView);
        recyclerView.addItemDecoration(itemDecoration);

        // The adapter is created here, before the category click listener is set on it.
        adapter = new HomeAdapter(getActivity(), new BannerClickListener3(GuiderHomeFragment.this));
        ItemClickSupport.addTo(recyclerView).setOnItemSubViewClickListener(new SubViewClickListener(GuiderHomeFragment.this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        adapter.setCategoryClickListener(new RouteCategoryListener(GuiderHomeFragment.this));
    }


    private void loadBanners() {
        loadingView.setVisibility(View.VISIBLE);
        String bannersUrl = ServerAPI.ApiPaths.bannerUrl;

        // Method 0 is a Volley GET. The response is parsed as HomeBanner.BannerList and tagged
        // with fragmentTag so onDestroy can cancel it.
        RequestManager.getInstance().addRequest(0, bannersUrl,
                HomeBanner.BannerList.class, null,
                new HomeBannerResponseListener(GuiderHomeFragment.this),
                new HomeBannerErrorListener(GuiderHomeFragment.this, bannersUrl),
                true, fragmentTag, false);
    }


    private void loadRoutes(boolean remote) {
        // An existing loader is reused, but its URL, page size and cache flag are set again on
        // every call.
        if (mDataLoader == null) {
            mDataLoader = new DataLoader<GuiderRouteModel.TripList>(fragmentTag,
                    GuiderRouteModel.TripList.class);
        }
        // The URL is rebuilt on each call, so a changed tagName takes effect on the next load.
        String Urlr = ServerAPI.Routes.getListUrl(1, tagName);
        mDataLoader.setPageSize(10);
        mDataLoader.setUrl(Urlr);
        mDataLoader.setUseCache(false);

        // Loads page pageIndex with this fragment as the listener, so results land in onSuccess or
        // onError.
        mDataLoader.load(this, pageIndex, false);
    }


    private void loadCategories() {
        String categoryUrl = ServerAPI.ApiPaths.getCategoryUrl();

        RequestManager.getInstance().addRequest(0, categoryUrl, RouteCategoryList.class, null,
                new CategoryResponseListener(GuiderHomeFragment.this),
                new CategoryErrorListener(GuiderHomeFragment.this), true, fragmentTag, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSuccess(GuiderRouteModel.TripList data, int offset) {
        // Ends any pull-to-refresh in progress before the new rows are shown.
        pullToRefreshView.onRefreshComplete();
        showRoutes(data);
        hideLoading();
    }

    private void showRoutes(GuiderRouteModel.TripList data) {
        pullToRefreshView.setVisibility(View.VISIBLE);
        if (data != null) {
            // An offset of 0 means the first page, so old rows are cleared and the new page
            // replaces them. Later pages are appended: offset 0 with 10 items gives 10 rows, and a
            // next page at offset 10 brings the total to 20.
            if (data.pagination != null && data.pagination.offset == 0) {
                adapter.setDataItems(null);
            }
            if (data.list != null) {
                adapter.getDataItems().addAll(data.list);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(int offset, VolleyError error) {
        Logger.warn("Error loading scenic details comment for %d", mCityId);
        pullToRefreshView.onRefreshComplete();
        pullToRefreshView.setVisibility(View.VISIBLE);
        // The reload view is shown only when the adapter is null. Otherwise the loading views are
        // hidden and the list stays as it was.
        if (adapter == null)
            reloadView.setVisibility(View.VISIBLE);
        else
            hideLoading();
        TourUtils.handleVolleyError(getActivity(), error);
    }

    private void hideLoading() {
        loadingView.setVisibility(View.GONE);
        reloadView.setVisibility(View.GONE);
    }

    private void openRouteDetail(View view, int position) {
        // Rapid repeated taps are ignored; only the route item view goes on to open details.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_item_route: {
                // Click positions run one ahead of the data indexes, so position 3 reads data item
                // 2. SubViewClickListener forwards only positive positions, which keeps the index
                // at 0 or above.
                position -= 1;
                if (adapter.getDataItems().get(position) != null) {
                    // The detail screen receives the route's cover, id, price, title, guide,
                    // discount, activity type and maximum tourist count as extras.
                    Intent mIntent = new Intent(getActivity(), RouteDetailActivity.class);
                    mIntent.putExtra("extra_route_cover", adapter.getDataItems().get(position).imgUrl);
                    mIntent.putExtra("extra_route_id", adapter.getDataItems().get(position).route_id);
                    mIntent.putExtra("extra_route_price", adapter.getDataItems().get(position).price);
                    mIntent.putExtra("extra_route_title", adapter.getDataItems().get(position).title);
                    mIntent.putExtra("extra_guider_id", adapter.getDataItems().get(position).guide_id);
                    mIntent.putExtra("extra_route_discount", adapter.getDataItems().get(position).discountPrice);
                    mIntent.putExtra("extra_route_activity", adapter.getDataItems().get(position).activityType);
                    mIntent.putExtra("extra_max_num", adapter.getDataItems().get(position).tourists_num);
                    startActivity(mIntent);
                } else {
                    Logger.warn("NULL data");
                }
            }
            break;
            default:
                break;
        }
    }


    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastDoubleClick())
            return;
        switch (v.getId()) {

            // The reload button rebuilds the list and reloads routes through openVideo.
            case R.id.reload_view:
                openVideo();
                break;
            case R.id.action_bar_left_text:
                showNotOpenToast();
                break;

            default:
                break;
        }
    }


    private void showNotOpenToast() {
        String msg = getResources().getString(R.string.other_areas_not_open);
        ToastUtils.showCustomToast(hostActivity, 0, msg);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are dropped. For RESULT_OK, data is assumed to be non-null.
        if (resultCode != Activity.RESULT_OK)
            return;

        switch (requestCode) {
            case REQUEST_CITY:

                City cityModel = (City) data.getParcelableExtra("citymode");
                if (cityModel != null) {
                    // mCityId becomes 1 whichever city was chosen.
                    mCityId = 1;
                    // With no scenic details yet, only cityLocation takes the new coordinates and
                    // an empty ScenicDetails is created. Otherwise the existing details get the
                    // city code, name and coordinates.
                    if (scenicDetails == null) {
                        cityLocation.latitude = cityModel.location.latitude;
                        cityLocation.longitude = cityModel.location.longitude;
                        scenicDetails = new ScenicDetails();
                    } else {
                        scenicDetails.city = cityModel.code;
                        scenicDetails.cityZh = cityModel.name;
                        scenicDetails.location.latitude = cityModel.location.latitude;
                        scenicDetails.location.longitude = cityModel.location.longitude;
                    }


                    mLocation.latitude = cityModel.location.latitude;
                    mLocation.longitude = cityModel.location.longitude;
                    mLocation.city = cityModel.name;
                    mLocation.city_en = cityModel.code;


                    // Clearing the items and dropping the loader makes the following loadRoutes
                    // start from an empty list.
                    adapter.setDataItems(null);
                    mDataLoader = null;
                    loadRoutes(true);

                } else {
                    Logger.warn("error onActivityResult, id = %d", mCityId);
                }

                break;

            case REQUEST_TAG: {
                // Shows the spinner and replaces tagName, so the URL built during the reload uses
                // the new tag. The old items are cleared before openVideo reloads.
                loadingView.setVisibility(View.VISIBLE);
                tagName = data.getStringExtra("extra_tag_name");
                adapter.setCityName(tagName);
                if (adapter != null) {
                    adapter.getDataItems().clear();
                }
                openVideo();
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        ShareManager.getInstance().onEnd();

        // Cancels every pending request tagged fragmentTag, so none of their callbacks touch views
        // after the fragment is gone.
        RequestManager.getInstance().getRequestQueue()
                .cancelAll(fragmentTag);

        super.onDestroy();
    }
}
