/*
 * Shows a paged list of comments for a route, or for a guide on a route, inside a pull-to-refresh
 * RecyclerView. onAttach reads both ids, and onCreateView builds the views, calls reloadData and
 * then requestComments, which picks the comment URL and loads through a DataLoader that answers
 * via onDataLoaded or onDataError. showComments appends each page both to the adapter and to the
 * comments list, and the emptiness of that list decides between the list and the empty hint.
 * CommentRefreshListener calls reloadData or requestComments depending on the pull direction.
 */
package com.cyberia.tourGuide.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.umeng.analytics.MobclickAgent;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.adapter.CommentAdapter;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.app.ShareManager;
import com.cyberia.tourGuide.data.DataCallbacks;
import com.cyberia.tourGuide.data.DataLoader;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.GuiderComment;
import com.cyberia.tourGuide.model.Scenic;
import com.cyberia.tourGuide.util.ClickUtils;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.PullToRefreshRecyclerView;

import java.util.ArrayList;

public class GuiderCommentListFragment extends BaseFragment implements
		View.OnClickListener, DataCallbacks.DataListener<GuiderComment.GuiderCommentPage> {
	/**
	 * Class name, also used as the MobclickAgent page name in onResume and onPause.
	 */
	private final String logTag = this.getClass().getName();

	private ViewGroup rootView;
	private RecyclerView recyclerView;
	private ActionBar actionBar;
	
	private View loadingView;
	private View reloadView;
	private View emptyHintView;

	private PullToRefreshRecyclerView refreshView;
	private CommentAdapter commentAdapter;
	private DataLoader<GuiderComment.GuiderCommentPage> dataLoader;

	private final int startPage = 1;
	/**
	 * Handed to the loader only when it is created.
	 */
	private int pageSize = 10;

	private int guiderId = -1;
	private int routeId = -1;
	/**
	 * Every comment received since the fragment was created; items are only ever added, and the
	 * empty-hint checks read it.
	 */
	private ArrayList<GuiderComment> comments = new ArrayList<GuiderComment>();

	/**
	 * Tag of the last clicked item view, set in onItemSubViewClick.
	 */
	private Scenic scenic;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with ShareManager.onEnd in onDestroy.
		ShareManager.getInstance().onStart(getActivity());
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = (ViewGroup) LayoutInflater.from(getActivity()).inflate(
				R.layout.guide_comment_list_fragment, container, false);
		// initViews has to run first because reloadData and the load callbacks use the views it
		// finds; reloadData leaves dataLoader null so requestComments creates the loader.
		initViews();
		reloadData();
		requestComments();
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(logTag);
	}

	@Override
	public void onPause() {
		MobclickAgent.onPageEnd(logTag);
		super.onPause();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// getInt returns 0 for an absent key, so guiderId is -1, and the route-only URL is used,
		// only when the argument itself holds -1.
		guiderId = getArguments().getInt("extra_guider_id");
		routeId = getArguments().getInt("extra_route_id");
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	// //////////////////////////////////////////////data
	// part////////////////////////////////////////////
	// 重新加载
	final void reloadData() {
		// Returns to the loading state. Nulling dataLoader and cancelling Volley requests tagged
		// with fragmentTag makes the next requestComments build a new loader; the adapter rows and
		// the comments list are left as they are.
		refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		recyclerView.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		reloadView.setVisibility(View.GONE);
		dataLoader = null;
		RequestManager.getInstance().getRequestQueue().cancelAll(fragmentTag);
	}

	private void initViews() {
		initActionBar();
		initRecyclerView();
		initRefreshView();

		emptyHintView = rootView.findViewById(R.id.empty_hint_view);
		loadingView = rootView.findViewById(R.id.loading_progress);
		reloadView = rootView.findViewById(R.id.reload_view);
		reloadView.setOnClickListener(this);
	}

	// 每次拉到底端和顶端都会触发回调,应做区分
	private void initRefreshView() {
		refreshView = (PullToRefreshRecyclerView) rootView
				.findViewById(R.id.pulltorefresh_twowayview);
		// CommentRefreshListener separates the two pull directions by the current mode; reloadData
		// sets pull-from-end only.
		refreshView.setOnRefreshListener(new CommentRefreshListener(this));
	}

	// 列表初始化
	private void initRecyclerView() {
		recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);

		LinearLayoutManager layoutManager = new LinearLayoutManager(
				getActivity().getApplicationContext());
		recyclerView.setLayoutManager(layoutManager);
		commentAdapter = new CommentAdapter(getActivity());
		ItemClickSupport itemClickSupport = ItemClickSupport
				.addTo(recyclerView);
		itemClickSupport
				.setOnItemSubViewClickListener(new CommentItemClickListener(
						this));
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setAdapter(commentAdapter);// set at last
	}

	private void initActionBar() {
		actionBar = (ActionBar) rootView.findViewById(R.id.action_bar);
		actionBar.setBackgroundResource(R.drawable.fg_top_shadow);
		actionBar.getLeftView().setImageResource(
				R.drawable.ic_action_bar_back_selecter);
		actionBar.getLeftView().setOnClickListener(this);
		actionBar.getTitleView().setTextColor(	// 设置文本颜色
				getActivity().getResources().getColor(R.color.black));
		actionBar.setTitle(getResources().getString(
				R.string.comment_list));
		actionBar.setDividerVisible(true);
	}

	final void requestComments() {
		// Example: guiderId -1 and routeId 7 give getRouteCommentsUrl("7"), while guiderId 3 gives
		// getGuiderCommentsUrl("3", "7"). The URL is computed on every call but used only when a
		// new loader is made.
		String url = guiderId == -1 ? ServerAPI.ApiPaths
				.getRouteCommentsUrl(String.valueOf(routeId)) : ServerAPI.ApiPaths
				.getGuiderCommentsUrl(String.valueOf(guiderId), String.valueOf(routeId));

		if (dataLoader == null) {
			dataLoader = new DataLoader<GuiderComment.GuiderCommentPage>(fragmentTag,
					GuiderComment.GuiderCommentPage.class);
			dataLoader.setUrl(url);
			dataLoader.setRefresh(false);
			dataLoader.setPageSize(pageSize);
		}

		// Each call passes startPage 1 and true; nothing here advances the page number.
		dataLoader.load(this, startPage, true);
	}

	/**
	 * Set true by CommentRefreshListener after a pull from the end. Nothing in this class resets
	 * it, so from then on every null response shows the no-more-data toast.
	 */
	boolean loadingMore = false;

	@Override
	public void onDataLoaded(GuiderComment.GuiderCommentPage data, int respondSource) {
		// A null page changes no views; it only shows a toast when loadingMore is set.
		if (data == null) {
			if (loadingMore) {
				ToastUtils.showToast(getActivity(), getResources().getString(
						R.string.no_more_data));
			}
		} else {
			showComments(data);
			// The empty check looks at every comment collected so far, so an empty later page keeps
			// the earlier comments visible.
			if(!comments.isEmpty()){
				emptyHintView.setVisibility(View.GONE);
				refreshView.setVisibility(View.VISIBLE);
				reloadView.setVisibility(View.GONE);
			}else{	// 空数据
				// Hiding refreshView hides the whole pull-to-refresh container with its list,
				// leaving only the empty hint.
				emptyHintView.setVisibility(View.VISIBLE);
				refreshView.setVisibility(View.GONE);
				reloadView.setVisibility(View.GONE);
			}
		}
		// Runs for null and non-null pages alike, ending the pull indicator after the views are
		// updated.
		refreshView.onRefreshComplete();
	}

	@Override
	public void onDataError(int respondSource, VolleyError error) {
		refreshView.onRefreshComplete();
		// On failure the spinner is hidden and the list is shown with the rows it already had;
		// TourUtils.handleVolleyError handles the error.
		loadingView.setVisibility(View.GONE);
		recyclerView.setVisibility(View.VISIBLE);
		TourUtils.handleVolleyError(getActivity(), error);
	}

	private void showComments(GuiderComment.GuiderCommentPage data) {
		loadingView.setVisibility(View.GONE);
		recyclerView.setVisibility(View.VISIBLE);
		// Shows the empty hint when the page has no list or the loader's status is not success,
		// but only while no comment has been collected yet.
		if ((data == null || data.list == null)
				|| (dataLoader != null && !dataLoader.getStatus().isSuccess())) {
			if ((comments.isEmpty())) {
				emptyHintView.setVisibility(View.VISIBLE);
			}
		}
		if (data != null && data.list != null) {

			// This check runs before the page is added to comments, so for the first non-empty
			// page the hint is hidden afterwards by the check in onDataLoaded.
			if (!comments.isEmpty()) {
				emptyHintView.setVisibility(View.GONE);
			}

			// Offset 0 clears the adapter rows before appending, but comments keeps its earlier
			// items: after 15 comments, a first page of 10 leaves 10 rows and 25 collected items.
			if (data.pagination != null && data.pagination.offset == 0) {
				// 第一页的数据，清除
				commentAdapter.setDataItems(null);
			}

			comments.addAll(data.list);// 保存数据
			commentAdapter.appendDataItems(data.list);
			commentAdapter.notifyDataSetChanged();
		}

	}

	// ////////////////////////////adapter element onclick
	// ///////////////////////////////
	void onItemSubViewClick(View view) {
		if (ClickUtils.isFastClick()) {
			return;
		}
		// The clicked view's tag must be a Scenic or null. A tag of another type throws
		// ClassCastException, and null is logged and ignored.
		scenic = (Scenic) view.getTag();
		if (scenic == null) {
			Logger.warn("NULL mScenic");
			return;
		}

		switch (view.getId()) {
		default:
			break;
		}

	}

	@Override
	public void onClick(View v) {
		if (ClickUtils.isFastClick()) {
			return;
		}
		switch (v.getId()) {
		case R.id.action_bar_left:
			getActivity().finish();
			// finish activity.
			break;
		case R.id.reload_view:
			reloadData();
			break;
		}
	}

	void onHeaderClicked(View headerView) {
	}

	@Override
	public void onDestroy() {
		// Closes the ShareManager session started in onCreate.
		ShareManager.getInstance().onEnd();
		super.onDestroy();
	}

	// //////////////////////////////////////////////extra
	// part/////////////////////////////////////////////////
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			default:
				break;
			}
		}
	}

}
