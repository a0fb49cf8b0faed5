/*
 * Lists order statistics items of one type, taken from the fragment arguments, in a
 * pull-to-refresh recycler view. onCreateView injects refreshview, creates a Pagination and wires
 * the refresh listener and the list. onActivityCreated adds the type to the pagination parameters
 * and makes the first request. loadData appends every parameter to the statistics URL and passes
 * the typed request to RequestManager, with listeners that receive this fragment.
 */
package com.cyberia.tourGuide.fragment;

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

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.adapter.ItemListAdapter;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.OrderItem;
import com.cyberia.tourGuide.model.Pagination;
import com.cyberia.tourGuide.widget.DividerItemDecoration2;
import com.cyberia.tourGuide.widget.PullToRefreshRecyclerView;

import java.util.List;
import java.util.Map;

public class OrderStatisticsDetailFragment extends BaseFragment {

    @InjectView(R.id.refreshview)
    PullToRefreshRecyclerView refreshview;
    RecyclerView recyclerView;
    ItemListAdapter adapter;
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
        // No refresh mode is set here, so the view keeps the mode it already has.
        refreshview.setOnRefreshListener(new OrderStatisticsPullListener(this));
    }

    private void initRecyclerView() {
        // The list is the recycler view inside refreshview, not a separately injected view.
        recyclerView = refreshview.getRefreshableView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ItemListAdapter();

        recyclerView.addItemDecoration(new DividerItemDecoration2(getActivity(), R.drawable.item_divider, 1));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getInt returns 0 when the key is absent, but getArguments itself must not be null, so
        // this fragment needs arguments.
        int type = getArguments().getInt("type");
        Map<String, String> params = pagination.getMap();
        // The type is sent as text; for example, type 3 becomes the parameter type=3 alongside the
        // pagination entries.
        params.put("type", type + "");
        loadData(params);
    }

    public void loadData(Map<String, String> params) {

        Uri.Builder builder = Uri.parse(ServerAPI.Guide.orderStatisticsUrl()).buildUpon();
        // Each entry becomes one encoded query parameter, in the map's iteration order.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        RequestManager.getInstance().addTypedRequest(0, builder.toString(),
                OrderItem.OrderItemList.class, "", new OrderStatisticsResponseListener(this), new OrderStatisticsErrorListener(this), false, requestTag, true);
    }

    private void addMockData(List<OrderItem> models) {
        OrderItem orderItem = new OrderItem();
        orderItem.setAmount(10.0F);
        orderItem.setCreateTime("2014");
        orderItem.setId(100);
        orderItem.setRouteName(getResources().getString(R.string.route_details));
        models.add(orderItem);
    }
}
