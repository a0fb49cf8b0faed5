/*
 * Lists picked routes in a pull-to-refresh list and lets each one be set online, set offline or
 * dropped. A DataLoader built on first use fetches pages and reports back through onDataLoaded and
 * onLoadError, which choose between the list, the empty view and the reload view. Tapping an item
 * opens its detail screen. Its manage button opens a bottom dialog whose PickedRouteActionListener
 * posts the status change, and the response listener then updates or removes that row in the
 * adapter by position.
 */
package com.cyberia.tourGuide.fragment;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.activity.RouteDetailActivity;
import com.cyberia.tourGuide.adapter.PickedRouteListAdapter;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.DataCallbacks;
import com.cyberia.tourGuide.data.DataLoader;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.PickedRoute;
import com.cyberia.tourGuide.model.PlaceholderModel;
import com.cyberia.tourGuide.util.DisplayUtils;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.BaseDialog2;
import com.cyberia.tourGuide.widget.ConfirmDialog;
import com.cyberia.tourGuide.widget.PullToRefreshRecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Fills the setup hooks of BasePullToRefreshListFragment and serves both as the RecyclerView's
 * sub-view click listener and as the DataLoader's callback.
 */
public class PickedRouteListFragment extends BasePullToRefreshListFragment implements ItemClickSupport.OnItemSubViewClickListener, DataCallbacks.DataListener<PickedRoute> {
    /**
     * Package-private so the status response listener can change rows through the action
     * listener's outer reference.
     */
    PickedRouteListAdapter adapter;
    /**
     * Created on the first requestRoutes call and reused afterwards, so its URL and cache setting
     * are applied only once.
     */
    private DataLoader<PickedRoute> dataLoader;

    // lets the pull listener request a page
    static void accessRequestRoutes(PickedRouteListFragment fragment, int mode) {
        fragment.requestRoutes(mode);
    }

    @Override
    protected void initLayout() {
    }

    @Override
    protected void loadData() {
        // The first load uses MODE_LOAD_MORE, the append mode; onDataLoaded treats it the same way.
        showView(ShowView.LOADING_VIEW);
        requestRoutes(DataLoader.MODE_LOAD_MORE);
    }

    // MODE_LOAD_MORE appends the loaded page, any other mode replaces the list
    private void requestRoutes(int mode) {
        // The same loader instance serves every later refresh and load-more call.
        if (dataLoader == null) {
            dataLoader = new DataLoader<>(fragmentTag, PickedRoute.class);
            String url = ServerAPI.PickedRouteApi.listUrl;
            dataLoader.setUrl(url);
            dataLoader.setCacheEnabled(false);
        }
        dataLoader.load(this, mode, true);
    }

    @Override
    protected void setupPullView(PullToRefreshRecyclerView pullView) {
        // BOTH allows pulling from either end; PickedRoutePullListener picks the load mode from
        // the direction of the pull.
        pullView.setMode(PullToRefreshBase.Mode.BOTH);
        pullView.setOnRefreshListener(new PickedRoutePullListener(this));
    }


    @Override
    protected void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // 20dp converted to pixels is used both as the decoration's spacing and as the gap above
        // every row except the first.
        int spacing = DisplayUtils.dp2px(activity, 20.0F);
        recyclerView.addItemDecoration(new RouteItemDecoration(this, spacing, spacing));
        adapter = new PickedRouteListAdapter(activity);
        recyclerView.setAdapter(adapter);
        // Sub-view clicks come back to onItemClick with the clicked view, and that view's tag
        // holds the route.
        ItemClickSupport.addTo(recyclerView).setOnItemSubViewClickListener(this);
    }

    @Override
    protected void setupActionBar(ActionBar actionBar) {
        actionBar.setTitle(getResources().getString(R.string.received_route));
        actionBar.getLeftButton().setImageResource(R.drawable.ic_action_bar_back_selecter);
        actionBar.getTitleView().setTextColor(activity.getResources().getColor(R.color.blue_text_color_selecter));
        actionBar.getLeftButton().setOnClickListener(this);
    }

    @Override
    protected void setupEmptyView(View emptyView) {
        // Setting up the empty view also starts a load in append mode behind the loading view.
        showView(ShowView.LOADING_VIEW);
        requestRoutes(DataLoader.MODE_LOAD_MORE);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only the action bar's back button is handled here; every id has already been passed to
        // the base class call above.
        switch (view.getId()) {
            case R.id.action_bar_left:
                activity.finish();
                break;
        }
    }

    @Override
    public void onItemClick(View parent, int position) {
        // The route is read from the clicked view's tag, so both branches act on the route the
        // adapter bound to that view.
        PickedRoute route = (PickedRoute) parent.getTag();
        switch (parent.getId()) {
            case R.id.rl_item_view:
                Intent intent = new Intent(activity, RouteDetailActivity.class);
                intent.putExtra("extra_route_id", route.getId());
                startActivity(intent);
                break;
            case R.id.btn_manage:
                showManageMenu(route, position);
                break;
        }
    }

    /**
     * Kept as a field so the action listener can dismiss it after a choice; each showManageMenu
     * call replaces it.
     */
    private BaseDialog2 managePopup;

    /**
     * Builds the menu from its layout on every call, applies the app font and wires all three
     * options to one listener bound to this route and adapter position.
     */
    private void showManageMenu(PickedRoute route, int position) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_manage_picked_route, null, false);
        // Inflated without a parent, so explicit layout params supply the full width and wrapped
        // height.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FontManager.getInstance().applyFont(view);
        PickedRouteActionListener onClickListener = new PickedRouteActionListener(route, position);
        ButterKnife.findById(view, R.id.tv_online).setOnClickListener(onClickListener);
        ButterKnife.findById(view, R.id.tv_offline).setOnClickListener(onClickListener);
        ButterKnife.findById(view, R.id.tv_drop).setOnClickListener(onClickListener);
        // The dialog closes on an outside touch, sits at the bottom of the screen and spans the
        // full width.
        managePopup = new BaseDialog2(activity, view);
        managePopup.setCanceledOnOutsideTouch(true);
        managePopup.setGravity3(Gravity.BOTTOM);
        managePopup.setFullWidth(true);
        managePopup.show();
    }


    @Override
    public void onDataLoaded(PickedRoute p, int mode) {
        // The spinner stops first, so every outcome below leaves the list ready to be pulled
        // again, including the toast-only ones.
        mPullView.onRefreshComplete();
        // A non-null page with items appends or replaces the list. An empty list shows the empty
        // view, except when appending to shown routes, which toasts "no more data". A null result
        // shows the empty view if nothing is shown, else toasts "no more data" only when appending.
        if (p != null) {
            if (p.list != null && p.list.size() > 0) {
                if (mode == DataLoader.MODE_LOAD_MORE) {
                    adapter.appendDataItems(p.list);
                } else {
                    adapter.setDataItems(p.list);
                }
                showView(ShowView.PULL_VIEW);
            } else if (mode == DataLoader.MODE_LOAD_MORE && adapter.getItemCount() > 0) {
                ToastUtils.showToast(activity, getResources().getString(R.string.no_more_data));
            } else {
                showView(ShowView.EMPTY_VIEW);
            }
        } else { // Data from server is null
            if (adapter.getItemCount() == 0) {
                showView(ShowView.EMPTY_VIEW);
            } else if (mode == DataLoader.MODE_LOAD_MORE) {
                ToastUtils.showToast(activity, getResources().getString(R.string.no_more_data));
            }
        }
    }

    @Override
    public void onLoadError(int mode, VolleyError error) {
        // Any load failure replaces the content with the reload view, even when rows are already
        // shown.
        mPullView.onRefreshComplete();
        showView(ShowView.RELOAD_VIEW);
    }

    /**
     * One instance exists per opened menu. It remembers the route and its adapter position so that
     * the request callbacks can update that exact row later.
     */
    class PickedRouteActionListener implements View.OnClickListener {
        private PickedRoute route;
        int position;
        /**
         * Starts at 0 and is set by onClick from the tapped option: 1 for online, 0 for offline, 2
         * for drop.
         */
        int targetStatus;
        // enclosing fragment, used by the request callbacks
        final PickedRouteListFragment outer = PickedRouteListFragment.this;

        public PickedRouteActionListener(PickedRoute route, int position) {
            this.position = position;
            this.route = route;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_online:
                    targetStatus = 1;
                    break;
                case R.id.tv_offline:
                    targetStatus = 0;
                    break;
                case R.id.tv_drop:
                    targetStatus = 2;
                    break;
            }
            // Choosing the status the route already has only shows a toast and leaves the menu
            // open.
            if (targetStatus == route.getShowStatus()) {
                ToastUtils.showToast(activity, getResources().getString(R.string.state_consistency_not_change));
                return;
            }
            // Dropping needs confirmation: the menu closes, a dialog shows the route title, and
            // ConfirmCancelListener later sends the request with this listener's targetStatus of
            // 2.
            if (targetStatus == 2) {
                managePopup.dismiss();
                ConfirmDialog dialog = new ConfirmDialog(activity);
                dialog.setCanceledOnOutsideTouch(true);
                dialog.setTitle3(getResources().getString(R.string.doubt_cancel_claim));
                dialog.setContent(route.getTitle());
                dialog.show();
                dialog.setListener(new ConfirmCancelListener(this, dialog));
            } else {
                // Online and offline are sent right away, and the menu closes while the request is
                // still pending.
                updateStatus(targetStatus);
                managePopup.dismiss();
            }
        }

        /**
         * Posts the route id and the status as the "type" parameter, tagged with fragmentTag. On
         * success the response listener updates the row at position; on failure a toast is shown
         * and the row is left as it was.
         */
        final void updateStatus(final int status) {
            String url = ServerAPI.PickedRouteApi.manageUrl;
            Map<String, String> params = new HashMap<>();
            params.put("id", String.valueOf(route.getId()));
            params.put("type", String.valueOf(status));

            RequestManager.getInstance().request(Request.Method.POST,
                    url, PlaceholderModel.class,
                    null,
                    new PickedRouteStatusResponseListener(this, status),
                    new PickedRouteStatusErrorListener(this),
                    false,
                    params,
                    fragmentTag,
                    true);
        }
    }
}
