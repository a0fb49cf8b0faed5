/*
 * Abstract base for list screens that share one layout containing an action bar, a pull-to-refresh
 * list, a progress bar, an empty hint and a reload view. onCreateView inflates that layout and
 * injects the views. It then calls initLayout, the setup hooks for the action bar, pull view and
 * recycler view, and finally loadData, so every hook runs with the injected fields already set.
 * Subclasses switch between the four panels with showView. A tap on the reload view hands that
 * view to setupEmptyView.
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

public abstract class BasePullToRefreshListFragment extends BaseFragment
		implements View.OnClickListener {

	protected Activity activity;

	/**
	 * Each constant names the one panel that showView makes visible.
	 */
	protected enum ShowView {
		RELOAD_VIEW, EMPTY_VIEW, PULL_VIEW, LOADING_VIEW
	}

	protected abstract void initLayout();

	protected abstract void setupRecyclerView(RecyclerView recyclerView);

	protected abstract void setupEmptyView(View emptyView);

	protected abstract void setupActionBar(ActionBar actionBar);

	protected abstract void setupPullView(PullToRefreshRecyclerView pullView);

	protected abstract void loadData();

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Kept for subclasses; it is set before onCreateView runs.
		this.activity = activity;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		contentView = inflater.inflate(R.layout.activity_list, container,
				false);
		// Injection has to come before initLayout, initViews and loadData, because those read the
		// @InjectView fields and would otherwise see null.
		ButterKnife.inject(this, contentView);
		
		initLayout();
		initViews();
		loadData();
		return contentView;
	}

	/**
	 * The setup hooks run in a fixed order: action bar, pull view, recycler view, and then the
	 * reload click binding.
	 */
	private void initViews() {
		setupActionBar(mActionBar);
		setupPullView(mPullView);
		setupRecyclerView(mRecyclerView);
		bindReloadClick();
	}

	private void bindReloadClick() {
		mReloadView.setOnClickListener(this);
	}

	/**
	 * Exactly one of the four views is made VISIBLE and the other three are set to GONE; for
	 * example, LOADING_VIEW leaves only the progress bar showing. A null argument changes nothing.
	 */
	protected void showView(ShowView show) {
		if (show == ShowView.EMPTY_VIEW) {
			mEmptyView.setVisibility(View.VISIBLE);
			mReloadView.setVisibility(View.GONE);
			mPullView.setVisibility(View.GONE);
			mLoadingPb.setVisibility(View.GONE);
		} else if (show == ShowView.RELOAD_VIEW) {
			mEmptyView.setVisibility(View.GONE);
			mReloadView.setVisibility(View.VISIBLE);
			mPullView.setVisibility(View.GONE);
			mLoadingPb.setVisibility(View.GONE);
		} else if (show == ShowView.PULL_VIEW) {
			mEmptyView.setVisibility(View.GONE);
			mReloadView.setVisibility(View.GONE);
			mPullView.setVisibility(View.VISIBLE);
			mLoadingPb.setVisibility(View.GONE);
		} else if (show == ShowView.LOADING_VIEW) {
			mEmptyView.setVisibility(View.GONE);
			mReloadView.setVisibility(View.GONE);
			mPullView.setVisibility(View.GONE);
			mLoadingPb.setVisibility(View.VISIBLE);
		}
	}

	@InjectView(R.id.reload_view)
	View mReloadView;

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

	@Override
	public void onClick(View v) {
		// mReloadView is the only view given this listener here, so the id check filters clicks
		// that subclasses route to the same listener.
		if (v.getId() == R.id.reload_view) {
			setupEmptyView(mReloadView);
		}
	}

	public View getContentView() {
		return contentView;
	}

	/**
	 * Null until onCreateView has inflated the layout.
	 */
	private View contentView;
}
