/*
 * Binds and releases the single comment button of the footer holder in the order comment list;
 * inject fails when the layout lacks btn_comment.
 */
package com.cyberia.tourGuide.adapter;

import butterknife.ButterKnife;

import com.cyberia.tourGuide.R;

public class OrderCommentHisAdapter$CommentViewHolder$$ViewInjector<T extends OrderCommentHisAdapter.CommentViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.commentBtn = finder.castView(finder.findRequiredView(source, R.id.btn_comment, "field 'commentBtn'"), R.id.btn_comment, "field 'commentBtn'");
  }

  @Override public void reset(T target) {
    target.commentBtn = null;
  }
}
