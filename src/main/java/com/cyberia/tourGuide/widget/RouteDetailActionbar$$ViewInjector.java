/*
 * During ButterKnife injection this binds, by id, RouteDetailActionbar's three tab radio buttons,
 * the tab group, the back and share icons and the heart counter. reset nulls all seven fields.
 */
package com.cyberia.tourGuide.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyberia.tourGuide.R;

public class RouteDetailActionbar$$ViewInjector<T extends RouteDetailActionbar> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails if its id is absent from source, so the inflated layout must contain
        // all seven ids, and the quoted field name goes into the failure message.
        view = (View) finder.findRequiredView(source, R.id.rb_detail, "field 'detailRb'");
        target.detailRb = (RadioButton) finder.castView(view, R.id.rb_detail, "field 'detailRb'");
        view = (View) finder.findRequiredView(source, R.id.rb_comment, "field 'commentRb'");
        target.commentRb = (RadioButton) finder.castView(view, R.id.rb_comment, "field 'commentRb'");
        view = (View) finder.findRequiredView(source, R.id.rb_readme, "field 'readmeRb'");
        target.readmeRb = (RadioButton) finder.castView(view, R.id.rb_readme, "field 'readmeRb'");
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'backIv'");
        target.backIv = (ImageView) finder.castView(view, R.id.iv_back, "field 'backIv'");
        // The group is bound apart from its buttons because the action bar listens on the group
        // for tab changes.
        view = (View) finder.findRequiredView(source, R.id.rg_title, "field 'titleRg'");
        target.titleRg = (RadioGroup) finder.castView(view, R.id.rg_title, "field 'titleRg'");
        view = (View) finder.findRequiredView(source, R.id.iv_share, "field 'shareIv'");
        target.shareIv = (ImageView) finder.castView(view, R.id.iv_share, "field 'shareIv'");
        view = (View) finder.findRequiredView(source, R.id.tv_heart, "field 'heartTv'");
        target.heartTv = (TextView) finder.castView(view, R.id.tv_heart, "field 'heartTv'");
    }

    @Override
    public void reset(T target) {
        // After this the action bar's view fields are null, and its methods must not be used until
        // inject runs again.
        target.detailRb = null;
        target.commentRb = null;
        target.readmeRb = null;
        target.backIv = null;
        target.titleRg = null;
        target.shareIv = null;
        target.heartTv = null;
    }
}
