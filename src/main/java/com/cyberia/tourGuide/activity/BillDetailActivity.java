/*
 * Shows one bill passed in the launching intent under the BILL_DETAIL_EXTRA key, with a back
 * button in a styled action bar. onCreate sets the layout before ButterKnife.inject, since the
 * annotated views are looked up in it, and the action bar must be bound before initActionBar
 * styles it.
 */
package com.cyberia.tourGuide.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.Bill;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.widget.ActionBar;

public class BillDetailActivity extends GuideBaseActivity implements View.OnClickListener {

    /**
     * Key under which callers put the Bill; loadBill reads it back with getExtras().get and casts
     * it.
     */
    public static final String BILL_DETAIL_EXTRA = "BillDetail";
    private Bill bill;

    /**
     * Package-private so BillDetailActivity$$ViewInjector in this package can assign it; the other
     * injected fields follow the same rule.
     */
    @InjectView(R.id.action_bar)
    ActionBar mActionBar;

    @InjectView(R.id.tv_bill_submit_time)
    TextView submitTimeTv;

    @InjectView(R.id.tv_bill_predict_time)
    TextView predictTimeTv;

    @InjectView(R.id.tv_bill_over_time)
    TextView overTimeTv;

    @InjectView(R.id.iv_bill_submit_icon)
    ImageView submitTimeIv;

    @InjectView(R.id.iv_bill_predict_icon)
    ImageView predictTimeIv;

    @InjectView(R.id.iv_bill_over_icon)
    ImageView overTimeIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail);
        FontManager.getInstance().applyFont(getWindow().getDecorView());
        ButterKnife.inject(this);
        initActionBar();
        loadBill();
        // loadBill must run before checkBillStatus, which reads bill.status and needs a non-null
        // bill.
        checkBillStatus();
    }

    private void checkBillStatus() {
        if (bill.status == 0) {

        }
    }

    private void initActionBar() {
        mActionBar.setBackgroundResource(R.drawable.fg_top_shadow);
        mActionBar.getLeftView().setImageResource(R.drawable.ic_action_bar_back_selecter);
        mActionBar.getLeftView().setOnClickListener(this);
        mActionBar.getRightTextView().setTextColor(getResources().getColor(R.color.base_blue));
        mActionBar.getTitleView().setTextColor(getResources().getColor(R.color.black));
        mActionBar.setTitleText(getResources().getString(R.string.present_record));
    }

    /**
     * Requires the intent to carry extras, and the cast requires the stored extra to be a Bill.
     */
    private void loadBill() {
        bill = (Bill)getIntent().getExtras().get(BILL_DETAIL_EXTRA);
    }

    @Override
    public void onClick(View view) {
        // Only the action bar's left view is registered with this listener, and it closes the
        // screen.
        switch(view.getId()) {
            case R.id.action_bar_left:
                finish();
                break;
        }
    }
}
