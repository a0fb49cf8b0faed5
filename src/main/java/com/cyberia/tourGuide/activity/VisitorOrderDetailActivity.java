/*
 * Shows one visitor order: the id comes from the intent, the detail is fetched with a GET that
 * uses this activity as both success and error listener, and the screen switches between a loading
 * view, a reload view and the pull-to-refresh content, where a VisitorOrderDetailFragment shows
 * the detail. Loads restart from the reload view or a RESULT_OK return from an edit or review
 * screen, and a pull-to-refresh listener is attached. If a later load reports a trade status
 * different from the first load's, RESULT_OK is set for the caller.
 */
package com.cyberia.tourGuide.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.RequestHandle;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.fragment.VisitorOrderDetailFragment;
import com.cyberia.tourGuide.model.OrderDetail;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.widget.ActionBar;

public class VisitorOrderDetailActivity extends GuideBaseActivity implements
        View.OnClickListener, Response.ErrorListener, Response.Listener<OrderDetail>,
        VisitorOrderDetailFragment.ResultCallback {
    public static final String EXTRA_ORDER_ID = "orderId";
    /**
     * Callers starting the edit or review screen must use these codes; onActivityResult reloads
     * only for them, and only with RESULT_OK.
     */
    public static final int REQUEST_EDIT = 100;
    public static final int REQUEST_REVIEW = 101;
    public static final String EXTRA_LAST_PAGE = "INTENT_EXTRA_KEY_LAST_PAGE_SIMPLE_NAME";
    private View contentView;
    private View reloadView;
    View loadingView;
    private View[] views;
    private OrderDetail orderDetail;
    private RequestHandle<OrderDetail> orderRequest;
    private int orderId;
    private String lastPageName;
    /**
     * Count of successful loads; the first one sets the baseline trade status and later ones
     * compare against it.
     */
    private int loadCount = 0;
    private int tradeStatus = 0;
    PullToRefreshScrollView scrollView;


    @Override
    public void onResponse(OrderDetail response) {
        onOrderLoaded(response);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_order_detail);

        FontManager.getInstance().applyFont(getWindow().getDecorView());


        readIntent();
        initActionBar();
        initViews();
        initRefresh();
        // The request is asynchronous, so the loading view stays visible until the response or
        // error arrives.
        loadingView.setVisibility(View.VISIBLE);
        loadOrder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling by mRequestTag also drops any other queued request carrying the same tag, not
        // just this order's.
        if (null != orderRequest) {
            orderRequest.cancel();
            RequestManager.getInstance().getRequestQueue().cancelAll(mRequestTag);
        }
    }

    private void initRefresh() {
        scrollView = (PullToRefreshScrollView) findViewById(R.id.prv_refresh);
        // PULL_FROM_START allows refreshing only by pulling down from the top of the scroll view.
        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        scrollView.setOnRefreshListener(new ScrollRefreshListener(this));
    }

    final void loadOrder() {
        String url = ServerAPI.Order.getDetailUrl();
        // The id goes in as a query parameter, e.g. orderId 42 gives the detail URL plus ?id=42,
        // and -1 when the intent had none; each call replaces orderRequest, so onDestroy cancels
        // only the latest handle directly.
        orderRequest = RequestManager.getInstance().request(Request.Method.GET,
                url + "?id=" + orderId, null, OrderDetail.class, this, this,
                mRequestTag, true);
    }

    private void readIntent() {
        Intent intent = getIntent();
        orderId = intent.getIntExtra(EXTRA_ORDER_ID, -1);
        lastPageName = intent.getStringExtra(EXTRA_LAST_PAGE);
    }

    private void initViews() {
        loadingView = (View) findViewById(R.id.loading_progress);
        reloadView = (View) findViewById(R.id.view_reload);
        contentView = (View) findViewById(R.id.prv_refresh);
        views = new View[] { loadingView, reloadView, contentView };
        reloadView.setOnClickListener(this);
        showOnly(loadingView);
    }

    /**
     * Matches views by id rather than by reference: e.g. showOnly(reloadView) makes the reload
     * view visible and the loading and content views gone. It needs views filled by initViews
     * first.
     */
    void showOnly(View view) {
        for (View v : views) {
            if (v.getId() == view.getId()) {
                v.setVisibility(View.VISIBLE);
            } else {
                v.setVisibility(View.GONE);
            }
        }
    }



    private void initActionBar() {
        ActionBar actionBar = (ActionBar) findViewById(R.id.action_bar);
        actionBar.setBackgroundResource(R.drawable.fg_top_shadow);
        actionBar.getLeftButton().setImageResource(
                R.drawable.ic_action_bar_back_selecter);
        actionBar.getLeftButton().setOnClickListener(
                this);
        actionBar.getRightText().setTextColor(
                getResources().getColor(R.color.base_blue));
        actionBar.getTitleView().setTextColor(
                getResources().getColor(R.color.black));
        actionBar.setTitle(getString(R.string.visitor_order_detail_title));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_reload:
                // Unlike reload(), this makes the loading view visible without hiding the reload
                // view.
                loadingView.setVisibility(View.VISIBLE);
                loadOrder();
                break;
            case R.id.action_bar_left:
                goBack();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean stopped = false;
        // The back key is consumed here and closes the screen; any other key keeps the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            stopped = true;
        } else {
            stopped = super.onKeyDown(keyCode, event);
        }
        return stopped;
    }

    private void goBack() {
        finish();
    }

    @Override
    public void onErrorResponse(VolleyError response) {
        showOnly(reloadView);
    }

    public void onOrderLoaded(OrderDetail order) {
        loadCount++;
        orderDetail = order;
        // The detail is stamped with the id this screen requested.
        orderDetail.setTradeId(orderId);
        // E.g. a first load with status 2 stores 2; a later load with status 3 sets RESULT_OK, and
        // a still later return to 2 does not undo it, since the baseline is never updated.
        if (loadCount == 1) {
            tradeStatus = orderDetail.getTradeStatus();
        } else if (tradeStatus != orderDetail.getTradeStatus()) {
            // 订单状态产生了变化
            setResult(Activity.RESULT_OK);
        }
        showDetail();
    }

    @Override
    public void onResult(String extraData) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_EDIT && resultCode == Activity.RESULT_OK) {
            reload();
        } else if (requestCode == REQUEST_REVIEW && resultCode == Activity.RESULT_OK) {
            reload();
        }

    }

    private void reload() {
        showOnly(loadingView);
        loadOrder();
    }

    private void showDetail() {
        addDetailFragment();

        // The pull indicator is completed here on success, before the content view replaces the
        // loading one.
        scrollView.onRefreshComplete();
        showOnly(contentView);
    }

    private void addDetailFragment() {
        VisitorOrderDetailFragment detailFragment = new VisitorOrderDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("OrderFromNet", orderDetail);
        detailFragment.setArguments(args);
        // commit() is asynchronous, so the fragment is attached on a later pass of the main
        // thread, not before this method returns.
        getFragmentManager().beginTransaction()
                .add(R.id.fl_visitor_order_detail, detailFragment).commit();
    }

}
