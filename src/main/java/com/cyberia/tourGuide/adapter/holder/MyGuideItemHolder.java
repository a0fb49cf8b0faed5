/*
 * Shows one order row with its title, creation time and a status label, and opens
 * GuiderOrderDetailActivity for that order when the row is tapped. The holder is its own click
 * listener: inflateView stores the order as the row's tag and onClick reads it back, so the id
 * sent is that of the last bound order.
 */
package com.cyberia.tourGuide.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.activity.GuiderOrderDetailActivity;
import com.cyberia.tourGuide.model.OrderInListModel;

public class MyGuideItemHolder extends BaseViewHolder<OrderInListModel> implements View.OnClickListener {
    private final TextView title_tv;
    private final TextView time_tv;
    private final TextView amount;

    public static View getView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.item_my_guide, null);
    }

    public MyGuideItemHolder(View itemView) {
        super(itemView);

        title_tv = (TextView) itemView.findViewById(R.id.title_tv);
        time_tv = (TextView) itemView.findViewById(R.id.time_tv);
        amount = (TextView) itemView.findViewById(R.id.amount);
    }

    @Override
    protected void inflateView(OrderInListModel data) {
        title_tv.setText(data.getTitle());
        time_tv.setText(data.getCreateTime());
        // These are the same status codes and colours as
        // VisitorOrderListAdapter.setOrderDetailStatusV3, but with fixed text instead of string
        // resources. Unknown codes empty the text and keep the previous colour.
        switch (data.getTradeStatus()) {
            case 1:
                amount.setText("待接受");
                amount.setTextColor(itemView.getResources().getColor(R.color.order_list_status_wait_receive_text));
                break;
            case 2:
                amount.setText("已接受");
                amount.setTextColor(itemView.getResources().getColor(R.color.order_list_status_over_text));
                break;
            case 6:
                amount.setText("已取消");
                amount.setTextColor(itemView.getResources().getColor(R.color.order_list_status_over_text));
                break;
            case 11:
                amount.setText("待评价");
                amount.setTextColor(itemView.getResources().getColor(R.color.order_list_status_wait_comment_text));
                break;
            case 13:
                amount.setText("已完成");
                amount.setTextColor(itemView.getResources().getColor(R.color.order_list_status_over_text));
                break;
            default:
                amount.setText("");
                break;
        }
        itemView.setOnClickListener(this);
        itemView.setTag(data);
    }

    @Override
    public void onClick(View view) {
        OrderInListModel tag = (OrderInListModel) view.getTag();
        Intent intent = new Intent(itemView.getContext(), GuiderOrderDetailActivity.class);
        // The order id is passed in the intent extra named "orderId".
        intent.putExtra("orderId", tag.getId());
        itemView.getContext().startActivity(intent);
    }
}
