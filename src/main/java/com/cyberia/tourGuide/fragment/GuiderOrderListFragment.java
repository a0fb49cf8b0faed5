/*
 * Shows the guide's received orders. onCreateView builds the views, switches to the loading state
 * and sends one GET, and this fragment receives both its success and its error callback. On
 * success every order with trade status 0 is removed before the adapter is filled. An empty result
 * shows the empty hint and a failure shows the reload view, since showOnly keeps exactly one of
 * four state views visible. Pull-to-refresh and a RESULT_OK return from the detail screen both
 * call loadOrders again.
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
import android.view.ViewGroup;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.activity.GuiderOrderDetailActivity;
import com.cyberia.tourGuide.adapter.OrderListV3Adapter;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.OrderInListModel;
import com.cyberia.tourGuide.model.OrderList;
import com.cyberia.tourGuide.util.ClickUtils;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GuiderOrderListFragment extends BaseFragment implements View.OnClickListener, Response.ErrorListener,
		Response.Listener<OrderList>, ItemClickSupport.OnItemClickListener {
	/**
	 * Set in onAttach and used as the context for the layout manager, adapter and title, and to
	 * finish the screen from the back button.
	 */
	private Activity activity;
	private ArrayList<OrderInListModel> orders;
	/**
	 * Package-private so OrderListRefreshListener can check whether pull-to-refresh is enabled
	 * before it reloads.
	 */
	PullToRefreshRecyclerView refreshView;
	private View loadingView;
	private View reloadView;
	private View emptyView;
	private View rootView;
	private RecyclerView recyclerView;

	private OrderListV3Adapter adapter;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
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
		initViews();
		showLoading4();
		loadOrders();
		return rootView;
	}

	final void loadOrders() {
		String url = ServerAPI.Orders.GUIDER_ORDER_LIST;
		// Requests carry fragmentTag, which is the tag showLoading4 cancels.
		RequestManager.getInstance().sendRequest(Request.Method.GET, url, null, OrderList.class, this, this, fragmentTag, true);
	}

	private void showLoading4() {
		showOnly(loadingView);
		// Cancels every queued request tagged fragmentTag, so a response from an earlier load is
		// not delivered after a reload starts.
		RequestManager.getInstance().getRequestQueue().cancelAll(fragmentTag);
	}

	private void initViews() {
		initActionBar();
		initRecycler();
		initRefresh();

		loadingView = rootView.findViewById(R.id.loading_progress);
		reloadView = rootView.findViewById(R.id.reload_view);
		emptyView = rootView.findViewById(R.id.empty_hint_view);

		reloadView.setOnClickListener(this);

		// Must be filled after the views above are found and before any showOnly call, which
		// iterates this array.
		stateViews = new View[] { loadingView, reloadView, emptyView, refreshView };
	}

	private void initRefresh() {
		refreshView = (PullToRefreshRecyclerView) rootView.findViewById(R.id.pulltorefresh_twowayview);
		// Only pulling down from the top triggers a refresh, and loadOrders takes no page
		// argument.
		refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		refreshView.setOnRefreshListener(new OrderListRefreshListener(GuiderOrderListFragment.this));
	}

	private void initRecycler() {
		recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
		LinearLayoutManager manager = new LinearLayoutManager(activity);
		recyclerView.setLayoutManager(manager);
		recyclerView.setItemAnimator(new DefaultItemAnimator());

		adapter = new OrderListV3Adapter(activity);
		recyclerView.setAdapter(adapter);

		ItemClickSupport itemClickSupport = ItemClickSupport.addTo(recyclerView);
		itemClickSupport.setOnItemClickListener(this);
	}

	private void initActionBar() {
		ActionBar bar = (ActionBar) rootView.findViewById(R.id.action_bar);
		bar.setBackgroundResource(R.drawable.fg_top_shadow);
		bar.getLeftView().setImageResource(R.drawable.ic_action_bar_back_selecter);
		bar.getLeftView().setOnClickListener(this);
		bar.getRightText().setTextColor(getActivity().getResources().getColor(R.color.base_blue));
		bar.getTitleView().setTextColor(getActivity().getResources().getColor(R.color.black));

		bar.setTitle(activity.getString(R.string.guider_receive_order_title));
	}

	@Override
	public void onClick(View v) {
		// Rapid repeat taps are dropped, so a double tap on reload does not send two requests.
		if (ClickUtils.isFastClick()) {
			return;
		}

		switch (v.getId()) {
		case R.id.action_bar_left:
			activity.finish();
			break;
		case R.id.reload_view:
			showLoading4();
			loadOrders();
			break;
		}
	}

	@Override
	public void onResponse(OrderList response) {
		onOrdersLoaded(response);
	}

	public void onOrdersLoaded(OrderList response) {
		orders = response.getOrderList();
		// Orders with trade status 0 are collected here and then removed. For statuses [0, 2, 0,
		// 1] the list kept is [2, 1].
		List<OrderInListModel> passedList = new ArrayList<>();
		for (int i = 0; i < orders.size(); i++) {
			if (orders.get(i).getTradeStatus() == 0) {
				passedList.add(orders.get(i));
			}
		}
		// removeAll matches by equals, so any order equal to a collected one is also removed.
		orders.removeAll(passedList);
		// Both branches rebuild the adapter. The first one also calls onRefreshComplete() on the refresh view.
		if (refreshView.isRefreshing()) {
			refreshView.onRefreshComplete();
			refreshAdapter();
		} else {
			refreshAdapter();
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Any failure replaces the list with the reload view, and the pull indicator is stopped if
		// it was spinning.
		showOnly(reloadView);
		if (refreshView.isRefreshing()) {
			refreshView.onRefreshComplete();
		}
	}

	private void refreshAdapter() {
		// Existing items are cleared first, so each load replaces the list instead of appending to
		// the previous one.
		if (adapter.getDataItems() != null)
			adapter.setDataItems(null);
		if (orders.size() > 0) {
			showOnly(refreshView);
			adapter.appendDataItems(orders);
			recyclerView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		} else {
			showOnly(emptyView);
		}
	}

	private View[] stateViews;

	private void showOnly(View stateView) {
		for (View v : stateViews) {
			// Views are matched by id, so every state view needs a distinct id. With loadingView
			// requested, the other three are set to GONE.
			if (v.getId() == stateView.getId()) {
				stateView.setVisibility(View.VISIBLE);
			} else {
				v.setVisibility(View.GONE);
			}
		}
	}

	private static final int REQUEST_CODE_FIRST = 123;
	private static final int REQUEST_CODE_SECOND = 234;
	private static final int REQUEST_CODE_THIRD = 345;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// All three request codes are handled alike: only a RESULT_OK return reloads the list, and
		// any other result leaves it unchanged.
		switch (requestCode) {
		case REQUEST_CODE_FIRST:
		case REQUEST_CODE_SECOND:
		case REQUEST_CODE_THIRD:
			if (resultCode != Activity.RESULT_OK) {
				break;
			}
			showOnly(loadingView);
			loadOrders();
			break;
		}
	}

	private void openOrderDetail(int orderId) {
		Intent intent = new Intent(getActivity(), GuiderOrderDetailActivity.class);
		intent.putExtra("orderId", orderId);
		// Uses REQUEST_CODE_FIRST, so onActivityResult reloads the orders when the detail screen
		// finishes with RESULT_OK.
		startActivityForResult(intent, REQUEST_CODE_FIRST);
	}

	@Override
	public void onItemClick(RecyclerView parent, View child, int position, long id) {
		// Rows whose tag is not an OrderInListModel, including a null tag, are ignored.
		if (child.getTag() instanceof OrderInListModel) {
			openOrderDetail(((OrderInListModel) child.getTag()).getId());
		}
	}
}
