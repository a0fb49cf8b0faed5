/*
 * Lists the routes a user has picked, appending them through AppendableAdapter. Each row holder
 * has its views injected by ButterKnife, then gets the app font and a struck-through original
 * price. Binding fills title, prices, start date, up to three labels and an online or offline
 * icon. It tags the row and its manage button with the route and registers clicks on both.
 */
package com.cyberia.tourGuide.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.kuloud.android.widget.recyclerview.AppendableAdapter;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.PickedRoute;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.widget.WordWrapNoPaddingView;

public class PickedRouteListAdapter extends AppendableAdapter<PickedRoute> {

    private Context context;

    public PickedRouteListAdapter(Context context) {
        this.context = context;
    }

    static class PickedRouteViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.iv_online_status)
        ImageView onLineStatusIv;
        @InjectView(R.id.tv_title)
        TextView title;
        @InjectView(R.id.wv_tag)
        WordWrapNoPaddingView tag;
        @InjectView(R.id.tv_server_time)
        TextView serverTimeTv;
        @InjectView(R.id.tv_original_price)
        TextView originalPriceTv;
        @InjectView(R.id.tv_discount_price)
        TextView discountPriceTv;
        @InjectView(R.id.btn_manage)
        Button manageBtn;

        /**
         * This field hides RecyclerView.ViewHolder.itemView. Code in this adapter that uses
         * vh.itemView gets the rl_item_view child, not the holder's root view.
         */
        @InjectView(R.id.rl_item_view)
        View itemView;

        public PickedRouteViewHolder(View view) {
            super(view);
            // Injection must come first, because the following lines use the injected fields.
            ButterKnife.inject(this, view);
            FontManager.getInstance().applyFont(view);
            tag.setFocusable(false);
            // setFlags replaces the paint flags, so anti-aliasing is switched back on afterwards.
            originalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            originalPriceTv.getPaint().setAntiAlias(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_picked_route_list, parent, false);
        return new PickedRouteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PickedRouteViewHolder vh = (PickedRouteViewHolder) holder;
        PickedRoute data = mDataItems.get(position);

        vh.title.setText(data.getTitle());
        // Both prices use the same yuan template: getPrice fills the discounted field and
        // getSuggestPrice the struck-through original.
        vh.discountPriceTv.setText(String.format(context.getResources().getString(R.string.how_many_yuan), data.getPrice()));
        vh.originalPriceTv.setText(String.format(context.getResources().getString(R.string.how_many_yuan), data.getSuggestPrice()));
        vh.serverTimeTv.setText(data.getStartDate());
        vh.tag.addTags(data.getLabels(), 3, context);
        // A showStatus of 1 shows the online icon; any other value shows the offline icon.
        if (data.getShowStatus() == 1) {
            vh.onLineStatusIv.setImageResource(R.drawable.ic_picked_route_online);
        } else {
            vh.onLineStatusIv.setImageResource(R.drawable.ic_picked_route_offline);
        }

        // Both views carry the same route and are registered with the same position, so a click
        // handler can tell the row from the manage button by the view it receives.
        vh.itemView.setTag(data);
        vh.manageBtn.setTag(data);
        attachClickListener(vh, vh.itemView, position);
        attachClickListener(vh, vh.manageBtn, position);
    }

}
