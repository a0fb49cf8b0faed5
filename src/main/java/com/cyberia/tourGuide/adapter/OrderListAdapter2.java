/*
 * Binds order summaries to rows of item_visitor_order_list_v3: user name, creation time, avatar
 * image, and a status label whose text and color follow the numeric trade status. Rows are
 * appended through AppendableAdapter. Each bound row gets the base click wiring, and its holder
 * receives the model.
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
 * Adapter for the order list; every row uses the same holder type, OrderListV3ViewHolder.
 */
public class OrderListAdapter2 extends AppendableAdapter<OrderInListModel> {
    /**
     * Avatar loading uses one hint drawable for an empty URI, on failure and while loading, and
     * caches images in memory and on disk.
     */
    private DisplayImageOptions imageOptions;
    private Context context;

    public OrderListAdapter2(Context context) {
        super();
        this.context = context;
        this.imageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.bg_avata_hint)
                .showImageOnFail(R.drawable.bg_avata_hint)
                .showImageOnLoading(R.drawable.bg_avata_hint)
                .cacheInMemory(true)
                .cacheOnDisk(true).build();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View orderView = View.inflate(parent.getContext(), R.layout.item_visitor_order_list_v3, null);
        return new OrderListV3ViewHolder(orderView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderListV3ViewHolder orderV3ViewHolder = (OrderListV3ViewHolder) holder;

        // Nothing is bound while the list is null or empty.
        if (mDataItems != null && mDataItems.size() > 0) {
            bindItem(mDataItems.get(position), orderV3ViewHolder);
            attachClickListener(orderV3ViewHolder, orderV3ViewHolder.itemView, position);
        }
    }

    /**
     * Name, time and avatar are read straight from the model; setItemData then hands the model
     * itself to the holder.
     */
    private void bindItem(OrderInListModel orderInListModel, OrderListV3ViewHolder holder) {
        holder.nameTv.setText(orderInListModel.getUsername());
        applyStatus(context, orderInListModel.getTradeStatus(), holder.statusTv);
        holder.timeTv.setText(orderInListModel.getCreateTime());
        ImageLoaderManager.getInstance().getImageLoader().displayImage(orderInListModel.getAvatar(),holder.avatarRiv,imageOptions);
        holder.setItemData(orderInListModel);
    }

    /**
     * Public and static, so any TextView can be styled with just a Context. Code 1 uses
     * to_be_accepted, 2 already_accepted, 6 has_cancel, 11 wait_comment and 13
     * order_radio_finished; codes 2, 6 and 13 share one color.
     */
    public static void applyStatus(Context context, int tradeStatus, TextView status) {
        switch (tradeStatus) {
            case 1:
                status.setText(context.getResources().getString(R.string.to_be_accepted));
                status.setTextColor(context.getResources().getColor(R.color.order_list_status_wait_receive_text));
                break;
            case 2:
                status.setText(context.getResources().getString(R.string.already_accepted));
                status.setTextColor(context.getResources().getColor(R.color.order_list_status_over_text));
                break;
            case 6:
                status.setText(context.getResources().getString(R.string.has_cancel));
                status.setTextColor(context.getResources().getColor(R.color.order_list_status_over_text));
                break;
            case 11:
                status.setText(context.getResources().getString(R.string.wait_comment));
                status.setTextColor(context.getResources().getColor(R.color.order_list_status_wait_comment_text));
                break;
            case 13:
                status.setText(context.getResources().getString(R.string.order_radio_finished));
                status.setTextColor(context.getResources().getColor(R.color.order_list_status_over_text));
                break;
            // Any other code clears the text but keeps the view's current color.
            default:
                status.setText("");
                break;
        }
    }
}
