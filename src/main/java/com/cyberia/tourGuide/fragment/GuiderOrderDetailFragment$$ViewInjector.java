/*
 * Binds the views of GuiderOrderDetailFragment for ButterKnife: when the fragment calls
 * ButterKnife.inject(this, rootView), each @InjectView id is found in the inflated layout and
 * assigned to its matching field, and reset() clears those fields again.
 */
package com.cyberia.tourGuide.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.widget.roundimageview.RoundedImageView;

public class GuiderOrderDetailFragment$$ViewInjector<T extends GuiderOrderDetailFragment> implements ButterKnife.Injector<T> {
  /**
   * Each lookup goes through findRequiredView, so a layout lacking any of these ids fails at
   * inject time with the quoted field description in the message; castView then casts the found
   * view to the field's declared type.
   */
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.orderDetailView = finder.castView((View) finder.findRequiredView(source, R.id.ll_order_detail, "field 'orderDetailView'"), R.id.ll_order_detail, "field 'orderDetailView'");
    target.orderCoverIv = finder.castView((View) finder.findRequiredView(source, R.id.iv_order_cover, "field 'orderCoverIv'"), R.id.iv_order_cover, "field 'orderCoverIv'");
    target.orderStatusTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_detail_status, "field 'orderStatusTv'"), R.id.tv_order_detail_status, "field 'orderStatusTv'");
    target.orderGuideView = finder.castView((View) finder.findRequiredView(source, R.id.ll_order_guide_msg, "field 'orderGuideView'"), R.id.ll_order_guide_msg, "field 'orderGuideView'");
    target.commentView = finder.castView((View) finder.findRequiredView(source, R.id.ll_order_detail_comment, "field 'commentView'"), R.id.ll_order_detail_comment, "field 'commentView'");
    target.commentNametv = finder.castView((View) finder.findRequiredView(source, R.id.tv_comment_name, "field 'commentNametv'"), R.id.tv_comment_name, "field 'commentNametv'");
    target.commentContentTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_comment_des, "field 'commentContentTv'"), R.id.tv_comment_des, "field 'commentContentTv'");
    target.commentTimeTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_comment_time, "field 'commentTimeTv'"), R.id.tv_comment_time, "field 'commentTimeTv'");
    target.commentUseAvatar = finder.castView((View) finder.findRequiredView(source, R.id.riv_comment_avatar, "field 'commentUseAvatar'"), R.id.riv_comment_avatar, "field 'commentUseAvatar'");
    target.orderOperateBtn = finder.castView((View) finder.findRequiredView(source, R.id.btn_order_operate, "field 'orderOperateBtn'"), R.id.btn_order_operate, "field 'orderOperateBtn'");
    target.orderNameTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_name, "field 'orderNameTv'"), R.id.tv_order_name, "field 'orderNameTv'");
  }

  /**
   * Sets each injected field back to null so the fragment stops holding its views; it covers the
   * same eleven fields that inject assigns.
   */
  @Override
  public void reset(T target) {
    target.orderDetailView = null;
    target.orderCoverIv = null;
    target.orderStatusTv = null;
    target.orderGuideView = null;
    target.commentView = null;
    target.commentNametv = null;
    target.commentContentTv = null;
    target.commentTimeTv = null;
    target.commentUseAvatar = null;
    target.orderOperateBtn = null;
    target.orderNameTv = null;
  }
}
