/*
 * Base class for list screens that share one layout: an action bar, a pull-to-refresh recycler
 * view, a loading spinner, an empty hint and a reload view. onCreateView inflates that layout and
 * injects the views. It then runs the subclass hooks in a fixed order: initState, then action bar,
 * pull view and recycler view setup, then loadData. Subclasses call switchView to leave exactly
 * one of the four content views visible. A tap on the reload view is passed to the initEmptyView
 * hook.
 */
package com.cyberia.tourGuide.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.PullToRefreshRecyclerView;
import com.cyberia.tourGuide.widget.circularprogressbar.CircularProgressBar;

public abstract class LazyPullToRefreshListFragment extends LazyLoadFragment implements View.OnClickListener {

    @InjectView(R.id.action_bar)
    ActionBar mActionBar;
    @InjectView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @InjectView(R.id.loading_progress)
    CircularProgressBar mLoadingPb;
    @InjectView(R.id.empty_hint_view)
    View mEmptyView;
    @InjectView(R.id.pulltorefresh_twowayview)
    PullToRefreshRecyclerView mPullView;
    @InjectView(R.id.reload_view)
    View mReloadView;

    /**
     * Host activity, stored in onAttach for subclasses; it is already set when onCreateView and
     * the hooks run.
     */
    protected Activity activity;
    private View rootView;

    /**
     * The states switchView accepts; each one names the single content view left visible.
     */
    protected enum ShowView {
        RELOAD_VIEW, EMPTY_VIEW, PULL_VIEW, LOADING_VIEW;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.activity_list, container, false);
        // Injection must come before the hooks below, because each hook receives or touches
        // injected fields.
        ButterKnife.inject(this, rootView);
        initState();
        initViews();
        // loadData runs last, so subclasses can rely on state and views being set up when loading
        // starts.
        loadData();
        return rootView;
    }

    private void initViews() {
        initActionBar(mActionBar);
        initPullView(mPullView);
        initRecyclerView(mRecyclerView);
        initListeners();
    }

    private void initListeners() {
        mReloadView.setOnClickListener(this);
    }

    // 切换view显示
    protected void switchView(ShowView showView) {
        // Hides three of the empty, reload, pull and loading views and shows the fourth; for
        // example, LOADING_VIEW leaves only mLoadingPb visible. A null argument matches no branch
        // and leaves visibility as it was, and the action bar is never touched.
        if (showView == ShowView.EMPTY_VIEW) {
            mEmptyView.setVisibility(View.VISIBLE);
            mReloadView.setVisibility(View.GONE);
            mPullView.setVisibility(View.GONE);
            mLoadingPb.setVisibility(View.GONE);
        } else if (showView == ShowView.RELOAD_VIEW) {
            mEmptyView.setVisibility(View.GONE);
            mReloadView.setVisibility(View.VISIBLE);
            mPullView.setVisibility(View.GONE);
            mLoadingPb.setVisibility(View.GONE);
        } else if (showView == ShowView.PULL_VIEW) {
            mEmptyView.setVisibility(View.GONE);
            mReloadView.setVisibility(View.GONE);
            mPullView.setVisibility(View.VISIBLE);
            mLoadingPb.setVisibility(View.GONE);
        } else if (showView == ShowView.LOADING_VIEW) {
            mEmptyView.setVisibility(View.GONE);
            mReloadView.setVisibility(View.GONE);
            mPullView.setVisibility(View.GONE);
            mLoadingPb.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        // This fragment registers as listener only on the reload view, so the only branch hands
        // mReloadView to the initEmptyView hook.
        switch (v.getId()) {
            case R.id.reload_view:
                initEmptyView(mReloadView);
                break;
        }
    }

    /**
     * Runs first, before any view hook, so subclasses can prepare fields that the later hooks and
     * loadData read.
     */
    protected abstract void initState();

    protected abstract void initActionBar(ActionBar actionBar);

    protected abstract void initRecyclerView(RecyclerView recyclerView);

    protected abstract void initEmptyView(View mEmptyView);

    protected abstract void initPullView(PullToRefreshRecyclerView pullView);

    protected abstract void loadData();

    public View getRootView() {
        return rootView;
    }
}
