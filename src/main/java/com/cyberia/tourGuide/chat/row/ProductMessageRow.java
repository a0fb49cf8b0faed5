/*
 * Renders an order or trip card as a chat row through the EaseChatRow hooks. onInflatView picks
 * the layout by message direction, onFindViewById stores the views in fields, and onSetUpView
 * fills them, so the views must be found before setup. Received messages show the text body. Sent
 * messages read the "msgtype" JSON attribute, turn its "order" or "track" object into a bean with
 * Gson, fill the description, price and title, and load the image.
 */
package com.cyberia.tourGuide.chat.row;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.exceptions.HyphenateException;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.chat.helper.ChatMessageUtils;
import com.cyberia.tourGuide.chat.bean.MsgExtTrack;
import com.cyberia.tourGuide.chat.bean.OrderCard;
import com.cyberia.tourGuide.data.ImageLoaderManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送 或者 收到 的 订单 或 行程卡片消息
 */
public class ProductMessageRow extends EaseChatRow {

    ImageView pictureView;
    TextView titleView, contentView, priceView, descView;
    /**
     * Fetched once for each row and reused for the image load in onSetUpView.
     */
    private DisplayImageOptions imageOptions = ImageLoaderManager.getInstance().getDisplayOptions(true, true, null);

    public ProductMessageRow(Context context, EMMessage message, int position,
            BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflatView() {
        // Messages that are neither orders nor tracks inflate no layout here. Received ones use
        // the standard text layout, and sent ones use the picture-card layout.
        if (ChatMessageUtils.isOrderOrTrackMessage(message)) {
            inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                    R.layout.ease_row_received_message : R.layout.em_row_sent_picture_new, this);
        }
    }

    @Override
    protected void onFindViewById() {
        // Any id that is missing from the inflated layout leaves its field null. onSetUpView uses
        // only contentView for received messages and the other views for sent ones.
        descView = (TextView) findViewById(R.id.tv_send_desc);
        priceView = (TextView) findViewById(R.id.tv_send_price_new);
        titleView = (TextView) findViewById(R.id.tv_order);

        pictureView = (ImageView) findViewById(R.id.iv_sendPicture_add);
        contentView = (TextView) findViewById(R.id.tv_chatcontent);
    }

    @Override
    protected void onUpdateView() {
    }

    @Override
    protected void onSetUpView() {
        // The cast assumes a text body, and any other body type throws ClassCastException.
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            contentView.setText(txtBody.getMessage());
            contentView.setOnLongClickListener(new ContentLongClickListener(ProductMessageRow.this));
        }
        else {
            try {
                // The card data lives in the "msgtype" attribute. "order" is checked before
                // "track", so an attribute that has both keys is shown as an order.
                JSONObject json = message.getJSONObjectAttribute("msgtype");

                if (json != null) {
                    String imgUrl;

                    if (json.has("order")) {
                        // Gson builds the card by reflection from the JSON field names, bypassing
                        // the private constructor and the Builder.
                        OrderCard card = new Gson().fromJson(json.getJSONObject("order").toString(),
                                OrderCard.class);

                        descView.setText(card.getDesc());
                        priceView.setText(card.getPrice());

                        // Only the order branch makes the title visible. A track card's title
                        // shows only if the view is already visible in the layout.
                        titleView.setVisibility(View.VISIBLE);
                        titleView.setText(card.getOrderTitle());

                        imgUrl = card.getImgUrl();
                    }
                    else if (json.has("track")) {
                        MsgExtTrack track = new Gson().fromJson(json.getJSONObject("track")
                                .toString(), MsgExtTrack.class);

                        descView.setText(track.getDesc());
                        priceView.setText(track.getPrice());
                        titleView.setText(track.getTitle());
                        imgUrl = track.getImgUrl();
                    } else {
                        // With neither key present, the image call still runs with a null URL, and
                        // the loader's options decide what is displayed.
                        imgUrl = null;
                    }

                    ImageLoaderManager.getInstance().getImageLoader().displayImage(imgUrl, pictureView, imageOptions);
                }
            } catch (HyphenateException | JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onBubbleClick() {
    }
}
