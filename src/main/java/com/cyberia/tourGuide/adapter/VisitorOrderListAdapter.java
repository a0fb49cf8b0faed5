/*
 * Shows a visitor's orders by creating a MyGuideItemHolder per row and letting its setData fill
 * the row, then attaching the inherited click hook. A second binding path, bindViewHolderV3, fills
 * an OrderListV3ViewHolder with name, status, time and avatar through the shared image loader and
 * the options built in the constructor. The static setOrderDetailStatusV3 maps trade status codes
 * to a text and a colour, and it can be called from other classes.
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
import com.cyberia.tourGuide.adapter.holder.MyGuideItemHolder;
import com.cyberia.tourGuide.data.ImageLoaderManager;
import com.cyberia.tourGuide.model.OrderInListModel;

public class VisitorOrderListAdapter extends AppendableAdapter<OrderInListModel> {
    private DisplayImageOptions option;
    private Context mContext;

    public VisitorOrderListAdapter(Context context) {
        mContext = context;
        // The same hint drawable stands for a missing URI, a failed load and a load in progress.
        // Images are cached in memory and on disk, so scrolling back to a row does not fetch its
        // image again.
        option = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.bg_avata_hint)
                .showImageOnFail(R.drawable.bg_avata_hint)
                .showImageOnLoading(R.drawable.bg_avata_hint)
                .cacheInMemory(true)
                .cacheOnDisk(true).build();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = MyGuideItemHolder.getView(parent.getContext());
        return new MyGuideItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyGuideItemHolder viewHolder = (MyGuideItemHolder) holder;
        // When the list is null or empty the holder is left unbound, with no data and no click
        // listener attached.
        if (mDataItems != null && mDataItems.size() > 0) {
            OrderInListModel order = mDataItems.get(position);
            viewHolder.setData(order);
            attachClickListener(viewHolder, viewHolder.itemView, position);
        }
    }

    private void bindViewHolderV3(OrderInListModel order, OrderListV3ViewHolder holder) {
        holder.nameTv.setText(order.getUsername());
        setOrderDetailStatusV3(mContext, order.getTradeStatus(), holder.statusTv);
        holder.timeTv.setText(order.getCreateTime());
        // The avatar is loaded with the options from the constructor, so a null or empty URI shows
        // the hint drawable.
        ImageLoaderManager.getInstance().getLoader().displayImage(order.getAvatar(), holder.avatarRiv, option);
        holder.setItemData(order);
    }

    /**
     * 设置订单状态
     * @param context
     * @param status
     * @param statusTv
     */
    public static void setOrderDetailStatusV3(Context context, int status, TextView statusTv) {
        // Status codes 1, 2, 6, 11 and 13 each get a string and colour resource; for example, 6
        // gives has_cancel in the over colour. Any other code empties the text and leaves the
        // current colour unchanged.
        switch (status) {
            case 1:
                statusTv.setText(context.getResources().getString(R.string.to_be_accepted));
                statusTv.setTextColor(context.getResources().getColor(R.color.order_list_status_wait_receive_text));
                break;
            case 2:
                statusTv.setText(context.getResources().getString(R.string.already_accepted));
                statusTv.setTextColor(context.getResources().getColor(R.color.order_list_status_over_text));
                break;
            case 6:
                statusTv.setText(context.getResources().getString(R.string.has_cancel));
                statusTv.setTextColor(context.getResources().getColor(R.color.order_list_status_over_text));
                break;
            case 11:
                statusTv.setText(context.getResources().getString(R.string.wait_comment));
                statusTv.setTextColor(context.getResources().getColor(R.color.order_list_status_wait_comment_text));
                break;
            case 13:
                statusTv.setText(context.getResources().getString(R.string.order_radio_finished));
                statusTv.setTextColor(context.getResources().getColor(R.color.order_list_status_over_text));
                break;
            default:
                statusTv.setText("");
                break;
        }
    }
}
