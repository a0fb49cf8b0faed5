/*
 * Shows or hides the guide ID and guide card views whenever the certification radio group changes
 * its selection.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.cyberia.tourGuide.R;

class CertificationRadioListener implements android.widget.RadioGroup.OnCheckedChangeListener {


    final GuideCertificationInfoActivity activity;

    CertificationRadioListener(GuideCertificationInfoActivity guidecertificationinfoactivity) {
        this.activity = guidecertificationinfoactivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only rb_sure reveals the fields. Any other id hides both with GONE, so they take no
        // layout space; this includes -1, which RadioGroup reports when the group is cleared.
        if (checkedId == R.id.rb_sure) {
            //是导游
            activity.guideIdView.setVisibility(View.VISIBLE);
            activity.guideCardView.setVisibility(View.VISIBLE);
        } else {
            activity.guideIdView.setVisibility(View.GONE);
            activity.guideCardView.setVisibility(View.GONE);
        }
    }


}
