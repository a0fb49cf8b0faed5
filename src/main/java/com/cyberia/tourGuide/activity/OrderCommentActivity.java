/*
 * Lets a traveller rate a finished order and write a comment about it. The order comes in as a
 * Parcelable OrderDetail under EXTRA_ORDER_DETAIL. That order supplies the guide avatar and route
 * title shown at the top, and the guide and trade ids sent with the comment. onCreate injects
 * views, reads the order and then sets up the action bar, order info and three rating bars, which
 * start at five stars. Submitting checks the three scores and the text in a fixed order and shows
 * a toast for the first one that fails. Only when all four pass does it post the comment through
 * RequestManager. Results go to the OrderCommentResponseListener and OrderCommentErrorListener
 * classes, each holding this activity. onResume and onPause bracket the page for MobclickAgent
 * under pageTag.
 */
package com.cyberia.tourGuide.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Request;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.ImageLoaderManager;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.OrderDetail;
import com.cyberia.tourGuide.model.PlaceholderModel;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.RatingBarView;
import com.cyberia.tourGuide.widget.roundimageview.RoundedImageView;

import java.util.Map;

/**
 * Function: 订单评论界面
 */
public class OrderCommentActivity extends GuideBaseActivity implements View.OnClickListener{
    @InjectView(R.id.action_bar) ActionBar actionBar;
    @InjectView(R.id.riv_order_comment_guide_avatar) RoundedImageView guideAvatarRiv;
    @InjectView(R.id.tv_order_comment_route_name) TextView routeNameTv;
    @InjectView(R.id.rb_order_des_star) RatingBarView desRb;
    @InjectView(R.id.rb_order_route_star) RatingBarView routeRb;
    @InjectView(R.id.rb_order_guide_star) RatingBarView guideRb;
    @InjectView(R.id.et_order_comment_content) EditText commentContentEt;
    @InjectView(R.id.cb_order_comment_show_to_guide) CheckBox showToGuideCb;
    @InjectView(R.id.btn_order_comment_submit) Button submitCommentBtn;

    /**
     * Set once in onCreate and read both by bindOrderInfo and by submitComment.
     */
    private OrderDetail orderDetail;//订单详情对象，从上一页面传递过来

    /**
     * Key a caller must use to pass the OrderDetail as a Parcelable extra.
     */
    public static final String EXTRA_ORDER_DETAIL = "EXTRA_KEY_ORDER_DETAIL";

    /**
     * Page name for MobclickAgent; onPageStart and onPageEnd must use the same value.
     */
    private String pageTag = "27-dingdanpinglun";

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageTag);
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd(pageTag);
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_comment);
        ButterKnife.inject(this);
        // Must run before setupViews, because bindOrderInfo reads the avatar and route title from
        // orderDetail.
        readOrderDetail();
        setupViews();
        FontManager.getInstance().applyFont(this.getWindow().getDecorView());
    }

    private void setupViews() {
        initActionBar();
        bindOrderInfo();
        initRatingBars();
    }

    private void initRatingBars() {
        desRb.setTouchable(true);
        guideRb.setTouchable(true);
        routeRb.setTouchable(true);
        // Every bar starts at five stars; submitComment rejects a score below 1 if the user lowers
        // one.
        desRb.setStars(5);
        guideRb.setStars(5);
        routeRb.setStars(5);
    }

    /**
     * 绑定订单信息
     */
    private void bindOrderInfo() {
        // The same avatar placeholder is shown while loading, for an empty URL and on failure;
        // loaded images are cached in memory and on disk.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.bg_avata_hint)
                .showImageOnLoading(R.drawable.bg_avata_hint)
                .showImageOnFail(R.drawable.bg_avata_hint)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        // The checkbox change listener is a separate class that holds this activity; submission
        // itself reads isChecked directly.
        showToGuideCb.setOnCheckedChangeListener(new OrderCommentCheckedListener(this));
        submitCommentBtn.setOnClickListener(this);
        ImageLoaderManager.getInstance().getLoader()
                .displayImage(orderDetail.getAvatar(),guideAvatarRiv,options);
        routeNameTv.setText(orderDetail.getRouteTitle());

    }

    /**
     * 初始化ActionBar
     */
    private void initActionBar() {
        // Looks up the same R.id.action_bar view that the injected actionBar field holds.
        ActionBar actionBar = (ActionBar) findViewById(R.id.action_bar);
        actionBar.setBackgroundResource(R.drawable.fg_top_shadow);
        actionBar.getLeftImage().setImageResource(R.drawable.ic_action_bar_back_selecter);
        actionBar.getLeftImage().setOnClickListener(this);
        actionBar.getTitleView().setTextColor(
                getResources().getColor(R.color.black));
        actionBar.setTitle(getResources().getString(R.string.comment_order));
    }

    /**
     * 获取订单详情对象
     */
    private void readOrderDetail() {
        orderDetail = getIntent().getParcelableExtra(EXTRA_ORDER_DETAIL);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_bar_left:
                finish();
                break;
            // Views other than the back arrow and submit button fall through with no action.
            case R.id.btn_order_comment_submit:
                submitComment();
                break;
        }
    }

    /**
     * 提交评论请求至服务端
     */
    private void submitComment() {
        // Trimmed, so a comment of only spaces counts as empty.
        String content = commentContentEt.getText().toString().trim();
        boolean isShowToGuide = showToGuideCb.isChecked();
        int desStar = desRb.getScore();
        int routeStar = routeRb.getScore();
        int guideStar = guideRb.getScore();
        // Checked in order description, route, guide, then text. For example, desStar 3 and
        // routeStar 0 show the route-satisfaction toast and send nothing.
        if (desStar < 1) {
            ToastUtils.showToast(this,getResources().getString(R.string.please_fill_description_level));
        } else if (routeStar < 1) {
            ToastUtils.showToast(this, getResources().getString(R.string.please_fill_travel_satisfaction_score));
        } else if (guideStar < 1) {
            ToastUtils.showToast(this, getResources().getString(R.string.please_fill_score));
        } else if (content.length() == 0) {
            ToastUtils.showToast(this, getResources().getString(R.string.context_not_null));
        } else {
            String getCommentUrl = ServerAPI.OrderApi.commentUrl;
            Map<String,String> params = ServerAPI.OrderApi.buildCommentParams(content,0,
                    desStar,guideStar,routeStar,orderDetail.getGuideId(),isShowToGuide?0:1,orderDetail.getTradeId());
            // POST to the comment URL with the response parsed as PlaceholderModel, tagged with
            // mRequestTag.
            RequestManager.getInstance().request(Request.Method.POST,
                    getCommentUrl, PlaceholderModel.class,
                    null, new OrderCommentResponseListener(this),
                    new OrderCommentErrorListener(this), false, params,
                    mRequestTag, true);
        }
    }
}
