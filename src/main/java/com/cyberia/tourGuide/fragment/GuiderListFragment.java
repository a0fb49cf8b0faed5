/*
 * Shows a pull-to-refresh list of nearby guides and opens a guide's detail page when an item is
 * tapped. onCreateView inflates the layout and wires up the action bar, list and refresh widget.
 * It then resets state with refreshGuiders and starts the first load with loadNearGuiders. One
 * DataLoader is kept in mGuiderLoader and built lazily from the region in the arguments or from
 * the current location. refreshGuiders drops it and cancels pending requests, so the next load
 * builds a fresh one. Results return through onDataLoaded and onLoadError, and showGuiders either
 * replaces or extends the adapter rows depending on the page offset.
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

import com.amap.api.maps.model.LatLng;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.activity.GuiderDetailForWebActivity;
import com.cyberia.tourGuide.activity.GuiderListFilterActivity;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.app.ShareManager;
import com.cyberia.tourGuide.data.DataCallbacks.DataListener;
import com.cyberia.tourGuide.data.DataLoader;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.GuiderModel;
import com.cyberia.tourGuide.model.Scenic;
import com.cyberia.tourGuide.util.ClickUtils;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.PullToRefreshRecyclerView;

public class GuiderListFragment extends BaseFragment implements View.OnClickListener,
		DataListener<GuiderModel.GuiderModelPage> {

	/**
	 * Read from the arguments in onAttach; when it is null, the nearby URL uses
	 * TourUtils.currentLocation instead.
	 */
	private LatLng mRegion;
	private String mCity;

	/**
	 * The class name is the analytics page key, so the start call in onResume and the end call in
	 * onPause match.
	 */
	private final String TAG = getClass().getName();
	private ViewGroup mRoot;
	private View mReloadView;
	private View mLoadingProgress;
	private com.cyberia.tourGuide.adapter.GuiderListAdapter mAdapter;
	private ActionBar mActionBar;
	private PullToRefreshRecyclerView mPullToRefresh;
	private RecyclerView mRecyclerView;

	private DataLoader<GuiderModel.GuiderModelPage> mGuiderLoader;

	private final int startPage = 1;
	/**
	 * Passed as the page size to each newly built loader.
	 */
	private int pageSize = 10;
	private Scenic mScenic;
	private Request<GuiderModel.GuiderModelPage> request;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with ShareManager.onEnd in onDestroy.
		ShareManager.getInstance().onStart(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		mRoot = (ViewGroup) LayoutInflater.from(getActivity()).inflate(
				R.layout.guide_list_fragment, container, false);
		initViews();
		// refreshGuiders must run first: it clears mGuiderLoader, so the call below builds a
		// loader with the current region.
		refreshGuiders();
		loadNearGuiders(getResources().getString(R.string.home_defaulst_city),
				2, false);

		return mRoot;
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart(TAG);
	}

	@Override
	public void onPause() {
		com.umeng.analytics.MobclickAgent.onPageEnd(TAG);
		super.onPause();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// onAttach runs before onCreate and onCreateView, so mRegion is set before the first load
		// builds its URL.
		mCity = getArguments().getString("cityname");
		mRegion = getArguments()
				.getParcelable("TARGET");
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	final void refreshGuiders() {
		// Turns pulling from the end, for loading further pages, back on.
		mPullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

		mRecyclerView.setVisibility(View.GONE);
		mLoadingProgress.setVisibility(View.VISIBLE);
		mReloadView.setVisibility(View.GONE);
		// Dropping the loader and cancelling every request tagged with fragmentTag stops Volley
		// from delivering late responses from the old loader, and the next loadNearGuiders call
		// starts a fresh loader.
		mGuiderLoader = null;
		RequestManager.getInstance().getRequestQueue().cancelAll(fragmentTag);
	}

	private void initViews() {
		initActionBar();
		initRecyclerView();
		initPullToRefresh();

		mLoadingProgress = mRoot.findViewById(R.id.loading_progress);

		mReloadView = mRoot.findViewById(R.id.reload_view);
		mReloadView.setOnClickListener(this);
	}

	private void initPullToRefresh() {
		mPullToRefresh = (PullToRefreshRecyclerView) mRoot.findViewById(R.id.pulltorefresh_twowayview);
		mPullToRefresh.setOnRefreshListener(new GuiderListRefreshListener(this));
	}

	private void initRecyclerView() {
		mRecyclerView = (RecyclerView) mRoot.findViewById(R.id.recyclerview);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
		mRecyclerView.setLayoutManager(layoutManager);

		mAdapter = new com.cyberia.tourGuide.adapter.GuiderListAdapter(getActivity());
		// Sub-view clicks go through GuiderListItemClickListener to handleItemClick, which reads
		// the GuiderModel from the clicked view's tag.
		ItemClickSupport.addTo(mRecyclerView).setOnItemSubViewClickListener(new GuiderListItemClickListener(this));
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());
		mRecyclerView.setAdapter(mAdapter);
	}

	private void initActionBar() {
		mActionBar = (ActionBar) mRoot.findViewById(R.id.action_bar);

		mActionBar.setBackgroundResource(R.drawable.fg_top_shadow);
		mActionBar.getLeftView().setImageResource(R.drawable.ic_action_bar_back_selecter);
		mActionBar.getLeftView().setOnClickListener(this);

		mActionBar.getRightText().setTextColor(getActivity().getResources().getColor(R.color.base_blue));
		mActionBar.showRightText(true);

		mActionBar.getRightText().setText(getResources().getString(R.string.screen));
		mActionBar.getRightText().setOnClickListener(this);

		mActionBar.getTitleView().setTextColor(getActivity().getResources().getColor(R.color.black));
		mActionBar.setTitle(getResources().getString(R.string.master));

	}

	private void showReloadView() {
		mRecyclerView.setVisibility(View.GONE);
		mLoadingProgress.setVisibility(View.GONE);
		mReloadView.setVisibility(View.VISIBLE);
	}

	final void loadNearGuiders(String city, int type,
			boolean isCacheFirst) {
		Logger.i("-------", "loadNearGuiders--");
		// Type 2 is the full-screen first load. Any other type, such as 1 from a pull at the end,
		// keeps the list visible and hides the progress view.
		if (2 == type) {
			mLoadingProgress.setVisibility(View.VISIBLE);
			mRecyclerView.setVisibility(View.GONE);
		} else {
			mLoadingProgress.setVisibility(View.GONE);
			mRecyclerView.setVisibility(View.VISIBLE);
		}
		// The URL, page size and cache-first flag are fixed when the loader is built, so later
		// calls reuse them until refreshGuiders clears the loader.
		if (mGuiderLoader == null) {
			mGuiderLoader = new DataLoader<GuiderModel.GuiderModelPage>(fragmentTag, GuiderModel.GuiderModelPage.class);

			final String url ;
			if (mRegion != null) {
				// The city part of the URL always comes from the home_defaulst_city string
				// resource; the two branches differ only in their coordinates.
				url = ServerAPI.Guider.getNearbyUrl(getResources().getString(R.string.home_defaulst_city), mRegion.latitude, mRegion.longitude);
			} else {
				url = ServerAPI.Guider.getNearbyUrl(getResources().getString(R.string.home_defaulst_city), TourUtils.currentLocation.latitude, TourUtils.currentLocation.longitude);
			}
			mGuiderLoader.setUrl(url);
			mGuiderLoader.setPageSize(pageSize); 
			mGuiderLoader.setCacheFirst(isCacheFirst);
		}

		mGuiderLoader.load(this, 1, false);

	}

	@Override
	public void onDataLoaded(GuiderModel.GuiderModelPage guiderModelPage, int type) {

		// Ends the pull animation on every result, whether or not a pull started the load.
		mPullToRefresh.onRefreshComplete();

		showGuiders(guiderModelPage);
	}

	@Override
	public void onLoadError(int type, VolleyError error) {
		mPullToRefresh.onRefreshComplete();
		mLoadingProgress.setVisibility(View.GONE);
		mRecyclerView.setVisibility(View.VISIBLE);
		TourUtils.handleVolleyError(getActivity(), error);
	}

	private void showGuiders(GuiderModel.GuiderModelPage guiderModelPage) {
		mLoadingProgress.setVisibility(View.GONE);
		mRecyclerView.setVisibility(View.VISIBLE);

		if (guiderModelPage != null && guiderModelPage.list != null
				&& mGuiderLoader != null && !mGuiderLoader.getPaging().hasMore()) {
		}
		if (guiderModelPage != null) {

			if (guiderModelPage.pagination != null) {
				// A page with offset 0 is a first page, so old rows are cleared before appending;
				// a page without pagination is simply appended.
				if (guiderModelPage.pagination.offset == 0) {
					mAdapter.setDataItems(null);
				}
			}

			mAdapter.appendDataItems(guiderModelPage.list);
			mAdapter.notifyDataSetChanged();
		}
	}

	void handleItemClick(View view) {
		// Taps that ClickUtils treats as a fast double click are dropped, so one tap opens one
		// detail screen.
		if (ClickUtils.isFastDoubleClick())
			return;

		// The clicked sub-view's tag must hold a GuiderModel; a null tag is logged and ignored,
		// and any other type would fail the cast.
		GuiderModel scenic = (GuiderModel) view.getTag();
		if (scenic == null) {
			Logger.i("NULL mScenic");
			return;
		}
		Intent intent;
		switch (view.getId()) {
			case R.id.iv_me_avata:
			intent = new Intent(getActivity(), GuiderDetailForWebActivity.class);
			// This branch passes the tagged model's name and id.
			intent.putExtra("extra_name", scenic.name);
			intent.putExtra("extra_guider_id", scenic.id);
			startActivity(intent);
			break;

		default:
				// Any other sub-view opens the same detail screen with only the guide id.
				intent = new Intent(getActivity(), GuiderDetailForWebActivity.class);
				intent.putExtra("extra_guider_id", scenic.id);
				startActivity(intent);
				break;
		}
	}

	@Override
	public void onClick(View view) {
		if (ClickUtils.isFastDoubleClick()) {
			return;
		}
		switch (view.getId()) {
		case R.id.action_bar_left:
			getActivity().finish();
			break;
		case R.id.action_bar_right_text:
			Intent intent = new Intent(getActivity(),
					GuiderListFilterActivity.class);
			// Opens the filter screen for a result under request code 1.
			startActivityForResult(intent, 1);
			break;
		case R.id.reload_view:
			// Reload resets the views and drops the loader through refreshGuiders.
			refreshGuiders();
			break;

		default:
			break;
		}
	}

	@Override
	public void onDestroy() {
		ShareManager.getInstance().onEnd();
		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {

			default:
				break;
			}
		}

	}
}
