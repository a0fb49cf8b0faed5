/*
 * Shows the comments for one route and lets a logged-in user submit a rating with text. The route
 * id comes from the extra_route_id string extra. Comments are fetched through a DataLoader that
 * reports back through onDataLoaded or onLoadError, and both callbacks end the pull-to-refresh
 * state and hide the loading spinner. GuideCommentAdapter renders the comments and also holds the
 * comment text and rating. onSubmitClick handles the submit button id and checks login before
 * posting.
 */
package com.cyberia.tourGuide.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.InjectView;

import com.android.volley.Request.Method;
import com.android.volley.VolleyError;
import com.kuloud.android.widget.recyclerview.DividerItemDecoration;
import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.umeng.analytics.MobclickAgent;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.adapter.GuideCommentAdapter;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.DataCallbacks;
import com.cyberia.tourGuide.data.DataLoader;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.GuiderComment;
import com.cyberia.tourGuide.model.PlaceholderModel;
import com.cyberia.tourGuide.support.WrapContentLayoutManager;
import com.cyberia.tourGuide.util.DisplayUtils;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.PullToRefreshRecyclerView;
import com.cyberia.tourGuide.widget.circularprogressbar.CircularProgressBar;

import java.util.Map;

public class RouteCommentActivity extends GuideBaseActivity implements View.OnClickListener,
        DataCallbacks.DataListener<GuiderComment.GuiderCommentPage> {

    /**
     * Page size given to the DataLoader for comment list requests.
     */
    private static final int pageSize = 10;
    public static final String extraKeyRouteDetail = "extra_key_route_detail";

    @InjectView(R.id.action_bar)
    ActionBar actionBar;
    private String routeId;
    private GuideCommentAdapter commentAdapter;
    private PullToRefreshRecyclerView refreshLayout;
    private CircularProgressBar loadingProgress;
    private DataLoader<GuiderComment.GuiderCommentPage> commentLoader;
    private String analyticsPageName="27-dingdanpinglun";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_comment);
        // Runs after setContentView, so the decor view already contains the inflated layout whose
        // fonts are applied.
        FontManager.getInstance().applyFont(getWindow().getDecorView());
        // routeId must be read before loadComments, which builds the list URL from it.
        readRouteId();
        initViews();
        loadComments();
    }

    /**
     * Creates the loader on the first call only, with the route's comment URL, caching off and the
     * page size. Every call then requests page 1 with this activity as the listener. Because the
     * URL is set only when the loader is created, later calls keep using the URL built from the
     * first routeId.
     */
    final void loadComments() {
        loadingProgress.setVisibility(View.VISIBLE);
        String url = ServerAPI.ApiPaths.commentListUrl(routeId);
        if (commentLoader == null) {
            commentLoader = new DataLoader<GuiderComment.GuiderCommentPage>(mRequestTag, GuiderComment.GuiderCommentPage.class);
            commentLoader.setUrl(url);
            commentLoader.setCacheEnabled(false);
            commentLoader.setPageSize(pageSize);
        }
        commentLoader.load(this, 1, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(analyticsPageName);
    }
    @Override
    public void onPause() {
        MobclickAgent.onPageEnd(analyticsPageName);
        super.onPause();
    }

    private void initViews() {

        loadingProgress = (CircularProgressBar) findViewById(R.id.loading_progress);
        // Stays hidden until loadComments shows it. It is hidden again in both load callbacks.
        loadingProgress.setVisibility(View.GONE);

        initActionBar();
        initRecyclerView();
    }

    private void initRecyclerView() {
        refreshLayout = (PullToRefreshRecyclerView) findViewById(R.id.pulltorefresh_twowayview);
        refreshLayout.setOnRefreshListener(new RouteCommentRefreshListener(this));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        RecyclerView.LayoutManager lm = new WrapContentLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(lm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        commentAdapter = new GuideCommentAdapter(this);
        recyclerView.setAdapter(commentAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(DisplayUtils.dpToPx(this, 1)));
        // Clicks on views inside list items go to CommentItemClickListener, which holds this
        // activity.
        ItemClickSupport.addTo(recyclerView).setOnItemSubViewClickListener(new CommentItemClickListener(this));
    }

    final void onSubmitClick(View v) {
        switch (v.getId()) {
            case R.id.btn_order_comment_submit:
                // When checkLoginOrRedirect returns true, handling stops here and nothing is
                // posted.
                if (TourUtils.checkLoginOrRedirect(activity, 0))
                    return;
                submitComment();
                break;
        }
    }

    private void initActionBar() {
        ActionBar actionbar = (ActionBar) findViewById(R.id.action_bar);
        actionbar.setBackgroundResource(R.drawable.fg_top_shadow);
        actionbar.getLeftButton().setImageResource(R.drawable.ic_action_bar_back_selecter);
        actionbar.getLeftButton().setOnClickListener(this);
        actionbar.getTitleView().setTextColor(getResources().getColor(R.color.black));
        actionbar.setTitle(getResources().getString(R.string.add_comment));
    }

    private void readRouteId() {
        routeId = getIntent().getStringExtra("extra_route_id");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_bar_left:
                finish();
                break;
        }
    }

    /**
     * Rejects a rating below 1 first, then empty text, showing a toast for each and returning. For
     * example, rating 0 with text shows the score toast, and rating 3 with empty text shows the
     * description toast. Only when both checks pass is the POST sent.
     */
    private void submitComment() {
        String comment = commentAdapter.getCommentText();
        int score = commentAdapter.getRating();
        if (score < 1) {
            ToastUtils.showToast(this, getResources().getString(R.string.please_fill_travel_satisfaction_score));
            return;
        } else if (comment.length() == 0) {
            ToastUtils.showToast(this, getResources().getString(R.string.please_fill_description_level));
            return;
        }
        String url = ServerAPI.CommentApi.commentUrl;
        Map<String, String> params = ServerAPI.CommentApi.commentParams(comment, String.valueOf(score), routeId);
        // Posts the comment, the score as a decimal string and the route id, and parses the reply
        // into PlaceholderModel. The outcome goes to listener objects that hold this activity,
        // under this screen's request tag.
        RequestManager.getInstance().request(Method.POST, url, PlaceholderModel.class, null, new CommentSubmitSuccessListener(this), new CommentSubmitErrorListener(this), false, params, mRequestTag, true);
    }

    @Override
    public void onDataLoaded(GuiderComment.GuiderCommentPage result, int page) {
        // Adds the items to those already shown instead of replacing them. A null result or null
        // list leaves the adapter unchanged, but the refresh state and spinner are still reset.
        if (result != null && result.list != null) {
            commentAdapter.appendDataItems(result.list);
        }
        refreshLayout.onRefreshComplete();
        loadingProgress.setVisibility(View.GONE);
    }

    @Override
    public void onLoadError(int page, VolleyError error) {
        // A failed load only resets the refresh state and spinner. No message is shown and the
        // existing items stay.
        refreshLayout.onRefreshComplete();
        loadingProgress.setVisibility(View.GONE);
    }


}
