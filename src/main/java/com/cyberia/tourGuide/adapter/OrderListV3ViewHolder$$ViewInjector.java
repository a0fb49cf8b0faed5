/*
 * Connects an order row holder to its name, status and time text views and its round avatar, and
 * releases them again. inject fails when the row layout lacks any of the four ids. reset nulls the
 * same four fields.
 */
package com.cyberia.tourGuide.adapter;

import butterknife.ButterKnife;

import com.cyberia.tourGuide.R;

public class OrderListV3ViewHolder$$ViewInjector<T extends OrderListV3ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Assignment order is free, since each lookup stands alone.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.nameTv = finder.castView(finder.findRequiredView(source, R.id.tv_order_name, "field 'nameTv'"), R.id.tv_order_name, "field 'nameTv'");
    target.statusTv = finder.castView(finder.findRequiredView(source, R.id.tv_order_status, "field 'statusTv'"), R.id.tv_order_status, "field 'statusTv'");
    target.timeTv = finder.castView(finder.findRequiredView(source, R.id.tv_order_time, "field 'timeTv'"), R.id.tv_order_time, "field 'timeTv'");
    target.avatarRiv = finder.castView(finder.findRequiredView(source, R.id.riv_order_avatar, "field 'avatarRiv'"), R.id.riv_order_avatar, "field 'avatarRiv'");
  }

  @Override public void reset(T target) {
    target.nameTv = null;
    target.statusTv = null;
    target.timeTv = null;
    target.avatarRiv = null;
  }
}
