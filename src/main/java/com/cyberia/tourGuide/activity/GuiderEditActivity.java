/*
 * Lets a guide view and edit their own profile and save it to the server. The stored User is
 * reloaded on every resume and copied into the form. Nickname, intro, tags and password are edited
 * on separate screens. The city comes back through startActivityForResult with request code 250.
 * Age and gender are chosen in picker dialogs whose choices go to listener objects. Saving reads
 * the phone, city and invitation fields, asks for confirmation when a gender was picked, checks
 * the phone number, then posts one map of fields to the edit-profile URL. Tags are requested on
 * create and on each resume, and refreshTags draws the wrapWords list as chips.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.PlaceholderModel;
import com.cyberia.tourGuide.model.Tag;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.model.WrodWrapBean;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.util.UserStore;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.EditDialog;
import com.cyberia.tourGuide.widget.SinglePickerDialog;
import com.cyberia.tourGuide.widget.WarnDialog;
import com.cyberia.tourGuide.widget.WordWrapView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuiderEditActivity extends GuideBaseActivity implements View.OnClickListener,WarnDialog.OnConfirmListener {
	private RelativeLayout nickNameLayout;
	private RelativeLayout introLayout;
	private RelativeLayout tagLayout;
	private RelativeLayout certificateLayout;
	private RelativeLayout ageLayout;
	private RelativeLayout genderLayout;
	TextView genderText;
	TextView ageText;
	private TextView introText;
	private RelativeLayout passwordLayout;
	private EditDialog accessoryBar;
	private TextView nickNameText;
	User user;
	/**
	 * -1 means no gender was picked on this screen. Any other value is sent instead of user.gender
	 * and makes saving ask for confirmation first. The picker code treats 1 as male and 2 as
	 * female.
	 */
	int selectedGender=-1;
	/**
	 * Age picked in the dialog, as text; when null or empty, user.age is sent and used to
	 * preselect the picker.
	 */
	String selectedAge;
	private Request<Tag.TagListResponse> tagRequest;
	EditText phoneEdit;
	EditText invitationEdit;
    private RelativeLayout addressLayout;
	TextView addressText;
    private WordWrapView tagsView;
	private final int maxIntroLength=250;
    private String cityInput, selectedCity;
    private String phoneInput;
	/**
	 * 0 until a city comes back from the city list, then 1. While it is 1, refreshUserInfo keeps
	 * the picked city on screen instead of restoring user.city on each resume.
	 */
	private int cityChanged=0;
    private String invitationInput;

    /**
     * Tags that refreshTags draws, one chip per entry in list order.
     */
    ArrayList<WrodWrapBean> wrapWords=new ArrayList<WrodWrapBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_guider_edit);
		// Keeps the soft keyboard hidden when the screen opens, even though the form has edit
		// fields.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		FontManager.getInstance().applyFont(getWindow().getDecorView());
		initViews();
		initActionBar();
        loadTags();
	}
    private String pageAnalysisName="15-gerenziliao";
    @Override
    public void onResume() {
        super.onResume();
        // Read again on each resume so changes stored while another edit screen was open show on
        // return; refreshUserInfo needs this user and skips everything when it is null.
        user=UserStore.getUser(activity);
        refreshUserInfo();
        loadTags();
        com.umeng.analytics.MobclickAgent.onPageStart(pageAnalysisName);
    }

    @Override
    public void onPause() {
        com.umeng.analytics.MobclickAgent.onPageEnd(pageAnalysisName);
        super.onPause();
    }

	private void initViews(){
		nickNameLayout = (RelativeLayout) findViewById(R.id.nike_lay);
		nickNameText = (TextView) findViewById(R.id.item_nik_name);
		introLayout = (RelativeLayout) findViewById(R.id.intro_lay);
		tagLayout = (RelativeLayout) findViewById(R.id.tag_lay);
		certificateLayout = (RelativeLayout) findViewById(R.id.certificate_lay);
		ageLayout=(RelativeLayout) findViewById(R.id.ll_age);
		genderLayout=(RelativeLayout) findViewById(R.id.ll_gender);
		genderText=(TextView) findViewById(R.id.tv_gender_show);
		ageText=(TextView) findViewById(R.id.tv_age);
		introText = (TextView) findViewById(R.id.intro);
		phoneEdit=(EditText)findViewById(R.id.phone_number);
        invitationEdit=(EditText)findViewById(R.id.Invitation_code);
        addressLayout=(RelativeLayout)findViewById(R.id.address);
		addressText=(TextView)findViewById(R.id.address_now);
        tagsView=(WordWrapView)findViewById(R.id.wrapview_had_tags);
        passwordLayout=(RelativeLayout)findViewById(R.id.set_password);
		passwordLayout.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
		nickNameLayout.setOnClickListener(this);
		introLayout.setOnClickListener(this);
		tagLayout.setOnClickListener(this);
		certificateLayout.setOnClickListener(this);
		ageLayout.setOnClickListener(this);
		genderLayout.setOnClickListener(this);
	}

	private void refreshUserInfo() {
		if (user != null) {
			nickNameText.setText(user.name);
			if(user.intro!=null|| user.intro!="")
                introText.setText(user.intro);
			// Runs on every resume, so a typed but unsaved phone number is replaced by the stored
			// one.
			phoneEdit.setText(user.phone);
            if(cityChanged==0)
                addressText.setText(user.city);
			// 1 shows the male label and 2 the female label; any other value shows the prompt to
			// set gender.
			switch(user.gender){
				case 1:
					genderText.setText(getResources().getString(R.string.sescul_male));
					genderText.setTextColor(getResources().getColor(R.color.black_text));
					break;
				case 2:
					genderText.setText(getResources().getString(R.string.sescul_female));
					genderText.setTextColor(getResources().getColor(R.color.black_text));
					break;
				default:
					genderText.setText(getResources().getString(R.string.modify_gender));
					genderText.setTextColor(getResources().getColor(R.color.black_text));
					genderLayout.setOnClickListener(this);
					break;
			}
			// The colour is then set again, overriding the switch: 0 keeps black text, any other
			// value uses the secondary colour.
			if(user.gender==0){
				genderText.setTextColor(getResources().getColor(R.color.black_text));
			}else
				genderText.setTextColor(getResources().getColor(R.color.secondary));
			// An age above 0 is shown as a number, e.g. 25 shows "25"; 0 or less shows the set-age
			// prompt.
			if(user.age>0)
				ageText.setText(""+user.age);
			else
				ageText.setText(getResources().getString(R.string.set_age));
			// Only a non-empty invitation id is written, so an empty one leaves the field as it
			// was.
			if(user.invitation_id!=""&& user.invitation_id!=null&& !user.invitation_id.isEmpty())
				invitationEdit.setText(user.invitation_id);
		}
	}
	private void initActionBar() {
        ActionBar actionBar= (ActionBar) findViewById(R.id.action_bar);
        actionBar= (ActionBar) findViewById(R.id.action_bar);
        actionBar.setBackgroundResource(R.drawable.fg_top_shadow);
        actionBar.getLeftButton().setImageResource(R.drawable.ic_action_bar_back_selecter);
        actionBar.getLeftButton().setOnClickListener(this);
        actionBar.getRightTextView().setTextColor(getResources().getColor(R.color.black));
        actionBar.getRightTextView().setText(getResources().getString(R.string.preservation));
        actionBar.getRightTextView().setVisibility(View.VISIBLE);
        actionBar.getRightTextView().setOnClickListener(this);
        actionBar.getTitleView().setTextColor(getResources().getColor(R.color.black));
        actionBar.setTitleText(getResources().getString(R.string.edit));
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 250, the city list, is handled. A cancelled result or one without data
        // keeps the old city on screen and leaves cityChanged as it was.
        switch (requestCode){
            case 250:
                if (resultCode == RESULT_OK && data != null) {
                    selectedCity = data.getStringExtra("citymode");
                    addressText.setText(selectedCity);
                    cityChanged=1;
                }
                break;
        }
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.nike_lay:
				Intent nIntent1 = new Intent(getApplicationContext(),GuideNickNameEditActivity.class);
				startActivity(nIntent1);
				break;
            case R.id.address:
                Intent nIntentAddress = new Intent(getApplicationContext(), CityListActivityGuide.class);
                startActivityForResult(nIntentAddress, 250);
                break;
			case R.id.set_password:
				Intent intent = new Intent(activity, SetPasswordActivity.class);
				startActivity(intent);
				break;
			case R.id.ll_age:
				List<String> ages = new ArrayList<String>();
				// Age choices from 10 to 100 inclusive, as strings, which makes 91 items.
				for (int i = 10; i < 101; i++) {
					ages.add(i + "");
				}
				SinglePickerDialog mSinglePickerDialog = new SinglePickerDialog(this, ages, 5, 200);
				mSinglePickerDialog.setTitle(getResources().getString(R.string.please_choice_age));
				// The preselected age is the one picked earlier on this screen, else the stored
				// age if above 0, else 18. For example, a stored age of 0 with nothing picked
				// preselects "18".
				if (!TextUtils.isEmpty(selectedAge)) {
					mSinglePickerDialog.setSelectedItem(selectedAge);
				} else if(user.age>0){
					mSinglePickerDialog.setSelectedItem(user.age+"");
				}else {
					mSinglePickerDialog.setSelectedItem("18");
				}
				// The chosen age goes to NameChangeListener.
				mSinglePickerDialog.setOnSelectListener(new NameChangeListener(this));
				break;
			case R.id.ll_gender:
				// Gender can be picked only while the stored gender is 0 or less; once it is set,
				// tapping this row does nothing.
				if(user.gender<=0){
					List<String> sexList = new ArrayList<String>();
					sexList.add(getResources().getString(R.string.sescul_female));
					sexList.add(getResources().getString(R.string.sescul_male));
					sexList.add(getResources().getString(R.string.sescul_female));
					sexList.add(getResources().getString(R.string.sescul_male));
					SinglePickerDialog mSinglePickerDialog2 = new SinglePickerDialog(this, sexList, 3, 140);
					mSinglePickerDialog2.setTitle(getResources().getString(R.string.please_choice_gender));
                    // Preselects female when 2 was picked, otherwise male.
                    if(selectedGender==1){
                        mSinglePickerDialog2.setSelectedItem(getResources().getString(R.string.sescul_male));
                    }else if (selectedGender==2){
                        mSinglePickerDialog2.setSelectedItem(getResources().getString(R.string.sescul_female));
                    }else{
                        mSinglePickerDialog2.setSelectedItem(getResources().getString(R.string.sescul_male));
                    }
					mSinglePickerDialog2.setOnSelectListener(new GenderChangeListener(this));
				}
				break;
			case R.id.intro_lay:
				Intent introIntent = new Intent(getApplicationContext(),GuiderMyIntroActivity.class);
				startActivity(introIntent);
				break;
			case R.id.tag_lay:
				Intent tagIntent = new Intent(getApplicationContext(),GuiderEditTagsActivity.class);
				startActivity(tagIntent);
				break;
			case R.id.action_bar_left:
				finish();
				break;
			case R.id.action_bar_right_text:
                // The inputs are read before the branch, so the same values apply whether saving
                // runs now or later from onConfirm.
                readInputs();
                WarnDialog warnDialog=new WarnDialog(this,280,ViewGroup.LayoutParams.WRAP_CONTENT);
                // If a gender was picked, the warning dialog is shown and saving waits for
                // onConfirm; otherwise the profile is submitted right away.
                if(selectedGender!=-1){
                    warnDialog.setTitle(getResources().getString(R.string.gender_edit_once));
                    warnDialog.show();
                    warnDialog.setOnConfirmListener(this);
                }else
                    submitProfile();
				break;
		}
	}

    @Override
    public void onConfirm() {
        submitProfile();
    }

    /**
     * Builds the field map. A picked gender or age wins over the stored one, e.g. selectedGender 2
     * with user.gender 0 sends "2". Avatar, name and intro always come from the stored user, so
     * they carry whatever the other edit screens saved.
     */
    protected void submitProfile() {
        Map<String, String> contentValue = new HashMap<String, String>();
        if (selectedGender!=-1) {
            contentValue.put("gender", selectedGender + "");
        }else
            contentValue.put("gender", user.gender + "");
        if(!TextUtils.isEmpty(selectedAge)) {
            contentValue.put("age", selectedAge);
        }else
            contentValue.put("age", user.age + "");
        contentValue.put("avatar", user.avatarUrl);
        contentValue.put("name", user.name);
        contentValue.put("intro", user.intro);
        savePersonalInfo(contentValue);
    }

    @Override
    public void onBackPressed() {
        // Finishes at once, like the action bar back button, and drops any unsaved changes.
        finish();
    }


    private void readInputs() {
        phoneInput = phoneEdit.getText().toString();
        cityInput = addressText.getText().toString();
        invitationInput = invitationEdit.getText().toString();
    }

    private void savePersonalInfo(Map<String, String> contentValue) {
        // Reads the fields again, so the map reflects the form at the moment of sending.
        readInputs();
        // An invalid phone number stops the save with a toast, and nothing is sent.
        if (TourUtils.isMobileNumber(phoneInput) == false) {
            ToastUtils.showToast(activity, getString(R.string.valid_phone));
            return;
        }
        contentValue.put("phone", phoneInput);
        contentValue.put("city", cityInput);
        contentValue.put("invitation_id", invitationInput);
        String url = ServerAPI.User.editProfileUrl();

        // Posts the map as parameters to the edit-profile URL. GuiderEditSuccessListener receives
        // the same map, and failures go to GuiderEditErrorListener.
        RequestManager.getInstance().addRequestWithParams(Request.Method.POST, url, PlaceholderModel.class,
                null,
                new GuiderEditSuccessListener(GuiderEditActivity.this, contentValue),
                new GuiderEditErrorListener(GuiderEditActivity.this), true, contentValue,
                "user_self", true);
    }

	/**
	 * Clears the tag area first, then adds one chip per wrapWords entry in order. Calling it again
	 * after the list changes therefore replaces the chips instead of adding to them, and an empty
	 * list leaves the area blank.
	 */
	final void refreshTags() {
		tagsView.removeAllViews();
		for(int i=0;i<wrapWords.size();i++){
			View convertView = View.inflate(activity,
					R.layout.wrapword_newview, null);
			TextView name = (TextView) convertView.findViewById(R.id.name);
			name.setText(wrapWords.get(i).name);
			name.setBackgroundResource(R.drawable.tag_bg);
			name.setTextColor(getResources().getColor(R.color.juli_text));
			tagsView.addView(convertView);
		}
	}

    private void loadTags() {
        // The tag list response goes to GuiderEditTagListListener, and errors go to
        // GuiderEditScenicErrorListener together with the URL. The request is kept in tagRequest
        // and tagged with mRequestTag.
        final String url = ServerAPI.ApiPaths.tagListUrl(2);
        tagRequest = RequestManager.getInstance().addRequest(Request.Method.GET, url,
                Tag.TagListResponse.class, null,
                new GuiderEditTagListListener(GuiderEditActivity.this), new GuiderEditScenicErrorListener(GuiderEditActivity.this,url),
                true, mRequestTag,
                true);
    }
}
