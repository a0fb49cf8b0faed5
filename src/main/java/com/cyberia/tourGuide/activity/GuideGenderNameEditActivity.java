/*
 * Edits the signed-in guide's profile: gender, age and name, with a link to the tag editor. The
 * stored user comes from UserStore and is copied into editedUser, which the pickers preselect from
 * and submitProfile sends, while user keeps the values shown at start. When no user is stored,
 * both objects start as new empty users. The save and close buttons, picker choices, name changes
 * and the server's reply are handled by listener objects built with this activity.
 */
package com.cyberia.tourGuide.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.PlaceholderModel;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.UserStore;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.SinglePickerDialog;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class GuideGenderNameEditActivity extends GuideBaseActivity implements View.OnClickListener {

    public static final String KEY_TITLE = "key_title";
    public static final String KEY_TEXT = "key_text";
    public static final String KEY_GENDER = "key_gender";
    public static final String KEY_CAN_EMPTY = "key_can_empty";
    public static final String KEY_USER = "key_user";
    public static final String KEY_AVATAR_TEMP = "avatar_temp";
    private TextView saveButton;
    User user;
    /**
     * Copy of the stored gender taken in onCreate; it picks the label and colour shown at start.
     */
    private int gender;
    TextView genderView;
    TextView ageView;

    RelativeLayout tagsLayout;

    /**
     * Working copy of the profile; submitProfile reads every value it sends from here.
     */
    User editedUser;
    private String genderLabel;
    Context context;
    EditText nameEdit;
    private String pageTitle;

    private String pageText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getApplicationContext();
        setContentView(R.layout.activity_text_field_edit);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        FontManager.getInstance().applyFont(getWindow().getDecorView());
        initActionBar();

        user = UserStore.getUser(activity);
        if (user != null) {
            // Copies each field into a separate object so edits do not land on the user object
            // read from UserStore.
            editedUser = new User(user.age, user.avatarUrl, user.gender, user.intro, user.name, user.phone, user.invitation_id, user.uid, user.identity_num);
        } else {
            editedUser = new User();
            user = new User();
        }
        gender = user.gender;


        initViews();
    }

    private void initViews() {

        // The gender row is clickable only while the stored gender is 0, so a gender already set
        // cannot be changed on this screen.
        if (user.gender == 0) {
            findViewById(R.id.ll_gender).setOnClickListener(this);
        }
        findViewById(R.id.ll_age).setOnClickListener(this);
        genderView = (TextView) findViewById(R.id.tv_gender);
        ageView = (TextView) findViewById(R.id.tv_age);
        tagsLayout = (RelativeLayout) findViewById(R.id.ll_tags);
        tagsLayout.setOnClickListener(this);

        // 1 shows the male label and 2 the female label; any other value shows the prompt text in
        // the blue selector colour.
        if (gender == 1) {
            genderLabel = getResources().getString(R.string.sescul_male);
            genderView.setTextColor(getResources().getColor(R.color.base_text_summary));
        } else if (gender == 2) {
            genderLabel = getResources().getString(R.string.sescul_female);
            genderView.setTextColor(getResources().getColor(R.color.base_text_summary));
        } else {
            genderLabel = getResources().getString(R.string.modify_gender);
            genderView.setTextColor(getResources().getColor(R.color.blue_text_color_selecter));
        }
        genderView.setText(genderLabel);
        nameEdit = (EditText) findViewById(R.id.et_text);
        nameEdit.addTextChangedListener(new NameLengthTextWatcher(this));
        nameEdit.setText(user.name);
        // The age is shown with the unit string appended, e.g. 25 becomes "25" followed by that
        // string.
        ageView.setText(user.age + getResources().getString(R.string.age));

    }

    private void initActionBar() {
        ActionBar actionBar = (ActionBar) findViewById(R.id.action_bar);
        actionBar.setTitle(getResources().getString(R.string.modify_me_message));
        actionBar.getLeftImageView().setImageResource(R.drawable.ic_action_bar_back_selecter);
        actionBar.getLeftImageView().setOnClickListener(new CloseClickListener(this));
        actionBar.setRightTextVisible(true);
        saveButton = actionBar.getRightTextView();

        saveButton.setText(R.string.finish);

        saveButton.setOnClickListener(new SaveClickListener(this));
    }

    /**
     * Sends gender, name, age, avatar and intro from editedUser; this screen does not edit avatar
     * or intro, so they go out as copied from the stored user.
     */
    protected void submitProfile() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("gender", "" + editedUser.gender);
        params.put("name", editedUser.name);
        params.put("age", editedUser.age + "");
        params.put("avatar", editedUser.avatarUrl);
        params.put("intro", editedUser.intro);
        sendProfileUpdate(params);
    }

    /**
     * Back closes the screen without sending anything.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    private void sendProfileUpdate(Map<String, String> params) {
        String api = ServerAPI.User.profileUrl();
        // Posts the map as form parameters under the tag "user_self"; UserInfoSaveResponseListener
        // and UserInfoSaveErrorListener receive the outcome.
        RequestManager.getInstance().sendParamsRequest(Request.Method.POST, api, PlaceholderModel.class, null,
                new UserInfoSaveResponseListener(this), new UserInfoSaveErrorListener(this), true, params, "user_self", true);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ll_tags: {
                Intent pushI = new Intent(getApplicationContext(), GuiderEditTagsActivity.class);
                startActivity(pushI);
                break;
            }

            case R.id.ll_age: {
                showAgePicker();
                break;
            }
            case R.id.ll_gender: {
                showGenderPicker();
                break;
            }

        }
    }

    private void showGenderPicker() {

        List<String> items = new LinkedList<String>();
        items.add(getResources().getString(R.string.sescul_male));
        items.add(getResources().getString(R.string.sescul_female));
        items.add(getResources().getString(R.string.sescul_male));
        items.add(getResources().getString(R.string.sescul_female));

        SinglePickerDialog dialog = new SinglePickerDialog(this, items, 3, 140);
        dialog.setTitle(getResources().getString(R.string.choice_gender));

        // Preselects male for 1 and female for 2, and male for any other value.
        if (editedUser.gender == 1) {
            dialog.setSelectedItem(getResources().getString(R.string.sescul_male));
        } else if (editedUser.gender == 2) {
            dialog.setSelectedItem(getResources().getString(R.string.sescul_female));
        } else {
            dialog.setSelectedItem(getResources().getString(R.string.sescul_male));
        }

        dialog.setOnSelectListener(new GenderPickerCallback(this));
    }

    private void showAgePicker() {
        List<String> ages = new LinkedList<String>();
        // Offers ages 1 to 100 as strings; the current age is preselected, or "10" when the age is
        // 0 or below.
        for (int i = 1; i <= 100; i++) {
            ages.add(i + "");
        }
        SinglePickerDialog dialog = new SinglePickerDialog(this, ages, 5, 200);
        dialog.setTitle(getResources().getString(R.string.please_choice_age));
        if (editedUser.age > 0) {
            dialog.setSelectedItem("" + editedUser.age);
        } else {
            dialog.setSelectedItem("10");
        }

        dialog.setOnSelectListener(new AgePickerCallback(this));
    }
}
