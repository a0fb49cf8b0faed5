/*
 * Shows the guides that match filter values passed in as fragment arguments, in a paged
 * pull-to-refresh list. onAttach reads the filters, and onCreateView builds the views, clears
 * paging state with resetList and starts the first load with loadGuiders. Each page arrives in
 * onSuccess, which updates the total count and hands the page to showGuiders. The DataLoader in
 * guiderLoader holds paging state between calls, so setting it to null restarts from the first
 * page. Requests are tagged with fragmentTag so they can be cancelled together, and two small
 * listener classes turn row taps and pulls into calls back into this fragment.
 */
package com.cyberia.tourGuide.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.activity.GuiderDetailForWebActivity;
import com.cyberia.tourGuide.activity.GuiderListFilterActivity;
import com.cyberia.tourGuide.adapter.GuiderListAdapter;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.app.ShareManager;
import com.cyberia.tourGuide.data.DataLoadCallbacks;
import com.cyberia.tourGuide.data.DataLoader;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.GuiderModel;
import com.cyberia.tourGuide.model.GuiderModel.GuiderModelPage;
import com.cyberia.tourGuide.model.Scenic;
import com.cyberia.tourGuide.util.ClickUtils;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.PullToRefreshRecyclerView;

public class GuideFilterResultFragment extends BaseFragment implements View.OnClickListener,
        DataLoadCallbacks.DataListener<GuiderModelPage> {
    /**
     * The class name is reported to Umeng analytics as the page name in onResume and onPause.
     */
    private final String pageName = getClass().getName();
    /**
     * Request code for the filter screen; onActivityResult compares it only after a RESULT_OK
     * result.
     */
    private final int filterRequestCode = 1;
    /**
     * Package-private, like loadingProgress, so GuideFilterRefreshListener can change its
     * visibility.
     */
    RecyclerView guiderList;

    private com.cyberia.tourGuide.adapter.GuiderListAdapter adapter;

    /**
     * Items requested per page whenever loadGuiders builds a new loader.
     */
    private int pageSize = 50;
    /**
     * Null means paging must restart; loadGuiders then builds a new loader from the current filter
     * values.
     */
    private DataLoader<GuiderModelPage> guiderLoader;
    private Request<GuiderModel.GuiderModelPage> guiderRequest;

    private ActionBar actionBar;
    private ViewGroup rootView;
    View loadingProgress;
    private View reloadView;
    private PullToRefreshRecyclerView pullToRefresh;

    private TextView guideCountView;
    private String gender;
    private String language;
    private Scenic scenic;

    private String startTime;
    private String endTime;
    private String zone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with ShareManager.onEnd in onDestroy.
        ShareManager.getInstance().onStart(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.guide_filter_result_fragment,
                container, false);
        FontManager.getInstance().applyFont(rootView);
        // initViews must run first, because resetList and loadGuiders use pullToRefresh,
        // loadingProgress and reloadView, which are only assigned there.
        initViews();
        resetList();
        // The first load bypasses the cache; the flag takes effect because resetList has just left
        // guiderLoader null.
        loadGuiders(true);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Must stay paired with onPageEnd in onPause under the same page name.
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
        // getArguments() is null when no bundle was set, so the fragment must be created with one;
        // a missing filter key just yields null.
        gender = getArguments().getString("extra_gender");
        language = getArguments().getString("extra_language");
        startTime = getArguments().getString("extra_start_time");
        endTime = getArguments().getString("extra_end_time");
        zone = getArguments().getString("extra_zone");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Returns the screen to its loading state and drops paging state. Afterwards only a pull from
     * the end is allowed, and the cleared loader makes the next loadGuiders build a fresh one.
     * Every queued request tagged fragmentTag is cancelled, so a page from the old query cannot
     * land in the reset list. It does not load anything itself; callers follow it with loadGuiders
     * or wait for a pull.
     */
    final void resetList() {
        pullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        guiderList.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.VISIBLE);
        reloadView.setVisibility(View.GONE);
        guiderLoader = null;
        RequestManager.getInstance().getRequestQueue().cancelAll(fragmentTag);
    }

    private void initViews() {
        initActionBar();
        initRecyclerView();
        initPullToRefresh();
        // The list stays hidden behind the spinner until the first page arrives.
        loadingProgress = rootView.findViewById(R.id.loading_progress);
        reloadView = rootView.findViewById(R.id.reload_view);
        guideCountView = (TextView) rootView.findViewById(R.id.nearby_guide_num);

        reloadView.setOnClickListener(this);
        loadingProgress.setVisibility(View.VISIBLE);
        guiderList.setVisibility(View.GONE);
    }

    private void initPullToRefresh() {
        pullToRefresh = (PullToRefreshRecyclerView) rootView.findViewById(R.id.pulltorefresh_twowayview);
        pullToRefresh.setOnRefreshListener(new GuideFilterRefreshListener(this));
    }

    private void initRecyclerView() {
        guiderList = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        guiderList.setLayoutManager(mLayoutManager);
        adapter = new GuiderListAdapter(getActivity());

        // Sub-view clicks inside rows go through GuideFilterItemClickListener to
        // onGuiderItemClicked.
        ItemClickSupport
                .addTo(guiderList)
                .setOnItemSubViewClickListener(new GuideFilterItemClickListener(this));

        guiderList.setItemAnimator(new DefaultItemAnimator());
        guiderList.setAdapter(adapter);
    }

    private void initActionBar() {

        actionBar = (ActionBar) rootView.findViewById(R.id.action_bar);
        actionBar.setBackgroundResource(R.drawable.fg_top_shadow);
        actionBar.getLeftButton().setImageResource(R.drawable.ic_action_bar_back_selecter);
        actionBar.getLeftButton().setOnClickListener(this);
        actionBar.getRightText().setTextColor(getActivity().getResources().getColor(R.color.base_blue));
        actionBar.getTitleView().setTextColor(getActivity().getResources().getColor(R.color.black));
        actionBar.setTitle(getResources().getString(R.string.screening_results));
    }

    private void showReloadView() {
        guiderList.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.GONE);
        reloadView.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the loader lazily from the five filter values, so ignoreCached takes effect only when
     * guiderLoader was null. With an existing loader, the call just asks for its next page. When
     * the paginator reports no more pages, it shows a toast and stops the refresh animation
     * instead of making a request.
     */
    void loadGuiders(final boolean ignoreCached) {
        if (guiderLoader == null) {
            guiderLoader = new DataLoader<GuiderModelPage>(fragmentTag, GuiderModelPage.class);
            String url = ServerAPI.ApiPaths.getGuiderFilterUrl(gender, language, startTime, endTime, zone);
            guiderLoader.setUrl(url);
            guiderLoader.setPageSize(pageSize);
            guiderLoader.setIgnoreCache(ignoreCached);
        }

        if (guiderLoader.getPaginator().hasMore()) {
            // The result comes back through onSuccess or onError, with this fragment as the
            // listener.
            guiderLoader.load(this, 1, false);
        } else {
            ToastUtils.showToast(getActivity(), getResources().getString(R.string.no_more_data));
            pullToRefresh.onRefreshComplete();
        }
    }

    @Override
    public void onSuccess(GuiderModelPage result, int actionId) {
        // Stop the pull animation first, whichever pull started this load.
        pullToRefresh.onRefreshComplete();
        // HTML is built so that only the total is coloured: for a total of 12, the text is
        // all_hint1, then 12 in the highlight colour, then all_hint2, with Html.fromHtml turning
        // the font tag into styling.
        String count = getResources().getString(R.string.all_hint1) + "<font color=\"#49c6d8\">" +
                result.pagination.total + "</font>" + getResources().getString(R.string.all_hint2);
        guideCountView.setText(Html.fromHtml(count));
        showGuiders(result);
    }

    @Override
    public void onError(int actionId, VolleyError error) {
        pullToRefresh.onRefreshComplete();
        loadingProgress.setVisibility(View.GONE);
        guiderList.setVisibility(View.VISIBLE);
        TourUtils.handleVolleyError(getActivity(), error);
    }

    /**
     * Shows the count and the list, then merges the page into the adapter. A page with offset 0
     * replaces everything, while later pages and pages without pagination are appended. For
     * example, after a first page of 50 rows, a page with offset 50 and 20 rows leaves 70 rows. A
     * null result changes only visibility.
     */
    private void showGuiders(GuiderModelPage result) {
        guideCountView.setVisibility(View.VISIBLE);
        loadingProgress.setVisibility(View.GONE);
        guiderList.setVisibility(View.VISIBLE);
        if (result != null && result.list != null && guiderLoader != null && !guiderLoader.getPaginator().hasMore()) {
        }
        if (result != null) {
            if (result.pagination != null
                    && result.pagination.offset == 0) {
                // init a new empty list.
                adapter.setDataItems(null);
            }
            adapter.appendDataItems(result.list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Called for clicks on any sub-view of a row, with the row's GuiderModel expected as the
     * view's tag; a null tag is only logged. Both branches open the guider's detail page by id,
     * and only the avatar path also passes the name.
     */
    void onGuiderItemClicked(final View view) {
        // Drops a second tap that comes too quickly, so one double tap does not open two detail
        // pages.
        if (ClickUtils.isFastDoubleClick()) return;


        GuiderModel mScenic = (GuiderModel) view.getTag();
        if (mScenic == null) {
            Logger.w("NULL mScenic");
        } else {
            switch (view.getId()) {
                // The avatar branch opens the tapped mScenic.
                case R.id.iv_me_avata:
                    Intent detailAvaIntent = new Intent(getActivity(), GuiderDetailForWebActivity.class);
                    detailAvaIntent.putExtra("extra_name", mScenic.name);
                    detailAvaIntent.putExtra("extra_guider_id", mScenic.id);
                    startActivity(detailAvaIntent);
                    break;
                default:
                    Intent detailIntent = new Intent(getActivity(), GuiderDetailForWebActivity.class);
                    detailIntent.putExtra("extra_guider_id", mScenic.id);
                    startActivity(detailIntent);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastDoubleClick()) return;
        // The back button closes the host activity, the right-hand text opens the filter screen
        // for a result, and the reload view restarts paging.
        switch (v.getId()) {
            case R.id.action_bar_left:
                getActivity().finish();
                break;
            case R.id.action_bar_right_text:
                startActivityForResult(new Intent(getActivity(), GuiderListFilterActivity.class),
                        filterRequestCode);
                break;
            // resetList clears state, then a fresh load starts from page 1.
            case R.id.reload_view:
                resetList();
                loadGuiders(true);
                break;
            default:
                break;
        }
    }

    private void onHeaderClicked(View view) {
        Logger.d("%s onHeaderClicked method has nothing to do . if you want , please do anything!",
                getClass().getName());
    }

    @Override
    public void onDestroy() {
        // Ends the ShareManager session begun in onCreate, before the superclass teardown.
        ShareManager.getInstance().onEnd();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case filterRequestCode:
                    break;

            }
        }

    }
}
