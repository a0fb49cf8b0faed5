/*
 * Injects the twelve views of VisitorOrderDetailFragment from the given source. Each lookup uses
 * findRequiredView, so a missing id fails with a message naming the field, and castView converts
 * the found view to the field's declared type. reset nulls the same twelve fields so the fragment
 * keeps no references to the old views.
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

public class VisitorOrderDetailFragment$$ViewInjector<T extends VisitorOrderDetailFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_order_detail, "field 'orderDetailView'");
        target.orderDetailView = finder.castView(view, R.id.ll_order_detail, "field 'orderDetailView'");
        // reserveView is declared as a plain View, so the found view is assigned without castView.
        target.reserveView = finder.findRequiredView(source, R.id.tv_order_reserve, "field 'reserveView'");
        view = finder.findRequiredView(source, R.id.tv_order_detail_status, "field 'orderStatusTv'");
        target.orderStatusTv = finder.castView(view, R.id.tv_order_detail_status, "field 'orderStatusTv'");
        view = finder.findRequiredView(source, R.id.ll_order_guide_msg, "field 'orderGuideView'");
        target.orderGuideView = finder.castView(view, R.id.ll_order_guide_msg, "field 'orderGuideView'");
        view = finder.findRequiredView(source, R.id.ll_order_detail_comment, "field 'commentView'");
        target.commentView = finder.castView(view, R.id.ll_order_detail_comment, "field 'commentView'");
        view = finder.findRequiredView(source, R.id.tv_comment_name, "field 'commentNametv'");
        target.commentNametv = finder.castView(view, R.id.tv_comment_name, "field 'commentNametv'");
        view = finder.findRequiredView(source, R.id.tv_comment_des, "field 'commentContentTv'");
        target.commentContentTv = finder.castView(view, R.id.tv_comment_des, "field 'commentContentTv'");
        view = finder.findRequiredView(source, R.id.tv_comment_time, "field 'commentTimeTv'");
        target.commentTimeTv = finder.castView(view, R.id.tv_comment_time, "field 'commentTimeTv'");
        view = finder.findRequiredView(source, R.id.riv_comment_avatar, "field 'commentUseAvatar'");
        target.commentUseAvatar = finder.castView(view, R.id.riv_comment_avatar, "field 'commentUseAvatar'");
        view = finder.findRequiredView(source, R.id.iv_order_cover, "field 'orderCoverIv'");
        target.orderCoverIv = finder.castView(view, R.id.iv_order_cover, "field 'orderCoverIv'");
        view = finder.findRequiredView(source, R.id.btn_order_operate, "field 'orderOperateBtn'");
        // castView must produce a Button here to match orderOperateBtn; a layout where this id is
        // another widget type fails at the cast instead of later.
        target.orderOperateBtn = finder.castView(view, R.id.btn_order_operate, "field 'orderOperateBtn'");
        view = finder.findRequiredView(source, R.id.tv_order_name, "field 'orderNameTv'");
        target.orderNameTv = finder.castView(view, R.id.tv_order_name, "field 'orderNameTv'");
    }

    /**
     * Must clear every field that inject sets; a field added to inject but not here would keep its
     * view referenced after reset.
     */
    @Override public void reset(T target) {
        target.orderDetailView = null;
        target.reserveView = null;
        target.orderStatusTv = null;
        target.orderGuideView = null;
        target.commentView = null;
        target.commentNametv = null;
        target.commentContentTv = null;
        target.commentTimeTv = null;
        target.commentUseAvatar = null;
        target.orderCoverIv = null;
        target.orderOperateBtn = null;
        target.orderNameTv = null;
    }
}
