/*
 * Base for RecyclerView holders that keep one data item. setData stores the item and, because the
 * constructor sets autoInflate to true and nothing here changes it, always calls the subclass's
 * inflateView to redraw the row.
 */
package com.cyberia.tourGuide.adapter.holder;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
	private T data;
    private boolean autoInflate;
    private static Resources resources;
    public BaseViewHolder(View itemView) {
        super(itemView);
        this.autoInflate=true;
        // The Resources come from the first holder built and are shared by every holder through
        // the static field.
        if(resources==null)
            resources = itemView.getResources();
    }
    public Resources getResources(){
        return resources;
    }
	public void setData(T data){
        this.data=data;
        if(this.autoInflate){
			this.inflateView(data);
		}
	}
	public T getData(){
		return this.data;
	}
//	在adapter上调用setData的时候会执行此方法，
// 所以要将要更新的view元素（TextView 或者其他）的属性全部更新。
//	这样才能保证每次通过holder重新绘制所需的data
	protected abstract void inflateView(T data);

}
