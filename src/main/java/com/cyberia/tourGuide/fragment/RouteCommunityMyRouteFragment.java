/*
 * Shows the user's own community routes in a pull-to-refresh vertical list and opens a route's
 * detail page when a row is tapped. onCreateView inflates the layout, injects refreshview, creates
 * the first page of pagination and wires the refresh listener and RecyclerView; onActivityCreated
 * then requests that page. loadRoutes turns each pagination parameter into a query parameter on
 * the myRoutes URL and passes the request to RequestManager with success and error listeners bound
 * to this fragment, tagged with requestTag from BaseFragment.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RouteCommunityMyRouteFragment extends BaseFragment implements ItemClickSupport.OnItemClickListener {
    Pagination pagination;
    RecyclerView recyclerView;
    EntityListAdapter adapter;
    @InjectView(R.id.refreshview)
    PullToRefreshRecyclerView refreshview;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = View.inflate(getActivity(), R.layout.fragment_recyclerview, null);
        ButterKnife.inject(this, rootView);
        // Must exist before onActivityCreated, which reads its map for the first request.
        pagination = new Pagination(10, 0, 0);
        initRefresh();
        initRecyclerView();
        return rootView;

    }

    private void initRefresh() {
        refreshview.setOnRefreshListener(new RouteCommunityMyRouteRefreshListener(this));
    }

    private void initRecyclerView() {
        //noinspection ConstantConditions
        recyclerView = (RecyclerView) refreshview.getRefreshableView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new EntityListAdapter();
        recyclerView.addItemDecoration(new DividerItemDecoration2(getActivity(), R.drawable.item_divider, 1));
        // Taps on rows are routed to onItemClick of this fragment.
        ItemClickSupport.addTo(recyclerView)
                .setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so pagination and the list are already set up when the first
        // request goes out.
        loadRoutes(pagination.getMap());
    }

    public void loadRoutes(Map<String, String> param) {
        Uri.Builder uriBuilder = Uri.parse(ServerAPI.myRoutes.getUrl()).buildUpon();
        // Each key/value pair becomes one query parameter; an empty map requests the bare myRoutes
        // URL.
        for (Map.Entry<String, String> m : param.entrySet()) {
            uriBuilder.appendQueryParameter(m.getKey(), m.getValue());
        }


        RequestManager.getInstance().request(0,
                uriBuilder.toString(),
                CommunityRoute.CommunityRouteResponse.class,
                "",
                new RouteCommunityMySuccessListener(this),
                new RouteCommunityMyErrorListener(this),
                false,
                requestTag, true);
    }

    private void addSampleRoute(List<CommunityRoute> solist) {
        CommunityRoute solt = new CommunityRoute();
        solt.setId(111);
        List<String> listname = new ArrayList<>();
        listname.add(getResources().getString(R.string.home_defaulst_city));
        listname.add(getResources().getString(R.string.delicious_food));
        solt.setTags(listname);
        solt.setCount("10");
        solt.setTitle(getResources().getString(R.string.home_defaulst_city) + getResources().getString(R.string.delicious_food));

        solist.add(solt);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position, long id) {
        // Relies on the row view's tag holding its CommunityRoute; only a positive id opens a
        // page, e.g. id 0 is ignored while id 42 starts CommunityRouteDetailActivity with extra_id
        // 42.
        CommunityRoute data = (CommunityRoute) view.getTag();
        int solt_id = data.getId();
        if (solt_id > 0) {
            Intent trade_detail = new Intent(getActivity(), CommunityRouteDetailActivity.class);
            trade_detail.putExtra("extra_id", solt_id);
            startActivity(trade_detail);
        }

    }
}
