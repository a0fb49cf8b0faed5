/*
 * Shows one order's detail from the booking visitor's side, built from an OrderDetail passed in
 * the arguments under OrderFromNet. After inflation the bind methods fill the status text, header
 * rows, guide contact rows, comment block and operate button, each choosing by the numeric trade
 * status; nothing is bound when the order is missing. A click on the route name opens the route
 * detail, and the operate button opens either the cancel-reason or the comment page through the
 * host activity with request code 100. The host must be a VisitorOrderDetailActivity.
 */
package com.cyberia.tourGuide.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.activity.OrderCancelReasonActivity;
import com.cyberia.tourGuide.activity.OrderCommentActivity;
import com.cyberia.tourGuide.activity.RouteDetailActivity;
import com.cyberia.tourGuide.activity.VisitorOrderDetailActivity;
import com.cyberia.tourGuide.data.ImageLoaderManager;
import com.cyberia.tourGuide.model.GuiderRouteModel;
import com.cyberia.tourGuide.model.OrderDetail;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.widget.roundimageview.RoundedImageView;

/**
 * 下单人 , 订单详情
 */
public class VisitorOrderDetailFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Implemented by the host activity, which onAttach casts to this type.
     */
    public interface ResultCallback {
        public void onResult(String msg);
    }

    @InjectView(R.id.ll_order_detail)
    LinearLayout orderDetailView;
    @InjectView(R.id.tv_order_reserve)
    View reserveView;
    @InjectView(R.id.tv_order_detail_status)
    TextView orderStatusTv;
    @InjectView(R.id.ll_order_guide_msg)
    LinearLayout orderGuideView;
    @InjectView(R.id.ll_order_detail_comment)
    LinearLayout commentView;
    @InjectView(R.id.tv_comment_name)
    TextView commentNametv;
    @InjectView(R.id.tv_comment_des)
    TextView commentContentTv;
    @InjectView(R.id.tv_comment_time)
    TextView commentTimeTv;
    @InjectView(R.id.riv_comment_avatar)
    RoundedImageView commentUseAvatar;
    @InjectView(R.id.iv_order_cover)
    ImageView orderCoverIv;
    @InjectView(R.id.btn_order_operate)
    Button orderOperateBtn;
    @InjectView(R.id.tv_order_name)
    TextView orderNameTv;

    /**
     * Stored as the operate button's tag so onOperateClick knows which page to open.
     */
    private static enum OrderOperateEnum {
        CANCEL, COMMENT;
    }

    // attach 后保存对象的引用
    private Activity activity;
    /**
     * Built in bindHeader and reused by bindComment for the avatar, so bindHeader has to run
     * first.
     */
    private DisplayImageOptions imageOptions;
    private OrderDetail orderDetail;
    private ResultCallback callback;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        // The cast throws ClassCastException if the fragment is attached to any other activity
        // type.
        this.callback = (VisitorOrderDetailActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Stays null when the arguments lack OrderFromNet; onCreateView then skips all
            // binding.
            orderDetail = getArguments().getParcelable("OrderFromNet");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;
        // Removes any views already in the container, then inflates without attaching, leaving
        // that to the framework.
        container.removeAllViews();
        rootView = inflater.inflate(R.layout.fragment_initiate_order_detail, container, false);
        ButterKnife.inject(this, rootView);
        if (orderDetail != null) {
            bindStatus();
            bindHeader();
            bindGuideInfo();
            bindComment();
            bindOperateButton();
            // Applied last so the font also reaches the rows the bind methods have just added.
            FontManager.getInstance().applyFont(rootView);
        }
        return rootView;
    }

    private void bindComment() {
        // The comment block shows only for status 13 with non-empty comment text; status 11, or 13
        // with an empty comment, hides it.
        if (orderDetail.getTradeStatus() == 13) {// 完成
            if (TextUtils.isEmpty(orderDetail.getCommentContent())) {
                commentView.setVisibility(View.GONE);
            } else {
                commentView.setVisibility(View.VISIBLE);
                ImageLoaderManager.getInstance().getImageLoader().displayImage(orderDetail.getCommentAvavar(), commentUseAvatar, imageOptions);
                commentContentTv.setText(orderDetail.getCommentContent());
                commentTimeTv.setText(orderDetail.getCommentCreateTime());
                commentNametv.setText(orderDetail.getCommentUserName());
            }
        } else {
            commentView.setVisibility(View.GONE);
        }
    }

    private void bindOperateButton() {
        // 新订单、待接受、已确认时可以取消
        if (orderDetail.getTradeStatus() == 0 || orderDetail.getTradeStatus() == 1 ||  orderDetail.getTradeStatus() == 2 ) {
            orderOperateBtn.setVisibility(View.VISIBLE);
            orderOperateBtn.setBackgroundResource(R.drawable.bg_btn_order_detail_gray_selector);
            orderOperateBtn.setText(getResources().getString(R.string.order_cancel));
            orderOperateBtn.setTag(OrderOperateEnum.CANCEL);
            // 等待评论
        } else if (orderDetail.getTradeStatus() == 11) {
            orderOperateBtn.setVisibility(View.VISIBLE);
            orderOperateBtn.setBackgroundResource(R.drawable.bg_btn_order_detail_blue_selector);
            orderOperateBtn.setText(getResources().getString(R.string.pelease_comment));
            orderOperateBtn.setTag(OrderOperateEnum.COMMENT);
        } else {
            orderOperateBtn.setVisibility(View.GONE);
        }
        orderOperateBtn.setOnClickListener(this);
    }

    private void bindGuideInfo() {

        // 新订单、待接受、已取消时不显示导游信息
        if (orderDetail.getTradeStatus() == 0
                || orderDetail.getTradeStatus() == 1
                || orderDetail.getTradeStatus() == 6) {
            orderGuideView.setVisibility(View.GONE);
        } else {
            addInfoRow(getResources().getString(R.string.contacts), orderDetail.getNickname(), orderGuideView);
            addInfoRow(getResources().getString(R.string.phone_number), orderDetail.getPhone(), orderGuideView);
            orderGuideView.setVisibility(View.VISIBLE);
        }
    }

    private void bindStatus() {
        // Any code outside 0, 1, 2, 6, 11 and 13 shows an empty status text.
        switch (orderDetail.getTradeStatus()) {
            case 0:// 新的订单
                orderStatusTv.setText(getResources().getString(R.string.new_order));
                break;
            case 1:// 待接受
                orderStatusTv.setText(getResources().getString(R.string.to_be_accepted));
                break;
            case 2:// 已确认
                orderStatusTv.setText(getResources().getString(R.string.has_confirmed));
                break;
            case 6:// 已取消
                orderStatusTv.setText(getResources().getString(R.string.has_cancel));
                break;
            case 11:// 等待评论
                orderStatusTv.setText(getResources().getString(R.string.wait_comment));
                break;
            case 13:// 完成
                orderStatusTv.setText(getResources().getString(R.string.order_radio_finished));
                break;
            default:
                orderStatusTv.setText("");
                break;
        }
    }

    private void bindHeader() {
        // The reserve view is always hidden in this visitor view.
        reserveView.setVisibility(View.GONE);
        orderNameTv.setText(orderDetail.getRouteTitle());
        orderNameTv.setOnClickListener(this);
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.bg_banner_hint)
                .showImageOnLoading(R.drawable.bg_banner_hint)
                .showImageForEmptyUri(R.drawable.bg_banner_hint)
                .build();
        ImageLoaderManager.getInstance().getImageLoader().displayImage(orderDetail.getRouteCover(), orderCoverIv, imageOptions);
        // Keeps the first ten characters, the date part of a date-time string; the start date must
        // be at least ten characters long or substring throws.
        addInfoRow(getResources().getString(R.string.start_date), orderDetail.getStartDate().substring(0, 10), orderDetailView);
        String paymentAmount = "";
        // An empty price leaves the amount row blank instead of failing in Double.valueOf.
        if (!TextUtils.isEmpty(orderDetail.getActPrice())) {
            // 实际支付金额，单位为分
            paymentAmount = TourUtils.formatNumber(String.valueOf(Double.valueOf(orderDetail.getActPrice()) / 100));
        }
        addInfoRow(getResources().getString(R.string.payment_amount), paymentAmount, orderDetailView);
        addInfoRow(getResources().getString(R.string.order_number), orderDetail.getTradeNo(), orderDetailView);
        // Same ten-character cut as the start date, applied to the order's creation time.
        addInfoRow(getResources().getString(R.string.scheduled_date), orderDetail.getCreateTime().substring(0, 10), orderDetailView);
    }

    /**
     * Inflates one label/value row and appends it to rootView, so calling a bind method twice
     * would add duplicate rows.
     */
    private void addInfoRow(CharSequence leftText, CharSequence rightText, ViewGroup rootView) {
        View item = View.inflate(activity, R.layout.item_order_detail_v3, null);
        TextView leftTv = (TextView) item.findViewById(R.id.tv_item_left);
        TextView rightTv = (TextView) item.findViewById(R.id.tv_item_right);
        leftTv.setText(leftText);
        rightTv.setText(rightText);
        rootView.addView(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_order_name:
                Intent intent = new Intent(activity, RouteDetailActivity.class);
                GuiderRouteModel route = new GuiderRouteModel();
                // Without a route id the click only logs a warning and opens nothing; otherwise
                // the id must be numeric for Integer.parseInt.
                if (TextUtils.isEmpty(orderDetail.getRouteId())) {
                    Logger.warn("no route id in order detail , trade id = %s , route title = %s", orderDetail.getTradeId(), orderDetail.getRouteTitle());
                    break;
                }

                route.route_id = Integer.parseInt(orderDetail.getRouteId());
                intent.putExtra("extra_route_id", route.route_id);
                startActivity(intent);
                break;
            case R.id.btn_order_operate:
                onOperateClick(v);
                break;
            default:
                break;
        }
    }

    private void onOperateClick(View v) {
        if (v.getTag() != null) {
            // Tags are compared by identity, which works because each enum constant is a single
            // instance; a null tag does nothing.
            if (v.getTag() == OrderOperateEnum.CANCEL) {
                openCancelPage();
            } else if (v.getTag() == OrderOperateEnum.COMMENT) {
                openCommentPage();
            }
        }
    }

    private void openCommentPage() {
        Intent intent = new Intent(activity, OrderCommentActivity.class);
        intent.putExtra("EXTRA_KEY_ORDER_DETAIL", orderDetail);
        // Started from the activity rather than the fragment, so the result for request code 100
        // arrives in the activity's onActivityResult.
        activity.startActivityForResult(intent, 100);
    }

    private void openCancelPage() {
        Intent intent = new Intent(activity, OrderCancelReasonActivity.class);
        // Only the trade id is sent, under orderId, whereas the comment page receives the whole
        // OrderDetail.
        intent.putExtra("orderId", orderDetail.getTradeId());
        activity.startActivityForResult(intent, 100);
    }

}
