/*
 * Shows an order that is waiting for payment and carries out the payment. onCreate reads the route
 * name, trade number and price from the intent, inflates and injects the layout, wires the action
 * bar and pay controls, and starts a timer that runs a countdown task once per second.
 * CountDownHandler is bound to the main looper and either updates the countdown text or locks the
 * screen on a timeout message. A pay click blocks the button, maps the checked radio button to a
 * channel string and asks PaymentManager for a charge. startPayment then launches the payment
 * activity with that charge, and onActivityResult handles the outcome, re-enabling the button only
 * while payTimeoutMillis is above zero.
 */
package com.cyberia.tourGuide.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.umeng.analytics.MobclickAgent;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.DateTimeUtils;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.PaymentManager;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.widget.ActionBar;

import java.util.Timer;
import java.util.TimerTask;

public class OrderWaitPayActivity extends GuideBaseActivity implements View.OnClickListener{
	public static final String TRADE_NO_EXTRA = "TRADE_NO";
	public static final String ROUTE_NAME_EXTRA = "ROUTE_NAME";
	public static final String ACT_PRICE_EXTRA = "ACT_PRICE";
	/**
	 * Message codes read by CountDownHandler: TIMEOUT_WHAT locks the pay controls and
	 * COUNTDOWN_WHAT refreshes the remaining time; PAY_REQUEST_CODE tags the payment activity's
	 * result.
	 */
	private static final int TIMEOUT_WHAT = 0;
	private static final int COUNTDOWN_WHAT = 1;
	private static final int PAY_REQUEST_CODE = 2;
	
	/**
	 * Ten minutes, 10 × 60 × 1000 = 600,000 ms; startPayment and onActivityResult re-enable the
	 * pay button only while this is positive.
	 */
	long payTimeoutMillis = 10 * 60 * 1000;
	
	@InjectView(R.id.action_bar) ActionBar mActionBar;
	@InjectView(R.id.tv_order_ali_pay) View aliPayView;
	@InjectView(R.id.tv_order_route_name) TextView orderNameTv;
	@InjectView(R.id.tv_order_need_pay)	TextView needPayTv;
	@InjectView(R.id.tv_order_weichat_pay) View weiChatPayView;
	@InjectView(R.id.rb_order_ali_pay) RadioButton aliPayRb;
	@InjectView(R.id.rb_order_weichat_pay) RadioButton weiChatRb;
	@InjectView(R.id.btn_order_pay) Button payBtn;
	@InjectView(R.id.rg_order_pay) RadioGroup orderPayRg;
	@InjectView(R.id.tv_order_pay_count_down_timer) TextView countDownTv;
	
	Handler timerHandler;
	Timer countDownTimer;
	TimerTask countDownTask;
	/** 路线名 */
	private String routeName;
	/** 订单编号 */
	private int tradeNo;
	/** 需支付的金额 */
    private String needPay;
    /** 友盟统计页面的名字 */
    private String analyticsPageName = "11-zhifu";
	
	@Override
	protected void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		
		// Extras are read before the layout is set, and injection must come before initViews
		// because every view that initViews touches is an injected field.
		this.loadIntentExtras();
		this.setContentView(R.layout.activity_order_wait_pay);
		FontManager.getInstance().applyFont(getWindow().getDecorView());
		ButterKnife.inject(this);
		
		this.initViews();
	}

    @Override
    public void onResume() {
        super.onResume();
        // 开始友盟统计
        MobclickAgent.onPageStart(this.analyticsPageName);
    }
    @Override
    public void onPause() {
        // 结束友盟统计
        MobclickAgent.onPageEnd(this.analyticsPageName);
        super.onPause();
    }
	
	private void loadIntentExtras() {
		Intent intent = this.getIntent();
		this.routeName = intent.getStringExtra(ROUTE_NAME_EXTRA);
		// A missing trade number defaults to -1, which fails the tradeNo > 0 check in
		// choosePayChannel, so no charge is requested.
		this.tradeNo = intent.getIntExtra(TRADE_NO_EXTRA, -1);
		// The float price is turned into text first, e.g. 12.5f gives "12.5", which is then passed
		// to TourUtils.formatNumber; a missing price becomes "-1.0".
		this.needPay = TourUtils.formatNumber(String.valueOf(intent.getFloatExtra(ACT_PRICE_EXTRA, -1)));
	}
	
	private void initViews() {
		setupActionBar();
		bindViews();
		startCountDown();
	}
	
	/** 进行View与数据的绑定 */
	private void bindViews() {
		this.aliPayView.setOnClickListener(this);
		this.weiChatPayView.setOnClickListener(this);
		this.payBtn.setOnClickListener(this);
		this.orderNameTv.setText(routeName);
		this.needPayTv.setText(needPay);
	}
	
	private void startCountDown() {
		// Binding the handler to the main looper makes its messages run on the UI thread even when
		// they are sent from the Timer's background thread.
		this.timerHandler = new CountDownHandler(Looper.getMainLooper());
		this.countDownTimer = new Timer();
		this.countDownTask = new OrderWaitPayCountdownTask(this);
		// Runs the task at once and then every 1000 ms on the Timer's own thread until the timer
		// is cancelled in onDestroy.
		this.countDownTimer.schedule(this.countDownTask, 0, 1000);
	}

	private void setupActionBar() {
		mActionBar.setTitle(getResources().getString(R.string.confirm_and_pay));
		mActionBar.getLeftButton().setImageResource(R.drawable.ic_action_bar_back_selecter);
		mActionBar.getLeftButton().setVisibility(View.VISIBLE);
		mActionBar.getLeftButton().setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.action_bar_left:
			finish();
			break;
		case R.id.tv_order_weichat_pay:
			this.weiChatRb.setChecked(true);
			break;
		case R.id.tv_order_ali_pay:
			this.aliPayRb.setChecked(true);
			break;
		case R.id.btn_order_pay:
			// getCheckedRadioButtonId returns -1 when neither option is checked; the button is
			// blocked first so repeat taps are ignored while the charge request runs, and
			// choosePayChannel unblocks it when no channel matches.
			int payOption = this.orderPayRg.getCheckedRadioButtonId();
			this.setPayButtonEnabled(false);
			choosePayChannel(payOption);
			break;
		}
	}
	
	private void choosePayChannel(int payOption) {
		String channel = null;
		if(payOption == R.id.rb_order_ali_pay) {
			channel = "alipay";
		} else if(payOption == R.id.rb_order_weichat_pay) {
			channel = "wx";
		} 
		if(channel != null) {
			if(this.tradeNo > 0){
				this.requestCharge(channel, this.tradeNo);
			}
		} else {
			//payOption为-1，即channel == null，意味着用户没有选定支付方式
			this.setPayButtonEnabled(true);
		}
	}
	
	private void requestCharge(String channel, int tradeNo) {
        PaymentManager.getInstance().requestCharge(channel, tradeNo, new OrderWaitPayCallback(this));
	}
	
	/**
	 * Called back with the charge string from the payment request; null means the request failed,
	 * a toast is shown and the button is turned back on while time remains.
	 */
	final void startPayment(String charge) {
        if(charge == null) {
            if(this.payTimeoutMillis > 0) {
                this.setPayButtonEnabled(true);
            }
            ToastUtils.showToast(this, this.getResources().getString(R.string.request_error));
        } else {
            Intent intent = new Intent();
            String packageName = getPackageName();
            // The payment screen is addressed by an explicit component in this app's own package,
            // packageName plus ".wxapi.WXPayEntryActivity", and it receives the charge under a
            // fixed extra key; its reply comes back with PAY_REQUEST_CODE.
            ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
            intent.setComponent(componentName);
            intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", charge);
            startActivityForResult(intent, PAY_REQUEST_CODE);
        }
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling the Timer stops any further runs of the countdown task; TimerTask.cancel
		// returns true only when it prevented a scheduled run, and the field is cleared only in
		// that case.
		if(this.countDownTimer != null) {
			this.countDownTimer.cancel();
			this.countDownTimer = null;
		}
		if(this.countDownTask.cancel()) {
			this.countDownTask = null;
		}
	}
	
	private class CountDownHandler extends Handler {

		public CountDownHandler(Looper mainLooper) {
			super(mainLooper);
		}
		
        @Override
        public void handleMessage(Message msg) {
        	switch(msg.what) {
        	// On timeout every payment control is disabled and the pay button text is replaced
        	// with the over-payment-time message, so no new payment can start from this screen.
        	case TIMEOUT_WHAT:
        		OrderWaitPayActivity.this.setPayButtonEnabled(false);
        		OrderWaitPayActivity.this.aliPayRb.setEnabled(false);
        		OrderWaitPayActivity.this.weiChatRb.setEnabled(false);
        		OrderWaitPayActivity.this.aliPayView.setEnabled(false);
        		OrderWaitPayActivity.this.weiChatPayView.setEnabled(false);
        		OrderWaitPayActivity.this.payBtn.setText(
        				OrderWaitPayActivity.this.getResources().getString(R.string.over_payment_time));
        		break;
        	case COUNTDOWN_WHAT:
        		// msg.obj must be a Long of milliseconds; it is divided down to whole seconds
        		// before formatting, e.g. 600000 becomes 600.
        		OrderWaitPayActivity.this.countDownTv.setText(DateTimeUtils.formatTimer((Long)msg.obj / 1000));
        		break;
        	}
        }
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode == PAY_REQUEST_CODE) {
			// Only a RESULT_OK reply is examined, and its extras must include pay_result, because
			// that value is dereferenced for the equals call and the switch.
			if(resultCode == RESULT_OK) {
				String pay_result = data.getExtras().getString("pay_result");
				String errorMsg = data.getExtras().getString("error_msg");
				String extraMsg = data.getExtras().getString("extra_msg");
				if(pay_result.equals("success")) {
					this.setPayButtonEnabled(false);
					Intent payIntent = new Intent(this, PaySuccessActivity.class);
					payIntent.putExtra(TRADE_NO_EXTRA, this.tradeNo);
					this.startActivity(payIntent);
				} else {
					if(this.payTimeoutMillis > 0) {
						this.setPayButtonEnabled(true);
					} 
					// Any pay_result other than fail, cancel or invalid gets no toast, but the
					// button is still re-enabled while time remains.
					switch(pay_result) {
					case "fail":
						ToastUtils.showToast(this, this.getResources().getString(R.string.payment_error));
						break;
					case "cancel":
						ToastUtils.showToast(this, this.getResources().getString(R.string.cancel_payment));
						break;
					case "invalid":
						ToastUtils.showToast(this, this.getResources().getString(R.string.not_add_payment_plug_ins));
						break;
					}
				}
				// Both messages are logged for every RESULT_OK reply, whether the payment
				// succeeded or not.
				Logger.d("extraMsg = %s , errorMsg = %s", extraMsg, errorMsg);
			}
		}
	}
	
	/**
	 * Toggles pressed and clickable instead of enabled: a blocked button shows its pressed look
	 * and ignores taps, and enabling it clears both.
	 */
	void setPayButtonEnabled(boolean enabled) {
		this.payBtn.setPressed(!enabled);
		this.payBtn.setClickable(enabled);
	}
}
