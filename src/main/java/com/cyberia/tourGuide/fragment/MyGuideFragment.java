/*
 * Shows a paginated list of orders in a pull-to-refresh recycler view. onCreateView inflates the
 * layout, injects refreshview, creates the Pagination and wires the refresh listener and the list.
 * onActivityCreated then issues the first loadData with the pagination's parameters. loadData
 * turns a parameter map into query parameters on the order list URL and hands the typed request to
 * RequestManager, whose listeners receive this fragment and the mode value.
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

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.adapter.OrderListAdapter;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.OrderInListModel;
import com.cyberia.tourGuide.model.OrderList;
import com.cyberia.tourGuide.model.Pagination;
import com.cyberia.tourGuide.widget.DividerItemDecoration2;
import com.cyberia.tourGuide.widget.PullToRefreshRecyclerView;

import java.util.List;
import java.util.Map;

public class MyGuideFragment extends BaseFragment {

    @InjectView(R.id.refreshview)
    PullToRefreshRecyclerView refreshview;
    RecyclerView recyclerView;
    OrderListAdapter adapter;
    Pagination pagination;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters on the layout's root element are not
        // applied from any container.
        View rootview = View.inflate(getActivity(),R.layout.fragment_recyclerview,null);
        ButterKnife.inject(this,rootview);
        // Created before the init calls and before onActivityCreated, which reads it for the first
        // request.
        pagination = new Pagination(10,0,0);
        initRefresh();
        initRecyclerView();
        return rootview;
    }

    private void initRefresh() {
        // BOTH allows pulling from the start and from the end of the list; both gestures go to
        // MyGuidePullListener.
        refreshview.setMode(PullToRefreshBase.Mode.BOTH);
        refreshview.setOnRefreshListener(new MyGuidePullListener(this));
    }

    private void initRecyclerView() {
        // The list is the recycler view inside refreshview, not a separately injected view.
        recyclerView = refreshview.getRefreshableView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OrderListAdapter();

        recyclerView.addItemDecoration(new DividerItemDecoration2(getActivity(), R.drawable.item_divider, 1));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData(pagination.getMap(), 0);
    }

    public void loadData(Map<String, String> params, final int mode) {

        Uri.Builder builder = Uri.parse(ServerAPI.Order.orderListUrl).buildUpon();
        // Each entry becomes one encoded query parameter, in the map's iteration order; for
        // example, entries k=v and n=2 produce ?k=v&n=2 on the URL.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        RequestManager.getInstance().addTypedRequest(0, builder.toString(),
                OrderList.class, "", new OrderListResponseListener(this, mode), new OrderListErrorListener(this), false, requestTag, true);
    }

    private void addMockData(List<OrderInListModel> models) {
        OrderInListModel model = new OrderInListModel();
        model.setId(1);
        model.setAvatar("2");
        model.setUsername("123");
        model.setCreateTime("1222");
        model.setTitle("123123123123123123");
        models.add(model);
    }
}
