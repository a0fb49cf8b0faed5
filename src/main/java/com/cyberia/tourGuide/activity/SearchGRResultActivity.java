/*
 * Shows search results for a keyword passed in the intent extra named by searchKey. onCreate reads
 * the keyword, binds and sets up the views, then requests list type 0. loadSearchResults picks one
 * of two lazily created DataLoaders by list type, and separate listener objects reach it again
 * through requestSearchResults. showOnlyView keeps exactly one of four state views visible: the
 * list, loading, empty or reload view. Item clicks open route or guide details depending on
 * resultType.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kuloud.android.widget.recyclerview.DividerItemDecoration;
import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.adapter.GuiderRouteAdapter2;
import com.cyberia.tourGuide.adapter.HomeDiscoverAdapter;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.DataLoader;
import com.cyberia.tourGuide.model.GuiderRouteModel;
import com.cyberia.tourGuide.model.RouteGuide;
import com.cyberia.tourGuide.util.ClickUtils;
import com.cyberia.tourGuide.util.DisplayUtils;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.PullToRefreshRecyclerView;

/**
 * 搜索结果显示页面
 */
public class SearchGRResultActivity extends GuideBaseActivity implements
	View.OnClickListener, ItemClickSupport.OnItemSubViewClickListener {

	/**
	 * Filled by ButterKnife.inject in onCreate, so they are null before that call; they cannot be
	 * private because the injector assigns them directly.
	 */
	@InjectView(R.id.action_bar)
	ActionBar mActionBar;
	@InjectView(R.id.rg_result_type)
	RadioGroup mRgResultType;
	@InjectView(R.id.pulltorefresh_twowayview)
	PullToRefreshRecyclerView mPullView;
	@InjectView(R.id.loading_progress)
	View mLoadingView;
	@InjectView(R.id.empty_hint_view)
	View mEmptyView;
	@InjectView(R.id.reload_view)
	View mReloadView;

	private String keyword;
	/**
	 * Name of the intent extra that carries the keyword; SearchGuideOrRouteActivity.startSearch
	 * writes it and readIntent reads it.
	 */
	public static String searchKey = "search_key";

	/**
	 * 0 selects the guider-route search (type "0"), and any other value selects the route-guide
	 * search (type "1"); reload and item clicks both use it.
	 */
	int resultType = 0;
	@InjectView(R.id.recyclerview)
	RecyclerView mRecyclerView;

	/**
	 * Both loaders are created on first use in loadSearchResults, bound to mRequestTag, and reused
	 * for later loads.
	 */
	DataLoader<RouteGuide.RouteGuideList> routeLoader;
	DataLoader<GuiderRouteModel.TripList> guiderRouteLoader;
	HomeDiscoverAdapter guideAdapter;
	GuiderRouteAdapter2 routeAdapter;

	// Entry point for the separate listener classes, which cannot reach the private loader.
	static void requestSearchResults(SearchGRResultActivity activity, int listType, int lTimes) {
		activity.loadSearchResults(listType, lTimes);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_g_r_result);
		FontManager.getInstance().applyFont(getWindow().getDecorView());
		ButterKnife.inject(this);

		// readIntent must run first so that keyword is set before the load at the end of onCreate.
		readIntent();
		initViews();

		// The first load uses list type 0 with times 1; a reload from the reload view passes 2
		// instead.
		loadSearchResults(0, 1);
	}

	/**
	 * The name reported to Umeng analytics; onPageStart in onResume pairs with onPageEnd in
	 * onPause, which is called before super.onPause.
	 */
	private String pageName = "29-sousuoresult  ";
	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart(pageName);
	}
	@Override
	public void onPause() {
		com.umeng.analytics.MobclickAgent.onPageEnd(pageName);
		super.onPause();
	}

	/**
	 * A null keyword shows the empty view and sends no request. Otherwise listType 0 searches with
	 * type "0" through guiderRouteLoader, and any other value searches with type "1" through
	 * routeLoader. For example, a reload with resultType 0 calls buildSearchUrl(keyword, "0").
	 */
	private void loadSearchResults(int listType, int lTimes) {
		if (keyword == null) {
			showOnlyView(mEmptyView);
		} else {
			if (routeLoader == null) {
				routeLoader = new DataLoader<>(mRequestTag, RouteGuide.RouteGuideList.class);
			}

			if (guiderRouteLoader == null) {
				guiderRouteLoader = new DataLoader<>(mRequestTag, GuiderRouteModel.TripList.class);
			}

			if (listType == 0) {
				loadGuiderRoutes(ServerAPI.ApiPaths.buildSearchUrl(keyword, "0"), lTimes);
			} else {
				loadRoutes(ServerAPI.ApiPaths.buildSearchUrl(keyword, "1"), lTimes);
			}
		}
	}

	private void loadGuiderRoutes(String url, int times) {
		// The loader is reused across calls, so the URL and flag are set again before every load.
		guiderRouteLoader.setUrl(url);
		guiderRouteLoader.setFlag(false);

		guiderRouteLoader.load(new GuiderRouteLoadListener(this), times, false);
	}

	private void loadRoutes(String url, int times) {
		routeLoader.setUrl(url);
		routeLoader.setFlag(true);

		routeLoader.load(new RouteGuideLoadListener(this), times, false);
	}

	private void initViews() {
		setupActionBar();
		setupPullToRefresh();
		setupRecyclerView();
		bindListeners();

		// stateViews must be filled before any call to showOnlyView, which loops over it; the
		// loading view is shown until a load result replaces it.
		stateViews = new View[] {
			mPullView, mLoadingView, mEmptyView, mReloadView
		};

		showOnlyView(mLoadingView);
	}

	private void setupPullToRefresh() {
		// BOTH lets the list be pulled from either end, and the result is reported to
		// ResultPullRefreshListener.
		mPullView.setMode(PullToRefreshBase.Mode.BOTH);
		mPullView.setOnRefreshListener(new ResultPullRefreshListener(this));
	}

	private void bindListeners() {
		mRgResultType.setOnCheckedChangeListener(new ResultModeCheckListener(this));
		mReloadView.setOnClickListener(this);
	}

	private void setupRecyclerView() {
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		// Clicks on item sub-views are routed through ItemClickSupport to onItemClick of this
		// activity.
		ItemClickSupport itemClickSupport = ItemClickSupport.addTo(mRecyclerView);
		itemClickSupport.setOnItemSubViewClickListener(this);

		guideAdapter = new HomeDiscoverAdapter(this);
		guideAdapter.setHeaderEnable(false);
		routeAdapter = new GuiderRouteAdapter2(this);

		// The divider size is given as 10 dp and converted to pixels for the current screen
		// density.
		DividerItemDecoration decor = new DividerItemDecoration(DisplayUtils.dpToPx(this, 10.0F));
		decor.initWithRecyclerView(mRecyclerView);
		mRecyclerView.addItemDecoration(decor);
	}

	private void setupActionBar() {
		mActionBar.setTitle(getResources().getString(R.string.search_result));
		mActionBar.getLeftButton().setImageResource(R.drawable.ic_action_bar_back_selecter);
		mActionBar.getLeftButton().setVisibility(View.VISIBLE);
		mActionBar.getLeftButton().setOnClickListener(this);
	}

	/**
	 * keyword stays null when the extra is missing, which later leads to the empty view.
	 */
	private void readIntent() {
		Intent it = this.getIntent();
		keyword = it.getStringExtra(searchKey);
		// The state views are set up later in initViews; loadSearchResults shows the empty view then.
		if (keyword == null && stateViews != null) {
			showOnlyView(mEmptyView);
		}
	}

	private View[] stateViews;
	/**
	 * Matches views by id, so the four state views need distinct ids. The matching view is made
	 * visible and every other one is set to GONE; for example, showOnlyView(mEmptyView) hides the
	 * list, loading and reload views.
	 */
	final void showOnlyView(View toShow) {
		for (View v: stateViews) {
			if (v.getId() == toShow.getId()) {
				toShow.setVisibility(View.VISIBLE);
			} else {
				v.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.action_bar_left:
				finish();
				break;
			case R.id.reload_view:
				// Shows the loading view again and repeats the search for the current resultType
				// with times 2.
				showOnlyView(mLoadingView);
				loadSearchResults(resultType, 2);
				break;
			default:
				break;
		}
	}

	@Override
	public void onItemClick(View view, int position) {
		// Ignores a click that comes too soon after the previous one.
		if (ClickUtils.isFastDoubleClick()) {
			return;
		}

		// In type 0, the row is looked up in routeAdapter by position. A tap on the row opens
		// route details with the route id and tourist count, and a tap on the avatar opens guide
		// details; taps on other sub-views do nothing.
		if (resultType == 0) {
			GuiderRouteModel mRoute = routeAdapter.getItem(position);
			if (mRoute == null) {
				Logger.log("NULL mRoute");
			} else {
				Intent it;
				switch (view.getId()) {

					case R.id.ll_item_route:
						it = new Intent(this, RouteDetailActivity.class);
						it.putExtra("extra_route_id", mRoute.getRoute_id());
						it.putExtra("extra_max_num", mRoute.getTourists_num());
						startActivity(it);
						break;

					case R.id.riv_guide_avatar:
						it = new Intent(this, GuiderDetailForWebActivity.class);
						it.putExtra("extra_guider_id", mRoute.getGuide_id());
						startActivity(it);
						break;

				}
			}
		} else if (view.getTag() instanceof RouteGuide) {
			RouteGuide guideData = (RouteGuide) view.getTag();
			if (guideData == null) {
				Logger.log("Null guideData");
			} else {
				Intent it = new Intent(this, GuiderDetailForWebActivity.class)
					.putExtra("extra_guider_id", guideData.id);
				startActivity(it);
			}
		}
	}
}
