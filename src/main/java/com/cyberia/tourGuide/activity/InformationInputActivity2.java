/*
 * Collects a guide's registration details and posts them to the server. onCreate injects the
 * views, then setupInputs labels fourteen row containers by list position and wires the click and
 * radio-group listeners. The city and language lists are requested in the background, and their
 * pickers stay null until they are set later; a tap on either row while its picker is null
 * requests the list again. The commit tap reads the rows and stops with a toast at the first empty
 * required value. It then adds licence and car fields according to the radio choice and the
 * hasCar, carStyle and carSeatCount state, and calls submitGuideInfo.
 */
package com.cyberia.tourGuide.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.umeng.analytics.MobclickAgent;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.CityListLoader;
import com.cyberia.tourGuide.data.RequestHandle;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.SubmitResult;
import com.cyberia.tourGuide.model.SendDelayInfo;
import com.cyberia.tourGuide.model.ServerLanguageRes;
import com.cyberia.tourGuide.util.DisplayUtils;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.CarTypeDialog;
import com.cyberia.tourGuide.widget.SpotSelectDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InformationInputActivity2 extends GuideBaseActivity implements View.OnClickListener {

    @InjectView(R.id.action_bar)
    ActionBar mActionBar;
    @InjectView(R.id.real_name)
    View real_name;
    @InjectView(R.id.identity_code)
    View identity_code;
    @InjectView(R.id.phone_number)
    View phone_number;
    @InjectView(R.id.dentifying_code)
    View dentifying_code;
    @InjectView(R.id.service_city)
    View service_city;
    @InjectView(R.id.service_language)
    View service_language;
    @InjectView(R.id.is_guider)
    View is_guider;
    @InjectView(R.id.guder_certificate_id)
    View guder_certificate_id;
    @InjectView(R.id.guder_card_id)
    View guder_card_id;
    @InjectView(R.id.invitor_id)
    View invitor_id;
    @InjectView(R.id.commit)
    Button commit;
    @InjectView(R.id.have_car) View have_car;
    @InjectView(R.id.car_brand) View car_brand;
    @InjectView(R.id.car_type) View car_type;
    @InjectView(R.id.car_seat_num) View car_seat_num;

    @InjectView(R.id.car_lay)
    LinearLayout car_lay;

    @InjectView(R.id.guider_lay)
    LinearLayout guider_lay;

    /**
     * Radio group inside the is_guider row. When its yes_rb button is checked, commit also
     * requires and sends the two licence numbers.
     */
    private RadioGroup sexGroup;

    /**
     * Handle of the latest city-list load; each loadGuideInfo call replaces it.
     */
    private RequestHandle guideInfoRequest;

    /**
     * The input_et of the car_brand row, cached in setupInputs and read at commit while hasCar is
     * not 0.
     */
    EditText carBrandInput;
    TextView carTypeText;

    /**
     * Sent as car_style when a car is offered. The field is not private, so classes in this
     * package can set it; it is sent as 0 if nothing does.
     */
    int carStyle = 0;
    /**
     * Sent as car_seat when a car is offered; it starts at 5 and, like carStyle, is
     * package-visible.
     */
    int carSeatCount = 5;
    SpotSelectDialog languagePicker;

    /**
     * Row containers in display order. A row's position in this list is the key used by
     * getFieldLabels and by both hint maps.
     */
    List<View> inputViews = new ArrayList<View>();

    private SpotSelectDialog cityPicker;
    /**
     * List handed to the city picker when initCityPicker builds it.
     */
    List<String> cityNames = new ArrayList<String>();

    /**
     * Page name reported to MobclickAgent: onPageStart in onResume, onPageEnd in onPause.
     */
    private String pageTag = "16-renzhengxinxi";
    /**
     * Order matters here: the layout must be set before ButterKnife.inject, and injection must
     * finish before setupActionBar and setupInputs touch the fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guider_info_write_new);
        ButterKnife.inject(this);
        FontManager.getInstance()
                .applyFont(getWindow().getDecorView());
        MobclickAgent.onEvent(activity, "me_update");
        setupActionBar();
        setupInputs();
        loadGuideInfo();
    }
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageTag);
	}

	@Override
	public void onPause() {
		// The page end is reported before super.onPause, mirroring onResume, where the start is
		// reported after super.onResume.
		MobclickAgent.onPageEnd(pageTag);
		super.onPause();
	}

    /**
     * Starts the city-list load tagged with mRequestTag. It runs from onCreate, and again from the
     * service_city tap while cityPicker is still null.
     */
    private void loadGuideInfo() {
        guideInfoRequest =
                CityListLoader.load(mRequestTag,
                        new InformationInput2CityListener(this));
    }

    /**
     * The back arrow uses this activity as its click listener, so its taps reach onClick under
     * action_bar_left.
     */
    private void setupActionBar() {
        mActionBar = (ActionBar) findViewById(R.id.action_bar);
        mActionBar.setBackgroundResource(R.drawable.fg_top_shadow);
        mActionBar.getLeftView().setImageResource(R.drawable.ic_action_bar_back_selecter);
        mActionBar.getLeftView().setOnClickListener(this);
        mActionBar.getTitleView()
                .setTextColor(getResources().getColor(R.color.black));
        mActionBar.setTitle(getString(R.string.Information));
    }

    private void setupInputs() {
        // This order fixes the positions: 0 is real_name, 4 is service_city and 13 is invitor_id.
        // getFieldLabels lists its fourteen labels in the same order.
        inputViews.add(real_name);
        inputViews.add(identity_code);
        inputViews.add(phone_number);
        inputViews.add(dentifying_code);
        inputViews.add(service_city);
        inputViews.add(service_language);
        inputViews.add(have_car);
        inputViews.add(car_brand);
        inputViews.add(car_type);
        inputViews.add(car_seat_num);
        inputViews.add(is_guider);
        inputViews.add(guder_certificate_id);
        inputViews.add(guder_card_id);
        inputViews.add(invitor_id);

        List<String> infos = getFieldLabels();
        Map<Integer, String> theHintMap = getFieldHints();
        Map<Integer, String> theHintShowMap = getFieldExtraHints();
        // For each position i, the label comes from infos.get(i). A hint goes into input_et only
        // when i is a key of theHintMap, and into show_tv only when i is a key of theHintShowMap.
        // For example, i = 4 (service_city) gets only the show_tv hint, and i = 7 (car_brand) gets
        // neither.
        for (int i = 0; i < inputViews.size(); i++) {
            // Every row needs a title_tv. input_et is used here only at positions 0, 1, 2, 11, 12
            // and 13, and show_tv only at 4 and 5.
            TextView title =
                    (TextView) inputViews.get(i).findViewById(
                            R.id.title_tv);
            EditText input =
                    (EditText) inputViews.get(i).findViewById(
                            R.id.input_et);
            TextView showTv =
                    (TextView) inputViews.get(i).findViewById(
                            R.id.show_tv);
            title.setText(infos.get(i));
            if (theHintMap.containsKey(i)) {
                input.setHint(theHintMap.get(i));
            }
            if (theHintShowMap.containsKey(i)) {
                showTv.setHint(theHintShowMap.get(i));
            }
        }

        loadLanguages();

        service_city.setOnClickListener(this);
        service_language.setOnClickListener(this);
        commit.setOnClickListener(this);
        // The verification-code button sits inside the dentifying_code row, and its taps reach
        // onClick as valid_code_btn.
        Button b =
                (Button) dentifying_code.findViewById(R.id.valid_code_btn);
        b.setOnClickListener(this);

        carBrandInput = (EditText) car_brand.findViewById(R.id.input_et);
        carTypeText = (TextView) car_type.findViewById(R.id.car_type_tv);
        car_type.setOnClickListener(this);

        // Each of the three radio listeners receives this activity, so it can act on the page when
        // the choice changes.
        sexGroup = (RadioGroup) is_guider.findViewById(R.id.sex_rg);
        sexGroup.setOnCheckedChangeListener(new InformationInput2GuiderCheckListener(this));
        // car group
        haveCarGroup =
                (RadioGroup) have_car.findViewById(R.id.car_rg);
        haveCarGroup.setOnCheckedChangeListener(new InformationInput2CarCheckListener(this));
        // Both car groups have the id car_rg, so each lookup is scoped to its own row container to
        // get the right group.
        carSeatGroup =
                (RadioGroup) car_seat_num.findViewById(R.id.car_rg);
        carSeatGroup.setOnCheckedChangeListener(new InformationInput2SeatCheckListener(this));
    }
    private RadioGroup haveCarGroup;
    private RadioGroup carSeatGroup;
    /**
     * Requests the language list with no body, tagged mRequestTag. Success and error go to the two
     * listener classes built on this activity. It is called from setupInputs, and from
     * showLanguagePicker while languagePicker is null.
     */
    private void loadLanguages() {
        RequestManager.getInstance()
                .request(
                        0,
                        ServerAPI.Languages.listUrl,
                        ServerLanguageRes.class,
                        null,
                        new InformationInput2LanguageListener(this),
                        new InformationInput2LanguageErrorListener(this), true, mRequestTag,
                        false);
    }

    /**
     * Builds the city picker over cityNames and sets its selection listener; the service_city tap
     * only shows the picker once this has run. It is not private, so classes in this package can
     * call it.
     */
    final void initCityPicker() {
        cityPicker = new SpotSelectDialog(activity, 3, cityNames);
        cityPicker.setListener(new InformationInput2CitySelectListener(this));
    }

    /**
     * Gives one label per position of inputViews. Adding or reordering a row means changing both
     * lists together; otherwise labels land on the wrong rows, and a shorter list makes
     * infos.get(i) throw.
     */
    private List<String> getFieldLabels() {
        List<String> infos = new ArrayList<String>();
        infos.add("真实姓名:");
        infos.add("身份证号:");
        infos.add("手机:");
        infos.add("验证码:");
        infos.add("服务城市:");
        infos.add("服务语言:");
        infos.add("专车服务:");
        infos.add("专车品牌型号:");
        infos.add("车型分类:");
        infos.add("座位数:");
        infos.add("持有导游证:");
        infos.add("导游证号:");
        infos.add("导游卡号:");
        infos.add("邀请人ID:");
        return infos;
    }

    /**
     * Input hints keyed by inputViews position: 0 real_name, 1 identity_code, 2 phone_number, 11
     * and 12 the two licence rows, 13 invitor_id.
     */
    private Map<Integer, String> getFieldHints() {
        Map<Integer, String> theHintMap = new HashMap<Integer, String>();
        theHintMap.put(
                0,
                "必须和身份证一致");
        theHintMap.put(1,
                "必填*");
        theHintMap
                .put(2,
                        "请填写正确号码以便直接联系");
        theHintMap.put(11, "必填*");
        theHintMap.put(12, "必填*");
        theHintMap.put(13, "选填");
        return theHintMap;
    }

    /**
     * Hints for show_tv, keyed 4 (service_city) and 5 (service_language); both rows are filled by
     * pickers rather than by typing.
     */
    private Map<Integer, String> getFieldExtraHints() {
        Map<Integer, String> theHintMap = new HashMap<Integer, String>();
        theHintMap.put(4, "必填*");
        theHintMap.put(5, "多选");
        return theHintMap;
    }

    // 0 = no car, otherwise a car is offered
    int hasCar = 1;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_bar_left:
                this.finish();
                break;
            // Shows the city picker sliding up from the screen height to 0 if it exists; otherwise
            // it requests the city list again and shows nothing on this tap.
            case R.id.service_city:
                if (cityPicker != null) {
                    cityPicker.show();
                    cityPicker
                            .animateTo(
                                    DisplayUtils.getScreenHeight(activity),
                                    0);
                } else {
                    loadGuideInfo();
                }
                break;
            case R.id.service_language:
                showLanguagePicker();
                break;
            // Each tap builds a new CarTypeDialog as wide as the screen, and its item listener
            // receives this activity.
            case R.id.car_type: {
                int screenWidth = DisplayUtils.getScreenWidth(this);
                CarTypeDialog d =
                        new CarTypeDialog(this, screenWidth,
                                LayoutParams.WRAP_CONTENT);
                d.setItemListener(new InformationInput2ItemListener(this));
                d.display();
            }
                break;
            // The city and language values are read from show_tv, the text the pickers fill, while
            // the other values come from typed input_et fields.
            case R.id.commit: {
                String name =
                        ((EditText) real_name
                                .findViewById(R.id.input_et))
                                .getText().toString();
                String idNum =
                        ((EditText) identity_code
                                .findViewById(R.id.input_et))
                                .getText().toString();
                String phoneNum =
                        ((EditText) phone_number
                                .findViewById(R.id.input_et))
                                .getText().toString();
                String city =
                        ((TextView) service_city
                                .findViewById(R.id.show_tv))
                                .getText().toString();
                String service_languageTv =
                        ((TextView) service_language
                                .findViewById(R.id.show_tv))
                                .getText().toString();
                String invEt =
                        ((EditText) invitor_id
                                .findViewById(R.id.input_et))
                                .getText().toString();
                

                // Checks run in order and stop at the first empty value, so only one toast shows.
                // For example, an empty name together with an empty phone reports only the name.
                if (checkNotEmpty(name, "姓名不能为空")) {
                	return;
                }
                if (checkNotEmpty(idNum, "身份证不能为空")) {
                	return;
                }
                if (checkNotEmpty(phoneNum, "电话号不能为空")) {
                	return;
                }
                if (checkNotEmpty(city, "服务城市不能为空")) {
                	return;
                }
                if (checkNotEmpty(service_languageTv, "服务语言不能为空")) {
                	return;
                }

                Map<String, String> params = new HashMap<String, String> ();
                params.put("name", name);
                params.put("card", idNum);
                params.put("phone", phoneNum);
                params.put("sex", "1");
                params.put("city", city);
                params.put("language", service_languageTv);
                // The inviter field is optional, so for_identity_num is added only when that row
                // has text.
                if (!TextUtils.isEmpty(invEt)) {
                    params.put("for_identity_num", invEt);
                }
                // Only yes_rb adds licence fields; any other checked id, including -1 when nothing
                // is checked, skips them.
                switch (sexGroup.getCheckedRadioButtonId()) {
                case R.id.yes_rb:
                    String licenceId =
                    ((EditText) guder_certificate_id
                            .findViewById(R.id.input_et))
                            .getText().toString();
                    String licenceCard =
                    ((EditText) guder_card_id
                            .findViewById(R.id.input_et))
                            .getText().toString();

                    if (checkNotEmpty(name, "姓名不能为空")) {
                    	return;
                    }
                    if (checkNotEmpty(licenceId, "导游证号不能为空")) {
                    	return;
                    }
                    if (checkNotEmpty(licenceCard,
                            "导游卡号不能为空")) {
                    	return;
                    }
                    params.put("guide_num", licenceId);
                    params.put("guide_card", licenceCard);
                    break;
                default:
                    // do nothing
                    break;
                }
                // While a car is offered, brand and type text must both be filled. Each break here
                // leaves the outer switch, so submitGuideInfo is skipped.
                if (hasCar != 0) {
                    if (TourUtils.isEmpty(carBrandInput)) {
                        ToastUtils.showToast(this,
                                getString(R.string.car_brand_required));
                        break;
                    }
                    if (TourUtils.isEmpty(carTypeText)) {
                        ToastUtils.showToast(this,
                                getString(R.string.car_type_required));
                        break;
                    }
                    
                    params.put("is_car", "1");
                    // Numbers become text by appending them to an empty string; for example,
                    // carSeatCount 5 is sent as "5".
                    params.put("car_style", "" + carStyle);
                    params.put("car_name", "" + carBrandInput.getText().toString());
                    params.put("car_seat", "" + carSeatCount);
                } else {
                	params.put("is_car", "0");
                }
                submitGuideInfo(params);
            }
                break;
            case R.id.valid_code_btn:
                requestVerifyCode();
                break;
            default:
                break;
        }
    }

    /**
     * Returns true when the value is empty (TextUtils.isEmpty also treats null as empty) and shows
     * message as a toast; callers stop on true.
     */
    private boolean checkNotEmpty(String toCheck, String message) {
        boolean ret = false;
        if (TextUtils.isEmpty(toCheck)) {
            ToastUtils.showToast(this,
                    message);
            ret = true;
        }
        return ret;
    }

    /**
     * Reads the phone row at tap time and posts it with the USER_REGISTER code type; the reply
     * goes to InformationInput2SendListener.
     */
    private void requestVerifyCode() {
        String phoneNum =
                ((EditText) phone_number.findViewById(R.id.input_et))
                        .getText().toString();
        RequestManager.getInstance().requestWithParams(
                ServerAPI.User.sendVerifyCodeUrl(),
                SendDelayInfo.class,
                new InformationInput2SendListener(this),
                new InformationInput2CityErrorListener(this),
                false,
                ServerAPI.User.verifyCodeParams(phoneNum,
                        ServerAPI.User.VerifyCodeType.USER_REGISTER),
                requestTag);
    }

    private void showLanguagePicker() {
        // Requests the language list again if it has not loaded yet, since languagePicker is
        // assigned only by the language listener.
        if (languagePicker == null) {
            loadLanguages();
            return;
        }
        languagePicker.show();
        languagePicker.animateTo(
                DisplayUtils.getScreenHeight(activity),
                0);
        // Multi-select is switched on each time the picker is shown, after show and the slide
        // animation.
        languagePicker.setMultiSelect(true);
    }

    /**
     * Posts the collected fields to guideInfoUrl, tagged requestTag. The result and any error go
     * to the submit and upload-error listeners built on this activity.
     */
    private void submitGuideInfo(Map<String, String> theParams) {
        String url = ServerAPI.ApiPaths.guideInfoUrl;
        RequestManager.getInstance().requestWithParams(
                url,
                SubmitResult.class,
                new InformationInput2SubmitListener(this),
                new InformationInput2UploadErrorListener(this),
                false,
                theParams,
                requestTag);
    }
}
