/*
 * Lists the routes of one category page by page in a pull-to-refresh list, and opens a detail,
 * guide or nested category screen when part of an item is tapped. onCreate resolves the category
 * from the intent and binds and sets up the views. refreshRoutes then cancels requests tagged with
 * mRequestTag and asks the server for a page at the offset pagingHelper gives. The load listener
 * is built with this activity, and onRoutesLoaded ends the refresh animation and merges the items
 * into the adapter through showRoutes. The package-private pagingHelper and loadMode decide which
 * page is requested and how results are merged.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Request;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.umeng.analytics.MobclickAgent;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.adapter.GuiderRouteAdapter;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.GuiderRouteModel;
import com.cyberia.tourGuide.model.HomeMiddleModel;
import com.cyberia.tourGuide.model.HomeRouteCategory;
import com.cyberia.tourGuide.model.PagingHelper;
import com.cyberia.tourGuide.util.ClickUtils;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.PullToRefreshRecyclerView;

public class RouteListActivity extends GuideBaseActivity implements View.OnClickListener {
    /**
     * Number of routes asked for per request.
     */
    private static final int PAGE_SIZE = 10;

    @InjectView(R.id.action_bar) ActionBar actionBar;
    @InjectView(R.id.pulltorefresh_twowayview) PullToRefreshRecyclerView mPullToRefreshView;
    @InjectView(R.id.loading_progress) View mLoadingProgress;
    private RecyclerView recyclerView;
    private HomeRouteCategory category;
    private GuiderRouteAdapter adapter;
    private String homeCity;
    /**
     * When loadMode is 2, a result whose server offset is 0 replaces the list. With any other
     * value, results are appended.
     */
    int loadMode = 2;
    /**
     * Supplies the offset of each request; no method in this class changes it.
     */
    PagingHelper pagingHelper = new PagingHelper();
    //友盟統計用
    private String pageAnalysisName ="05-cityxianlu";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_list);
        // The category must be in the intent, since initActionBar and every request read it
        // without a null check: a home category, or the classify model that the JS bridge and
        // the classify rows send.
        category = getIntent().getParcelableExtra("extra_route_category");
        // The classify model is used only when no category came in, and only its type and name
        // carry over.
        HomeMiddleModel classify = getIntent().getParcelableExtra("home_route_list");
        if (category == null && classify != null) {
            category = new HomeRouteCategory(classify.getType(), classify.getName());
        }
        // May be null; it is passed as is into the request URL builder.
        homeCity = getIntent().getStringExtra("home_city");
        // Binding must follow setContentView and come before initViews, which uses the bound
        // views.
        ButterKnife.inject(this);
        initViews();
        // Loading starts after initViews because results are written into the adapter and recycler
        // view created there.
        startLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageAnalysisName);
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd(pageAnalysisName);
        super.onPause();
    }

    private void startLoad() {
        refreshRoutes();
    }

    private void initViews() {
        initActionBar();
        initRecyclerView();
        initPullToRefresh();
    }

    private void initActionBar() {
        actionBar.setTitle(category.getName());
        actionBar.getLeftButton().setImageResource(R.drawable.ic_action_bar_back_selecter);
        actionBar.getLeftButton().setOnClickListener(this);
    }

    private void initPullToRefresh() {
        mPullToRefreshView.setOnRefreshListener(new RouteListRefreshListener(this));
        // Pulls in both directions report to the same RouteListRefreshListener.
        mPullToRefreshView.setMode(PullToRefreshBase.Mode.BOTH);
    }

    final void refreshRoutes() {
        // Dropping pending requests with this screen's tag keeps a late response from an earlier
        // load from reaching showRoutes after the new one.
        RequestManager.getInstance().getRequestQueue().cancelAll(mRequestTag);
        requestRoutes(true);
    }

    void requestRoutes(boolean isRefresh) {
        // The page size and the helper's current offset select the page, and the category id and
        // home city narrow it.
        String url = ServerAPI.CategoryRoutes.buildUrl(PAGE_SIZE, pagingHelper.getOffset(), 0, category.getId(), homeCity);
        RequestManager.getInstance().sendRequest(Request.Method.GET,
                url,
                GuiderRouteModel.TripList.class,
                null,
                new RouteListLoadSuccessListener(this),
                new RouteListLoadErrorListener(this),
                false,
                mRequestTag,
                false);
    }

    private void initRecyclerView() {
        recyclerView = mPullToRefreshView.getRefreshableView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GuiderRouteAdapter(this);
        ItemClickSupport itemClick = ItemClickSupport.addTo(recyclerView);
        itemClick.setOnItemSubViewClickListener(new RouteItemClickListener(this));
        recyclerView.setAdapter(adapter);
    }

    final void onItemChildClick(View clickedSubView, int position) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        GuiderRouteModel mRoute = null;
        HomeMiddleModel mClassifyModel = null;
        // The clicked view's tag carries the model: a route for route rows and avatars, or a
        // classify model for classify rows. Any other tag leaves both null.
        if (clickedSubView.getTag() instanceof GuiderRouteModel) {
            mRoute = (GuiderRouteModel) clickedSubView.getTag();
        } else if (clickedSubView.getTag() instanceof HomeMiddleModel) {
            mClassifyModel = (HomeMiddleModel) clickedSubView.getTag();
        }
        switch (clickedSubView.getId()) {
            case R.id.ll_item_route:
                if (mRoute == null) {
                    Logger.debug("NULL mRoute");
                    return;
                }
                Intent intent = new Intent(RouteListActivity.this, RouteDetailActivity.class);
                // The id and tourist count are read from the adapter by position, and the item
                // there must be a GuiderRouteModel or the cast throws.
                intent.putExtra("extra_route_id", adapter.getRouteId(position));
                intent.putExtra("extra_max_num", ((GuiderRouteModel) adapter.getDataItems().get(position)).tourists_num);
                startActivity(intent);
                break;
            case R.id.riv_guide_avatar:
                if (mRoute == null) {
                    Logger.debug("NULL mRoute");
                    return;
                }

                Intent intent_guide = new Intent(RouteListActivity.this, GuiderDetailForWebActivity.class);
                intent_guide.putExtra("extra_guider_id", mRoute.guide_id);
                startActivity(intent_guide);
                break;
            case R.id.rl_classify_item:
                if (mClassifyModel != null) {
                    ToastUtils.showToast(RouteListActivity.this,mClassifyModel.getName()+"");
                    // Opens another list of this class. Its onCreate turns the classify model into
                    // a category because no category extra is set.
                    Intent intent_classify = new Intent(this, RouteListActivity.class);
                    intent_classify.putExtra("home_route_list", mClassifyModel);
                    startActivity(intent_classify);
                }
                break;
            default:
                break;
        }
    }

    public void onRoutesLoaded(GuiderRouteModel.TripList routes) {
        // The refresh indicator stops before the result is checked, so it ends even for an empty
        // or null result.
        mPullToRefreshView.onRefreshComplete();
        showRoutes(routes);
    }

    /**
     * A null result, or one whose list is null, still hides the spinner and shows the list,
     * leaving the old items as they were.
     */
    private void showRoutes(GuiderRouteModel.TripList routes) {
        mLoadingProgress.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        if (routes == null || routes.list == null) {
            return;
        }
        if (loadMode == 2) {
            // For example, a first page with offset 0 clears the list and adds its items, and a
            // page at offset 10 is then added after them. Without pagination, showRoutes does not
            // clear the list.
            if (routes.pagination != null && routes.pagination.offset == 0) {
                adapter.setDataItems(null);
            }
            adapter.getDataItems().addAll(routes.list);
            adapter.notifyDataSetChanged();
        } else {
            // Inserting at index size is the same as appending.
            int count = adapter.getDataItems().size();
            adapter.getDataItems().addAll(count, routes.list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled, and it closes the screen.
        switch (v.getId()) {
            case R.id.action_bar_left:
                finish();
                break;
        }
    }
}
