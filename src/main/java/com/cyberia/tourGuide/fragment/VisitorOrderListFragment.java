/*
 * Shows the visitor's initiated orders in a pull-to-refresh list. onCreateView builds the views,
 * shows the loading state, cancels earlier requests tagged with fragmentTag and issues a GET, with
 * this fragment as both success and error listener. A successful response drops orders whose trade
 * status is 0, then shows either the list or the empty hint. A failure shows the reload view.
 * Pulling down, tapping reload, or returning RESULT_OK from a started screen all call loadOrders
 * again, and tapping a row opens that order's detail screen.
 */
package com.cyberia.tourGuide.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.kuloud.android.widget.recyclerview.DividerItemDecoration;
import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.kuloud.android.widget.recyclerview.ItemClickSupport.OnItemClickListener;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.activity.VisitorOrderDetailActivity;
import com.cyberia.tourGuide.adapter.OrderListAdapter2;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.OrderInListModel;
import com.cyberia.tourGuide.model.OrderList;
import com.cyberia.tourGuide.util.ClickUtils;
import com.cyberia.tourGuide.util.DisplayUtils;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One object serves as the Volley listener pair, the handler for the action bar and reload clicks,
 * and the row click handler.
 */
public class VisitorOrderListFragment extends BaseFragment implements OnClickListener, Response.ErrorListener, Response.Listener<OrderList>, OnItemClickListener {

	/**
	 * Request codes checked in onActivityResult; a RESULT_OK for any of them reloads the list.
	 */
	private static final int REQUEST_ORDER_DETAIL = 231;
	private static final int REQUEST_ORDER_CHANGE = 234;
	private static final int REQUEST_ORDER_OTHER = 345;

	private Activity activity;
	private View rootView;
	PullToRefreshRecyclerView refreshView;

	private RecyclerView recyclerView;
	private View loadingView, reloadView, emptyView;
	/**
	 * Holds the list, loading, reload and empty views. showStateView shows the one whose id
	 * matches and hides the others.
	 */
	private View[] stateViews;

	private OrderListAdapter2 orderAdapter;

	/**
	 * Latest server orders with status-0 entries removed; replaced on each successful load.
	 */
	private ArrayList<OrderInListModel> orders;
	private String pageName = "";
	
	@Override
	public void onResponse(OrderList response) {
		onOrderListLoaded(response);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Kept for the layout manager, the adapter and the title. onAttach runs before
		// onCreateView, so it is set when those are built.
		this.activity = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_initiate_order_list, container, false);
		FontManager.getInstance().applyFont(rootView);
		// initViews must run before bindDataCallbacks, because showStateView reads stateViews.
		// Cancelling tagged requests before loadOrders keeps the new request from being cancelled
		// with the old ones.
		initViews();

		bindDataCallbacks();
		loadOrders();

		return rootView;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Page start here pairs with the page end in onPause for analytics page timing.
		com.umeng.analytics.MobclickAgent.onPageStart(pageName);
	}

	@Override
	public void onPause() {
		com.umeng.analytics.MobclickAgent.onPageEnd(pageName);
		super.onPause();
	}

	final void loadOrders() {
		String appServer = ServerAPI.Orders.initiateOrderList;

		// method 0 is a GET request
		RequestManager.getInstance().request(0, appServer, null, OrderList.class, this,
				this, fragmentTag, true);
	}

	private void bindDataCallbacks() {
		showStateView(loadingView);
		// Drops any in-flight request carrying this fragment's tag, so a response from an earlier
		// view cannot arrive after the view is rebuilt.
		RequestManager.getInstance().getQueue().cancelAll(fragmentTag);
	}

	private void initViews() {
		initActionBar();

		initRecyclerView();
		initRefreshView();

		loadingView = rootView.findViewById(R.id.loading_progress);
		reloadView = rootView.findViewById(R.id.reload_view);
		emptyView = rootView.findViewById(R.id.empty_hint_view);

		reloadView.setOnClickListener(this);

		// Every state view must be listed here, so that showing one hides the rest.
		stateViews = new View[] { refreshView, loadingView, reloadView, emptyView };
	}

	private void initRefreshView() {
		
		refreshView = (PullToRefreshRecyclerView) rootView.findViewById(R.id.pulltorefresh_twowayview);
		// Only a pull down from the top triggers a refresh; the list has no pull-up paging.
		refreshView.setMode(Mode.PULL_FROM_START);
		refreshView.setOnRefreshListener(new VisitorOrderRefreshListener(this));
	}
	
	private void initRecyclerView(){
		
		recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
		
		LinearLayoutManager manager = new LinearLayoutManager(activity);
		recyclerView.setLayoutManager(manager);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		// The divider is 1dp converted to pixels for the screen density.
		recyclerView.addItemDecoration(new DividerItemDecoration(DisplayUtils.dpToPx(getActivity(), 1.0F)));
		orderAdapter = new OrderListAdapter2(activity);
		recyclerView.setAdapter(orderAdapter);
		
		// Row taps are routed to onItemClick below.
		ItemClickSupport.addTo(recyclerView).setOnItemClickListener(this);
	}

	private void initActionBar() {
		ActionBar actionBar = (ActionBar) rootView.findViewById(R.id.action_bar);
		actionBar.setBackgroundResource(R.drawable.fg_top_shadow);
		actionBar.getLeftButton().setImageResource(R.drawable.ic_action_bar_back_selecter);
		actionBar.getLeftButton().setOnClickListener(this);
		actionBar.getRightTextView().setTextColor(getActivity().getResources().getColor(R.color.base_blue));
		actionBar.getTitleTextView().setTextColor(getActivity().getResources().getColor(R.color.black));
		actionBar.setTitle(activity.getString(R.string.order_initiate_title));
	}

	@Override
	public void onClick(View view) {
		// Taps that ClickUtils.isFastClick flags are dropped, for both the back button and reload.
		if (ClickUtils.isFastClick()) {
			return;
		}
		switch (view.getId()) {
		case R.id.action_bar_left:
			activity.finish();
			break;
		case R.id.reload_view:
			// The spinner shows until the response or error switches to the list, empty or reload
			// view.
			showStateView(loadingView);
			loadOrders();
			break;
		}
	}

	public void onOrderListLoaded(OrderList orderList) {
		// Status-0 orders are collected first and removed after the loop, because removing inside
		// this index loop would skip the element after each removal. For example, statuses [0, 2,
		// 0, 5] leave two orders, and [0, 0] leave none, which leads to the empty view.
		orders = orderList.getOrderList();
		List<OrderInListModel> toRemove = new ArrayList<OrderInListModel>();
		for (int i = 0; i<orders.size(); i++) {
			if (orders.get(i).getTradeStatus()==0) {
				toRemove.add(orders.get(i));
			}
		}
		orders.removeAll(toRemove);

		// Ends the pull indicator when a pull started this load.
		if (refreshView.isRefreshing()) {
            refreshView.onRefreshComplete();
        }

		refreshOrderList();
	}

	@Override
	public void onErrorResponse(VolleyError volleyError) {
		// Any failure shows the reload view, whose click starts a fresh load.
		showStateView(reloadView);
		if (refreshView.isRefreshing()) {
			refreshView.onRefreshComplete();
		}
	}

	private void refreshOrderList() {
		// Old items are cleared before appending, so a reload replaces the list instead of adding
		// to it.
		if (orderAdapter.getDataItems() != null) {
			orderAdapter.setDataItems(null);
		}
		
		// An empty list after filtering shows the empty hint instead of the list.
		if(orders.size() > 0){
			showStateView(refreshView);
			orderAdapter.appendDataItems(orders);
			// Setting the same adapter again and notifying makes the RecyclerView bind every row
			// afresh.
			recyclerView.setAdapter(orderAdapter);
			orderAdapter.notifyDataSetChanged();
		}
		else {
			showStateView(emptyView);
		}
	}

	private void showStateView(View stateView) {
		for (View view : stateViews) {
			// Views are matched by id. For example, passing emptyView shows it and sets the list,
			// loading and reload views to GONE.
			if (view.getId() == stateView.getId()) {
				stateView.setVisibility(View.VISIBLE);
			} else {
				view.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case REQUEST_ORDER_CHANGE:
		case REQUEST_ORDER_DETAIL:
		case REQUEST_ORDER_OTHER:
			// Only a RESULT_OK return reloads; any other result leaves the current list in place.
			if (resultCode == Activity.RESULT_OK) {
				showStateView(loadingView);
				loadOrders();
			}
			break;
		}
	}
	
	private void openOrderDetail(int orderId) {
		Intent intent = new Intent(getActivity(), VisitorOrderDetailActivity.class);
		// Passes the id under the orderId extra. A RESULT_OK return triggers a reload through
		// onActivityResult.
		intent.putExtra("orderId", orderId);
		startActivityForResult(intent, REQUEST_ORDER_DETAIL);
	}
	
	
	@Override
	public void onItemClick(RecyclerView parent, View view, int position, long id) {
		// Acts only when the row view's tag holds an OrderInListModel; taps on rows with other
		// tags are ignored.
		if (view.getTag() instanceof OrderInListModel) {
			OrderInListModel orderModel = (OrderInListModel) view.getTag();
			openOrderDetail(orderModel.getId());
		}
	}
}
