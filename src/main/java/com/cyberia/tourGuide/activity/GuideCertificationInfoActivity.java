/*
 * Screen where a guide views and changes certification details. onCreate inflates the layout,
 * injects the row containers, finds the label and input widgets inside each row, and then starts
 * three requests: stored certification info, the city list and the language list. All three are
 * tagged with mRequestTag and answered by separate listener objects that receive the activity.
 * showCertificationInfo fills the widgets found during binding from a GuideCertificationInfo, so
 * binding must finish before loading starts. The modify button reads the editable fields and sends
 * them to the submit URL, hiding the content behind the loading view while that request runs.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.CityDiscoverPop;
import com.cyberia.tourGuide.model.GuideCertificationInfo;
import com.cyberia.tourGuide.model.ServerLanguageRes;
import com.cyberia.tourGuide.model.SubmitResult;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.DisplayUtils;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.UserStore;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.SpotSelectDialog;

import java.util.List;
import java.util.Map;

/**
 * Acts as its own click listener; onClick dispatches on the view id of whatever was registered in
 * bindViews and setupActionBar.
 */
public class GuideCertificationInfoActivity extends GuideBaseActivity implements View.OnClickListener {

    @InjectView(R.id.view_real_name)
    View realNameView;

    @InjectView(R.id.view_card_id)
    View cardIdView;

    @InjectView(R.id.view_phone_number)
    View phoneNumberView;

    @InjectView(R.id.view_server_city)
    View serverCityView;

    @InjectView(R.id.view_server_language)
    View serverLanguageView;

    @InjectView(R.id.view_is_guide)
    View isGuideView;

    @InjectView(R.id.view_guide_id)
    View guideIdView;

    @InjectView(R.id.view_guide_card_id)
    View guideCardView;

    @InjectView(R.id.btn_update_card_pic)
    Button updateCardPicBtn;

    @InjectView(R.id.btn_modify_certification_info)
    Button modifyInfoBtn;

    @InjectView(R.id.action_bar)
    ActionBar mActionBar;

    @InjectView(R.id.loading_progress)
    View loadingView;

    @InjectView(R.id.sv_content)
    View contentView;

    /**
     * Widgets found inside the injected row containers by bindViews; they stay null until
     * bindViews has run after injection.
     */
    private RadioGroup isGuideGroup;

    private RadioButton guideYesRadio;

    private RadioButton guideNoRadio;

    private EditText realNameEdit;

    private EditText cardIdEdit;

    private EditText guideCardEdit;

    private EditText guideIdEdit;

    private EditText phoneNumberEdit;

    /**
     * Show the chosen service city and languages; submit sends their trimmed text directly.
     */
    TextView serviceCityText;

    TextView serviceLanguageText;

    /**
     * Selection dialogs opened by tapping the city and language rows; showPopup ignores them while
     * they are null.
     */
    SpotSelectDialog serverCityPopup;

    SpotSelectDialog serverLanguagePopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_certification_info);
        // Injection must come before setupActionBar and bindViews, which read the injected views,
        // and bindViews before loading, because displaying a result writes to the widgets it
        // finds.
        ButterKnife.inject(this);
        FontManager.getInstance().applyFont(getWindow().getDecorView());
        setupActionBar();
        bindViews();
        loadCertificationInfo();
        loadServerOptions();
    }

    private void loadServerOptions() {
        loadCityList();
        loadLanguageList();
    }

    final void loadCertificationInfo() {
        // The form stays hidden behind the progress view from here on; if no user is stored, no
        // request is sent.
        contentView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        User user = UserStore.getUser(this);
        if (user != null) {
            final String url = ServerAPI.GuideUrls.getCertificationInfoUrl(String.valueOf(user.uid));
            RequestManager.getInstance().request(0, url,
                    GuideCertificationInfo.class, null,
                    new GuideCertificationResponseListener(this),
                    new GuideCertificationErrorListener(this),
                    false, mRequestTag, false);
        }
    }

    void showCertificationInfo(GuideCertificationInfo certificationInfo) {
        realNameEdit.setText(certificationInfo.getName());
        String idCard = certificationInfo.getCardId();
        // Only the first two and last four digits of the ID card stay visible
        String maskedCard = idCard;
        // Example: the 16-character ID "1234567890123456" becomes "12" plus eleven asterisks plus
        // "3456". Every masked ID is 17 characters long, whatever its real length, and an ID of
        // four characters or fewer is shown unmasked; getCardId must not return null, since its
        // length is read first.
        if (idCard.length() > 4) {
            StringBuilder sb = new StringBuilder();
            sb.append(idCard.substring(0, 2))
                    .append("***********")
                    .append(idCard.substring(idCard.length() - 4));
            maskedCard = sb.toString();
        }
        cardIdEdit.setText(maskedCard);
        phoneNumberEdit.setText(certificationInfo.getPhone());
        serviceCityText.setText(certificationInfo.getServiceCity());
        serviceLanguageText.setText(certificationInfo.getLanguage());
        if (certificationInfo.getIsGuide() == 0) {
            guideYesRadio.setChecked(true);
        } else {
            guideNoRadio.setChecked(true);
        }
        // Each field shows the value that submit sends back under the matching name: guide_card
        // from guide_cid, guide_id from guide_id.
        guideCardEdit.setText(certificationInfo.getGuideCid());
        guideIdEdit.setText(certificationInfo.getGuideId());
        // An uploaded flag of 1 turns the button into a disabled, pressed-looking label. Any other
        // value re-enables it, but the label text is not set back.
        if (certificationInfo.getIsUploadedCardImage() == 1) {
            updateCardPicBtn.setText(getResources().getString(R.string.id_photo_suploaded));
            updateCardPicBtn.setPressed(true);
            updateCardPicBtn.setEnabled(false);
        } else {
            updateCardPicBtn.setEnabled(true);
            updateCardPicBtn.setPressed(false);
        }
    }

    private void setupActionBar() {
        mActionBar.setTitle(getResources().getString(R.string.up_to_the_data));
        mActionBar.getLeftButton().setImageResource(R.drawable.ic_action_bar_back_selecter);
        mActionBar.getLeftButton().setOnClickListener(this);
    }

    private void bindViews() {
        // Each row container reuses the same child ids for its label and its input, so every
        // lookup is scoped to one row view.
        TextView labelTv = ButterKnife.findById(realNameView, R.id.tv_item_left);
        realNameEdit = ButterKnife.findById(realNameView, R.id.et_item_right);
        labelTv.setText(getResources().getString(R.string.real_name));
        // Name and ID card rows cannot be edited, and submit reads neither of them.
        realNameEdit.setEnabled(false);
        labelTv = ButterKnife.findById(cardIdView, R.id.tv_item_left);
        cardIdEdit = ButterKnife.findById(cardIdView, R.id.et_item_right);
        labelTv.setText(getResources().getString(R.string.id_card_num));
        cardIdEdit.setEnabled(false);
        labelTv = ButterKnife.findById(phoneNumberView, R.id.tv_item_left);
        phoneNumberEdit = ButterKnife.findById(phoneNumberView, R.id.et_item_right);
        labelTv.setText(getResources().getString(R.string.phone_num));
        // Phone entry uses the numeric input type.
        phoneNumberEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        phoneNumberEdit.setTextColor(getResources().getColor(R.color.black_text));
        // City and language rows use a different item layout made of two text views, and they open
        // a dialog on click instead of being edited in place.
        labelTv = ButterKnife.findById(serverCityView, R.id.tv_item_guide_zone_left);
        serviceCityText = ButterKnife.findById(serverCityView, R.id.tv_item_guide_zone_right);
        labelTv.setText(getResources().getString(R.string.service_city));
        serverCityView.setOnClickListener(this);
        serviceCityText.setTextColor(getResources().getColor(R.color.black_text));
        labelTv = ButterKnife.findById(serverLanguageView, R.id.tv_item_guide_zone_left);
        serviceLanguageText = ButterKnife.findById(serverLanguageView, R.id.tv_item_guide_zone_right);
        labelTv.setText(getResources().getString(R.string.service_language));
        serverLanguageView.setOnClickListener(this);
        serviceLanguageText.setTextColor(getResources().getColor(R.color.black_text));
        labelTv = ButterKnife.findById(isGuideView, R.id.tv_item_left);
        isGuideGroup = ButterKnife.findById(isGuideView, R.id.rg_item_right);
        guideYesRadio = ButterKnife.findById(isGuideView, R.id.rb_sure);
        guideNoRadio = ButterKnife.findById(isGuideView, R.id.rb_not);
        labelTv.setText(getResources().getString(R.string.whether_tour_guide));
        isGuideGroup.setOnCheckedChangeListener(new CertificationRadioListener(this));
        labelTv = ButterKnife.findById(guideIdView, R.id.tv_item_left);
        guideIdEdit = ButterKnife.findById(guideIdView, R.id.et_item_right);
        labelTv.setText(getResources().getString(R.string.guide_card_number));
        guideIdEdit.setTextColor(getResources().getColor(R.color.black_text));
        labelTv = ButterKnife.findById(guideCardView, R.id.tv_item_left);
        guideCardEdit = ButterKnife.findById(guideCardView, R.id.et_item_right);
        labelTv.setText(getResources().getString(R.string.tour_guide_card_number));
        guideCardEdit.setTextColor(getResources().getColor(R.color.black_text));
        updateCardPicBtn.setOnClickListener(this);
        modifyInfoBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Cases must match the views registered as listeners: the photo button, both selector
        // rows, the modify button, and the action bar's left button, matched here by
        // action_bar_left.
        switch (v.getId()) {
            case R.id.btn_update_card_pic:
                startActivity(new Intent(this, GuideAuthenticationActivity.class));
                break;
            case R.id.view_server_city:
                showPopup(serverCityPopup);
                break;

            case R.id.view_server_language:
                showPopup(serverLanguagePopup);
                break;

            case R.id.btn_modify_certification_info:
                submitCertificationInfo();
                break;
            case R.id.action_bar_left:
                finish();
                break;
            default:
                break;
        }
    }

    private void showPopup(SpotSelectDialog popup) {
        // Skipped when the dialog is null or already showing, so repeated taps neither show it
        // again nor restart its animation.
        if (popup != null && !popup.isShowing()) {
            popup.show();
            final Point screenSize = DisplayUtils.getScreenSize(this);
            popup.animateTo(screenSize.y, 0);
        }
    }

    private void loadCityList() {
        String url = ServerAPI.CityUrls.cityListUrl;
        // City and language lists load with their own listeners, and neither request waits for the
        // certification info.
        RequestManager.getInstance().request(0, url, CityDiscoverPop.CityList.class,
                null,
                new CityListResponseListener3(this),
                new CertificationErrorToastListener(this),
                true, mRequestTag, false);
    }

    private void loadLanguageList() {
        String url = ServerAPI.LanguageUrls.listUrl;
        RequestManager.getInstance().request(0,
                url,
                ServerLanguageRes.class,
                null,
                new LanguageListResponseListener(this),
                new CertificationErrorListener(this),
                true,
                mRequestTag, false);
    }

    /**
     * Puts the ideographic comma only between items: ["English", "French"] gives "English、French",
     * a single item gives just that item, and null or an empty list gives an empty string.
     */
    String joinList(List<String> list) {
        String str = "";
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                str = str + list.get(i);
                if (i < list.size() - 1) {
                    str += "、";
                }
            }
        }
        return str;
    }

    private void submitCertificationInfo() {
        // Values are trimmed, and no field is checked for emptiness before sending.
        final String phoneNumber = phoneNumberEdit.getText().toString().trim();
        final String city = serviceCityText.getText().toString().trim();
        final String services = serviceLanguageText.getText().toString().trim();
        final String tourGuideCard = guideCardEdit.getText().toString().trim();
        final String guideId = guideIdEdit.getText().toString().trim();
        String url = ServerAPI.GuideUrls.submitUrl;
        User user = UserStore.getUser(this);
        // Without a stored user nothing is sent, and the form stays visible.
        if (user != null) {
            Map<String, String> params = null;
            // Guide id and guide card are sent only when the yes button is checked; otherwise null
            // is passed for both, whatever the fields hold.
            if (isGuideGroup.getCheckedRadioButtonId() == R.id.rb_sure) {
                params = ServerAPI.GuideUrls.buildSubmitParams(String.valueOf(user.uid),
                        phoneNumber, city, services, guideId, tourGuideCard);
            } else {
                params = ServerAPI.GuideUrls.buildSubmitParams(String.valueOf(user.uid),
                        phoneNumber, city, services, null, null);
            }

            // The form is hidden behind the loading view before the request starts; nothing in
            // this method shows it again.
            loadingView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
            RequestManager.getInstance().request(1, url,
                    SubmitResult.class, null, new InfoUpdateSuccessListener(this),
                    new InfoUpdateErrorListener(this),
                    false, params, mRequestTag, true);
        }
    }
}
