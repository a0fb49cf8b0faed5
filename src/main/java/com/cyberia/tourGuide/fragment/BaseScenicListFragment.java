/*
 * Shows a paged list of scenic items in a RecyclerView, fed either from cached spot data or from a
 * network page loader. onActivityCreated picks the page model class from the arguments and builds
 * a DataLoader for the given URL. It then either passes a cached spot page straight to
 * onDataLoaded, or asks the loader for page 1, which later calls onDataLoaded or onLoadError. The
 * subclass must assign the view fields before onActivityCreated runs, because that method uses
 * them first.
 */
package com.cyberia.tourGuide.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyberia.tourGuide.adapter.BasicScenicAdapter;
import com.cyberia.tourGuide.data.DataCallbacks;
import com.cyberia.tourGuide.data.DataCallbacks.DataListener;
import com.cyberia.tourGuide.data.DataLoader;
import com.cyberia.tourGuide.data.OfflineCache;
import com.cyberia.tourGuide.model.BasicScenicData;
import com.cyberia.tourGuide.model.PageResult;
import com.cyberia.tourGuide.model.Scenic;
import com.cyberia.tourGuide.model.ScenicSpot;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.widget.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseScenicListFragment extends BaseFragment implements
        DataListener<PageResult<BasicScenicData>> {

    protected RecyclerView recyclerView = null;
    protected View emptyView;
    protected PullToRefreshRecyclerView pullToRefresh;
    protected View loadingView;

    /**
     * Each non-empty page is appended here, so this holds every entry shown so far; this class
     * never clears it.
     */
    protected ArrayList<BasicScenicData> items = new ArrayList<BasicScenicData>();
    protected Context context;
    protected DataCallbacks<PageResult<BasicScenicData>> dataSource;
    public DataLoader<PageResult<BasicScenicData>> loader;

    public BasicScenicAdapter adapter;

    public BaseScenicListFragment() {
        // createAdapter runs inside this constructor, before any subclass constructor body, so an
        // override can only use state that is already set at that point.
        adapter = createAdapter();
    }

    public abstract BasicScenicAdapter createAdapter();

    @Override public void onActivityCreated(Bundle savedInstanceState) {

        recyclerView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);

        final String modelClzName = getArguments().getString("args_key_model_class");

        // Any other argument value, including a missing one, falls back to Scenic.Page.
        Class modelClz = ScenicSpot.Page.class.getName().equals(modelClzName) ? ScenicSpot.Page.class : Scenic.Page.class;
        loader = new DataLoader<PageResult<BasicScenicData>>(fragmentTag, modelClz);
        loader.setUrl(getArguments().getString("args_loader_url"));
        int scenicId = getArguments().getInt("args_scenic_id");

        // Cached spot pages are looked up by scenic id. When one exists, the loader is built but
        // not started, and the cached list and pagination go through onDataLoaded directly as page
        // 1.
        ScenicSpot.Page spotList = OfflineCache.getInstance().get(scenicId, ScenicSpot.Page.class);

        if (spotList != null) {
			/* load from local cache */
            Logger.d("Loading offline spot list data for scenic %d", scenicId);
            PageResult<BasicScenicData> scenicList = new PageResult<BasicScenicData>();
            scenicList.list = spotList.list;
            scenicList.pagination = spotList.pagination;
            onDataLoaded(scenicList, 1);
        } else {
            loader.load(this, 1, false);
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override public void onAttach(Activity activity) {
        context = activity.getApplicationContext();
        super.onAttach(activity);
    }

    public ArrayList<BasicScenicData> getItems() {
        return items;
    }

    public void setItemClickListener(View.OnClickListener listener) {
        adapter.setClickListener(listener);
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

    @Override public void onDetach() {
        super.onDetach();
    }

    @Override public void onDataLoaded(PageResult<BasicScenicData> response, int type) {
        loadingView.setVisibility(View.GONE);
        List<BasicScenicData> data = response == null ? null : response.list;
        if (data != null && !data.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            items.addAll(data);

            // Once the loader reports no further pages, pulling to load more is switched off.
            if (!loader.getPaging().hasMore()) {

                pullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
            }

            // Appends to the adapter attached to the RecyclerView, not to the adapter field; the
            // two are the same only if the subclass attached that field.
            BasicScenicAdapter adapter = (BasicScenicAdapter) recyclerView.getAdapter();
            adapter.appendItems(data);

        } else if (items.isEmpty()) {
            // A null or empty page shows the empty view only when nothing was loaded before, so an
            // empty later page leaves the current list in place.
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override public void onLoadError(int type, VolleyError error) {
        // Only the progress view is hidden here; the list keeps its earlier visibility, and the
        // error goes to the shared Volley error handler.
        loadingView.setVisibility(View.GONE);
        TourUtils.handleVolleyError(getActivity(), error);
    }
}
