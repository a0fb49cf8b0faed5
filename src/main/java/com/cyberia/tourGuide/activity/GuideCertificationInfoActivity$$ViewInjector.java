/*
 * Binds the certification screen's layout views into the activity's fields and clears them again.
 * inject looks up each id in the given source through the finder and stores the view in the
 * matching target field, casting the ones typed as Button or ActionBar. reset sets the same
 * thirteen fields back to null. The fields are package-private on the activity, so the injector
 * has to sit in the same package to write them.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.widget.ActionBar;

public class GuideCertificationInfoActivity$$ViewInjector<T extends GuideCertificationInfoActivity> implements ButterKnife.Injector<T> {
    /**
     * Every lookup goes through findRequiredView, so a layout missing any of these ids makes
     * injection fail instead of leaving a field null; the quoted string names the field in that
     * failure.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_real_name, "field 'realNameView'");
        target.realNameView = view;
        view = finder.findRequiredView(source, R.id.view_card_id, "field 'cardIdView'");
        target.cardIdView = view;
        view = finder.findRequiredView(source, R.id.view_phone_number, "field 'phoneNumberView'");
        target.phoneNumberView = view;
        view = finder.findRequiredView(source, R.id.view_server_city, "field 'serverCityView'");
        target.serverCityView = view;
        view = finder.findRequiredView(source, R.id.view_server_language, "field 'serverLanguageView'");
        target.serverLanguageView = view;
        view = finder.findRequiredView(source, R.id.view_is_guide, "field 'isGuideView'");
        target.isGuideView = view;
        view = finder.findRequiredView(source, R.id.view_guide_id, "field 'guideIdView'");
        target.guideIdView = view;
        view = finder.findRequiredView(source, R.id.view_guide_card_id, "field 'guideCardView'");
        target.guideCardView = view;
        view = finder.findRequiredView(source, R.id.btn_update_card_pic, "field 'updateCardPicBtn'");
        // castView checks the found view against the field's type, so an id bound to another
        // widget class fails here with the same field description.
        target.updateCardPicBtn = (Button) finder.castView(view, R.id.btn_update_card_pic, "field 'updateCardPicBtn'");
        view = finder.findRequiredView(source, R.id.btn_modify_certification_info, "field 'modifyInfoBtn'");
        target.modifyInfoBtn = (Button) finder.castView(view, R.id.btn_modify_certification_info, "field 'modifyInfoBtn'");
        view = finder.findRequiredView(source, R.id.action_bar, "field 'mActionBar'");
        target.mActionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'mActionBar'");
        view = finder.findRequiredView(source, R.id.loading_progress, "field 'loadingView'");
        target.loadingView = view;
        view = finder.findRequiredView(source, R.id.sv_content, "field 'contentView'");
        target.contentView = view;
    }

    /**
     * Clears exactly the fields inject set; any use of them after this and before another inject
     * sees null.
     */
    @Override public void reset(T target) {
        target.realNameView = null;
        target.cardIdView = null;
        target.phoneNumberView = null;
        target.serverCityView = null;
        target.serverLanguageView = null;
        target.isGuideView = null;
        target.guideIdView = null;
        target.guideCardView = null;
        target.updateCardPicBtn = null;
        target.modifyInfoBtn = null;
        target.mActionBar = null;
        target.loadingView = null;
        target.contentView = null;
    }
}
