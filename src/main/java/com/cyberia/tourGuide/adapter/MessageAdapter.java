/*
 * Binds messages into rows showing sender, content and time, with a marker drawable on the name
 * when status is 1. An int mode decides whether each row's select icon is visible: 0 hides it and
 * any other value shows it. setMode changes it for rows bound afterwards. Both the select icon and
 * the row layout are registered for clicks and tagged with the message.
 */
package com.cyberia.tourGuide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kuloud.android.widget.recyclerview.AppendableAdapter;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.Message;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.TourUtils;

import java.util.List;

public class MessageAdapter extends AppendableAdapter<Message> {
    private Activity activity;

    public MessageAdapter(Activity activity) {
        this.activity = activity;
    }

    public MessageAdapter(Activity activity, List<Message> items) {
        this(activity);
        // Keeps the caller's list itself as the backing data, so the caller and the adapter share
        // it.
        this.mDataItems = items;
    }

    /**
     * 0 is the plain reading mode; any other value reveals the select icons when rows are bound.
     */
    private int mode = 0;

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.guide_message_item, parent, false);
        return new MessageHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageHolder messageHolder = (MessageHolder) holder;
        Message msg = mDataItems.get(position);
        messageHolder.nameView.setText(msg.from_user);
        messageHolder.contentView.setText(msg.content);
        messageHolder.dateView.setText(msg.create_time);
        // Status 1 adds the point drawable through TourUtils; any other status clears all compound
        // drawables, which also removes a marker left on a recycled row.
        if (msg.status == 1) {
            TourUtils.setIconDrawable(activity, messageHolder.nameView,
                    R.drawable.point, 0);
        } else {
            messageHolder.nameView.setCompoundDrawables(null, null, null, null);
        }
        if (mode == 0) {
            messageHolder.selectView.setVisibility(View.GONE);
        } else {
            messageHolder.selectView.setVisibility(View.VISIBLE);
        }
        // Both views report the same position; bindModel below tags each with the message.
        attachClickListener(messageHolder, messageHolder.selectView, position);
        attachClickListener(messageHolder, messageHolder.itemLayout, position);
        messageHolder.bindModel(msg);
    }

    class MessageHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemLayout;
        TextView nameView;
        TextView contentView;
        TextView dateView;
        ImageView selectView;

        public MessageHolder(View itemView) {
            super(itemView);
            FontManager.getInstance().applyFont(itemView);
            nameView = (TextView) itemView.findViewById(R.id.item_name);
            contentView = (TextView) itemView.findViewById(R.id.item_content);
            dateView = (TextView) itemView.findViewById(R.id.item_date);
            selectView = (ImageView) itemView.findViewById(R.id.is_select);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.item_message);
        }

        /**
         * All three views share one tag so a click on any of them carries the message.
         */
        public void bindModel(Message message) {
            itemView.setTag(message);
            itemLayout.setTag(message);
            selectView.setTag(message);
        }
    }

}
