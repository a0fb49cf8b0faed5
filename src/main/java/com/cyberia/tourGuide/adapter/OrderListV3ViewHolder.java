/*
 * Holds the views of one order row. The constructor injects the four views and applies the app
 * font, and setItemData keeps the row's data as the item view's tag.
 */
package com.cyberia.tourGuide.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.widget.roundimageview.RoundedImageView;

/**
 * 订单
 */
public class OrderListV3ViewHolder extends RecyclerView.ViewHolder {

    @InjectView(R.id.riv_order_avatar)
    RoundedImageView avatarRiv;

    @InjectView(R.id.tv_order_name)
    TextView nameTv;

    @InjectView(R.id.tv_order_status)
    TextView statusTv;

    @InjectView(R.id.tv_order_time)
    TextView timeTv;

    public OrderListV3ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
        FontManager.getInstance().applyFont(itemView);
    }

    /**
     * Only stores the object as the tag and sets no text or image, so the caller fills the views
     * itself.
     */
    public void setItemData(Object data) {
        itemView.setTag(data);
    }
}
