/*
 * Wires PickedRouteViewHolder through ButterKnife. inject finds each required view by id and
 * stores it in the matching field. reset clears those fields to null.
 */
package com.cyberia.tourGuide.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.widget.WordWrapNoPaddingView;

public class PickedRouteListAdapter$PickedRouteViewHolder$$ViewInjector<T extends com.cyberia.tourGuide.adapter.PickedRouteListAdapter.PickedRouteViewHolder> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup passes a field description that ButterKnife uses in its error message when
        // the view is missing. castView then converts the view to the field's declared type.
        View view;
    view = finder.findRequiredView(source, R.id.iv_online_status, "field 'onLineStatusIv'");
    target.onLineStatusIv = finder.castView(view, R.id.iv_online_status, "field 'onLineStatusIv'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.wv_tag, "field 'tag'");
    target.tag = finder.castView(view, R.id.wv_tag, "field 'tag'");
    view = finder.findRequiredView(source, R.id.tv_server_time, "field 'serverTimeTv'");
    target.serverTimeTv = finder.castView(view, R.id.tv_server_time, "field 'serverTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_original_price, "field 'originalPriceTv'");
    target.originalPriceTv = finder.castView(view, R.id.tv_original_price, "field 'originalPriceTv'");
    view = finder.findRequiredView(source, R.id.tv_discount_price, "field 'discountPriceTv'");
    target.discountPriceTv = finder.castView(view, R.id.tv_discount_price, "field 'discountPriceTv'");
    view = finder.findRequiredView(source, R.id.btn_manage, "field 'manageBtn'");
    target.manageBtn = finder.castView(view, R.id.btn_manage, "field 'manageBtn'");
    // The field is a plain View, so no cast is needed. This writes the holder's own itemView
    // field, which hides the one in RecyclerView.ViewHolder.
    view = finder.findRequiredView(source, R.id.rl_item_view, "field 'itemView'");
    target.itemView = view;
  }

  @Override
  public void reset(T target) {
    target.onLineStatusIv = null;
    target.title = null;
    target.tag = null;
    target.serverTimeTv = null;
    target.originalPriceTv = null;
    target.discountPriceTv = null;
    target.manageBtn = null;
    target.itemView = null;
  }
}
