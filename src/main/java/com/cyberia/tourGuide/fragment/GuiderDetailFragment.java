/*
 * Shows one guider's detail page, with a header row built from the guider's data followed by the
 * guider's routes, fetched by two chained Volley requests. onAttach reads the guider id, and
 * onCreateView binds the views and calls loadData, which cancels this fragment's tagged requests
 * and fetches the detail. GuiderDetailResponseListener stores the detail in guiderDetail and the
 * adapter header, then starts fetchRoutes. GuiderRouteResponseListener then fills the list and
 * unlocks the contact view. Fields that those listener classes touch are package-private.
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

import com.android.volley.Request;
import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.activity.CityListActivityGuide;
import com.cyberia.tourGuide.activity.GuideLoginActivity;
import com.cyberia.tourGuide.activity.GuiderCommentListActivity;
import com.cyberia.tourGuide.activity.RouteDetailActivity;
import com.cyberia.tourGuide.adapter.GuiderDetailAdapter2;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.app.ShareManager;
import com.cyberia.tourGuide.chat.ChatCallbacks;
import com.cyberia.tourGuide.chat.ui.ChatActivity;
import com.cyberia.tourGuide.data.DataLoader;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.GuiderComment;
import com.cyberia.tourGuide.model.GuiderDetailModle;
import com.cyberia.tourGuide.model.GuiderRouteModel;
import com.cyberia.tourGuide.model.GuiderRouteModel.TripList;
import com.cyberia.tourGuide.model.Image;
import com.cyberia.tourGuide.util.ClickUtils;
import com.cyberia.tourGuide.util.DatePickerDialog;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.util.UserStore;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.AutoScrollViewPager;
import com.cyberia.tourGuide.widget.GuiderDateDialog;
import com.cyberia.tourGuide.widget.PullToRefreshRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuiderDetailFragment extends BaseFragment implements View.OnClickListener, DatePickerDialog.DatePickerListener, GuiderDateDialog.DateSelectListener {
    public AutoScrollViewPager bannerPager;
	/**
	 * Fixed name reported to analytics in onResume and onPause.
	 */
	private final String pageName = "GuiderDetailFragment";
	/**
	 * Request code for the city list opened from the action bar's left text.
	 */
	private final int cityRequestCode = 4;

	RecyclerView routeList;

	/**
	 * Package-private so the response listeners can set the header and the route items.
	 */
	GuiderDetailAdapter2 adapter;

	private int pageSize = 10;
	private DataLoader<GuiderComment.GuiderCommentPage> commentLoader;
    private Request<GuiderRouteModel.TripList> routeRequest;
	private Request<GuiderDetailModle> detailRequest;

	/**
	 * Replaced in onCreate by the current time, formatted with the same pattern.
	 */
	private String currentTime = "2013年9月3日 14:44";
	private int currentPage = 0;

	private ActionBar actionBar;
	private ViewGroup rootView;
	View loadingProgress;
	private View reloadView;
    View contactView;
	/**
	 * Package-private because the listener classes stop its refresh animation.
	 */
	PullToRefreshRecyclerView pullToRefresh;

	/**
	 * Null until the detail response arrives, and it stays null if that response is null; openChat
	 * and GuiderPhotoClickListener read it.
	 */
	GuiderDetailModle guiderDetail;
	private GuiderDateDialog screeningPanel;
	private GuiderRouteModel selectedRoute;

	/**
	 * Stays -1 until onAttach reads extra_guider_id; it builds both request URLs and is copied
	 * onto the detail's id.
	 */
	int guiderId = -1;
	/**
	 * Filled from each route response by GuiderRouteResponseListener.
	 */
	List<GuiderRouteModel> routes = new ArrayList<>();
	/**
	 * Images handed to the photo preview; GuiderPhotoClickListener fills it only up to the
	 * detail's photo count.
	 */
	ArrayList<Image> photos = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with ShareManager.onEnd in onDestroy.
        ShareManager.getInstance().onStart(getActivity());
        final Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        // 初始化当前日期
        currentTime = sdf.format(c.getTime());
    }
	/**
	 * Sends a Umeng event carrying the guider's id and name as strings, with the last argument as
	 * the event value. guiderDetail must be non-null, which the response listener checks before
	 * calling.
	 */
	void trackGuiderView() {
		Map<String, String> values = new HashMap<String, String>();
		// The "" + prefix turns the int id and a possibly null name into strings, so a null name
		// becomes "null".
		values.put("rId", "" + guiderDetail.id);
		values.put("name", "" + guiderDetail.name);
		com.umeng.analytics.MobclickAgent.onEventValue(getActivity(), "home_guidenearby_id", values, 12000);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
		rootView = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.guider_detail_fragment, container, false);
		FontManager.getInstance().applyFont(rootView);
		// bindViews must run before loadData, which uses pullToRefresh, routeList, loadingProgress
		// and reloadView.
		bindViews();
		loadData();
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart(pageName);
	}
	 @Override
     public void onPause() {
         com.umeng.analytics.MobclickAgent.onPageEnd(pageName);
         super.onPause();
     }
	 @Override
	 public void onAttach(Activity activity) {
	     super.onAttach(activity);
	     // Needs an arguments bundle; if the key is missing, getInt returns 0, not the field's
	     // default of -1.
	     guiderId = getArguments().getInt("extra_guider_id");
	 }

	 @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

	/**
	 * Starts a full reload: pulling is turned off, the list is hidden behind the spinner, and any
	 * request tagged fragmentTag is cancelled so an old response cannot arrive afterwards. Only
	 * the detail is fetched here; routes follow from its response.
	 */
	final void loadData() {
	    pullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);

	    routeList.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.VISIBLE);
        reloadView.setVisibility(View.GONE);

        commentLoader = null;

        RequestManager.getInstance().getRequestQueue().cancelAll(fragmentTag);

        fetchDetail();
	}

    private void bindViews() {
        initActionBar();
        initRecyclerView();
        initPullToRefresh();

        bannerPager = (AutoScrollViewPager) rootView.findViewById(R.id.banner_pager);
        loadingProgress = rootView.findViewById(R.id.loading_progress);
        reloadView = rootView.findViewById(R.id.reload_view);
        contactView = rootView.findViewById(R.id.rl_contact);

        contactView.setOnClickListener(this);
        reloadView.setOnClickListener(this);

        // The contact view starts selected and unclickable, and GuiderRouteResponseListener
        // reverses both once routes arrive, so chat cannot be opened before the detail response
        // has been handled.
        contactView.setSelected(true);
        contactView.setClickable(false);
    }

	private void initPullToRefresh() {
	    pullToRefresh = (PullToRefreshRecyclerView) rootView.findViewById(R.id.pulltorefresh_twowayview);
	    pullToRefresh.setOnRefreshListener(new GuiderDetailRefreshListener(this));
    }

    private void initRecyclerView() {
        routeList = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        routeList.setLayoutManager(mLayoutManager);

        // Photo taps from the adapter go to GuiderPhotoClickListener, and sub-view clicks in rows
        // go to GuiderItemClickListener.
        adapter = new GuiderDetailAdapter2(getActivity() , new GuiderPhotoClickListener(this));

        ItemClickSupport
                .addTo(routeList)
                .setOnItemSubViewClickListener(new GuiderItemClickListener(this));

        routeList.setItemAnimator(new DefaultItemAnimator());
        routeList.setAdapter(adapter);
    }
    private void initActionBar() {
        actionBar = (ActionBar) rootView.findViewById(R.id.action_bar);
        actionBar.setBackgroundResource(R.drawable.transparent_bg);
        actionBar.getLeftButton().setImageResource(R.drawable.ic_action_bar_back_selecter);
        actionBar.getLeftButton().setOnClickListener(this);
        actionBar.getRightButton().setVisibility(View.GONE);
    }

	/**
	 * Queues the detail request with method 0, Volley's GET, tagged with fragmentTag so that
	 * loadData can cancel it.
	 */
	private void fetchDetail() {
	    final String url = ServerAPI.ApiPaths.getGuiderDetailUrl(guiderId);
	    Response.Listener<GuiderDetailModle> l = new GuiderDetailResponseListener(this);
	    Response.ErrorListener errorL = new GuiderDetailErrorListener(this, url);
	    detailRequest = RequestManager.getInstance().addRequest(0, url, GuiderDetailModle.class, null, l, errorL, true, fragmentTag, false);
    }

	/**
	 * Called by GuiderDetailResponseListener after the detail is shown; apart from the URL, model
	 * type and listeners, it differs from fetchDetail only in its seventh argument.
	 */
	final void fetchRoutes() {
        String url = ServerAPI.ApiPaths.getGuiderRoutesUrl(guiderId);
        Response.Listener<TripList> l = new GuiderRouteResponseListener(this);
        Response.ErrorListener errorL = new GuiderRouteErrorListener(this, url);
        routeRequest = RequestManager.getInstance().addRequest(0, url, TripList.class, null, l, errorL, false, fragmentTag, false);
    }

	/**
	 * Used when the detail request fails; the reload view it reveals runs loadData again when
	 * clicked.
	 */
	final void showErrorView() {
		routeList.setVisibility(View.GONE);
		loadingProgress.setVisibility(View.GONE);
		reloadView.setVisibility(View.VISIBLE);
	}

    /**
     * Reached for route rows: only the item_lay sub-view opens RouteDetailActivity with the tagged
     * route's id, and other sub-views do nothing. A null tag is logged and ignored.
     */
    void openRouteDetail(final View view) {
        if (ClickUtils.isFastDoubleClick()) return;
        selectedRoute = (GuiderRouteModel) view.getTag();
        if (selectedRoute == null) {
            Logger.w("NULL mScenic");
        } else {
            switch (view.getId()) {
            case R.id.item_lay:
                Intent detailIntent = new Intent(getActivity(), RouteDetailActivity.class);
                detailIntent.putExtra("extra_route_id", selectedRoute.route_id);
                startActivity(detailIntent);
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastDoubleClick()) return;
        switch (v.getId()) {
        case R.id.action_bar_left:
            getActivity().finish();
            break;
        case R.id.rl_contact:
            // Without a logged-in chat client, the contact view opens the login screen instead of
            // the chat.
            if (!(ChatCallbacks.ChatClient.getInstance().isLoggedIn())) {
                startActivity(new Intent(getActivity(), GuideLoginActivity.class));
            } else {
                openChat();
            }
            break;
        case R.id.action_bar_left_text:
            startActivityForResult(new Intent(getActivity(), CityListActivityGuide.class), cityRequestCode);
            break;

        case R.id.reload_view:
            loadData();
            break;
        }
    }
    /**
     * Refuses to chat with oneself: if the guider's chat user name equals the stored user's, only
     * a toast is shown. Otherwise the chat screen gets the guider's chat name, display name and
     * avatar.
     */
    private void openChat() {
        if (guiderDetail.imUsername.equals(UserStore.getUser(getActivity()).imUsername)) {
            ToastUtils.showToast(getActivity(), getResources().getString(R.string.not_talk_with_me));
        } else {
            Intent intent = new Intent(getActivity(), ChatActivity.class);
            intent.putExtra("im_username", guiderDetail.imUsername);
            intent.putExtra("im_nickname", guiderDetail.name);
            intent.putExtra("there_user_avatar", guiderDetail.avatar);
            startActivity(intent);
        }
    }

    /**
     * Reached for row 0; only the work_time_lay sub-view opens the comment list for guiderId.
     */
    void openCommentList(final View view) {
        switch (view.getId()) {
        case R.id.work_time_lay:
            Intent intent = new Intent(getActivity(), GuiderCommentListActivity.class);
            intent.putExtra("extra_guider_id", guiderId);
            startActivity(intent);
            break;
        }
    }
    @Override
	public void onDestroy() {
        // Ends the ShareManager session begun in onCreate.
        ShareManager.getInstance().onEnd();
		super.onDestroy();
	}

    @Override
    public void onDatePicked(String startDate, int downNum, double couponNum) {
        if (startDate.split(" ").length > 1) {
        }else {
            if (downNum != 1 && downNum == 0) {
            }
        }
    }
    /**
     * Each GuiderDateDialog callback below only dismisses screeningPanel, without using the chosen
     * dates.
     */
    @Override
    public void onDateSelected(List<String> months, Date startDate, String startText, String endText) {
        screeningPanel.dismiss();
    }

    @Override
    public void onClose() {
        screeningPanel.dismiss();
    }

    @Override
    public void onPrevious() {
        screeningPanel.dismiss();
    }

    @Override
    public void onCancel() {
        screeningPanel.dismiss();
    }

}
