/*
 * Shows a pull-to-refresh list of route guides for one city under a banner header, with a city
 * picker that drops down from the action bar's left text. Three network requests feed it. The city
 * list builds the popup, and the banner response becomes the adapter header. A UrlListLoader
 * fetches guides for the current city and reports back through onLoadFinished or onLoadError. The
 * shared city field drives every guide load, and picking a city clears the list, discards the
 * loader and reloads.
 */
package com.cyberia.tourGuide.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kuloud.android.widget.recyclerview.DividerItemDecoration;
import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.activity.GuiderDetailForWebActivity;
import com.cyberia.tourGuide.activity.GuiderWebActivity;
import com.cyberia.tourGuide.adapter.BannerPagerAdapter;
import com.cyberia.tourGuide.adapter.CityPopListAdapter;
import com.cyberia.tourGuide.adapter.HomeDiscoverAdapterNew;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.DataLoader;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.data.UrlListLoader;
import com.cyberia.tourGuide.model.CityDiscoverPop;
import com.cyberia.tourGuide.model.DiscoverBanner;
import com.cyberia.tourGuide.model.RouteGuide;
import com.cyberia.tourGuide.support.WrappingLayoutManager;
import com.cyberia.tourGuide.util.Log;
import com.cyberia.tourGuide.util.ScreenUtils;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.PullToRefreshRecyclerView;

/**
 * Serves as its own click listener for the city label, sub-view click listener for list rows and
 * callback for the guide loader; the loading bar, pull view, recycler view and request tag it uses
 * are inherited.
 */
public class HomeDiscoverFragmentNew extends BasePullToRefreshListFragment
		implements View.OnClickListener, ItemClickSupport.OnItemSubViewClickListener, DataLoader.DataLoaderCallback<RouteGuide.RouteGuideList> {

	private HomeDiscoverAdapterNew adapter;
	/**
	 * Default city; doOnPreInitView overwrites it and city picks replace it later. The value goes
	 * straight into the guide URL and is shown as the action bar's left text.
	 */
	private String city = "北京";
	/**
	 * Stays null until a city list with at least one entry arrives, so taps on the city label do
	 * nothing before then.
	 */
	private PopupWindow cityPopWindow;
	/**
	 * Set on a failed city-list request, so the next tap on the city label retries the request
	 * instead of toggling the popup.
	 */
	private boolean isCitiesDataLoadFail;
	private Request<DiscoverBanner.DiscoverBannerLists> mBannerRequest;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	protected void doOnPreInitView() {
		city = "青岛";

		initCityPopWindow();

	}

	private void initCityPopWindow() {
		String url = ServerAPI.CityList.URL;
		// Runs asynchronously, and the popup is built only inside the success callback. An empty
		// list leaves cityPopWindow null without marking a failure, so later label taps neither
		// show anything nor retry.
		RequestManager.getInstance().sendGsonRequest(Request.Method.GET, url, CityDiscoverPop.CityList.class, null, new Response.Listener<CityDiscoverPop.CityList>() {

					@Override
					public void onResponse(CityDiscoverPop.CityList response) {
						isCitiesDataLoadFail = false;
						if (response != null && response.getList().size() > 0) {
							setActionbarDrawableRight(mActionBar,R.drawable.arrow_up);
							View contextView = LayoutInflater.from(mContext).inflate(R.layout.pop_citys, null);
							RecyclerView cityRv = (RecyclerView) contextView.findViewById(R.id.rv_city);
							// With four or more cities the list uses a plain LinearLayoutManager
							// in a popup 140x180 dp; with fewer, a WrappingLayoutManager and the
							// same 140x180 dp popup.
							if(response.getList().size() >= 4){
								cityRv.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
								cityPopWindow = new PopupWindow(contextView, ScreenUtils.dpToPxInt(mContext, 140), ScreenUtils.dpToPxInt(mContext, 180), true);
							}else{
								cityRv.setLayoutManager(new WrappingLayoutManager(mContext, OrientationHelper.VERTICAL, false));
								cityPopWindow = new PopupWindow(contextView, ScreenUtils.dpToPxInt(mContext, 140), ScreenUtils.dpToPxInt(mContext, 180), true);
							}
							
							final CityPopListAdapter cityAdapter = new CityPopListAdapter(mContext);
							cityRv.setAdapter(cityAdapter);

							DividerItemDecoration dividerDecoration = new DividerItemDecoration(R.color.age_text,
									1, ScreenUtils.dpToPxInt(mContext, 0));
							cityRv.addItemDecoration(dividerDecoration);
							// Outside touches together with a non-null background let a tap
							// outside the popup dismiss it.
							cityPopWindow.setOutsideTouchable(true);
							cityPopWindow.setTouchable(true);
							cityPopWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.transparent_bg));
							cityAdapter.setDataItems(response.getList());
							ItemClickSupport support = ItemClickSupport.addTo(cityRv);
							support.setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {

								@Override
								public void onItemClick(RecyclerView parent, View view, int position, long id) {
									// Clears the old city's rows so they don't linger, then nulls
									// the loader so loadNearGuide builds a new one instead of
									// reusing the previous city's loader state.
									showCurrentView(ShowView.LOADING_VIEW);
									adapter.getDataItems().clear();
									adapter.notifyDataSetChanged();
									city = cityAdapter.getDataItems().get(position).getName();
									mActionBar.getLeftTextView().setText(city);
									cityPopWindow.dismiss();
									mLoadingPb.setVisibility(View.VISIBLE);
									mRouteGuideListLoader = null;
									loadNearGuide(city);
								}

							});
							// Restores the down arrow whenever the popup closes, whether from a
							// row pick, an outside tap or a second label tap.
							cityPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
								
								@Override
								public void onDismiss() {
									setActionbarDrawableRight(mActionBar, R.drawable.arrow_down);
								}
							});
						}

					}

				},

				new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						Log.e("load city list error : %s", error.toString());
						isCitiesDataLoadFail = true;
					}
				}, true, null, mRequestTag, false);

	}
	private void setActionbarDrawableRight(ActionBar actionBar,int resId){
		Drawable drawable = mContext.getResources().getDrawable(resId);
		if(drawable != null){
			// setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
			// minimum size first.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());  
			actionBar.getLeftTextView().setCompoundDrawables(null, null, drawable, null); 
		}
	}

	@Override
	public void onClick(View v) {
		// The base class gets the click first; only the city label is handled here.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.action_bar_left_text:
			// the popup only exists after a successful load, so retry before checking it
			if (isCitiesDataLoadFail) {
				initCityPopWindow();
				return;
			}
			if (cityPopWindow != null) {
				if (cityPopWindow.isShowing()) {
					cityPopWindow.dismiss();
				} else {
					setActionbarDrawableRight(mActionBar,R.drawable.arrow_up);
					cityPopWindow.showAsDropDown(mActionBar);
				}

			}
			break;

		default:
			break;
		}

	}

	@Override
	protected void doOnAfterInitView() {
		mLoadingPb.setVisibility(View.VISIBLE);

		loadDiscoverBanner();
		loadNearGuide(city);
	}

	@Override
	protected void initPullToRefreshView(final PullToRefreshRecyclerView mPullView) {
		mPullView.setMode(PullToRefreshBase.Mode.BOTH);
		mPullView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
			@Override
			public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
				// A pull from either end sends the same request for the current city, so both
				// gestures behave alike.
				if (mPullView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
					loadNearGuide(city);
				} else if (mPullView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
					loadNearGuide(city);
				}
			}
		});
	}

	@Override
	protected void initRecyclerView(RecyclerView recyclerView) {
		// A banner tap opens the web activity with the banner's URL, title and image as extras; a
		// null banner is ignored.
		adapter = new HomeDiscoverAdapterNew(getActivity(), new BannerPagerAdapter.IActionCallback<DiscoverBanner>() {

			@Override
			public void doAction(DiscoverBanner data) {
				if (data != null) {
					Intent intent = new Intent();
					intent.setClass(getActivity(), GuiderWebActivity.class);
					intent.putExtra("extra_uri", data.act_url);
					intent.putExtra("extra_title", data.title);
					intent.putExtra("extra_share_img_url", data.image);
					startActivity(intent);
				}
			}
		});
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		// Clicks on row sub-views are routed to this fragment's onItemClick.
		ItemClickSupport support = ItemClickSupport.addTo(recyclerView);
		support.setOnItemSubViewClickListener(this);
	}

	@Override
	protected void initActionBar(ActionBar actionBar) {
		actionBar.setTitle(getResources().getString(R.string.local_people));
		actionBar.getTitleView().setTextColor(getResources().getColor(R.color.route_name_color));
		actionBar.getLeftTextView().setText(city);
		actionBar.getLeftTextView().setOnClickListener(this);
		actionBar.getLeftTextView().setVisibility(View.VISIBLE);
	}

	@Override
	protected void onReloadViewClick(View reloadView) {
		// Retries the guide list and the banner together.
		mLoadingPb.setVisibility(View.VISIBLE);
		loadNearGuide(city);
		loadDiscoverBanner();
	}

	private UrlListLoader<RouteGuide.RouteGuideList> mRouteGuideListLoader;

	private void loadNearGuide(String city) {
		// Creates the loader once and reuses it until a city pick nulls it. The URL is reset on
		// every call so it always matches the city argument.
		if (mRouteGuideListLoader == null) {
			mRouteGuideListLoader = new UrlListLoader<RouteGuide.RouteGuideList>(mRequestTag,
					RouteGuide.RouteGuideList.class);
		}
		String url = ServerAPI.Discover.buildLocalPeopleUrl(city);
		mRouteGuideListLoader.setUrl(url);
		// With caching off, every refresh and city switch goes to the network.
		mRouteGuideListLoader.setUseCache(false);
		mRouteGuideListLoader.loadMoreData(this, 1, false);
	}

	@Override
	public void onLoadFinished(RouteGuide.RouteGuideList list, int mode) {
		// Mode 2 replaces the rows and mode 1 appends them. For example, with 10 rows shown, a
		// 5-row result gives 15 rows in mode 1 and 5 rows in mode 2. Any other mode keeps the rows
		// but still switches to the list view. A null list leaves the view state unchanged, yet
		// the refresh spinner and loading bar are still stopped below.
		if (list != null) {
			if (list.list != null && list.list.size() > 0) {
				if (mode == 2) {
					adapter.setDataItems(list.list);
				} else if (mode == 1) {
					adapter.appendDataItems(list.list);
				}
				showCurrentView(ShowView.PULL_VIEW);
			} else {
				showCurrentView(ShowView.EMPTY_VIEW);
			}
		}
		mPullView.onRefreshComplete();
		mLoadingPb.setVisibility(View.GONE);
	}

	@Override
	public void onLoadError(int mode, VolleyError error) {
		Log.e("Error");
		// Any guide-load failure swaps in the reload view and stops both progress indicators.
		showCurrentView(ShowView.RELOAD_VIEW);
		mPullView.onRefreshComplete();
		mLoadingPb.setVisibility(View.GONE);
	}

	private void loadDiscoverBanner() {
		final String url = ServerAPI.VersionOnepointsix.DiscoverBanner;
		mBannerRequest = RequestManager.getInstance().sendGsonRequest(Request.Method.GET, url,
				DiscoverBanner.DiscoverBannerLists.class, null,
				new Response.Listener<DiscoverBanner.DiscoverBannerLists>() {

					@Override
					public void onResponse(DiscoverBanner.DiscoverBannerLists response) {
						// The banner response also ends any pull refresh and makes the list
						// visible, then redraws so the new header appears; a banner failure is
						// only logged and leaves the guide list untouched.
						mPullView.onRefreshComplete();
						adapter.setHeader(response);
						mRecyclerView.setVisibility(View.VISIBLE);
						adapter.notifyDataSetChanged();
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						Log.e(error, "Error loading scenic details from %s", url);
					}
				}, false, mRequestTag, false);
	}

	@Override
	public void onItemClick(View view, int position) {
		// Only taps on a row's item_view open the guide detail; other sub-view ids fall through.
		switch (view.getId()) {
		case R.id.item_view:

			// position 0 is the banner header
			int id = adapter.getDataItems().get(position - 1).id;
			Intent guideIntent = new Intent(getActivity(), GuiderDetailForWebActivity.class);
			guideIntent.putExtra("extra_guider_id", id);
			startActivity(guideIntent);

			break;
		default:
			break;
		}
	}
}
