/*
 * Lists the comments on one route inside a pager and loads them on first show. newInstance stores
 * the route id in the arguments, initState reads it back, and loadPage builds a DataLoader for
 * that route's comment URL on first use. onFirstVisible loads only once the activity is created,
 * and the pull listener then asks for a refresh or the next page. onDataLoaded and onLoadError
 * switch between the list and the reload view.
 */
package com.cyberia.tourGuide.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kuloud.android.widget.recyclerview.DividerItemDecoration;
import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.activity.RouteCommentActivity;
import com.cyberia.tourGuide.adapter.OrderCommentHisAdapter;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.DataCallbacks;
import com.cyberia.tourGuide.data.DataLoader;
import com.cyberia.tourGuide.model.GuiderComment;
import com.cyberia.tourGuide.support.WrapContentLayoutManager;
import com.cyberia.tourGuide.util.DisplayUtils;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.PullToRefreshRecyclerView;

/**
 * 路线点评列表
 */
public class RouteCommentListFragment extends LazyPullToRefreshListFragment implements ItemClickSupport.OnItemSubViewClickListener, DataCallbacks.DataListener<GuiderComment.GuiderCommentPage> {

    /**
     * Page size given to the DataLoader when it is first built.
     */
    private static final int PAGE_SIZE = 10;

    // lets the pull listener request a page
    static void accessLoadPage(RouteCommentListFragment fragment, int mode) {
        fragment.loadPage(mode);
    }

    /**
     * The route id travels in the arguments Bundle, so it is still there when the system recreates
     * the fragment.
     */
    public static RouteCommentListFragment newInstance(String routeId) {
        Bundle args = new Bundle();
        args.putString("extra_route_id", routeId);
        RouteCommentListFragment fragment = new RouteCommentListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    String routeId;
    OrderCommentHisAdapter adapter;
    DataLoader<GuiderComment.GuiderCommentPage> dataLoader;

    @Override
    protected void initState() {
        // Expects the arguments set by newInstance; a fragment created without them has no Bundle
        // to read here.
        routeId = getArguments().getString("extra_route_id");
    }

    @Override
    protected void loadData() {
        // Only shows the loading view; the requests are started by onFirstVisible, initEmptyView
        // or a pull.
        switchView(ShowView.LOADING_VIEW);
    }

    @Override
    protected void initPullView(PullToRefreshRecyclerView pullView) {
        pullView.setMode(PullToRefreshBase.Mode.BOTH);
        pullView.setOnRefreshListener(new RouteCommentPullListener(this, pullView));
    }

    // mode 1 appends the next page, mode 2 replaces the list
    private void loadPage(int mode) {
        // The URL is computed on every call but applied only when the loader is first built, so
        // later calls keep using the first routeId's URL.
        String url = ServerAPI.RouteCommentApi.getRouteComments(routeId);
        if (dataLoader == null) {
            dataLoader = new DataLoader<>(fragmentTag, GuiderComment.GuiderCommentPage.class);
            dataLoader.setUrl(url);
            dataLoader.setCacheEnabled(false);
            dataLoader.setPageSize(PAGE_SIZE);
        }
        dataLoader.load(this, mode, true);
    }

    @Override
    protected void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new WrapContentLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new OrderCommentHisAdapter();
        recyclerView.setAdapter(adapter);
        // Draws a 1dp divider between comments.
        recyclerView.addItemDecoration(new DividerItemDecoration(DisplayUtils.dp2px(getActivity(), 1f)));
        ItemClickSupport.addTo(recyclerView).setOnItemSubViewClickListener(this);
    }

    @Override
    protected void initActionBar(ActionBar actionBar) {
        // Hides the fragment's own action bar, since this list shows inside another screen.
        mActionBar.setVisibility(View.GONE);
    }

    @Override
    protected void initEmptyView(View emptyView) {
        switchView(ShowView.LOADING_VIEW);
        // Setting up the empty view starts a replacing load behind the loading view.
        loadPage(2);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onFirstVisible() {
        // If the hint arrives before onActivityCreated, nothing loads here. firstLoad is already
        // cleared by then, so no later onFirstVisible will retry.
        if (activityCreated) {
            loadPage(1);
        }
    }

    @Override
    protected void onVisible() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void onDataLoaded(GuiderComment.GuiderCommentPage commentPage, int mode) {
        // A null or empty page leaves the rows unchanged, and so does any mode other than the two
        // constants. The list view is shown and the spinner stopped in every case.
        if (commentPage != null && commentPage.list.size() > 0) {
            if (mode == DataLoader.MODE_REFRESH) {
                adapter.setDataItems(commentPage.list);
            } else if (mode == DataLoader.MODE_LOAD_MORE) {
                adapter.appendDataItems(commentPage.list);
            }
        }
        switchView(ShowView.PULL_VIEW);
        mPullView.onRefreshComplete();
    }

    @Override
    public void onLoadError(int mode, VolleyError error) {
        // Any failure replaces the content with the reload view, even when comments are already
        // shown.
        switchView(ShowView.RELOAD_VIEW);
        mPullView.onRefreshComplete();
    }

    @Override
    public void onItemClick(View parent, int position) {
        // Only the comment button is handled; it opens the comment screen for this fragment's
        // route id.
        switch (parent.getId()) {
            case R.id.btn_comment:
                Intent intent = new Intent(getActivity(), RouteCommentActivity.class);
                intent.putExtra("extra_route_id", String.valueOf(routeId));
                startActivity(intent);
                break;
        }
    }
}
