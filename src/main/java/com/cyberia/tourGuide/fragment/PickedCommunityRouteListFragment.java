/*
 * Shows a pull-to-refresh list of picked routes fetched from the server and lets the user open a
 * route or change its state. Loads start in doOnAfterInitView, pull gestures and the reload view,
 * all going through one lazily built UrlListLoader that reports back to onLoadFinished or
 * onLoadError. Each row's tag carries its PickedRoute, which onItemClick uses to open the detail
 * screen or show a bottom manage dialog. The dialog's options post an id and type to the server
 * and, on success, edit the adapter's rows in place by the clicked position rather than reloading.
 */
package com.cyberia.tourGuide.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kuloud.android.widget.recyclerview.DividerItemDecoration;
import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.activity.RouteDetailActivity;
import com.cyberia.tourGuide.adapter.PickedRouteListAdapter;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.DataLoader;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.data.UrlListLoader;
import com.cyberia.tourGuide.model.EmptyResponse;
import com.cyberia.tourGuide.model.PickedRoute;
import com.cyberia.tourGuide.util.ScreenUtils;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.util.TypeFaceHelper;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.CommonDialog;
import com.cyberia.tourGuide.widget.DialogView;
import com.cyberia.tourGuide.widget.PullToRefreshRecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * 被领取的社区路线列表
 */
public class PickedCommunityRouteListFragment extends  BasePullToRefreshListFragment implements ItemClickSupport.OnItemSubViewClickListener,DataLoader.DataLoaderCallback<PickedRoute>{
	
	/**
	 * Filled by onLoadFinished and edited in place by manage requests, which index it by the
	 * clicked row position.
	 */
	private PickedRouteListAdapter adapter;
	/**
	 * Built on first use and then reused, so later calls keep working through the same loader.
	 */
	private UrlListLoader<PickedRoute> pickRouteListLoader ;
	
	/**
	 * Kept as a field so the dialog's option listener can dismiss it; each call to
	 * showManageDialog replaces it.
	 */
	private DialogView manageDialog;

	@Override
	protected void doOnPreInitView() {
		
	}

	@Override
	protected void doOnAfterInitView() {
		// The first load shows the loading view and uses state 1, the same state used for pull-up.
		showCurrentView(ShowView.LOADING_VIEW);
		loadPickedRouteData(1);
		
	}
	
	/**
	 * Configures the loader only once, with caching off, and passes this fragment as the callback
	 * so results arrive in onLoadFinished or onLoadError.
	 */
	private void loadPickedRouteData(int loadState) {
		if (pickRouteListLoader == null) {
			pickRouteListLoader = new UrlListLoader<PickedRoute>(mRequestTag, PickedRoute.class);
			String url=ServerAPI.GuideZone.URL_GET_FETCH_ROUTES;
			pickRouteListLoader.setUrl(url);
			pickRouteListLoader.setUseCache(false);
		}
		pickRouteListLoader.loadMoreData(this, loadState, true);
	}

	@Override
	protected void initPullToRefreshView(PullToRefreshRecyclerView mPullView) {
		// BOTH enables pulling down from the top and pulling up from the bottom.
		mPullView.setMode(PullToRefreshBase.Mode.BOTH);
		mPullView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {

			@Override
			public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
				// Pull-down asks for state 2, which onLoadFinished treats as a replace; pull-up
				// asks for state 1, which it treats as an append.
				if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) { // 下拉
					loadPickedRouteData(2);
				} else { // 上拉
					loadPickedRouteData(1);
				}
			}
		});
		
	}

	@Override
	protected void initRecyclerView(RecyclerView recyclerView) {
		recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		final int gap = ScreenUtils.dpToPxInt(mContext, 20);
		// Only the first row gets no top offset; with 3 rows, rows 1 and 2 each get a 20dp gap
		// above them.
		recyclerView.addItemDecoration(new DividerItemDecoration(gap) {
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				if (parent.getChildPosition(view) != 0) {
					outRect.top = gap;
				}
			}

		});
		adapter = new PickedRouteListAdapter(mContext);
		recyclerView.setAdapter(adapter);
		// Routes clicks on rows and their inner views to onItemClick with the row position.
		ItemClickSupport support = ItemClickSupport.addTo(recyclerView);
		support.setOnItemSubViewClickListener(this);
	}

	@Override
	protected void initActionBar(ActionBar actionBar) {
		actionBar.setTitle(getResources().getString(R.string.received_route));
		actionBar.getLeftView().setImageResource(R.drawable.ic_action_bar_back_selecter);
		actionBar.getRightTextView().setTextColor(mContext.getResources().getColor(R.color.blue_text_color_selecter));
		// The back icon's click reaches onClick, which finishes the host activity.
		actionBar.getLeftView().setOnClickListener(this);
	}

	@Override
	protected void onReloadViewClick(View reloadView) {
		// Retrying after an error starts again with the loading view and state 1.
		showCurrentView(ShowView.LOADING_VIEW);
		loadPickedRouteData(1);
	}
	@Override
	public void onClick(View v) {
		// The base class handles its own views first; only the action bar's left view is handled
		// here.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.action_bar_left:
			mContext.finish();
			break;

		default:
			break;
		}
	}
	
	@Override
	public void onItemClick(View view, int position) {
	       // Relies on the adapter having tagged the clicked view with its PickedRoute; the view
	       // id tells a whole-row click from the manage button.
	       PickedRoute pickedRoute = (PickedRoute) view.getTag();
		switch (view.getId()) {
		case R.id.rl_item_view:
			 Intent intent = new Intent(mContext, RouteDetailActivity.class);
			 intent.putExtra("extra_route_id", pickedRoute.getId());
			 startActivity(intent);
			break;
		case R.id.btn_manage:
			showManageDialog(pickedRoute, position);
			break;
		}
	}
	
	/**
	 * 显示领取路线管理的对话框
	 * @param clickPosition 点击的item所对应的position
	 */
	private void showManageDialog(PickedRoute pickedRoute, int clickPosition) {
		// Inflated without a parent, so layout params are set explicitly to fill the width of the
		// bottom, full-width dialog.
		View view = LayoutInflater.from(mContext).inflate(R.layout.pop_manage_picked_route, null, false);
		ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		view.setLayoutParams(param);
		TypeFaceHelper.getInstance().applyFontForViewGroup(view);
		// One listener serves all three options and carries the route and its row position into
		// any request.
		ManageDialogOnClickListener manageDialogOnClickListener = new ManageDialogOnClickListener(pickedRoute,clickPosition);
		ButterKnife.findById(view, R.id.tv_online).setOnClickListener(manageDialogOnClickListener);
		ButterKnife.findById(view, R.id.tv_offline).setOnClickListener(manageDialogOnClickListener);
		ButterKnife.findById(view, R.id.tv_drop).setOnClickListener(manageDialogOnClickListener);
		
		manageDialog = new DialogView(mContext, view);
		manageDialog.setCanceledOnTouchOutside(true);
		manageDialog.setGravity(Gravity.BOTTOM);
		manageDialog.setFullWidth(true);
		manageDialog.showDialog();
	}
	
	
	
	/**
	 * Turns a dialog option into a type, ignores a type equal to the route's current show status,
	 * asks for confirmation before dropping, and sends the change.
	 */
	private class ManageDialogOnClickListener implements View.OnClickListener{
		// 这一次的点击类型, 0 是下线； 1 是上线； 2 是放弃
		private int type;
		private int clickPosition;
		private PickedRoute pickRoute;
		public ManageDialogOnClickListener(PickedRoute pickRoute,int position){
			this.clickPosition = position;
			this.pickRoute = pickRoute;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.tv_online:
				type = 1;
				break;
			case R.id.tv_offline:
				type = 0;
				break;
			case R.id.tv_drop:
				type = 2;
				break;
			}
			// 点击的类型如果和这一次的类型是相同的， 那么就没有必要处理了
			if (type == pickRoute.getShowStatus()) {
				ToastUtils.show(
						mContext,
						getResources().getString(
								R.string.state_consistency_not_change));
				return;
			}
			
			// 完全放弃
			if (type == 2) {
				// The manage dialog is closed first so the confirmation dialog replaces it; the
				// left button confirms the drop and the right one only closes.
				manageDialog.dismissDialog();
				final CommonDialog commonDialog = new CommonDialog(mContext);
				commonDialog.setCanceledOnTouchOutside(true);
				commonDialog.setTitleText(getResources().getString(R.string.doubt_cancel_claim));
				commonDialog.setContentText(pickRoute.getTitle());
				commonDialog.showDialog();
				commonDialog.setOnDialogViewClickListener(new CommonDialog.OnDialogViewClickListener() {

					@Override
					public void onLeftButtonClick() {
						sendManageRequest(type);
						commonDialog.dismissDialog();
					}

					@Override
					public void onRightButtonClick() {
						commonDialog.dismissDialog();
					}
				});
			} else {
			 	// Online and offline changes need no confirmation and are sent at once.
			 	sendManageRequest(type);
			 	manageDialog.dismissDialog();
			}
			
		}
		
	   /**
	    * 发起用户操作请求
	    * @param type
	    */
		private void sendManageRequest(final int type) {
			// Posts the route id and type as form parameters; the success body is parsed into
			// EmptyResponse and not read.
			String url = ServerAPI.GuideZone.URL_SET_FETCH_ROUTES;
			Map<String, String> params = new HashMap<String,String>();
			params.put("id", String.valueOf(pickRoute.getId()));
			params.put("type", String.valueOf(type));
			RequestManager.getInstance().sendGsonRequest(Request.Method.POST, url, EmptyResponse.class, null, new Response.Listener<EmptyResponse>() {

				@Override
				public void onResponse(EmptyResponse response) {
					ToastUtils.show(mContext, getResources().getString(R.string.successful_operation));
					// A drop removes the row at clickPosition with a removal animation; otherwise,
					// e.g. online on row 3, row 3's status becomes 1 and only that row is rebound.
					if (type == 2) {
						adapter.getDataItems().remove(clickPosition);
						adapter.notifyItemRemoved(clickPosition);
					} else {
						adapter.getDataItems().get(clickPosition).setShowStatus(type);
						adapter.notifyItemChanged(clickPosition);
					}
				}
			}, new Response.ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					// On failure only a toast is shown; the list is left as it was.
					ToastUtils.show(mContext, getResources().getString(R.string.operation_failed));
				}
			}, false, params, mRequestTag, true);
		}
	}

	@Override
	public void onLoadFinished(PickedRoute list, int loadType) {
		// The refresh indicator is stopped on every result, empty or not.
		mPullView.onRefreshComplete();
	     
    	  // An empty page switches the screen to the empty view unless it came from loading
    	  // more onto rows already shown, which only shows "no more data". A null result shows
    	  // the empty view if nothing is shown, else only "no more data" for an append.
    	  if (list != null) {
	            if (list.list != null && list.list.size()>0) {
	             // State 1 adds the page after the current rows; any other state, such as 2 from
	             // pull-down, replaces all rows.
	             if (loadType == 1){
					adapter.appendDataItems(list.list);
	             } else {
					adapter.setDataItems(list.list);
	             }
				showCurrentView(ShowView.PULL_VIEW);
	            }else if (loadType == 1 && adapter.getItemCount() > 0) {
					ToastUtils.show(mContext, getResources().getString(R.string.no_more_data));
	            }else {
					showCurrentView(ShowView.EMPTY_VIEW);
				}
 
          } else {
			if (adapter.getItemCount() == 0) {
				showCurrentView(ShowView.EMPTY_VIEW);
			} else if (loadType == 1) {
				ToastUtils.show(mContext, getResources().getString(R.string.no_more_data));
			}
		}
	}

	@Override
	public void onLoadError(int loadType, VolleyError error) {
		// Any load error replaces the content with the reload view, whose click restarts loading
		// through onReloadViewClick.
		mPullView.onRefreshComplete();
		showCurrentView(ShowView.RELOAD_VIEW);
	}
}
