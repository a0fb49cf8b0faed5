/*
 * Shows the guide's bill list. On view creation it builds the action bar, a pull-to-refresh
 * RecyclerView and the loading and reload views, puts the screen into the loading state and
 * requests the bills. A DataLoader, created lazily and tagged with fragmentTag, fetches AllBill
 * from the bill list path and calls back onSuccess or onError. Both callbacks end the refresh
 * animation and reveal the list, then either replace the adapter's rows or pass the error to
 * TourUtils. Tapping a row opens BillDetailActivity for that Bill unless its type is 0.
 * ShareManager is paired across onCreate/onDestroy, and the analytics page timer across
 * onResume/onPause.
 */
package com.cyberia.tourGuide.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.umeng.analytics.MobclickAgent;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.activity.BillDetailActivity;
import com.cyberia.tourGuide.adapter.BillAdapter;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.app.ShareManager;
import com.cyberia.tourGuide.data.DataCallbacks;
import com.cyberia.tourGuide.data.DataLoader;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.AllBill;
import com.cyberia.tourGuide.model.Bill;
import com.cyberia.tourGuide.model.HomeBanner;
import com.cyberia.tourGuide.model.Scenic;
import com.cyberia.tourGuide.util.ClickUtils;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.PullToRefreshRecyclerView;

public class GuiderBillListFragment extends BaseFragment implements View.OnClickListener,
		ItemClickSupport.OnItemClickListener, DataCallbacks.DataListener<AllBill> {

	private ViewGroup rootView;
	/**
	 * Null until loadBills first runs; reload() sets it back to null so the next loadBills builds
	 * a new loader.
	 */
	private DataLoader<AllBill> dataLoader;
	private Scenic scenic;
	private Request<HomeBanner.BannerList> bannerRequest;
	private RecyclerView recyclerView;
	private BillAdapter adapter;
	private View loadingView;
	private PullToRefreshRecyclerView refreshView;

    private View reloadView;
	/**
	 * Page name given to MobclickAgent; request tagging uses fragmentTag instead.
	 */
	private final String tag = "GuiderBillListFragment";
	private ActionBar actionBar;

    private final int count  = 4;
    private int pageSize = 10;
    /* ***************************************
     * Life Cycle.
     * ***************************************
     */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with ShareManager.onEnd in onDestroy.
		ShareManager.getInstance().onStart(getActivity());
	}


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = (ViewGroup) LayoutInflater.from(getActivity())
                .inflate(R.layout.guide_list_fragment, container, false);
        // Order matters: initViews assigns refreshView, loadingView and reloadView, which reload()
        // dereferences, and reload() clears dataLoader before loadBills creates it.
        initViews();
        reload();
        loadBills();
        return rootView;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Opens the analytics page timer under tag; onPause closes it before the superclass
        // pauses.
        MobclickAgent.onPageStart(tag);
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd(tag);
        super.onPause();
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }



    @Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

    /**
     * Loading state: pull only from the start, list and reload button hidden, spinner shown.
     * Dropping dataLoader and cancelling the Volley requests tagged fragmentTag stops a late
     * response from the old loader reaching onSuccess.
     */
    private void reload() {
        refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        recyclerView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        reloadView.setVisibility(View.GONE);
        dataLoader = null;
        RequestManager.getInstance().getRequestQueue().cancelAll(fragmentTag);
    }

    private void initViews() {
        initActionBar();
        initRecyclerView();
        initRefresh();
        loadingView = rootView.findViewById(R.id.loading_progress);
        reloadView = rootView.findViewById(R.id.reload_view);
        reloadView.setOnClickListener(this);
    }


    private void  initRefresh() {
        refreshView = (PullToRefreshRecyclerView) rootView.findViewById(R.id.pulltorefresh_twowayview);
        refreshView.setOnRefreshListener(new PullRefreshListener(this));
    }

    private void initRecyclerView() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        Context context = getActivity().getApplicationContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new BillAdapter(getActivity());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // ItemClickSupport sends row taps to onItemClick along with the adapter position.
        ItemClickSupport itemClick = ItemClickSupport.addTo(recyclerView);
        itemClick.setOnItemClickListener(this);
    }

    private void initActionBar() {
        actionBar = (ActionBar)rootView.findViewById(R.id.action_bar);
        actionBar.setBackgroundResource(R.drawable.fg_top_shadow);
        actionBar.getLeftView().setImageResource(R.drawable.ic_action_bar_back_selecter);
        // The click lands in onClick, whose R.id.action_bar_left case finishes the host activity.
        actionBar.getLeftView().setOnClickListener(this);
        actionBar.getRightView().setTextColor(getActivity().getResources().getColor(R.color.base_blue));
        actionBar.getTitleView().setTextColor(getActivity().getResources().getColor(R.color.black));
        actionBar.setTitle(getResources().getString(R.string.bill));
    }

	/***************************************
	 * UI related.
	 * ***************************************
	 */

    private void showReload() {
        recyclerView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        reloadView.setVisibility(View.VISIBLE);
    }
    
    
    
    /***************************************
	 * Data related.
	 * ***************************************
	 */

	@SuppressWarnings("static-access")
	final void loadBills() {
		Logger.debug("-------", "loadNearScenics--");
		// The loader is built once per reload cycle. It is tagged with fragmentTag so that
		// reload() can cancel its requests, and it points at the bill list path.
		if (dataLoader == null) {
			dataLoader = new DataLoader<AllBill>(
                    fragmentTag, AllBill.class);
			String urlString = ServerAPI.ApiPaths.BILL_LIST;
	    	dataLoader.setUrl(urlString);
		}

		// Requests offset 1 with this fragment as the listener, so the result returns through
		// onSuccess or onError.
		dataLoader.load(this, 1, true);
	}
	
	@Override
	public void onSuccess(AllBill response, int offset) {
		// Stops the pull-to-refresh animation, whether the load came from a pull or from
		// onCreateView.
		refreshView.onRefreshComplete();
		loadingView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
		showBills(response);
	}

	@Override
	public void onError(int offset, VolleyError error) {
		// The list is shown even on error, so rows from an earlier success stay visible. TourUtils
		// handles the VolleyError using the activity.
		refreshView.onRefreshComplete();
		loadingView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
		TourUtils.handleVolleyError(getActivity(), error);
	}


	
	private void showBills(AllBill response) {
		loadingView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
		if(response != null &&  response != null
				&& dataLoader != null
				&& !dataLoader.getPager().hasMore()){
		}
		// A non-null response replaces the rows: the adapter is cleared, then account_in rows and
		// after them account_out rows are appended, so account_in always comes first. A null
		// response leaves the current rows in place.
		if(response != null) {
			if(response != null){
				adapter.setDataItems(null);
			}
            adapter.appendDataItems(response.account_in);
            adapter.appendDataItems(response.account_out);
            adapter.notifyDataSetChanged();
		}
	}

    /* ***************************************
     * My OnClick Interfaces.
     * ***************************************
     */

    @Override
    public void onClick(View v) {
        // Ignores taps that ClickUtils reports as a fast double click, so back or reload cannot
        // fire twice.
        if(ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.action_bar_left:
                getActivity().finish();
                break;
            case R.id.reload_view:
                reload();
                break;
        }
    }

    @Override
	public void onDestroy() {
		// Ends the ShareManager session opened in onCreate.
		ShareManager.getInstance().onEnd();
		super.onDestroy();
	}




    @Override
    public void onItemClick(RecyclerView parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), BillDetailActivity.class);
        // The position indexes the adapter's list in the order showBills built it: account_in,
        // then account_out.
        Bill bill = adapter.getDataItems().get(position);
        // Type 0 rows do nothing. Any other Bill goes under the "BillDetail" extra, which Intent
        // accepts only for a Parcelable or Serializable value.
        if(bill.type != 0) {
            intent.putExtra("BillDetail", bill);
            startActivity(intent);
        }
    }
}
