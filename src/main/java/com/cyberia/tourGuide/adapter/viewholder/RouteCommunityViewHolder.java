/*
 * Binds one community route row from a CommunityRoute: title, tags handed to a
 * WordWrapNoPaddingView, a suggested price and a receive marker. The price format is read from
 * resources once in the constructor. bindRoute also stores the route in the root view's tag.
 */
package com.cyberia.tourGuide.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.CommunityRoute;
import com.cyberia.tourGuide.widget.WordWrapNoPaddingView;

public class RouteCommunityViewHolder extends BaseViewHolder<CommunityRoute> {

    private final TextView titleText;
    private final WordWrapNoPaddingView tagsView;
    private final TextView priceText;
    private final ImageView receiveIcon;

    private final String priceFormat;

    @Override
    protected void onBind(CommunityRoute data) {
        bindRoute(data);
    }

    /**
     * The same view as the holder's itemView, kept to look up children and reach the context.
     */
    private View rootView;

    public static View inflate(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.item_route_community,null);
    }

    public RouteCommunityViewHolder(View mRootView) {
        super(mRootView);

        this.rootView = mRootView;

        titleText = (TextView) rootView.findViewById(R.id.item_title);
        tagsView = (WordWrapNoPaddingView) rootView.findViewById(R.id.wv_tag);
        priceText = (TextView) rootView.findViewById(R.id.suggest_price);
        receiveIcon = (ImageView) rootView.findViewById(R.id.is_receive);

        priceFormat = getResources().getString(R.string.suggest_price);
    }

    protected void bindRoute(CommunityRoute route) {

        titleText.setText(route.getTitle());
        tagsView.addTags(route.getTags(), 3, rootView.getContext());

        rootView.setTag(route);

        // An empty price shows fixed text. Otherwise the price must be a whole-number string,
        // because Integer.parseInt throws NumberFormatException: "120" formats, while "120.5"
        // fails.
        if (TextUtils.isEmpty(route.getPrice())) {
            priceText.setText("未知价格");
        } else {
            priceText.setText(String.format(priceFormat, Integer
                    .parseInt(route.getPrice())));
        }

        // Status 0 hides the icon with INVISIBLE, so it still takes its space; any other value
        // shows it.
        if (route.getReceiveStatus() == 0) {
            receiveIcon.setVisibility(View.INVISIBLE);
        } else {
            receiveIcon.setVisibility(View.VISIBLE);
        }
    }
}
