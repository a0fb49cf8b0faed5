/*
 * Customer service screen where the user can send typed feedback to the server or phone the
 * service number. onCreate wires the submit and phone views and the action bar to one onClick.
 * That method drops clicks that ClickUtils reports as too fast. onResume and onPause bracket the
 * page with MobclickAgent page timing under pageTag.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.util.ClickUtils;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.PlaceholderModel;
import com.cyberia.tourGuide.widget.ActionBar;

/**
 * Function: 客服界面
 */
public class NewServicesActivity extends GuideBaseActivity implements View.OnClickListener{

    private EditText contentEt;
    private RelativeLayout submitView;
    private RelativeLayout takePhoneView;
    private ActionBar actionBar;
    /**
     * Page name reported to MobclickAgent; the same value must go to onPageStart and onPageEnd so
     * the two calls pair up.
     */
    private String pageTag = "21-kefu";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_new);
        contentEt = (EditText) findViewById(R.id.content);
        submitView = (RelativeLayout) findViewById(R.id.submit);
        submitView.setOnClickListener(this);

        takePhoneView = (RelativeLayout) findViewById(R.id.take_phone);
        takePhoneView.setOnClickListener(this);

        initActionBar();
    }

    @Override
    public void onResume(){
        super.onResume();
        MobclickAgent.onPageStart(pageTag);
    }

    @Override
    public void onPause(){
        // Ends page timing before super.onPause so the whole visible span is counted.
        MobclickAgent.onPageEnd(pageTag);
        super.onPause();
    }

    private void initActionBar() {
        actionBar = (ActionBar) findViewById(R.id.action_bar);
        actionBar.setBackgroundResource(R.drawable.fg_top_shadow);
        actionBar.getLeftImage().setImageResource(R.drawable.ic_action_bar_back_selecter);
        actionBar.getLeftImage().setOnClickListener(this);
        actionBar.getTitleView()
                .setTextColor(
                        getApplicationContext().getResources().getColor(
                                R.color.black));
        actionBar.setTitle(getResources().getString(R.string.me_item_services));
    }

    @Override
    public void onClick(View v) {

        // Clicks that ClickUtils judges too close to the previous one are ignored, so a double tap
        // cannot send feedback twice.
        if (!ClickUtils.isFastClick()){
            switch (v.getId()){
                case R.id.action_bar_left:
                    finish();
                    break;
                case R.id.submit:
                    // Only a zero-length text is rejected; text of only spaces passes and is sent
                    // as is.
                    if(contentEt.getText().toString().length()<1){
                        ToastUtils.showToast(activity,getResources().getString(R.string.context_not_null));
                    }else{
                        sendFeedback(contentEt.getText().toString());
                    }
                    break;
                case R.id.take_phone:
                    String toCallPhoneNumber = getResources().getString(R.string.jieke_400_phone_number);
                    Uri uri = Uri.parse(String.format("tel:%s", toCallPhoneNumber));
                    // ACTION_CALL places the call directly instead of opening the dialer; on
                    // Android this requires the CALL_PHONE permission.
                    Intent telIntent = new Intent(Intent.ACTION_CALL, uri);
                    startActivity(telIntent);
                    break;

                default:
                    break;
            }

        }
    }

    /**
     * 发起反馈请求至服务器
     * @param content 反馈内容
     */
    private void sendFeedback(String content) {
        String feedbackUrl = ServerAPI.ApiPaths.feedbackUrl;
        // Posts the feedback text with parameters built by ServerAPI.ApiPaths.buildFeedbackParams.
        // The response is parsed as PlaceholderModel and handled by NewServicesResponseListener or
        // NewServicesErrorListener.
        RequestManager.getInstance().request(feedbackUrl,
                PlaceholderModel.class,
                new NewServicesResponseListener(this),
                new NewServicesErrorListener(this), false,
                ServerAPI.ApiPaths.buildFeedbackParams(activity,content), requestTag);
    }
}
