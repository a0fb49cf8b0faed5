/*
 * Lists a visitor's orders. Each row shows the user name, a status label from setStatusText, the
 * creation time and the avatar, and then hands the model to the holder. setStatusText is static
 * and needs only a Context and a TextView, so it can label a status without an adapter instance.
 */
package com.cyberia.tourGuide.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kuloud.android.widget.recyclerview.AppendableAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.data.ImageLoaderManager;
import com.cyberia.tourGuide.model.OrderInListModel;

/**
 * 游客 订单列表页
 */
public class OrderListV3Adapter extends AppendableAdapter<OrderInListModel> {

    private Context context;
    private DisplayImageOptions imageOptions;

    public OrderListV3Adapter(Context context) {
        super();
        this.context = context;
        // The avatar hint drawable is shown while loading, for an empty URI and on failure; images
        // are cached in memory and on disk.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.bg_avata_hint)
                .showImageOnFail(R.drawable.bg_avata_hint)
                .showImageOnLoading(R.drawable.bg_avata_hint)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = View.inflate(context, R.layout.item_visitor_order_list_v3, null);
        return new OrderListV3ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderListV3ViewHolder viewHolder = (OrderListV3ViewHolder) holder;
        // With no data, the holder is left as it was instead of failing on get.
        if(mDataItems == null || mDataItems.size() <= 0) {
            return;
        }
        final OrderInListModel model = mDataItems.get(position);
        bindItem(viewHolder, model);
    }

    private void bindItem(OrderListV3ViewHolder viewHolder, OrderInListModel model) {
        viewHolder.nameTv.setText(model.getUsername());
        setStatusText(context, model.getTradeStatus(), viewHolder.statusTv);
        viewHolder.timeTv.setText(model.getCreateTime());
        ImageLoaderManager.getInstance().getImageLoader().displayImage(model.getAvatar(), viewHolder.avatarRiv, imageOptions);
        viewHolder.setItemData(model);
    }

    /**
     * Codes 0 and 1 use the wait-receive colour and codes 2, 6, 11 and 13 the over colour, each
     * with its own string.
     */
    public static void setStatusText(Context context, int status, TextView tv) {
        switch (status) {
            case 0:
                tv.setText(context.getResources().getString(R.string.new_order));
                tv.setTextColor(context.getResources().getColor(R.color.order_list_status_wait_receive_text));
                break;
            case 1:
                tv.setText(context.getResources().getString(R.string.to_be_accepted));
                tv.setTextColor(context.getResources().getColor(R.color.order_list_status_wait_receive_text));
                break;
            case 2:
                tv.setText(context.getResources().getString(R.string.has_confirmed));
                tv.setTextColor(context.getResources().getColor(R.color.order_list_status_over_text));
                break;
            case 6:
                tv.setText(context.getResources().getString(R.string.has_cancel));
                tv.setTextColor(context.getResources().getColor(R.color.order_list_status_over_text));
                break;
            case 11:
                tv.setText(context.getResources().getString(R.string.wait_comment));
                tv.setTextColor(context.getResources().getColor(R.color.order_list_status_over_text));
                break;
            case 13:
                tv.setText(context.getResources().getString(R.string.order_radio_finished));
                tv.setTextColor(context.getResources().getColor(R.color.order_list_status_over_text));
                break;
            // Any other code clears the text but leaves the colour from the previous bind.
            default:
                tv.setText("");
                break;
        }
    }

}
