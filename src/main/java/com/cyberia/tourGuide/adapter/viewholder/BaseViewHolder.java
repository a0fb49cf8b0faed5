/*
 * Base for RecyclerView holders; it keeps the item last given to setData and calls the subclass's
 * onBind with it. One Resources object, taken from the first holder's item view, is shared by
 * every holder through getResources.
 */
package com.cyberia.tourGuide.adapter.viewholder;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    // Taken from the first item view created and shared by all holders
    private static Resources resources;

    private T data;

    /**
     * Private and never cleared in this class, so setData always calls onBind.
     */
    private boolean bindEnabled = true;

    protected abstract void onBind(T data);

    public BaseViewHolder(View itemView) {
        super(itemView);

        if (resources == null) {
            resources = itemView.getResources();
        }
    }

    public Resources getResources() {
        return resources;
    }

    /**
     * Stores the item before binding, so onBind code can already read it back through getData.
     */
    public void setData(T data) {
        this.data = data;
        if (bindEnabled) {
            onBind(data);
        }
    }

    public T getData() {
        return data;
    }
}
