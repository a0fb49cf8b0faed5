/*
 * Confirms a completed payment and sends the user onward. onCreate inflates and injects the
 * layout, wires the two buttons and the action bar back button to onClick, and reads the trade
 * number. Check-order opens the order detail screen for that number. Confirm, the action bar back
 * button and the system back key all open GuideIndexActivity and close this screen.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.widget.ActionBar;

public class PaySuccessActivity extends GuideBaseActivity implements View.OnClickListener{
	
	@InjectView(R.id.action_bar) ActionBar mActionBar;
	@InjectView(R.id.check_order) TextView check_order;
	@InjectView(R.id.confirm) TextView confirm;
	
	int tradeNo;
	
	@Override
	protected void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		
		this.setContentView(R.layout.activity_pay_success);
		ButterKnife.inject(this);
		
		this.check_order.setOnClickListener(this);
		this.confirm.setOnClickListener(this);
		
		this.setupActionBar();
		
		// The key matches the TRADE_NO_EXTRA value that both payment screens send; it defaults to
		// -1 if absent.
		this.tradeNo = this.getIntent().getIntExtra("TRADE_NO", -1);
	}
	
	private void setupActionBar() {
		this.mActionBar.getLeftButton().setImageResource(R.drawable.ic_action_bar_back_selecter);
		this.mActionBar.getLeftButton().setOnClickListener(this);
		this.mActionBar.setTitle(getResources().getString(R.string.payment_success));
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
        case R.id.action_bar_left:
        	//这个RESULT_OK是告诉之前的Activity,此Activity是成功的（已经结束）
			this.setResult(RESULT_OK);
			this.returnToIndex();
			break;
		case R.id.check_order:
			Intent intent = new Intent();
            intent.setClass(activity, VisitorOrderDetailActivity.class);
            // The order detail screen receives the trade number as orderId and this class's simple
            // name, "PaySuccessActivity", as the previous page, while this screen stays open
            // beneath it.
            intent.putExtra("orderId", tradeNo);
            intent.putExtra("INTENT_EXTRA_KEY_LAST_PAGE_SIMPLE_NAME", this.getClass().getSimpleName());
            this.startActivity(intent);
			break;
		case R.id.confirm:
			//这个RESULT_OK是告诉之前的Activity,此Activity是成功的（已经结束）
			this.setResult(RESULT_OK);
			this.returnToIndex();
			break;
		}
	}
	/**
	 * 返回首页
	 */
	private void returnToIndex() {
		this.startActivity(new Intent(this, GuideIndexActivity.class));
        this.finish();
	}
	
	@Override
	public void onBackPressed() {
		// Unlike the two buttons, the system back key sets no result before returning to the
		// index.
		this.returnToIndex();
	}
}
