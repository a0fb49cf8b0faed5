/*
 * Order hub screen with two rows: received orders open GuiderOrderListActivity and initiated
 * orders open VisitorOrderListActivity. onCreate applies the custom font and logs an analytics
 * event. It then injects the views, which must happen after setContentView, before setting up the
 * action bar and click listeners that use those fields.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.umeng.analytics.MobclickAgent;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.widget.ActionBar;

/*
 * 用于我的订单，跳转到游客和导游的订单列表页面
 */
public class MyOrderActivity extends GuideBaseActivity implements
		View.OnClickListener {
    @InjectView(R.id.action_bar) ActionBar mActionBar;
    @InjectView(R.id.rl_receive_order) View rl_receive_order;
    @InjectView(R.id.rl_initiate_order) View rl_initiate_order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        FontManager.getInstance().applyFont(getWindow().getDecorView());
        // Logs the "me_myorder" analytics event each time the screen is created.
        MobclickAgent.onEvent(activity, "me_myorder");
        ButterKnife.inject(this);
        initActionBar();
        // Must run after ButterKnife.inject; before that, both row fields are null.
        bindClickListeners();
    }

	//绑定点击事件
    private void bindClickListeners() {
        rl_initiate_order.setOnClickListener(this);
        rl_receive_order.setOnClickListener(this);
    }

	//初始化导航栏
    private void initActionBar() {
        mActionBar.setBackgroundResource(R.drawable.fg_top_shadow);
        mActionBar.getLeftImage().setImageResource(R.drawable.ic_action_bar_back_selecter);
    	mActionBar.getLeftImage().setOnClickListener(this);
    	mActionBar.getTitleView().setTextColor(getResources().getColor(R.color.black));
    	mActionBar.setTitle(getString(R.string.my_order_title));
    }

    @Override
    public void onClick(View v) {
        // One listener serves the back arrow and both rows; each row starts a new activity and
        // keeps this one on the back stack.
        switch (v.getId()){
            case R.id.action_bar_left:
                finish();
                break;
            case R.id.rl_receive_order:
				//跳转到收到的订单
                Intent intent1 = new Intent();
                intent1.setClass(this, GuiderOrderListActivity.class);
                startActivity(intent1);
                break;
            case R.id.rl_initiate_order:
				//跳转到发起的订单
                Intent intent2 = new Intent();
                intent2.setClass(this, VisitorOrderListActivity.class);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

}
