/*
 * Wallet screen. It loads the wallet from the server on creation and links to withdrawal, the
 * withdrawal explanation page and the voucher list. The withdrawal screen receives the current
 * balance as text and is started for a result. Only a successful return from that screen reloads
 * the wallet. Analytics page timing opens in onResume and closes in onPause under one page name.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.umeng.analytics.MobclickAgent;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.Wallet;
import com.cyberia.tourGuide.util.ClickUtils;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.widget.ActionBar;

import java.math.BigDecimal;

/**
 * 我的钱包主界面
 */

public class GuiderMyWalletActivity extends GuideBaseActivity implements
		View.OnClickListener {
    /**
     * Public and not assigned in this class. It is passed to the withdrawal screen as text, so an
     * unset value becomes the string "null".
     */
    public BigDecimal balance;
    /**
     * Both count views are looked up in initViews and left package-visible; this class does not
     * write their text.
     */
    TextView leftCountView;
    TextView incomeCountView;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guider_mywallet);
		FontManager.getInstance().applyFont(getWindow().getDecorView());
        MobclickAgent.onEvent(activity, "me_mywallet");
		initActionBar();
        initViews();// 初始化Views
        onInitFinished();// 初始化完成
        // Requested after the views are initialised, so a response always finds them in place.
        loadWallet();

	}

	/**
	 * Request codes that tell onActivityResult which launched screen is returning.
	 */
	private static final int REQUEST_VOUCHER = 1;
	private static final int REQUEST_FLECT = 2;
    private String pageName = "18-qianbao";

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd(pageName);
        super.onPause();
    }

    private void initViews() {
        leftCountView = (TextView) findViewById(R.id.left_count);
        incomeCountView = (TextView) findViewById(R.id.income_count);
		findViewById(R.id.tv_voucher).setOnClickListener(this);
		findViewById(R.id.tv_with_draw_read_me).setOnClickListener(this);
    }

	/**
	 * 初始化完成
	 */
	private void onInitFinished() {

	}

	/**
	 * 初始化ActionBar
	 */
	private void initActionBar() {
		ActionBar actionBar = (ActionBar) findViewById(R.id.action_bar);

        actionBar.setBackgroundResource(R.color.white);
        actionBar.getLeftView().setImageResource(R.drawable.ic_action_bar_back_selecter);

		actionBar.getLeftView().setOnClickListener(this);
		actionBar.getTitleView()
				.setTextColor(getApplicationContext().getResources().getColor(R.color.black));
		actionBar.setTitle(getResources().getString(R.string.me_item_wallet));
        actionBar.showRightText(true);
		actionBar.getRightTextView().setText(getResources().getString(R.string.withdrawals));
		// A plain size is in scaled pixels, so 16 follows the user's font-scale setting.
		actionBar.getRightTextView().setTextSize(16);
		actionBar.getRightTextView().setOnClickListener(this);
	}

	/**
	 * ActionBar点击事件
	 */
	@Override
	public void onClick(View v) {
		// Ignores a tap that ClickUtils judges too soon after the previous one, so one tap cannot
		// start two screens.
		if (ClickUtils.isFastClick())
			return;
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.action_bar_left:
			GuiderMyWalletActivity.this.finish();
			break;
		case R.id.action_bar_right_text:
				intent.setClass(GuiderMyWalletActivity.this,
						GuiderFlectActivity.class);
                // Concatenation turns the BigDecimal into its plain string form for the extra.
                intent.putExtra("extra_message", balance + "");
                startActivityForResult(intent, REQUEST_FLECT);

			break;
		case R.id.tv_with_draw_read_me:
			// The explanation page opens only when checkLoginOrRedirect returns false.
			if(!TourUtils.checkLoginOrRedirect(this, 0)) {
                intent = new Intent(this, GuiderWebActivity.class);
                intent.putExtra("extra_title", getResources().getString(R.string.withdrawals_explain));
                intent.putExtra("extra_uri", ServerAPI.Withdraw.explainUrl);
                startActivity(intent);
            }
			break;
		case R.id.tv_voucher:
			if(! TourUtils.checkLoginOrRedirect(this, 0)) {
			 	
			 	Intent vintent=new Intent(GuiderMyWalletActivity.this,GuiderVouchersListActivity.class);
			 	// Started for a result, but onActivityResult handles only REQUEST_FLECT, so
			 	// returning from the voucher list reloads nothing.
			 	startActivityForResult(vintent, REQUEST_VOUCHER);
			}
			
		}

	}

	private void loadWallet() {
        String uri = ServerAPI.Guider.walletUrl;
        // WalletErrorListener also receives the request address, and both listeners hold this
        // activity.
        RequestManager.getInstance().request(Request.Method.GET,
                uri,
                Wallet.class,
                null, new WalletLoadListener(this),
                new WalletErrorListener(this, uri), false,
                mRequestTag, true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case REQUEST_FLECT:
			// Reloads only on RESULT_OK; any other result leaves the shown values as they were.
			if (resultCode == RESULT_OK) {
				loadWallet();
			}
			break;
		}
	}
}
