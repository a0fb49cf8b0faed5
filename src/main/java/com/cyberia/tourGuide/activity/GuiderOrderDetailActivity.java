/*
 * Order detail screen. It reads the order id from the launching intent and requests the detail. On
 * success it replaces a fragment with the parcelled order. A View array switches between a loading
 * spinner, a reload prompt and the pull-to-refresh content. The first loaded status is remembered,
 * and a later load with a different status sets RESULT_OK for the caller. Cancel is offered only
 * for status 0 or 1. A successful return from the cancel-reason screen, a fragment callback or the
 * reload prompt starts a new request.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.umeng.analytics.MobclickAgent;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.RequestHandle;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.fragment.GuiderOrderDetailFragment;
import com.cyberia.tourGuide.model.OrderDetail;
import com.cyberia.tourGuide.util.ClickUtils;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.WarnDialog;

/**
 * 订单详情主界面
 */

public class GuiderOrderDetailActivity extends GuideBaseActivity implements
		View.OnClickListener,
		Response.ErrorListener,
		Response.Listener ,
		GuiderOrderDetailFragment.OrderDetailListener  {

	private static final int REQUEST_DETAIL = 12;
	private static final int REQUEST_CANCEL = 11;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_visitor_order_detail);
		FontManager.getInstance().applyFont(getWindow().getDecorView());
		// Binds through ButterKnife, which needs the content view set first.
		ButterKnife.inject(this);
		// orderId must be read before loadDetail builds the request address.
		readOrderId();
		initActionBar();
		// Must precede loadDetail, because both the response and the error path switch the state
		// views.
		initViews();
		initRefresh();
		loadDetail();
		initPopup();
	}

	private String pageName = "13-dingdanxiangqing";

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
	}

	@Override
	public void onPause() {
		MobclickAgent.onPageEnd(pageName);
		super.onPause();
	}

	private WarnDialog popupWindow;
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Acts only once a request has been made. It then cancels that request and every other
		// request queued under this screen's tag.
		if (request != null) {
			request.cancel();
			RequestManager.getInstance().getQueue().cancelAll(mRequestTag);
		}
	}

	private void initPopup() {
		popupWindow = new WarnDialog(this, 280.0F, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	private GuiderOrderDetailFragment detailFragment;
	private int orderId;
	private void readOrderId() {
		// Falls back to -1 when the extra is missing.
		orderId = getIntent().getIntExtra("orderId", -1);
	}

	private RequestHandle<OrderDetail> request;

	private View[] stateViews;
	View loadingProgress;
	private View reloadView, refreshView;
	private ActionBar actionBar;

	private PullToRefreshScrollView scrollView;

	private void initRefresh() {
		scrollView = (PullToRefreshScrollView) findViewById(R.id.prv_refresh);
		scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		scrollView.setOnRefreshListener(new OrderRefreshListener(this));
	}

	final void loadDetail() {
		// Example: orderId 57 gives the detail address followed by "?id=57".
		String url = ServerAPI.Order.detailUrl() + "?id="
				+ orderId;
		// This activity is both the listener and the error listener, so results come back in
		// onResponse and onErrorResponse.
		request = RequestManager.getInstance().request(Request.Method.GET, url,
				null, OrderDetail.class, this, this, mRequestTag, true);
	}

	private OrderDetail orderDetail;

	private void showDetailFragment() {
		detailFragment = new GuiderOrderDetailFragment();
		Bundle arguments = new Bundle();
		// The fragment reads the order from its arguments under "OrderFromNet"; replace swaps out
		// any fragment shown before.
		arguments.putParcelable("OrderFromNet", orderDetail);
		detailFragment.setArguments(arguments);
		getFragmentManager().beginTransaction()
				.replace(R.id.fl_visitor_order_detail, detailFragment)
				.commit();
	}

	private void initViews() {
		loadingProgress = findViewById(R.id.loading_progress);
		reloadView = findViewById(R.id.view_reload);
		refreshView = findViewById(R.id.prv_refresh);
		// showOnly compares ids, so each of these views needs a distinct id.
		stateViews = new View[] { loadingProgress, reloadView, refreshView };
		reloadView.setOnClickListener(this);
		showOnly(loadingProgress);
	}

	void showOnly(View view) {
		for (View singleView : stateViews) {
			if (singleView.getId() == view.getId()) {
				singleView.setVisibility(View.VISIBLE);
			} else {
				singleView.setVisibility(View.GONE);
			}
		}
	}

	private void initActionBar() {
		actionBar = (ActionBar) findViewById(R.id.action_bar);

		actionBar.setBackgroundResource(R.drawable.fg_top_shadow);
		actionBar.getLeftView().setImageResource(R.drawable.ic_action_bar_back_selecter);
		actionBar.getLeftView().setOnClickListener(this);

		actionBar.getTitleView()
				.setTextColor(getResources().getColor(R.color.black));
		actionBar.setTitle(getString(R.string.visitor_order_detail_title));

		actionBar.getRightTextView().setOnClickListener(this);
	}

    @Override
	public void onClick(View v) {
		if (ClickUtils.isFastClick())
			return;
		switch (v.getId()) {
            case R.id.action_bar_left:
                finish();
                break;
            case R.id.action_bar_right_text:
                openCancelReason();
                break;
            case R.id.view_reload:
                loadDetail();
                // Rebuilds the fragment from the orderDetail currently held, and the new response
                // rebuilds it again.
                showDetailFragment();
                break;
			default:
				break;
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Any failure, including one from a pull-to-refresh, swaps the content for the reload
		// prompt.
		showOnly(reloadView);
	}

	/**
	 * 首次加载时的订单状态
	 */
	int initialStatus = 0;

	@Override
	public void onResponse(Object response) {
		onOrderLoaded((OrderDetail) response);
	}

	int responseCount = 0;

	public void onOrderLoaded(OrderDetail order) {
		responseCount++;
		orderDetail = order;
		// The trade id on the loaded detail is set from the id this screen was opened with.
		orderDetail.setTradeId(orderId);
		// Example: the first load returns status 0. After a cancellation, a reload returns another
		// status, so RESULT_OK is set. It stays set even if a later load returns 0 again.
		if (responseCount == 1) {
			initialStatus = orderDetail.getTradeStatus();
		} else if (initialStatus != orderDetail.getTradeStatus()) {
			setResult(RESULT_OK);
		}
		updateCancelButton();
		showDetailFragment();
		// Ends the pull-to-refresh indicator before the content view is shown.
		scrollView.onRefreshComplete();
		showOnly(refreshView);
	}

	private void updateCancelButton() {
		// Cancel is shown only for status 0 or 1; any other status hides it.
		if (orderDetail.getTradeStatus() != 0 && orderDetail.getTradeStatus() != 1) {
			actionBar.getRightTextView().setVisibility(View.GONE);
		} else {
			actionBar.getRightTextView().setText(
					getResources().getString(
							R.string.cancel));
			actionBar.getRightTextView().setVisibility(View.VISIBLE);
		}
	}

	private void openCancelReason() {
        Intent intent = new Intent(this, OrderCancelReasonActivity.class);
        intent.putExtra("orderId", orderId);
        startActivityForResult(intent, REQUEST_CANCEL);
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any request code is accepted here; a RESULT_OK return shows the spinner and reloads.
		if (resultCode == RESULT_OK) {
            showOnly(loadingProgress);
            loadDetail();
        }
	}

	@Override
	public void onResult(String result) {
		showOnly(loadingProgress);
		loadDetail();
	}

}
