/*
 * Collects a nickname, city, age and gender on a second registration screen and posts them to the
 * register endpoint. Each row is a container whose item_name label and item_value field are looked
 * up inside it. City comes back from a city list activity through onActivityResult, age and gender
 * are chosen in SinglePickerDialog instances given pick listeners, and the nickname is typed. The
 * login text runs submit, which checks the fields in a fixed order and only then lets register
 * send the request. Back and skip both close the screen. Nickname and age text are kept across
 * recreation through the instance-state bundle.
 */
package com.cyberia.tourGuide.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.PlaceholderModel;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.ClickUtils;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.SinglePickerDialog;
import com.cyberia.tourGuide.widget.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.List;

public class RegisterSecondActivity extends GuideBaseActivity implements View.OnClickListener {

    private final static String keyPhone = "key_phone";
    /**
     * Bundle keys used by onSaveInstanceState and onRestoreInstanceState. The nickname text is
     * stored under extraPhone and the age text under extraPassword, so both methods must use the
     * same pairing.
     */
    private final static String extraPhone = "extra_phone";
    private final static String extraCode = "extra_code";
    private final static String extraPassword = "extra_password";
    private final static String extraPasswordAlt = "extra_password";
    /**
     * Request code passed to startActivityForResult when opening the city list, and matched again
     * in onActivityResult.
     */
    private final static int cityRequestCode=1;
    Context appContext;
    private TextView cityValue;
    TextView ageValue,genderValue;
    private EditText nicknameInput;
    CircularProgressBar progressBar;
    private String gender,nickname,age,city;
     /**
      * Starts at -1 and is read only when the gender picker opens. 1 and 2 choose which entry is
      * preselected, and any other value, including -1, falls back to the male string.
      */
     int genderSelection=-1;

    private TextView skipText;

    private TextView loginText;
    /**
     * Page name sent to both MobclickAgent.onPageStart and onPageEnd, so each resume and pause of
     * this screen is reported as a pair.
     */
    private String analyticsPageName="26-zhuce2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = this.getApplicationContext();
        setContentView(R.layout.activity_register_second);
        // The layout must be inflated before initViews and initActionBar run, because both look up
        // views with findViewById.
        initViews();
        initActionBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(analyticsPageName);
    }
    @Override
    public void onPause() {
        MobclickAgent.onPageEnd(analyticsPageName);
        super.onPause();
    }


    private void initViews() {

        // Every row reuses the same child ids item_name and item_value. Each lookup is therefore
        // scoped to its row container, not to the whole activity, which would return the first
        // match only.
        TextView item = (TextView) findViewById(R.id.nickname_lay).findViewById(R.id.item_name);
        item.setText(getResources().getString(R.string.login_nickname));
        item = (TextView) findViewById(R.id.city_lay).findViewById(R.id.item_name);
        item.setText(getResources().getString(R.string.login_city));
        item = (TextView) findViewById(R.id.age_lay).findViewById(R.id.item_name);
        item.setText(getResources().getString(R.string.login_age));
        item = (TextView) findViewById(R.id.gender_lay).findViewById(R.id.item_name);
        item.setText(getResources().getString(R.string.login_gender));
        findViewById(R.id.gender_lay).setOnClickListener(this);
        findViewById(R.id.age_lay).setOnClickListener(this);
        findViewById(R.id.city_lay).setOnClickListener(this);
        cityValue=(TextView)findViewById(R.id.city_lay).findViewById(R.id.item_value);
        genderValue=(TextView)findViewById(R.id.gender_lay). findViewById(R.id.item_value);
        nicknameInput=(EditText)findViewById(R.id.nickname_lay). findViewById(R.id.item_value);
        ageValue=(TextView)findViewById(R.id.age_lay). findViewById(R.id.item_value);
        progressBar=(CircularProgressBar)findViewById(R.id.action_bar_progress);
        // Gender starts with a preset string, so the gender check in submit passes unless this
        // text is changed to empty. Age and city start empty, so the user must choose them.
        genderValue.setText("男");
        ageValue.setText("");
        cityValue.setText("");

        skipText = (TextView) findViewById(R.id.skip_tv);
        loginText=(TextView)findViewById(R.id.tv_login);

        skipText.setOnClickListener(this);
        loginText.setOnClickListener(this);
    }

    private void initActionBar() {
        ActionBar actionBar = (ActionBar) findViewById(R.id.action_bar);
        actionBar.setTitle(getString(R.string.register));
        actionBar.getLeftButton().setImageResource(R.drawable.ic_action_bar_back_selecter);
        actionBar.getLeftButton().setOnClickListener(this);
        actionBar.getRightView().setVisibility(View.GONE);

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Restores the nickname and age text saved in onSaveInstanceState. City and gender are not
        // in the bundle, so they keep whatever the views hold after recreation.
        if (savedInstanceState != null) {
            nicknameInput.setText(savedInstanceState.getString(extraPhone));
            ageValue.setText(savedInstanceState.getString(extraPassword));
        }
    }



    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putString(extraPhone, nicknameInput.getText().toString());
        savedInstanceState.putString(extraPassword, ageValue.getText().toString());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Checks the fields in the order nickname, city, age, gender and stops at the first empty one.
     * That field gets an inline error, a toast with the same text and the focus. register runs
     * only when all four are non-empty. For example, with both nickname and city empty, only the
     * nickname error is shown.
     */
    void submit() {
        // Removes errors left from an earlier attempt, so fields the user has since filled in do
        // not keep stale messages.
        clearErrors();

        // Trimmed values are stored in fields, not locals, because register reads them to build
        // the request parameters. A field holding only spaces therefore counts as empty.
        city = cityValue.getText().toString().trim();
        age = ageValue.getText().toString().trim();
        gender= genderValue.getText().toString().trim();
        nickname= nicknameInput.getText().toString().trim();
        boolean cancel = false;
        View focusView = null;
        if (TextUtils.isEmpty(nickname)) {
            nicknameInput.setError(getString(R.string.input) + getString(R.string.login_nickname));
            focusView = nicknameInput;
            cancel = true;
            ToastUtils.showToast(activity,getString(R.string.input) + getString(R.string.login_nickname));
        } else if (TextUtils.isEmpty(city)) {
            cityValue.setError(getString(R.string.input) +getString(R.string.login_city));
            focusView = cityValue;
            cancel = true;
            ToastUtils.showToast(activity,getString(R.string.input) + getString(R.string.login_city));
        }
        else if (TextUtils.isEmpty(age)) {
            ageValue.setError(getString(R.string.input) +getString(R.string.login_age));
            focusView = ageValue;
            cancel = true;
            ToastUtils.showToast(activity,getString(R.string.input) + getString(R.string.login_age));
        }else if (TextUtils.isEmpty(gender)) {
        genderValue.setError(getString(R.string.input) +getString(R.string.login_gender));
        focusView = genderValue;
        cancel = true;
        ToastUtils.showToast(activity,getString(R.string.input) + getString(R.string.login_gender));
    }

        if (cancel) {
            // focusView is set in every branch that sets cancel, so it is never null here.
            focusView.requestFocus();
        } else {
            register();
        }
    }

    private void register() {
        // The progress bar is shown before the request is sent. Nothing in this method hides it
        // again.
        progressBar.setVisibility(View.VISIBLE);
        Class clazz = PlaceholderModel.class;
        // Sends nickname, age, gender and city as register parameters and parses the reply into
        // PlaceholderModel. Success and failure go to listener objects that hold this activity,
        // and requestTag ties the request to this screen.
        RequestManager.getInstance().request(ServerAPI.User.registerUrl(), clazz, new ProfileSuccessListener(this), new ProfileErrorListener(this),false, ServerAPI.User.registerParams(nickname,age,gender,city),requestTag);

    }

    @Override
    public void onClick(View v) {
        // ClickUtils.isFastClick drops a click that comes too soon after the previous one, so a
        // double tap cannot submit twice or open two dialogs.
        if (ClickUtils.isFastClick()) return;
        switch (v.getId()) {

            case R.id.action_bar_left:
                // Back and skip both finish with RESULT_OK, so the caller cannot tell them apart
                // by the result code.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.tv_login:
             submit();
             break;
            case R.id.city_lay:
                Intent intent= new Intent(this.getApplicationContext(), CityListActivityGuide.class);
                startActivityForResult(intent,cityRequestCode);
         break;
            case R.id.age_lay:
                List<String> items = new ArrayList<String>();
                // Offers ages 10 to 100 inclusive. The loop stops before 101, which gives 91
                // entries.
                for(int i=10;i<101;i++){
                    items.add(String.valueOf(i));
                }
                SinglePickerDialog pd = new SinglePickerDialog(this, items, 5, 200);
                pd.setTitle(getResources().getString(R.string.please_choice_age)+"：");
                // This local variable hides the age field that submit sets. The picker preselects
                // the current age, or 18 when no age has been chosen yet.
                String age=ageValue.getText().toString().trim();
                if(!TextUtils.isEmpty(age)){
                    pd.setSelectedItem(age);
                }
                else{
                    pd.setSelectedItem("18");
                }
                pd.setOnPickedListener(new ValuePickListener(this));
                break;
            case R.id.gender_lay:
                List<String> gitems = new ArrayList<String>();
                gitems.add(getResources().getString(R.string.sescul_female));
                gitems.add(getResources().getString(R.string.sescul_male));
                gitems.add(getResources().getString(R.string.sescul_female));
                gitems.add(getResources().getString(R.string.sescul_male));
                SinglePickerDialog g = new SinglePickerDialog(this, gitems, 3, 140);
                g.setTitle(getResources().getString(R.string.please_choice_gender)+"：");
                // The dialog opens on the entry that matches genderSelection, or on the male
                // string when no selection has been recorded.
                if(genderSelection==1){
                    g.setSelectedItem(getResources().getString(R.string.sescul_male));
                }
                else if(genderSelection==2){
                    g.setSelectedItem(getResources().getString(R.string.sescul_female));
                }
                else {
                    g.setSelectedItem(getResources().getString(R.string.sescul_male));
                }

                g.setOnPickedListener(new GenderPickListener(this));
                break;
            case R.id.skip_tv:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The city screen returns its choice as a string extra under the citymode key. The city
        // text changes only when the result is RESULT_OK and data is present, so cancelling keeps
        // the previous city.
        final String temp ="citymode";
        switch (requestCode) {

            case cityRequestCode:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        String _temp=data.getStringExtra(temp);
                        cityValue.setText(_temp);
                    }
                }
                break;
            default:
                break;
        }

    }

    final void loadUser() {
        String url = ServerAPI.User.userInfoUrl;
        Class clazz = User.class;
        RequestManager.getInstance().request(url, clazz, new ProfileUpdateSuccessListener(this), new ProfileUpdateErrorListener(this), requestTag, true);
    }

    /**
     * Clears the inline error on all four inputs before a new check, whichever field failed last
     * time.
     */
    private void clearErrors() {
        ageValue.setError(null);
        genderValue.setError(null);
        cityValue.setError(null);
        nicknameInput.setError(null);
    }
}
