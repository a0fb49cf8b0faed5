/*
 * Shows one commission statistics row on the item_my_guide layout: the route name, the finish time
 * and the commission amount. The time and the amount are each formatted with a string resource
 * template.
 */
package com.cyberia.tourGuide.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.Statistics;

public class OrderStatisticsDetailItemHolder extends BaseViewHolder<Statistics> {

    private final TextView title_tv;
    private final TextView time_tv;
    private final TextView amount;
    private final String order_finish_time;
    private final String commission_price;

    public static View getView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.item_my_guide, null);
    }

    public OrderStatisticsDetailItemHolder(View itemView) {
        super(itemView);

        title_tv = (TextView) itemView.findViewById(R.id.title_tv);
        time_tv = (TextView) itemView.findViewById(R.id.time_tv);
        amount = (TextView) itemView.findViewById(R.id.amount);

        // Both templates are read once per holder and filled by String.format. Each template's
        // conversion has to suit its argument, a string for the time and a numeric one for the
        // amount, or String.format throws.
        order_finish_time = getResources().getString(R.string.order_finish_time);
        commission_price = getResources().getString(R.string.commission_price);
    }

    @Override
    protected void inflateView(Statistics data) {
        title_tv.setText(data.getRoute_name());
        // An empty time or a zero amount clears the view, so a recycled row does not
        // show the previous item's value.
        if (!TextUtils.isEmpty(data.getCreate_time()))
            time_tv.setText(String.format(order_finish_time, data.getCreate_time()));
        else
            time_tv.setText("");
        if (data.getAmount() != 0)
            amount.setText(String.format(commission_price, data.getAmount()));
        else
            amount.setText("");
    }
}
