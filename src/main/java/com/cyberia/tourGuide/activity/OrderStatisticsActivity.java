/*
 * Shows order and commission statistics in three sections, order, route and share, plus a total.
 * onCreate sets up the action bar, then setupTitles finds the section titles and detail buttons.
 * An empty OrderStatistics is bound so every line has text before the server replies, and then the
 * statistics request is sent. The request's listeners hold this activity. The two detail buttons
 * open OrderStatisticsDetailActivity, passing their tag as the type.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.OrderStatistics;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.TextHelper;
import com.cyberia.tourGuide.widget.ActionBar;

public class OrderStatisticsActivity extends GuideBaseActivity implements
		View.OnClickListener {

	/**
	 * Equals the tag given to routeDetailButton, which onClick passes on as the detail type.
	 */
	public static final int TYPE_ROUTE = 1;
	@InjectView(R.id.action_bar)
	ActionBar mActionBar;
	@InjectView(R.id.order_title)
	View order_title;
	@InjectView(R.id.route_commission_title)
	View route_commission_title;
	@InjectView(R.id.share_commission_title)
	View share_commission_title;
	@InjectView(R.id.order_content)
	View order_content;
	@InjectView(R.id.route_commission_content)
	View route_commission_content;
	@InjectView(R.id.share_commission_content)
	View share_commission_content;
	@InjectView(R.id.total_price)
	View total_price;

	/**
	 * Filled by lookups inside the injected section containers, not by injection.
	 */
	TextView orderTitleView;
	TextView finishedOrderView;
	TextView orderTotalView;
	TextView decountCommissionView;
	TextView routeCommissionTitleView;
	TextView offerRouteView;
	TextView routeOrderCountView;
	TextView routeCommissionView;
	TextView shareCommissionTitleView;
	TextView shareRouteView;
	TextView shareOrderCountView;
	TextView shareCommissionView;
	TextView totalPriceView;
	Button orderDetailButton;
	Button routeDetailButton;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_statistics);
		ButterKnife.inject(this);
		FontManager.getInstance().applyFont(getWindow().getDecorView());
		setupActionBar();
		loadData();
	}

	private void loadData() {
		// Titles come first and placeholder values second, so the screen has text while
		// requestStatistics waits on the network.
		setupTitles();
		OrderStatistics data = new OrderStatistics();
		bindStatistics(data);
		requestStatistics();
	}

	private void requestStatistics() {
		StringBuilder url = new StringBuilder();
		// No query parameters are appended, so the URL is the statistics URL passed through
		// Uri.Builder.
		Uri.Builder builder = Uri.parse(ServerAPI.Statistics.getOrderStatisticsUrl()).buildUpon();
		url.append(builder.toString());
		// The reply is parsed as OrderStatistics and handled by listener objects holding this
		// activity, with requestTag as the tag.
		RequestManager.getInstance().request(0, url.toString(),
				OrderStatistics.class,
				"",
				new OrderStatisticsResponseListener(this),
				new OrderStatisticsErrorListener(this), false, requestTag, true);
	}

	/**
	 * The views are looked up again on each call, so this can run more than once, first with empty
	 * data and then with fetched data. Each content section holds three slots: first, second and
	 * third content.
	 */
	final void bindStatistics(OrderStatistics statistics) {
		finishedOrderView = (TextView) order_content.findViewById(R.id.first_content);
		orderTotalView = (TextView) order_content.findViewById(R.id.second_content);
		decountCommissionView = (TextView) order_content.findViewById(R.id.third_content);

		offerRouteView = (TextView) route_commission_content.findViewById(R.id.first_content);
		routeOrderCountView = (TextView) route_commission_content.findViewById(R.id.second_content);
		routeCommissionView = (TextView) route_commission_content.findViewById(R.id.third_content);

		shareRouteView = (TextView) share_commission_content.findViewById(R.id.first_content);
		shareOrderCountView = (TextView) share_commission_content.findViewById(R.id.second_content);
		shareCommissionView = (TextView) share_commission_content.findViewById(R.id.third_content);

		totalPriceView = (TextView) total_price.findViewById(R.id.title_tv);

		String finishedOrderFormat = getResources().getString(R.string.finished_order);
		String orderTotalFormat = getResources().getString(R.string.order_total);
		String decountCommissionFormat = getResources().getString(R.string.decount_commission);
		String offerRouteFormat = getResources().getString(R.string.offer_route);
		// The route and share sections share this order-count format and the commission format
		// below, so changing either resource changes both lines.
		String orderCountFormat = getResources().getString(R.string.order_count);
		String getCommissionFormat = getResources().getString(R.string.get_commission);
		String totalPriceFormat = getResources().getString(R.string.total_price);
		String shareRouteFormat = getResources().getString(R.string.share_route);

		// Each value is put into its resource format with String.format, then passed through
		// TextHelper.setFormattedText.
		TextHelper.getInstance().setFormattedText(finishedOrderView,
				String.format(finishedOrderFormat, statistics.getFinishedOrderCount()));
		TextHelper.getInstance().setFormattedText(orderTotalView,
				String.format(orderTotalFormat, statistics.getOrderTotal()));
		TextHelper.getInstance().setFormattedText(decountCommissionView,
				String.format(decountCommissionFormat, statistics.getDeductedCommission()));
		TextHelper.getInstance().setFormattedText(offerRouteView,
				String.format(offerRouteFormat, statistics.getOfferRouteCount()));
		TextHelper.getInstance().setFormattedText(routeOrderCountView,
				String.format(orderCountFormat, statistics.getRouteOrderCount()));
		TextHelper.getInstance().setFormattedText(routeCommissionView,
				String.format(getCommissionFormat, statistics.getRouteCommission()));
		TextHelper.getInstance().setFormattedText(shareRouteView,
				String.format(shareRouteFormat, statistics.getShareRouteCount()));
		TextHelper.getInstance().setFormattedText(shareOrderCountView,
				String.format(orderCountFormat, statistics.getShareOrderCount()));
		TextHelper.getInstance().setFormattedText(shareCommissionView,
				String.format(getCommissionFormat, statistics.getShareCommission()));
		TextHelper.getInstance().setFormattedText(totalPriceView,
				String.format(totalPriceFormat, statistics.getTotalPrice()));

	}

	private void setupTitles() {
		// Each title container holds a title_tv view; the share title has no detail button wired
		// here.
		orderTitleView = (TextView) order_title.findViewById(R.id.title_tv);
		routeCommissionTitleView = (TextView) route_commission_title.findViewById(R.id.title_tv);
		shareCommissionTitleView = (TextView) share_commission_title.findViewById(R.id.title_tv);

		orderDetailButton = (Button) order_title.findViewById(R.id.show_detail);
		// Tags 0 and 1 identify which detail a button opens, because both buttons share the id
		// show_detail.
		orderDetailButton.setTag(0);
		routeDetailButton = (Button) route_commission_title.findViewById(R.id.show_detail);
		routeDetailButton.setTag(1);

		String orderTitle = getResources().getString(R.string.order);
		String routeCommissionTitle = getResources().getString(R.string.route_commission);
		String shareCommissionTitle = getResources().getString(R.string.share_commission);
		TextHelper.getInstance().setFormattedText(orderTitleView, orderTitle);
		TextHelper.getInstance().setFormattedText(routeCommissionTitleView, routeCommissionTitle);
		TextHelper.getInstance().setFormattedText(shareCommissionTitleView, shareCommissionTitle);

		orderDetailButton.setOnClickListener(this);
		routeDetailButton.setOnClickListener(this);
	}

	private void setupActionBar() {
		// Looks up the same action_bar id that ButterKnife already bound and reassigns mActionBar.
		mActionBar = (ActionBar) findViewById(R.id.action_bar);
		mActionBar.setBackgroundResource(R.drawable.fg_top_shadow);
		mActionBar.getLeftView().setImageResource(R.drawable.ic_action_bar_back_selecter);
		mActionBar.getLeftView().setOnClickListener(this);
		mActionBar.getTitleView().setTextColor(
				getResources().getColor(R.color.black));
		mActionBar.setTitle(getString(R.string.order_statistics));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.action_bar_left:
			finish();
			break;

		// Both detail buttons arrive here, so the type comes from the view tag. It is wrapped in a
		// Bundle under "type", and that Bundle is sent as the "bundle" extra.
		case R.id.show_detail:
			int type = (Integer) v.getTag();
			Bundle bundle = new Bundle();
			bundle.putInt("type", type);
			Intent intent = new Intent(this, OrderStatisticsDetailActivity.class);
			intent.putExtra("bundle", bundle);
			startActivity(intent);
			break;

		default:
			break;
		}
	}

}
