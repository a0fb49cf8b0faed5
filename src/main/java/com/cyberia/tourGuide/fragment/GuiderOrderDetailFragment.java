/*
 * Shows one order's details for a guide, using the OrderDetail passed under "OrderFromNet" in the
 * arguments. onCreateView injects the views with ButterKnife and, when an order is present, fills
 * the status text, the cover image, the info rows, the comment block and the action button, each
 * chosen by the trade status. The action button's tag decides which confirm listener its
 * WarnDialog gets. loadOrderInfo and loadOrderExtra send the order id to two server endpoints,
 * each with its own listener pair. The host activity must be a GuiderOrderDetailActivity, which is
 * kept as the OrderDetailListener.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.activity.GuiderOrderDetailActivity;
import com.cyberia.tourGuide.activity.RouteDetailActivity;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.ImageLoaderManager;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.GuiderRouteModel;
import com.cyberia.tourGuide.model.OrderDetail;
import com.cyberia.tourGuide.model.OrderResponse;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.widget.WarnDialog;
import com.cyberia.tourGuide.widget.roundimageview.RoundedImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class GuiderOrderDetailFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Host activity saved in onAttach; it is the context for inflating info rows, building the
     * dialog and creating intents.
     */
    Activity activity;
    OrderDetailListener listener;
    OrderDetail orderDetail;

    private DisplayImageOptions imageOptions;

    @InjectView(R.id.ll_order_detail)
    LinearLayout orderDetailView;
    @InjectView(R.id.iv_order_cover)
    ImageView orderCoverIv;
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
    @InjectView(R.id.btn_order_operate)
    Button orderOperateBtn;
    @InjectView(R.id.tv_order_name)
    TextView orderNameTv;

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        // The cast throws ClassCastException when the host is any other activity.
        listener = (GuiderOrderDetailActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Stays null without arguments, and then onCreateView leaves the layout unfilled.
            this.orderDetail = bundle.getParcelable("OrderFromNet");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes whatever views the container already holds before this layout is inflated.
        container.removeAllViews();
        View rootView = inflater.inflate(R.layout.fragment_initiate_order_detail, container, false);
        ButterKnife.inject(this, rootView);

        if (orderDetail != null) {
            // bindOrderInfo has to run before bindComment, because it builds imageOptions, which
            // bindComment passes to the image loader for the avatar.
            bindStatus();
            bindOrderInfo();
            hideGuideView();
            bindComment();
            bindOperateButton();
            FontManager.getInstance().applyFont(rootView);
        }

        return rootView;
    }

    private void bindComment() {
        // The comment block is shown only at status 13 and only when comment text exists; every
        // other case hides it.
        if (orderDetail.getTradeStatus() == 13) {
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
        // Statuses 0 and 1 give an accept button tagged RECEIVE, status 2 gives a finish-service
        // button tagged FINISH, and any other status hides the button. showOperateDialog reads
        // this tag.
        if (orderDetail.getTradeStatus() == 0 || orderDetail.getTradeStatus() == 1) {
            orderOperateBtn.setVisibility(View.VISIBLE);
            orderOperateBtn.setBackgroundResource(R.drawable.bg_btn_order_detail_orange_selector);
            orderOperateBtn.setText(getResources().getString(R.string.accept));
            orderOperateBtn.setTag(OrderOperateEnum.RECEIVE);
        } else if (orderDetail.getTradeStatus() == 2) {
            orderOperateBtn.setVisibility(View.VISIBLE);
            orderOperateBtn.setBackgroundResource(R.drawable.bg_btn_order_detail_blue_selector);
            orderOperateBtn.setText(getResources().getString(R.string.finish_service));
            orderOperateBtn.setTag(OrderOperateEnum.FINISH);
        } else {
            orderOperateBtn.setVisibility(View.GONE);
        }
        orderOperateBtn.setOnClickListener(this);
    }

    private void hideGuideView() {
        orderGuideView.setVisibility(View.GONE);
    }

    private void bindStatus() {
        switch (orderDetail.getTradeStatus()) {
            case 0: // new
                orderStatusTv.setText(String.format(getResources().getString(R.string.new_order_num), ""));
                break;
            case 1:
                orderStatusTv.setText(getResources().getString(R.string.to_be_accepted));
                break;
            case 2:
                orderStatusTv.setText(getResources().getString(R.string.has_confirmed));
                break;
            case 6: // cancel
                orderStatusTv.setText(getResources().getString(R.string.has_cancel));
                break;
            case 11:
                orderStatusTv.setText(getResources().getString(R.string.wait_comment));
                break;
            case 13: // finished
                orderStatusTv.setText(getResources().getString(R.string.order_radio_finished));
                break;
            default:
                // Statuses without a case of their own get empty text.
                orderStatusTv.setText("");
                break;
        }
    }

    private void bindOrderInfo() {
        orderNameTv.setText(orderDetail.getRouteTitle());
        orderNameTv.setOnClickListener(this);

        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.bg_banner_hint)
                .showImageOnLoading(R.drawable.bg_banner_hint)
                .showImageForEmptyUri(R.drawable.bg_banner_hint).build();
        ImageLoaderManager.getInstance().getImageLoader().displayImage(orderDetail.getRouteCover(), orderCoverIv, imageOptions);

        // substring(0, 10) keeps the first ten characters, so a "yyyy-MM-dd HH:mm:ss" value shows
        // as "yyyy-MM-dd"; a string shorter than ten characters throws.
        addInfoRow(getResources().getString(R.string.start_date), orderDetail.getStartDate().substring(0, 10), orderDetailView);

        String price = "";
        if (!TextUtils.isEmpty(orderDetail.getActPrice())) {
            // The amount is divided by 100 before formatting: "12345" becomes 123.45 and is passed
            // on as "123.45". An empty amount leaves the row blank, and a non-numeric one throws
            // NumberFormatException.
            Double actPrice = Double.valueOf(orderDetail.getActPrice());
            price = TourUtils.formatNumber(String.valueOf(actPrice / 100));
        }
        addInfoRow(getResources().getString(R.string.payment_amount), price, orderDetailView);

        addInfoRow(getResources().getString(R.string.order_number), orderDetail.getTradeNo(), orderDetailView);

        addInfoRow(getResources().getString(R.string.scheduled_date), orderDetail.getCreateTime().substring(0, 10), orderDetailView);
    }

    private void addInfoRow(CharSequence itemLeft, CharSequence itemRight, ViewGroup container) {
        // Each row is appended to the container, so the order of calls in bindOrderInfo is the
        // order on screen.
        View cell = View.inflate(activity, R.layout.item_order_detail_v3, null);
        TextView tvLeft = (TextView) cell.findViewById(R.id.tv_item_left);
        TextView tvRight = (TextView) cell.findViewById(R.id.tv_item_right);
        tvLeft.setText(itemLeft);
        tvRight.setText(itemRight);
        container.addView(cell);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_order_name:
                Intent intent = new Intent(activity, RouteDetailActivity.class);
                GuiderRouteModel guiderRouteModel = new GuiderRouteModel();
                // Without a route id the tap is only logged and no screen opens; otherwise the id
                // must parse as an int, or parseInt throws.
                if (TextUtils.isEmpty(orderDetail.getRouteId())) {
                    Logger.debug("no route id in order detail , trade id = %s , route title = %s", orderDetail.getTradeId(), orderDetail.getRouteId());
                } else {
                    guiderRouteModel.route_id = Integer.parseInt(orderDetail.getRouteId());
                    intent.putExtra("extra_route_id", guiderRouteModel.route_id);
                    startActivity(intent);
                }
                break;
            case R.id.btn_order_operate:
                showOperateDialog(v);
                break;
            default:
                break;
        }
    }

    private void showOperateDialog(View v) {
        WarnDialog warnDialog = new WarnDialog(activity, 280f, WindowManager.LayoutParams.WRAP_CONTENT);
        // Tags are compared with ==, which holds because each enum constant is a single instance.
        // A RECEIVE confirm goes to OrderDetailConfirmListener and a FINISH confirm to
        // OrderDetailStartDateListener.
        if (v.getTag() == OrderOperateEnum.RECEIVE) {
            warnDialog.setMessage(getResources().getString(R.string.doubt_accept_orders));
            warnDialog.setOnConfirmListener(new OrderDetailConfirmListener(this));
        } else if (v.getTag() == OrderOperateEnum.FINISH) {
            warnDialog.setMessage(getResources().getString(R.string.doubt_complete_service));
            warnDialog.setOnConfirmListener(new OrderDetailStartDateListener(this));
        }
        warnDialog.show();
    }

    /**
     * Parses targetStr as yyyy-MM-dd, which gives midnight at the start of that day, and compares
     * it with the current instant. Any earlier day returns true, and so does today once midnight
     * has passed; a later day returns false, and so does an unparseable string, after its stack
     * trace is printed.
     */
    public static boolean isBeforeToday(String targetStr) {
        boolean expire = false;
        SimpleDateFormat dfm = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date startDate = dfm.parse(targetStr);
            if (startDate.before(new Date())) {
                expire = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return expire;
    }

    final void loadOrderInfo() {
        String url = ServerAPI.GuiderOrder.orderInfo;
        Map<String, String> params = new HashMap<>();
        // Both load methods read orderDetail, so they need an order from the arguments; here the
        // response is parsed as OrderResponse, the request is tagged with fragmentTag, and results
        // go to OrderDetailCompleteListener or OrderDetailErrorListener.
        params.put("order_id", String.valueOf(this.orderDetail.getTradeId()));

        RequestManager.getInstance().sendMethodRequest(
                1,
                url,
                OrderResponse.class,
                null,
                new OrderDetailCompleteListener(this),
                new OrderDetailErrorListener(this),
                false,
                params,
                fragmentTag,
                true
        );
    }

    final void loadOrderExtra() {
        String url = ServerAPI.GuiderOrder.orderExtra;
        Map<String, String> params = new HashMap<>();
        // Same request shape as loadOrderInfo, but it goes to the orderExtra endpoint and is
        // answered through the accept listener pair.
        params.put("order_id", String.valueOf(this.orderDetail.getTradeId()));

        RequestManager.getInstance().sendMethodRequest(
                1,
                url,
                OrderResponse.class,
                null,
                new OrderDetailAcceptListener(this),
                new OrderDetailAcceptErrorListener(this),
                false,
                params,
                fragmentTag,
                true
        );
    }

    /**
     * Implemented by the host activity, which onAttach stores in listener.
     */
    public interface OrderDetailListener {
        void onResult(String result);
    }

    /**
     * Values that bindOperateButton sets as the action button's tag.
     */
    private enum OrderOperateEnum {
        RECEIVE,
        FINISH
    }
}
