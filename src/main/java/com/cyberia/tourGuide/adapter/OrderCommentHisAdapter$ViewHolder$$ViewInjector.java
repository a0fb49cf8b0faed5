/*
 * Connects a comment row holder to its avatar image and to its content and time text views, and
 * releases them again.
 */
package com.cyberia.tourGuide.adapter;

import butterknife.ButterKnife;

import com.cyberia.tourGuide.R;

public class OrderCommentHisAdapter$ViewHolder$$ViewInjector<T extends OrderCommentHisAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView fails when its id is missing from the row, and castView gives the view
   * the field's type.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.avatarIv = finder.castView(finder.findRequiredView(source, R.id.iv_avatar, "field 'avatarIv'"), R.id.iv_avatar, "field 'avatarIv'");
    target.commentContentTv = finder.castView(finder.findRequiredView(source, R.id.tv_comment_content, "field 'commentContentTv'"), R.id.tv_comment_content, "field 'commentContentTv'");
    target.commentTimeTv = finder.castView(finder.findRequiredView(source, R.id.tv_comment_time, "field 'commentTimeTv'"), R.id.tv_comment_time, "field 'commentTimeTv'");
  }

  /**
   * Nulls the same three fields that inject sets.
   */
  @Override public void reset(T target) {
    target.avatarIv = null;
    target.commentContentTv = null;
    target.commentTimeTv = null;
  }
}
