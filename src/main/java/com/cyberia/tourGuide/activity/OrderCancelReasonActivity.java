/*
 * Collects a written reason for cancelling an order and posts it, returning RESULT_OK to the
 * caller on success. onCreate injects the views, sets up the action bar and reads the order id and
 * cancel type from the intent. The right-hand "sure" text is the only view sent to onClick, so
 * onClick checks no view id and always validates and submits. The activity is also the Volley
 * success and error listener for its own request.
 */
package com.cyberia.tourGuide.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.PlaceholderModel;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.widget.ActionBar;

import java.util.HashMap;
import java.util.Map;

/*
 * 订单取消原因界面
 */
public class OrderCancelReasonActivity extends GuideBaseActivity implements View.OnClickListener,
        Response.Listener, Response.ErrorListener {

    /**
     * Intent extra keys a caller must use to pass the cancel type and order id.
     */
    public static final String EXTRA_CANCEL_TYPE = "cancelType";
    public static final String EXTRA_ORDER_ID = "orderId";
    @InjectView(R.id.et_message) EditText et_message;
    private String cancelType;
    /**
     * -1 when the caller did not pass EXTRA_ORDER_ID.
     */
    private int orderId;

    @Override
    public void onResponse(Object response) {
        // The response is parsed as PlaceholderModel by the request below, so the cast matches
        // that class.
        onCancelSuccess((PlaceholderModel) response);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_cancel_reason);
        FontManager.getInstance().applyFont(this.getWindow().getDecorView());
        ButterKnife.inject(this);
        initActionBar();
        readIntentExtras();
    }

    /**
     * 读取通过intent传递过来的值
     */
    private void readIntentExtras() {
        cancelType = getIntent().getStringExtra(EXTRA_CANCEL_TYPE);
        orderId = getIntent().getIntExtra(EXTRA_ORDER_ID, -1);
    }

    /**
     * 初始化导航栏
     */
    private void initActionBar() {
        ActionBar actionBar = (ActionBar) findViewById(R.id.action_bar);
        actionBar.setTitle(getResources().getString(R.string.cancel_reason));

        actionBar.getLeftImage().setImageResource(R.drawable.ic_action_bar_back_selecter);
        // The back arrow gets its own listener because this activity's onClick treats every click
        // as a submit.
        actionBar.getLeftImage().setOnClickListener(new OrderCancelReasonClickListener(this));

        actionBar.getRightTextView().setText(getResources().getString(R.string.sure));
        actionBar.getRightTextView().setVisibility(View.VISIBLE);
        actionBar.getRightTextView().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String cancelReason = et_message.getText().toString().trim();
        // The trimmed text needs at least 20 characters; for example, a 19-character reason only
        // shows the toast and sends nothing.
        if (cancelReason.length() < 20) {//取消原因的长度至少为20个字
            ToastUtils.showToast(this, getResources().getString(R.string.cancel_reason_20_words));
        } else {
            submitCancelReason(cancelReason);
        }
    }

    /**
     * 提交请求至服务端
     * @param cancelReason 取消原因
     */
    private void submitCancelReason(String cancelReason) {
        String cancelTogetherUrl = ServerAPI.OrderApi.cancelUrl;
        Map<String, String> params = new HashMap<>();
        // The id is sent as text; a missing extra would be sent as "-1".
        params.put("order_id", String.valueOf(orderId));
        params.put("reason", cancelReason);
        // POST to the cancel URL, with this activity handling both success and error, tagged with
        // mRequestTag.
        RequestManager.getInstance().request(Request.Method.POST, cancelTogetherUrl,
                PlaceholderModel.class, null, this, this, true, params, mRequestTag, true);
    }

    /**
     * 取消原因请求成功的回调
     * @param data 服务端返回的数据
     */
    public void onCancelSuccess(PlaceholderModel data) {
        // The result is set before finish so the calling activity receives RESULT_OK.
        setResult(RESULT_OK);
        ToastUtils.showToast(this, getResources().getString(R.string.cancel_success));
        finish();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtils.showToast(this, getResources().getString(R.string.cancel_error));
        // The screen stays open after an error, so the user can edit the reason and submit again.
        setResult(RESULT_CANCELED);
    }

}
