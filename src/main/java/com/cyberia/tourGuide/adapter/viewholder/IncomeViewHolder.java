/*
 * Binds one income row from an OrderItem: the route name as title, a formatted finish time and a
 * formatted commission amount. Both format strings are read from resources once per holder in the
 * constructor and reused on each bind. onBind just delegates to bindItem.
 */
package com.cyberia.tourGuide.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.OrderItem;

public class IncomeViewHolder extends BaseViewHolder<OrderItem> {

    private final TextView titleText;
    private final TextView timeText;
    private final TextView amountText;

    private final String finishTimeFormat;
    private final String priceFormat;

    @Override
    protected void onBind(OrderItem data) {
        bindItem(data);
    }

    public static View inflate(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.item_my_guide,null);
    }

    public IncomeViewHolder(View itemView) {
        super(itemView);

        titleText = (TextView) itemView.findViewById(R.id.title_tv);
        timeText = (TextView) itemView.findViewById(R.id.time_tv);
        amountText = (TextView) itemView.findViewById(R.id.amount);

        // Resolved once here rather than on every bind; getResources works at this point because
        // the base constructor has already captured the shared Resources.
        finishTimeFormat = getResources().getString(R.string.order_finish_time);
        priceFormat = getResources().getString(R.string.commission_price);
    }

    protected void bindItem(OrderItem item) {

        titleText.setText(item.getRouteName());

        // An empty time or a zero amount clears that view, so a reused row keeps no
        // values from an earlier item.
        if(!TextUtils.isEmpty(item.getCreateTime())) {
            timeText.setText(String.format(finishTimeFormat, item.getCreateTime()));
        } else {
            timeText.setText("");
        }

        // Only an amount of exactly zero clears the view; the float is boxed to Float for
        // String.format.
        if (item.getAmount() != 0.0F){
            amountText.setText(String.format(priceFormat, Float.valueOf(item.getAmount())));
        } else {
            amountText.setText("");
        }
    }
}
