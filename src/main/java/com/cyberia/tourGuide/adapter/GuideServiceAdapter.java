/*
 * Fills a header-plus-list RecyclerView for choosing a guide service: the header holds date,
 * people-count and car/no-car choice areas, and each row shows one GuideServiceDetail with avatar,
 * name, labels, car, rating and price. Clicks on the header areas and on each row's reserve button
 * and body go through attachClickListener, so the host hears them through the base adapter's
 * listener. The host then reads the chosen row back through the position getters. It pushes its
 * choices into the header through setTravelDate, setPeopleText and setCarSelected, which write to
 * the header holder kept from the last header bind.
 */
package com.cyberia.tourGuide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.kuloud.android.widget.recyclerview.BaseHeaderAdapter;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.GuideServiceDetail;
import com.cyberia.tourGuide.widget.roundimageview.RoundedImageView;

public class GuideServiceAdapter extends BaseHeaderAdapter<String, GuideServiceDetail> {
    private Activity activity;
    /**
     * Assigned on each header bind and used by the header setters below; until the header has been
     * bound it is null, so those setters must only be called after that.
     */
    private ServiceHeaderHolder header;
    /**
     * These fields hold the value from the most recent call to the matching getter; each getter
     * overwrites its field just before returning it.
     */
    private String price;
    private String name;
    private String avatarUrl;
    private String car;
    private int guideId;
    private int id;
    public GuideServiceAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_service_header, parent, false);
        return new ServiceHeaderHolder(view);
    }

    @Override
    public void onBinderHeaderViewHolder(RecyclerView.ViewHolder viewHolder) {
        header = (ServiceHeaderHolder) viewHolder;
        // All four header areas report position 0, so the click handler has to tell them apart by
        // the clicked view.
        attachClickListener(header, header.dateLayout, 0);
        attachClickListener(header, header.peopleLayout, 0);
        attachClickListener(header, header.carLayout, 0);
        attachClickListener(header, header.noCarLayout, 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_service_item, parent, false);
        return new ServiceItemHolder(view);
    }

    @Override
    public void onBinderItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ServiceItemHolder holder = (ServiceItemHolder) viewHolder;

        // A null entry skips all binding, so the row's views keep whatever they showed before.
        GuideServiceDetail detail = mDataItems.get(position);
        if (detail != null) {
            // No image request is made for an empty avatar URL.
            if (!TextUtils.isEmpty(detail.avatar)) {
                RequestManager.getInstance().getImageLoader().get(detail.avatar, ImageLoader.getImageListener(holder.avatarView, R.drawable.bg_banner_hint, R.drawable.bg_banner_hint));
            }
            // Names longer than three characters are cut to their first two characters plus "...",
            // e.g. a four-character name shows two characters and the ellipsis; names of up to
            // three characters show whole.
            if (detail.name.length() > 3) {
                holder.nameView.setText(detail.name.substring(0, 2) + "...");
            } else {
                holder.nameView.setText(detail.name);
            }
            String string = "";
            // Labels are joined with two spaces, first label leading, e.g. [a, b, c] gives "a  b
            // c"; with no labels the intro text is cleared.
            if(detail.label != null && detail.label.size() > 0){
              for(int i = 1; i < detail.label.size() ; i++ ){
                  string = string + "  " + detail.label.get(i);
              }
                String firstString = detail.label.get(0);
                holder.introView.setText(firstString + string);
            } else {
                holder.introView.setText("");
            }
            // A non-empty car value shows the yes_car text followed by the car; null or empty
            // shows the no_car text.
            if (detail.car != null && !detail.car.equals("") && !detail.car.isEmpty()) {
                holder.carView.setText(activity.getResources().getString(R.string.yes_car) + detail.car);
            } else {
                holder.carView.setText(activity.getResources().getString(R.string.no_car));
            }

            holder.ratingBar.setRating(detail.guider_star);
            // The shown total is carPrice when the row has a car and price otherwise, the same
            // rule getPrice uses. With a duration it reads price, "元/", duration, "天", e.g. 800
            // and 2 give "800元/2天"; without one it is just "800元". The per-person line is the same
            // in both branches.
            if (detail.duration != null && !detail.duration.isEmpty() && !detail.duration.equals("")) {
                holder.priceView.setText((TextUtils.isEmpty(detail.car) ? detail.price : detail.carPrice) + "元/" + detail.duration + "天");
                holder.singlePriceView.setText("折合" + detail.avg_price + "元/人");
            } else {
                holder.priceView.setText((TextUtils.isEmpty(detail.car) ? detail.price : detail.carPrice) + "元");
                holder.singlePriceView.setText("折合" + detail.avg_price  + "元/人");
            }
            // Both the reserve button and the whole row report this row's position.
            attachClickListener(holder, holder.reserveView, position);
            attachClickListener(holder, holder.itemLayout, position);
        }
    }

    @Override
    public int getItemCount() {
        // Counts data rows only; nothing is added for the header here.
        return mDataItems.size();
    }
    public String getPrice(int position) {
        GuideServiceDetail detail = mDataItems.get(position);
        // Same choice as the row display: carPrice when car is non-empty, otherwise price.
        price = TextUtils.isEmpty(detail.car) ? detail.price : detail.carPrice;
        return  price;
    }
    public String getName(int position) {
         name = mDataItems.get(position).name;
        return  name;
    }
    public String getAvatarUrl(int position) {
        avatarUrl = mDataItems.get(position).avatar;
        return  avatarUrl;
    }
    public String getCar(int position) {
        car = mDataItems.get(position).car;
        return  car;
    }
    public int getGuideId(int position) {
        guideId = mDataItems.get(position).guide_id;
        return  guideId;
    }
    public int getId(int position) {
        id = mDataItems.get(position).id;
        return  id;
    }
    public void setTravelDate(String str) {
        // The date is shown after a fixed label prefix rather than on its own.
        header.dateText.setText("出行日期：" + str);
    }

    public void setPeopleText(String str) {
        header.peopleText.setText(str);
    }

    public void setHeaderText(String str) {
        setPeopleText(str);
    }

    public void setCarSelected(boolean isCar) {
        // The two icons work as a pair of radio marks: the chosen option gets the filled circle
        // and the other gets the empty one.
        if (isCar) {
            header.carIcon.setImageResource(R.drawable.people_circle);
            header.noCarIcon.setImageResource(R.drawable.people_circle_empty);
        } else {
            header.carIcon.setImageResource(R.drawable.people_circle_empty);
            header.noCarIcon.setImageResource(R.drawable.people_circle);
        }
    }
    /**
     * Holds the header's clickable areas and the views the setters update, looked up once from
     * select_service_header.
     */
    class  ServiceHeaderHolder extends RecyclerView.ViewHolder{
        RelativeLayout dateLayout;
        RelativeLayout peopleLayout;
        RelativeLayout carLayout;
        RelativeLayout noCarLayout;
        TextView dateText;
        TextView peopleText;
        ImageView carIcon;
        ImageView noCarIcon;
        public ServiceHeaderHolder(View itemView) {
            super(itemView);
            dateLayout =(RelativeLayout) itemView.findViewById(R.id.choice_date);
            carLayout = (RelativeLayout) itemView.findViewById(R.id.need_car);
            noCarLayout = (RelativeLayout) itemView.findViewById(R.id.no_car);
            peopleLayout = (RelativeLayout) itemView.findViewById(R.id.choice_people_num);
            dateText = (TextView) itemView.findViewById(R.id.choice_text);
            peopleText = (TextView) itemView.findViewById(R.id.people_text);
            carIcon = (ImageView) itemView.findViewById(R.id.need_img);
            noCarIcon = (ImageView) itemView.findViewById(R.id.no_img);
        }
    }
    /**
     * Caches the row views from select_service_item so each bind can reach them without looking
     * them up again.
     */
    class  ServiceItemHolder extends RecyclerView.ViewHolder{
        RelativeLayout itemLayout;
        RoundedImageView avatarView;
        TextView nameView;
        TextView introView;
        TextView carView;
        RatingBar ratingBar;
        TextView reserveView;
        TextView priceView;
        TextView singlePriceView;

        ServiceItemHolder(View itemView){
            super(itemView);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.item_view);
            avatarView = (RoundedImageView) itemView.findViewById(R.id.guider_pic);
            nameView = (TextView) itemView.findViewById(R.id.guide_name);
            introView = (TextView) itemView.findViewById(R.id.guide_intro);
            carView = (TextView) itemView.findViewById(R.id.the_car);
            ratingBar = (RatingBar) itemView.findViewById(R.id.guider_rating);
            reserveView = (TextView) itemView.findViewById(R.id.immediate_reservation);
            priceView = (TextView) itemView.findViewById(R.id.money);
            singlePriceView = (TextView) itemView.findViewById(R.id.money_singel);
        }
    }
}
