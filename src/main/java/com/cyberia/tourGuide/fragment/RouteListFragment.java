/*
 * Lists the user's routes through a DataLoader that this fragment both creates and, as its
 * DataListener, receives results from. Every onResume starts a refresh load, and pull-to-refresh
 * and the reload view also call loadMyRoutes. resetList drops the loader and cancels tagged
 * requests so that the next load builds a new one. Row sub-view clicks toggle selection, open the
 * route editor or start deletion. Deletion goes through a confirmation dialog and then a POST
 * whose listeners update this fragment's adapter and loading indicator.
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
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.umeng.analytics.MobclickAgent;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.activity.AddRouteActivity3;
import com.cyberia.tourGuide.adapter.GuiderRouteAdapter3;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.app.ShareManager;
import com.cyberia.tourGuide.data.DataCallbacks;
import com.cyberia.tourGuide.data.DataLoader;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.HomeBanner;
import com.cyberia.tourGuide.model.PlaceholderModel;
import com.cyberia.tourGuide.model.TimeSlotList;
import com.cyberia.tourGuide.util.ClickUtils;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.ConfirmDialog;
import com.cyberia.tourGuide.widget.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class RouteListFragment extends BaseFragment implements View.OnClickListener, DataCallbacks.DataListener<TimeSlotList> {

	private ViewGroup rootView;
	private TimeSlotList.TimeSlot selectedRoute;
	private RecyclerView recyclerView;
	/**
	 * Package-private because DeleteRouteSuccessListener removes the deleted row from it directly.
	 */
	GuiderRouteAdapter3 adapter;
	private View loadingView;
	private View reloadView;
	private View emptyView;
	private ActionBar actionBar;
	/**
	 * Page name reported to MobclickAgent; it is started in onResume and ended in onPause.
	 */
	private final String pageName = this.getClass().getName();
	private PullToRefreshRecyclerView pullRefreshView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 分享初始化数据
		ShareManager.getInstance().onStart(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.guide_list_fragment, container, false);
		initViews();
		// Puts the screen in its loading state before the first load, which onResume starts.
		resetList();
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, including the first, so returning from the route editor reloads
		// the list in refresh mode.
		loadMyRoutes(getResources().getString(R.string.home_defaulst_city), true);
		MobclickAgent.onPageStart(pageName);
	}

	@Override
	public void onPause() {
		MobclickAgent.onPageEnd(pageName);
		super.onPause();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	private void resetList() {
		pullRefreshView.setMode(PullToRefreshBase.Mode.DISABLED);
		recyclerView.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		reloadView.setVisibility(View.GONE);
		// Dropping the loader makes the next loadMyRoutes build a new one with the URL and cache
		// setting shown there.
		dataLoader = null;
		// Cancels queued requests tagged fragmentTag, the same tag the DataLoader is created with.
		RequestManager.getInstance().getRequestQueue().cancelAll(fragmentTag);
	}

	private void initViews() {
		initActionBar();
		initRecyclerView();
		initPullRefresh();
		emptyView = rootView.findViewById(R.id.empty_hint_view);
		loadingView = rootView.findViewById(R.id.loading_progress);
		reloadView = rootView.findViewById(R.id.reload_view);
		reloadView.setOnClickListener(this);
	}

	private void initPullRefresh() {
		pullRefreshView = (PullToRefreshRecyclerView) rootView.findViewById(R.id.pulltorefresh_twowayview);
		pullRefreshView.setOnRefreshListener(new RouteListRefreshListener(this));
	}

	private void initRecyclerView() {
		recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
		// 使用线性布局管理器
		LinearLayoutManager manager = new LinearLayoutManager(getActivity().getApplicationContext());
		recyclerView.setLayoutManager(manager);

		adapter = new GuiderRouteAdapter3(getActivity());
		ItemClickSupport clickSupport = ItemClickSupport.addTo(recyclerView);
		clickSupport.setOnItemSubViewClickListener(new RouteItemSubViewClickListener(this));
		clickSupport.setOnItemLongClickListener(new RouteItemLongClickListener(this));

		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setAdapter(adapter);
	}

	private void initActionBar() {
		actionBar = (ActionBar) rootView.findViewById(R.id.action_bar);
		actionBar.setBackgroundResource(R.drawable.fg_top_shadow);
		actionBar.getLeftView().setImageResource(R.drawable.ic_action_bar_back_selecter);
		actionBar.getLeftView().setOnClickListener(this);
		actionBar.getRightText().setTextColor(getActivity().getResources().getColor(R.color.base_blue));
		actionBar.showRightText(true);
		actionBar.getRightText().setText(getResources().getString(R.string.newly_build));
		actionBar.getRightText().setOnClickListener(this);
		actionBar.getTitleView().setTextColor(getActivity().getResources().getColor(R.color.black));
		actionBar.setTitle(getResources().getString(R.string.me_item_routes));
	}

	private final int spanCount = 4;
	private int pageSize = 10;
	private ArrayList<TimeSlotList.TimeSlot> routes = new ArrayList<>();

	void loadMyRoutes(final String cityName, boolean refresh) {
		Logger.debug("-------", "loadMyRoutes--");
		loadingView.setVisibility(View.VISIBLE);
		recyclerView.setVisibility(View.GONE);

		// The loader is built once per reset: resetList sets it to null, and the first load after
		// that creates it with caching off.
		if (dataLoader == null) {
			dataLoader = new DataLoader<TimeSlotList>(fragmentTag, TimeSlotList.class);

			String url = ServerAPI.User.getMyRoutesUrl();
			dataLoader.setUrl(url);
			dataLoader.setCacheEnabled(false);
		}
		// refresh true selects MODE_REFRESH and false selects MODE_LOAD_MORE; the result arrives
		// in onSuccess or onError.
		dataLoader.load(this, refresh ? DataLoader.MODE_REFRESH : DataLoader.MODE_LOAD_MORE, true);
	}

	private void showReloadView() {
		recyclerView.setVisibility(View.GONE);
		loadingView.setVisibility(View.GONE);
		reloadView.setVisibility(View.VISIBLE);
	}

	private DataLoader<TimeSlotList> dataLoader;
	private Request<HomeBanner.BannerList> bannerRequest;

	@Override
	public void onSuccess(TimeSlotList response, int requestType) {
		// Called on every result, whether or not a pull gesture started the load.
		pullRefreshView.onRefreshComplete();
		showRoutes(response);
	}

	@Override
	public void onError(int requestType, VolleyError error) {
		pullRefreshView.onRefreshComplete();
		// On failure the list is shown again with whatever it already held, while TourUtils
		// reports the error.
		loadingView.setVisibility(View.GONE);
		recyclerView.setVisibility(View.VISIBLE);
		TourUtils.handleVolleyError(getActivity(), error);
	}

	private void showRoutes(TimeSlotList response) {
		loadingView.setVisibility(View.GONE);
		recyclerView.setVisibility(View.VISIBLE);
		// The empty hint appears only while routes is still empty and the response is missing, has
		// no items, or the loader reports no more pages. A first response with an empty list is
		// one example.
		if ((response == null || response.list == null || response.list.size() < 1
				|| (dataLoader != null && !dataLoader.getPageInfo().hasMore())) && routes.isEmpty()) {
			emptyView.setVisibility(View.VISIBLE);
		}
		if (response != null) {
			// Offset 0 marks a first page, so the adapter is cleared before this page's items are
			// set.
			if (response.pagination != null && response.pagination.offset == 0) {
				adapter.setDataItems(null);
			}
			// A response whose list is null adds nothing.
			if (response.list != null) {
				// The adapter gets just this page's list, while routes keeps adding every page
				// received.
				adapter.setDataItems(response.list);
				routes.addAll(response.list);
			}

			adapter.notifyDataSetChanged();
			// Once any routes have been received, the empty hint is hidden again.
			if (!routes.isEmpty())
				emptyView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View view) {
		if (ClickUtils.isFastClick()) {
			return;
		}
		switch (view.getId()) {
		case R.id.action_bar_left:
			getActivity().finish();
			break;
		case R.id.action_bar_right_text: {
			// 新建路线
			Intent intent = new Intent();
			intent.setClass(getActivity(), AddRouteActivity3.class);
			startActivity(intent);
		}
			break;
		case R.id.reload_view:
			// Resets first so that a new loader is created, then asks for a refresh load.
			resetList();
			loadMyRoutes(getResources().getString(R.string.home_defaulst_city), true);
			break;
		}
	}

	void handleItemSubView(View view, int position) {
		if (ClickUtils.isFastClick()) {
			return;
		}
		// Each clickable sub-view must carry its TimeSlot as its tag. Without one, the click is
		// logged and ignored.
		selectedRoute = (TimeSlotList.TimeSlot) view.getTag();
		if (selectedRoute == null) {
			Logger.debug("NULL mScenic");
			return;
		}

		switch (view.getId()) {
		case R.id.is_select:
			// Flips the model's selection flag, then redraws all rows to show it.
			if (selectedRoute.isSelected()) {
				selectedRoute.setSelected(false);

			} else {
				selectedRoute.setSelected(true);
			}
			adapter.notifyDataSetChanged();
			break;
		case R.id.item_lay:
			Intent intent = new Intent();
			intent.setClass(getActivity(), AddRouteActivity3.class);
			// The new-route button starts the same activity without extras. Here start mode 1 and
			// the route id are passed.
			intent.putExtra("ExtraKeyStartMode", 1);
			intent.putExtra("ExtraKeyRouteId", selectedRoute.id);
			startActivity(intent);
			break;
		case R.id.delete:
			showDeleteDialog(position);
			break;
		}
	}

	@Override
	public void onDestroy() {
		ShareManager.getInstance().onEnd();
		super.onDestroy();
	}

	void showDeleteDialog(int position) {
		ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
		confirmDialog.setTitleRes(R.string.delete_route_title);
		// The dialog can be dismissed with back or by touching outside it.
		confirmDialog.getDialog().setCancelable(true);
		confirmDialog.getDialog().setCanceledOnTouchOutside(true);
		confirmDialog.setContent(getResources().getString(R.string.confirm_deletion_route));

		// The row position is fixed now. It travels through the dialog listener to deleteRoute and
		// then to DeleteRouteSuccessListener.
		confirmDialog.setListener(new DeleteConfirmListener(this, position));

		confirmDialog.show();
	}

	void deleteRoute(int position) {
		HashMap<String, String> params = new HashMap<>();
		// Reads the id of the adapter item at position and sends it as a string. For id 42 the
		// parameter is route_id=42.
		params.put("route_id", "" + ((TimeSlotList.TimeSlot) adapter.getDataItems().get(position)).id);
		// Either delete listener dismisses the loading indicator shown here.
		showLoading();
		String url = ServerAPI.Routes.DELETE_ROUTE;
		// Success removes the row locally without reloading. Failure only dismisses loading and
		// reports the error.
		RequestManager.getInstance()
				.postRequest(url, PlaceholderModel.class, new DeleteRouteSuccessListener(this, position), new DeleteRouteErrorListener(this), false, params, requestTag);
	}
}
