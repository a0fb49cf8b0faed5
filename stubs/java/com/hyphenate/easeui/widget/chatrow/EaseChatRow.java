// Stand-in for EaseUI's EaseChatRow: one message row; the subclass inflates and fills it through the hooks.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.hyphenate.chat.EMMessage;

public abstract class EaseChatRow extends LinearLayout {

    public Context context;
    public EMMessage message;
    protected LayoutInflater inflater;
    protected int position;
    protected BaseAdapter adapter;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        inflater = LayoutInflater.from(context);
        setOrientation(VERTICAL);
        onInflatView();
        onFindViewById();
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBubbleClick();
            }
        });
    }

    /** Fills the row once the subclass is fully constructed; the message list calls it. */
    public void setUpView() {
        onSetUpView();
    }

    protected abstract void onInflatView();

    protected abstract void onFindViewById();

    /**
     * Never called here; EaseUI calls it when a sent message's status changes.
     */
    protected abstract void onUpdateView();

    protected abstract void onSetUpView();

    protected abstract void onBubbleClick();
}
