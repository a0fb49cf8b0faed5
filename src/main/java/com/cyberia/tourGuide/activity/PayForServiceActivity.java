/*
 * Shows a booked service's route, guide, car, dates and price, and lets the user pay for it.
 * onCreate inflates the layout and reads the trade number and display strings from the intent.
 * initViews then sets up the action bar, looks up the views by id, fills them and marks the
 * selected payment channel. Tapping a channel row switches payChannel between 1 and 2, and the
 * appoint button turns that choice into a channel string and requests a charge from
 * PaymentManager. startPayment launches the payment activity with the returned charge, and
 * onActivityResult either opens the success screen or shows a toast.
 */
package com.cyberia.tourGuide.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.toolbox.ImageLoader;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.PaymentManager;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.roundimageview.RoundedImageView;

public class PayForServiceActivity extends GuideBaseActivity implements View.OnClickListener{
    public static final String TRADE_NO_EXTRA = "TRADE_NO";
    public static final String ACT_PRICE_EXTRA = "ACT_PRICE";
    /**
     * This request code is matched in onActivityResult; the trade number extra key is the same
     * "TRADE_NO" string that PaySuccessActivity reads.
     */
    private static final int PAY_REQUEST_CODE = 2;

    private ActionBar actionBar;
    private RoundedImageView guiderPic;
    private int tradeNo;
    private TextView serviceNameTv,guideNameTv,carTv,serviceTimeTv,totalPriceTv,appointBtn,zfbPayTv,wxPayTv;
    private RelativeLayout zfbPayChoice,wxPayChoice;
    private String routeTitle,guideName,routePrice,serviceDate,guideAvatar,guideCar,endDate;
    /**
     * Starts at 1, so the first option is already selected before the user taps either row.
     */
    private int payChannel = 1;  //1 支付宝 2 微信
    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        setContentView(R.layout.pay_to_service);
        FontManager.getInstance().applyFont(getWindow().getDecorView());
        ButterKnife.inject(this);
        // The extras must be loaded before initViews, whose bindData puts them on screen.
        loadIntentExtras();
        initViews();
    }

    private void loadIntentExtras() {
        Intent intent = this.getIntent();
        // Defaults to -1 when absent, which fails the tradeNo > 0 check in startPay, so no charge
        // is requested.
        tradeNo = intent.getIntExtra(TRADE_NO_EXTRA, -1);
        routeTitle = intent.getStringExtra("extra_route_title");
        guideName = intent.getStringExtra("extra_guide_name");
        routePrice = intent.getStringExtra("extra_route_price");
        serviceDate = intent.getStringExtra("extra_date"); //开始行程时间
        guideAvatar = intent.getStringExtra("extra_guide_avatar");
        guideCar = intent.getStringExtra("extra_guide_car");
        endDate = intent.getStringExtra("extra_end_date"); //结束行程时间
    }

    private void initViews(){
        //设置导航栏
        setupActionBar();
        //获取控件
        findViews();
        //加载控件数据
        bindData();
        //选择支付方式
        updatePayChannelSelection();
    }

    /**
     * 加载数据
     */
    private void bindData(){
        serviceNameTv.setText(routeTitle);
        guideNameTv.setText(String.format("%s%s",
                getString(R.string.this_place_guide), guideName));
        totalPriceTv.setText(String.format("%s%s",routePrice,getString(R.string.element)));
        // Both dates are reformatted before they are compared, so equal raw dates still match and
        // show a single date; endDate must be non-null here because formatEndDate splits it.
        if(serviceDate != null && !serviceDate.isEmpty()){
            formatStartDate(serviceDate);
            formatEndDate(endDate);
            if (serviceDate.equals(endDate)) {
                serviceTimeTv.setText(String.format("%s：%s", getResources()
                        .getString(R.string.service_date), serviceDate));
            } else {
                serviceTimeTv.setText(String.format("%s：%s - %s", getResources()
                        .getString(R.string.service_date), serviceDate, endDate));
            }
        }
        // The avatar loads asynchronously into guiderPic, with the same placeholder drawable used
        // while it loads and on error.
        if(!TextUtils.isEmpty(guideAvatar)){
            RequestManager.getInstance().getImageLoader().get(guideAvatar, ImageLoader.getImageListener(guiderPic, R.drawable.bg_banner_hint, R.drawable.bg_banner_hint));
        }

        // A null or empty car string shows the no-car text; otherwise the yes-car text is followed
        // directly by the car value.
        if (guideCar == null ||guideCar.isEmpty()|| guideCar.equals("")) {
            carTv.setText(getResources().getString(R.string.no_car));
        } else {
            carTv.setText(getResources().getString(R.string.yes_car)+ guideCar);
        }
    }

    private void formatStartDate(String date) {
        // Expects three hyphen-separated parts such as "yyyy-mm-dd" and rebuilds them as year,
        // year suffix, month, month suffix, day, day suffix from string resources; fewer than
        // three parts throws ArrayIndexOutOfBoundsException. The result overwrites serviceDate.
        String[] result = date.split("-");
        String year = result[0];
        String month = result[1];
        String day = result[2];
        serviceDate = year + getString(R.string.year) + month
                + getResources().getString(R.string.month) + day
                + getResources().getString(R.string.day);
    }

    private void formatEndDate(String date) {
        // Applies the same transformation as formatStartDate, but the result overwrites endDate.
        String[] result = date.split("-");
        String year = result[0];
        String month = result[1];
        String day = result[2];
        endDate = year + getString(R.string.year) + month
                + getResources().getString(R.string.month) + day
                + getResources().getString(R.string.day);
    }

    /**
     * Must run before bindData and updatePayChannelSelection, which dereference these fields;
     * click listeners go on the channel rows, not on the text views that show the selection.
     */
    private void findViews(){
        //各个界面控件id
        guiderPic = (RoundedImageView) this.findViewById(R.id.guider_pic);
        serviceNameTv = (TextView)findViewById(R.id.service_name);
        guideNameTv = (TextView)findViewById(R.id.guide_name);
        carTv = (TextView)findViewById(R.id.the_car);
        serviceTimeTv = (TextView)findViewById(R.id.service_time);
        totalPriceTv = (TextView)findViewById(R.id.total_price);
        appointBtn = (TextView)findViewById(R.id.appoint_btn);
        appointBtn.setOnClickListener(this);
        zfbPayTv = (TextView)findViewById(R.id.zfb_pay);
        wxPayTv = (TextView)findViewById(R.id.wx_pay);
        zfbPayChoice = (RelativeLayout)findViewById(R.id.zfb_pay_choice);
        zfbPayChoice.setOnClickListener(this);
        wxPayChoice = (RelativeLayout)findViewById(R.id.wx_pay_choice);
        wxPayChoice.setOnClickListener(this);
    }

    private void setupActionBar() {
        actionBar = (ActionBar) findViewById(R.id.action_bar);
        actionBar.setTitle(getResources().getString(R.string.order_pay));
        actionBar.getLeftButton().setImageResource(R.drawable.ic_action_bar_back_selecter);
        actionBar.getLeftButton().setVisibility(View.VISIBLE);
        actionBar.getLeftButton().setOnClickListener(this);
    }

    /*
     *支付方式选择事件
     */
    private void updatePayChannelSelection() {
        // The selection is shown through setSelected on the two labels; a payChannel other than 1
        // or 2 leaves both labels unchanged.
        if(payChannel == 1){
            zfbPayTv.setSelected(true);
            wxPayTv.setSelected(false);
        }else if(payChannel == 2){
            zfbPayTv.setSelected(false);
            wxPayTv.setSelected(true);
        }
    }

    /**
     * 控制预约按钮
     * @param enabled
     */
    private void setAppointButtonEnabled(boolean enabled) {
        // Uses pressed and clickable instead of enabled, so a blocked button shows its pressed
        // look and ignores taps.
        this.appointBtn.setPressed(!enabled);
        this.appointBtn.setClickable(enabled);
    }

    /*
     *开始支付
     */
    private void startPay() {
        String channel = null;
        // Maps payChannel 1 to "alipay" and 2 to "wx"; any other value leaves channel null, which
        // re-enables the appoint button instead of requesting a charge.
        if (payChannel == 1) {
            channel = "alipay";
        } else if (payChannel == 2) {
            channel = "wx";
        }
        if(channel != null) {
            if (tradeNo > 0) {
                this.requestCharge(channel, tradeNo);
            }
        } else {
            this.setAppointButtonEnabled(true);
        }
    }

    /**
     * 请求支付凭据
     * @param channel
     * @param tradeNo
     */
    private void requestCharge(String channel, int tradeNo) {
        // The response is routed to a PayForServiceCallback built around this activity.
        PaymentManager.getInstance().requestCharge(channel, tradeNo, new PayForServiceCallback(this));
    }

    /**
     * 判断是否支付
     * @param charge
     */
    final void startPayment(String charge) {
        // A null charge only shows the request-error toast; otherwise the payment activity in this
        // app's package is started for a result, with the charge under a fixed extra key.
        if(charge == null) {
            ToastUtils.showToast(this, this.getResources().getString(R.string.request_error));
        } else {
            Intent intent = new Intent();
            String packageName = getPackageName();
            ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
            intent.setComponent(componentName);
            intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", charge);
            startActivityForResult(intent, PAY_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PAY_REQUEST_CODE) {
            // Only RESULT_OK replies are examined, and their extras must include pay_result,
            // because that value is dereferenced directly.
            if (resultCode == RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                String errorMsg = data.getExtras().getString("error_msg");
                String extraMsg = data.getExtras().getString("extra_msg");
                if(result.equals("success")) {
                    // After success the appoint button is blocked and the success screen opens
                    // with this trade number.
                    this.setAppointButtonEnabled(false);
                    Intent payIntent = new Intent(this, PaySuccessActivity.class);
                    payIntent.putExtra(TRADE_NO_EXTRA, tradeNo);
                    this.startActivity(payIntent);
                } else {
                    // Unrecognised results fall through the switch with no toast, and the appoint
                    // button state is left as it was.
                    switch(result) {
                        case "cancel":
                            //取消支付
                            ToastUtils.showToast(this, this.getResources().getString(R.string.cancel_payment));
                            break;
                        case "fail":
                            //支付错误
                            ToastUtils.showToast(this, this.getResources().getString(R.string.payment_error));
                            break;
                        case "invalid":
                            //没有安装支付插件
                            ToastUtils.showToast(this, this.getResources().getString(R.string.not_add_payment_plug_ins));
                            break;
                    }
                }
                // Logged for every RESULT_OK reply, whatever the outcome.
                Logger.d("extraMsg = %s , errorMsg = %s", extraMsg, errorMsg);
            }
        }
    }

    /**
     * click事件
     * @param view
     */
    @Override
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.action_bar_left:  //返回
                this.finish();
                break;
            // Each channel row sets payChannel and refreshes the highlighted label; payment itself
            // starts only from the appoint button.
            case R.id.zfb_pay_choice:  //第一种支付方式
                this.payChannel = 1;
                updatePayChannelSelection();
                break;
            case R.id.wx_pay_choice:  //第二种支付方式
                this.payChannel = 2;
                updatePayChannelSelection();
                break;
            case R.id.appoint_btn:  //预约支付
                this.startPay();
                break;
        }
    }
}
