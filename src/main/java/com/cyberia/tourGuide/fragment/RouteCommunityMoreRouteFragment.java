/*
 * Lists community routes in a pull-to-refresh recycler view and opens a route's detail screen when
 * an item is tapped. onCreateView injects refreshview, creates a Pagination and wires the refresh
 * listener, the list adapter and item click support. onActivityCreated makes the first request
 * from the pagination parameters. loadData builds the community routes URL from the parameter map
 * and passes the typed request to RequestManager, with listeners that hold this fragment.
 */
package com.cyberia.tourGuide.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.activity.CommunityRouteDetailActivity;
import com.cyberia.tourGuide.adapter.EntityListAdapter;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.CommunityRoute;
import com.cyberia.tourGuide.model.Pagination;
import com.cyberia.tourGuide.widget.DividerItemDecoration2;
import com.cyberia.tourGuide.widget.PullToRefreshRecyclerView;

import java.util.Map;

public class RouteCommunityMoreRouteFragment extends BaseFragment implements ItemClickSupport.OnItemClickListener {

    @InjectView(R.id.refreshview)
    PullToRefreshRecyclerView refreshview;
    RecyclerView recyclerView;
    EntityListAdapter adapter;
    Pagination pagination;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = View.inflate(getActivity(), R.layout.fragment_recyclerview, null);
        ButterKnife.inject(this, rootview);
        pagination = new Pagination(10, 0, 0);
        initRefresh();
        initRecyclerView();
        return rootview;
    }

    private void initRefresh() {
        refreshview.setOnRefreshListener(new RouteCommunityMorePullListener(this));
    }

    private void initRecyclerView() {
        // The list is the recycler view inside refreshview, not a separately injected view.
        recyclerView = refreshview.getRefreshableView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new EntityListAdapter();

        recyclerView.addItemDecoration(new DividerItemDecoration2(getActivity(), R.drawable.item_divider, 1));
        recyclerView.setAdapter(adapter);
        // Registers this fragment for taps on list items, so onItemClick receives them.
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // No parameter is added beyond those of the pagination.
        Map<String, String> params = pagination.getMap();
        loadData(params);
    }

    public void loadData(Map<String, String> params) {

        Uri.Builder builder = Uri.parse(ServerAPI.Guide.communityRoutesUrl()).buildUpon();
        // Each entry becomes one encoded query parameter, in the map's iteration order.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        RequestManager.getInstance().addTypedRequest(0, builder.toString(),
                CommunityRoute.CommunityRouteResponse.class, "", new RouteCommunityMoreSuccessListener(this), new RouteCommunityMoreErrorListener(this), false, requestTag, true);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position, long id) {
        // The tapped item view must carry its CommunityRoute as its tag: any other tag type throws
        // ClassCastException, and a missing tag throws NullPointerException on getId.
        CommunityRoute route = (CommunityRoute) view.getTag();
        int id2 = route.getId();
        // Ids of 0 or below open nothing; for example, id 7 starts the detail activity with
        // extra_id set to 7.
        if (id2 > 0) {
            Intent intent2Detail = new Intent(getActivity(), CommunityRouteDetailActivity.class);
            intent2Detail.putExtra("extra_id", id2);
            startActivity(intent2Detail);
        }
    }
}
