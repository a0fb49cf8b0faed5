/*
 * Binds one guide service row from a GuideServiceDetail: avatar, shortened name, tags, car line,
 * star rating and price. The constructor finds every child view once, and onBind delegates to
 * bindDetail, which subclasses can override. The item layout, reserve text and price text are
 * public fields, reachable from outside the holder.
 */
package com.cyberia.tourGuide.adapter.viewholder;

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

public class GuideServiceViewHolder extends BaseViewHolder<GuideServiceDetail> {

    public RelativeLayout itemLayout;
    private RoundedImageView avatarImage;

    private TextView nameText;
    private TextView introText;
    private TextView carText;
    private RatingBar ratingBar;
    public TextView reserveText;
    public TextView priceText;

    /**
     * Inflates with no parent, so the caller gets a detached row view and the inflater does not
     * apply the root's layout parameters.
     */
    public static View inflate(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.select_service_item,null);
    }

    public GuideServiceViewHolder(View itemView) {
        super(itemView);

        itemLayout = (RelativeLayout) itemView.findViewById(R.id.item_view);
        avatarImage = (RoundedImageView) itemView.findViewById(R.id.guider_pic);
        nameText = (TextView) itemView.findViewById(R.id.guide_name);
        introText = (TextView) itemView.findViewById(R.id.guide_intro);
        carText = (TextView) itemView.findViewById(R.id.the_car);
        ratingBar = (RatingBar) itemView.findViewById(R.id.guider_rating);
        reserveText = (TextView) itemView.findViewById(R.id.immediate_reservation);
        priceText = (TextView) itemView.findViewById(R.id.money);
    }

    @Override
    protected void onBind(GuideServiceDetail detail) {
        bindDetail(detail);
    }

    protected void bindDetail(GuideServiceDetail detail) {

        // The avatar goes through the Volley image loader, with the hint drawable as default and
        // error image; an empty avatar URL skips the request.
        if (!TextUtils.isEmpty(detail.avatar)) {
            RequestManager.getInstance().getImageLoader().get(detail.avatar, ImageLoader.getImageListener(avatarImage, R.drawable.bg_banner_hint, R.drawable.bg_banner_hint));
        }
            // Names longer than three characters keep the first three plus an ellipsis, so
            // "abcdef" shows "abc..."; the name must not be null.
            if (detail.name.length()> 3){
                nameText.setText(detail.name.substring(0, 3) + "...");
            } else {
                nameText.setText(detail.name);
            }
        // Tags are joined with two spaces and the first tag leads, so [a, b, c] gives "a  b  c". A
        // null or empty list clears the text.
        if (detail.label!=null && detail.label.size()>0) {
            String allTagsString = "";
            for(int i = 1;i<detail.label.size();i++) {
                allTagsString += "  " + detail.label.get(i);
            }
            String firstTagString = detail.label.get(0);
            introText.setText(firstTagString + allTagsString);
        } else {
            introText.setText("");
        }

        // A non-empty car value is appended to the yes_car text; a null or empty one shows no_car
        // instead.
        if (detail.car!=null&&!detail.car.equals("")&&!detail.car.isEmpty()) {
            carText.setText(getResources().getString(R.string.yes_car) + detail.car);
        } else {
            carText.setText(getResources().getString(R.string.no_car));
        }

        ratingBar.setRating(detail.guider_star);

        // The price field is used when car is empty, and carPrice otherwise. A duration adds a
        // per-days part: price 300, duration 2 and no car give 300元/2天, and without a duration the
        // text is just 300元.
        if (detail.duration!=null&&!detail.duration.isEmpty()&&!detail.duration.equals("")) {
            String price = String.format("%s元/%s天", TextUtils.isEmpty(detail.car) ? detail.price : detail.carPrice, detail.duration);
            priceText.setText(price);
        } else {
            String price = String.format("%s元", TextUtils.isEmpty(detail.car) ? detail.price : detail.carPrice);
            priceText.setText(price);
        }
    }
}
