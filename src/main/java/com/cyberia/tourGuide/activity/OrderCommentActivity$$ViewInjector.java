/*
 * Binds the nine views of the order comment screen to OrderCommentActivity's fields during
 * ButterKnife.inject. Each view is looked up by id with findRequiredView, which fails if the
 * layout lacks it, and then cast to the field's declared type. reset sets every field back to
 * null. A field added to the activity with @InjectView needs a matching pair of lines here and in
 * reset.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.RatingBarView;
import com.cyberia.tourGuide.widget.roundimageview.RoundedImageView;

public class OrderCommentActivity$$ViewInjector<T extends OrderCommentActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    // The cast fails if the view with this id is not this project's ActionBar widget.
    target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.riv_order_comment_guide_avatar, "field 'guideAvatarRiv'");
    target.guideAvatarRiv = (RoundedImageView) finder.castView(view, R.id.riv_order_comment_guide_avatar, "field 'guideAvatarRiv'");
    view = finder.findRequiredView(source, R.id.tv_order_comment_route_name, "field 'routeNameTv'");
    target.routeNameTv = (TextView) finder.castView(view, R.id.tv_order_comment_route_name, "field 'routeNameTv'");
    // The three rating bars (description, route, guide) use the project's RatingBarView, not the
    // platform RatingBar.
    view = finder.findRequiredView(source, R.id.rb_order_des_star, "field 'desRb'");
    target.desRb = (RatingBarView) finder.castView(view, R.id.rb_order_des_star, "field 'desRb'");
    view = finder.findRequiredView(source, R.id.rb_order_route_star, "field 'routeRb'");
    target.routeRb = (RatingBarView) finder.castView(view, R.id.rb_order_route_star, "field 'routeRb'");
    view = finder.findRequiredView(source, R.id.rb_order_guide_star, "field 'guideRb'");
    target.guideRb = (RatingBarView) finder.castView(view, R.id.rb_order_guide_star, "field 'guideRb'");
    view = finder.findRequiredView(source, R.id.et_order_comment_content, "field 'commentContentEt'");
    target.commentContentEt = (EditText) finder.castView(view, R.id.et_order_comment_content, "field 'commentContentEt'");
    // Checkbox whose state decides the show-to-guide value sent with the comment.
    view = finder.findRequiredView(source, R.id.cb_order_comment_show_to_guide, "field 'showToGuideCb'");
    target.showToGuideCb = (CheckBox) finder.castView(view, R.id.cb_order_comment_show_to_guide, "field 'showToGuideCb'");
    view = finder.findRequiredView(source, R.id.btn_order_comment_submit, "field 'submitCommentBtn'");
    target.submitCommentBtn = (Button) finder.castView(view, R.id.btn_order_comment_submit, "field 'submitCommentBtn'");
  }

  /**
   * Clears each injected reference so the views are no longer held through these fields.
   */
  @Override public void reset(T target) {
    target.actionBar = null;
    target.guideAvatarRiv = null;
    target.routeNameTv = null;
    target.desRb = null;
    target.routeRb = null;
    target.guideRb = null;
    target.commentContentEt = null;
    target.showToGuideCb = null;
    target.submitCommentBtn = null;
  }
}
