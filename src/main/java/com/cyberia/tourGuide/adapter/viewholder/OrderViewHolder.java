/*
 * Binds one guide order row from an OrderInListModel and opens its detail screen on tap. bindOrder
 * sets the title and creation time and turns the trade status into a label and colour. It then
 * stores the model in the row view's tag and registers this holder as its click listener. onClick
 * reads the model back from that tag and starts GuiderOrderDetailActivity with the order id.
 */
package com.cyberia.tourGuide.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.activity.GuiderOrderDetailActivity;
import com.cyberia.tourGuide.model.OrderInListModel;

public class OrderViewHolder extends BaseViewHolder<OrderInListModel> implements View.OnClickListener {

    private final TextView titleText;
    private final TextView timeText;
    private final TextView amountText;

    @Override
    protected void onBind(OrderInListModel data) {
        bindOrder(data);
    }

    public static View inflate(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.item_my_guide,null);
    }

    public OrderViewHolder(View itemView) {
        super(itemView);

        titleText = (TextView) itemView.findViewById(R.id.title_tv);
        timeText = (TextView) itemView.findViewById(R.id.time_tv);
        amountText = (TextView) itemView.findViewById(R.id.amount);
    }

    protected void bindOrder(OrderInListModel model) {

        titleText.setText(model.getTitle());

        timeText.setText(model.getCreateTime());
         // Statuses 1 and 11 use their own waiting colours, while 2, 6 and 13 share the over
         // colour. Any other status clears the label but leaves the previous colour.
         switch (model.getTradeStatus()) {
             //交易关闭
             case 6:
                 amountText.setText("已取消");
                 amountText.setTextColor(itemView.getResources().getColor(R.color.order_list_status_over_text));
                 break;
             //未接受
             case 1:
                 amountText.setText("待接受");
                 amountText.setTextColor(itemView.getResources().getColor(R.color.order_list_status_wait_receive_text));
                 break;
             //接受
             case 2:
                 amountText.setText("已接受");
                 amountText.setTextColor(itemView.getResources().getColor(R.color.order_list_status_over_text));
                 break;
             //已结束
             case 13:
                 amountText.setText("已完成");
                 amountText.setTextColor(itemView.getResources().getColor(R.color.order_list_status_over_text));
                 break;
             //等待评价
             case 11:
                 amountText.setText("待评价");
                 amountText.setTextColor(itemView.getResources().getColor(R.color.order_list_status_wait_comment_text));
                 break;
             default:
                 amountText.setText("");
                 break;
         }
        // The listener and tag are reset on every bind, so a recycled row always opens the order
        // it currently shows.
        itemView.setOnClickListener(this);
        itemView.setTag(model);
    }

    @Override
    public void onClick(View v) {
        // The clicked view is the item view, so its tag holds the model from the latest bind; the
        // order id travels under the key orderId.
        OrderInListModel model = (OrderInListModel) v.getTag();
        Intent intent = new Intent(itemView.getContext(), GuiderOrderDetailActivity.class);
        intent.putExtra("orderId", model.getId());
        itemView.getContext().startActivity(intent);
    }
}
