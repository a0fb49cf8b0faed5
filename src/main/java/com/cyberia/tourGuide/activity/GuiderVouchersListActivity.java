/*
 * Lists the guide's vouchers in a RecyclerView inside a pull-to-refresh view, loading pages
 * through one shared DataLoader, and lets the user exchange a code for a new voucher from a
 * dialog. onCreate reads the launch mode, builds the views, then resets and requests page 1.
 * Results come back through onDataLoaded or onDataError, which choose which of four state views is
 * visible. In pick mode, items are clickable and a "no voucher" row returns RESULT_CANCELED. Each
 * non-empty page sets RESULT_OK with a count of type-0 vouchers and saves that count for the
 * current user.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.adapter.GuiderVoucherAdapter;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.DataCallbacks;
import com.cyberia.tourGuide.data.DataLoader;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.ExchangeCouponResult;
import com.cyberia.tourGuide.model.GuiderVoucher;
import com.cyberia.tourGuide.model.GuiderVoucher.VoucherPage;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.ClickUtils;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.PreferenceUtils;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.util.UserStore;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.BaseDialog2;
import com.cyberia.tourGuide.widget.PullToRefreshRecyclerView;

import java.util.Map;

/**
 * 优惠券列表
 *
 */
public class GuiderVouchersListActivity extends GuideBaseActivity implements
		View.OnClickListener, DataCallbacks.DataListener<VoucherPage> {

	public Intent intent;
	/**
	 * MODE_VIEW is the default when the launcher passes no ACTION_SENDER extra; in this mode item
	 * clicks are not registered and the no-voucher row is hidden.
	 */
	public static final int MODE_VIEW = 1;
	public static final int MODE_PICK = 2;
	public int actionSender; // 判断是从个人中心优惠券还是从支付处进来
	public static final String ACTION_SENDER = "action_sender"; // Intent-extra
	private ActionBar actionBar;
	GuiderVoucherAdapter adapter;
	private View loadingProgress;
	View reloadView;
	View emptyHintView;
	PullToRefreshRecyclerView pullToRefreshView;
	private DataLoader<VoucherPage> dataRequest;
	private RecyclerView recyclerView;
	private EditText voucherNumberInput; // 添加优惠券
	private Button exchangeButton; // 添加优惠券
	private BaseDialog2 exchangeDialog;
	private View noUseView;
	/**
	 * Filled in initViews; showStateView makes one entry visible and hides the rest, so this must
	 * be set before the first showStateView call.
	 */
	private View[] stateViews;
	VoucherPage voucherPage;
	private TextView useRuleText;
	private final String className = getClass().getName();
	private int pageSize = 10;
	/**
	 * Read and cleared in handleVoucherResult, so the success toast appears once, after the next
	 * non-null page arrives.
	 */
	boolean exchangeSucceeded = false;
	public static final String VOUCHER_LIST_SIZE = "VoucherListSize";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_voucher_list);
		FontManager.getInstance().applyFont(getWindow().getDecorView());
		com.umeng.analytics.MobclickAgent.onEvent(activity, "me_mycoupon");
		// Must run before initViews, because initRecyclerView and initContactView branch on
		// actionSender.
		readIntentExtras();
		initViews();
		// reloadVouchers drops the loader and shows the spinner, so requestVouchers then builds a
		// fresh loader for page 1.
		reloadVouchers();
		requestVouchers();
	}

	/**
	 * 获取Intent extras
	 */
	private void readIntentExtras() {
		intent = getIntent();
		// 判断请求源
		actionSender = intent.getIntExtra(ACTION_SENDER, MODE_VIEW);
	}

	/**
	 * Puts the screen back into a fresh-load state: pull-from-start only, spinner shown, loader
	 * dropped, and queued requests with this activity's tag cancelled so their responses are not
	 * delivered.
	 */
	private void reloadVouchers() {
		pullToRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		showStateView(loadingProgress);
		dataRequest = null;
		RequestManager.getInstance().getRequestQueue().cancelAll(mRequestTag);
	}

	private void initViews() {
		initActionBar();
		initRecyclerView();
		initPullToRefresh();
		useRuleText = (TextView) findViewById(R.id.use_rule);
		useRuleText.setOnClickListener(this);
		loadingProgress = findViewById(R.id.loading_progress);
		reloadView = findViewById(R.id.reload_view);
		reloadView.setOnClickListener(this);
		emptyHintView = findViewById(R.id.empty_hint_view);
		// pullToRefreshView is already assigned here because initPullToRefresh runs first in this
		// method.
		stateViews = new View[] { pullToRefreshView, loadingProgress,
				reloadView, emptyHintView };
		initContactView();
	}

	/**
	 * 不使用优惠券
	 */
	private void initContactView() {
		noUseView = findViewById(R.id.rl_contact);
		TextView text = (TextView) noUseView.findViewById(R.id.text);
		text.setCompoundDrawables(null, null, null, null);
		text.setText("不使用优惠券");
		// 判断是否从订单中进来
		if (actionSender == MODE_VIEW) {
			noUseView.setVisibility(View.GONE);
		}
		noUseView.setOnClickListener(this);
	}

	private void initPullToRefresh() {
		pullToRefreshView = (PullToRefreshRecyclerView) findViewById(R.id.pulltorefresh_twowayview);
		pullToRefreshView.setOnRefreshListener(new VouchersRefreshListener(this));
	}

	private void initRecyclerView() {
		recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
		// 默认是VERTICAL
		LinearLayoutManager layoutManager = new LinearLayoutManager(
				getApplicationContext());
		recyclerView.setLayoutManager(layoutManager);
		adapter = new GuiderVoucherAdapter(this);
		// Only pick mode registers item clicks, so in view mode tapping a voucher does nothing.
		if (actionSender == MODE_PICK) {
			ItemClickSupport.addTo(recyclerView).setOnItemClickListener(
					new VoucherClickListener(this));
		}
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setAdapter(adapter);
	}

	private void initActionBar() {
		actionBar = (ActionBar) findViewById(R.id.action_bar);
		actionBar.setBackgroundResource(R.drawable.fg_top_shadow);
		actionBar.getLeftButton().setImageResource(R.drawable.ic_action_bar_back_selecter);
		actionBar.getLeftButton().setOnClickListener(this);
		// 添加优惠券按钮
		actionBar.getRightTextView().setVisibility(View.VISIBLE);
		actionBar.getRightTextView().setText(getString(R.string.coupon_title_exchange));
		actionBar.getRightTextView().setOnClickListener(this);
		actionBar.setTitle(getString(R.string.coupon_title));
	}

	/**
	 * Matches by view id, so each state view needs a distinct id; the matched view becomes VISIBLE
	 * and every other entry GONE.
	 */
	void showStateView(View view) {
		for (View v : stateViews) {
			if (v.getId() == view.getId()) {
				view.setVisibility(View.VISIBLE);
			} else {
				v.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Builds the loader only when reloadVouchers has cleared it, then always asks for page 1.
	 */
	private void requestVouchers() {
		if (dataRequest == null) {
			dataRequest = new DataLoader<VoucherPage>(mRequestTag,
					GuiderVoucher.VoucherPage.class);
			String url = ServerAPI.User.VOUCHER_LIST;
			dataRequest.setUrl(url);
			dataRequest.setPageSize(pageSize);
		}
		dataRequest.load(this, 1, true);
	}

	/**
	 * Shares the loader with requestVouchers, so the url and page size set when it was first built
	 * stay in force.
	 */
	void requestPage(int page) {
		if (dataRequest == null) {
			dataRequest = new DataLoader<VoucherPage>(mRequestTag,
					GuiderVoucher.VoucherPage.class);
			String url = ServerAPI.User.VOUCHER_LIST;
			dataRequest.setUrl(url);
			dataRequest.setPageSize(pageSize);
		}
		dataRequest.load(this, page, true);
	}

	// 处理查看全部优惠券
	@Override
	public void onDataLoaded(VoucherPage page, int requestType) {
		pullToRefreshView.onRefreshComplete();
		// Request type 2 clears the adapter before the page is appended, so the list is replaced
		// rather than extended.
		if (requestType == 2) {
			adapter.setDataItems(null);
		}
		handleVoucherResult(page);
		showContactIfPicking();
	}

	@Override
	public void onDataError(int requestType, VolleyError error) {
		pullToRefreshView.onRefreshComplete();
		showStateView(reloadView);
		showContactIfPicking();
		TourUtils.handleVolleyError(activity, error);
	}

	private void showContactIfPicking() {
		if (actionSender == MODE_PICK) {
			noUseView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * A null page changes nothing, so the current state view, for example the spinner, stays
	 * shown. A page with pagination offset 0 also clears the adapter before appending. An empty
	 * list shows the empty hint.
	 */
	private void handleVoucherResult(VoucherPage data) {
		voucherPage = data;
		if (voucherPage != null) {
			if (voucherPage.pagination != null) {
				if (voucherPage.pagination.offset == 0) {
					adapter.setDataItems(null);
				}
			}
			if (voucherPage.list.size() <= 0) {
				showStateView(emptyHintView);
			} else {
				// 返回列表中类型为0的优惠券数量
				Intent Intent = new Intent();
				// Counts only type-0 vouchers on this page; for example, a page with types 0, 1, 0
				// gives 2. The count covers only this page, not items appended earlier, and it is
				// both returned to the caller and saved locally.
				int voucherCount = 0;
				for (int i = 0; i < voucherPage.list.size(); i++) {
					if (voucherPage.list.get(i).getType() == 0) {
						voucherCount++;
					}
				}
				Intent.putExtra(VOUCHER_LIST_SIZE, voucherCount);
				setResult(RESULT_OK, Intent);
				showStateView(pullToRefreshView);
				adapter.appendDataItems(data.list);
				adapter.notifyDataSetChanged();
				// 本地记录优惠券数量
				User user = UserStore.getUser(this);
				// The key ends with the user's uid, so each account keeps its own count; nothing
				// is saved when no user is stored.
				if (user != null) {
					PreferenceUtils.putInt(this, "key_user_voucher_count_"
							+ user.uid, voucherCount);
				}
			}
			// 在兑换优惠券成功后，显示兑换成功
			if (exchangeSucceeded) {
				ToastUtils.showToast(this, getResources().getString(
						R.string.exchange_coupon_successed));
				exchangeSucceeded = false;
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Returns early when ClickUtils reports a fast click, so a quick repeat tap is ignored.
		if (ClickUtils.isFastClick()) {
			return;
		}
		switch (v.getId()) {
		case R.id.action_bar_left:
			finish();
			break;
		case R.id.action_bar_right_text:
			com.umeng.analytics.MobclickAgent.onEvent(activity, "me_mycoupon_exchange");
			showExchangeDialog();
			break;
		case R.id.reload_view:
			// Same reset-then-request order as onCreate, restarting from page 1.
			reloadVouchers();
			requestVouchers();
			break;
		case R.id.btn_exchange:
			exchangeCoupon();
			break;
		case R.id.rl_contact:
			// Replaces any RESULT_OK set by loaded pages, telling the caller that no voucher was
			// chosen.
			setResult(RESULT_CANCELED);
			finish();
			break;
		case R.id.use_rule:
			// The rule page opens only when checkLoginOrRedirect returns false.
			if (!TourUtils.checkLoginOrRedirect(this, 0)) {
				Intent intent = new Intent(this, GuiderWebActivity.class);
				intent.putExtra("extra_title", "使用规则");
				intent.putExtra("extra_uri",
						ServerAPI.RuleApi.COUPON_RULE);
				startActivity(intent);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Blank or whitespace-only input does nothing and leaves the dialog open. Otherwise the dialog
	 * closes, the spinner shows, and the code is posted under this activity's tag, so
	 * reloadVouchers can cancel it. The outcome is handled by the two listener objects.
	 */
	private void exchangeCoupon() {
		String number = voucherNumberInput.getText().toString().trim();
		if (!TextUtils.isEmpty(number)) {
			exchangeDialog.dismiss();
			showStateView(loadingProgress);
			String url = ServerAPI.User.exchangeCoupon();
			Map<String, String> params = ServerAPI.User.exchangeCouponParams(number);
			RequestManager.getInstance().postRequest(url, ExchangeCouponResult.class,
					new CouponExchangeListener(this),
					new CouponExchangeErrorListener(this), true, params,
					mRequestTag);
		}
	}

	/**
	 * Creates a new dialog and input field on each tap, so voucherNumberInput and exchangeDialog
	 * always refer to the latest dialog. exchangeCoupon relies on them, and they are set only
	 * here, before btn_exchange can be clicked.
	 */
	private void showExchangeDialog() {
		View contentView = View.inflate(this, R.layout.dialog_addvoucher, null);
		voucherNumberInput = (EditText) contentView
				.findViewById(R.id.et_voucher_number);
		exchangeButton = (Button) contentView.findViewById(R.id.btn_exchange);
		exchangeButton.setOnClickListener(this);
		exchangeDialog = new BaseDialog2(this, contentView);
		exchangeDialog.show();
	}

}
