/*
 * Fills a guide's service row with the avatar (loaded through Volley's ImageLoader), name, labels,
 * car, star rating and price. The public fields expose the reservation button, the price text and
 * the row container, so SelectServiceAdapter can attach click handlers to them.
 */
package com.cyberia.tourGuide.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.GuideServiceDetail;
import com.cyberia.tourGuide.widget.roundimageview.RoundedImageView;

public class GuideDetailItemHolder extends BaseViewHolder<GuideServiceDetail> {

    private RoundedImageView guider_pic;
    private TextView guide_name;
    private TextView guide_intro;
    private TextView the_car;
    private RatingBar guider_rating;
    public TextView immediate_reservation;
    public TextView money;
    public RelativeLayout item_view;

    public static View getView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.select_service_item, null);
    }


    public GuideDetailItemHolder(View itemView) {
        super(itemView);
        item_view = (RelativeLayout) itemView.findViewById(R.id.item_view);
        guider_pic = (RoundedImageView) itemView.findViewById(R.id.guider_pic);
        guide_name = (TextView) itemView.findViewById(R.id.guide_name);
        guide_intro = (TextView) itemView.findViewById(R.id.guide_intro);
        the_car = (TextView) itemView.findViewById(R.id.the_car);
        guider_rating = (RatingBar) itemView.findViewById(R.id.guider_rating);
        immediate_reservation = (TextView) itemView.findViewById(R.id.immediate_reservation);
        money = (TextView) itemView.findViewById(R.id.money);
    }

    @Override
    protected void inflateView(GuideServiceDetail guide) {
        // With no avatar URL no request is made, and the image view keeps whatever picture it
        // already shows.
        if (!TextUtils.isEmpty(guide.avatar)) {
            RequestManager.getInstance().getImageLoader().get(guide.avatar, ImageLoader.getImageListener(guider_pic,
                    R.drawable.bg_banner_hint, R.drawable.bg_banner_hint));
        }

        // Names longer than three characters are cut to their first three characters plus "..."; a
        // five-character name shows as three characters and "...". A null name throws
        // NullPointerException.
        if (guide.name.length() > 3) {
            guide_name.setText(guide.name.substring(0, 3) + "...");
        } else {
            guide_name.setText(guide.name);
        }

        // The labels are joined by two spaces, the first written first; for example [a, b, c]
        // gives "a  b  c". With no labels the text is cleared.
        if (guide.label != null && guide.label.size() >0) {
            String label = "";
            for (int i = 1; i < guide.label.size(); i++) {
                label = label + "  " + guide.label.get(i);
            }
            String size_zero = guide.label.get(0);
            guide_intro.setText(size_zero + label);
        } else {
            guide_intro.setText("");
        }

        // A null or empty car shows the no_car text; otherwise the car value is appended to the
        // yes_car text.
        if (guide.car != null && !guide.car.equals("") && !guide.car.isEmpty()) {
            the_car.setText(getResources().getString(R.string.yes_car) + guide.car);
        } else {
            the_car.setText(getResources().getString(R.string.no_car));
        }
        //评分
        guider_rating.setRating(guide.guider_star);

        // The price uses carPrice when car is non-empty and price otherwise. With a duration, for
        // example price 300 and duration 2, the text reads "300元/2天"; without one it reads "300元".
        if (guide.duration != null && !guide.duration.isEmpty() && !guide.duration.equals("")) {
            money.setText(String.format("%s元/%s天", (TextUtils.isEmpty(guide.car) ? guide.price : guide.carPrice), guide.duration));
        } else {
            money.setText(String.format("%s元", (TextUtils.isEmpty(guide.car) ? guide.price : guide.carPrice)));
        }
    }
}
