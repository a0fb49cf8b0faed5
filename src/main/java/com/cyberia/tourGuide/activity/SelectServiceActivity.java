/*
 * Lists guide services for a route, filtered by travel date, car option and number of travellers.
 * Route id, title, max traveller count and object id come from the intent. Each filter change
 * resets the loader, the adapter items and guideList, then calls loadData, but only once peopleNum
 * is set. loadData builds one URL per loader and fetches a single page, which onLoadSuccess copies
 * into guideList and appends to the adapter. Item clicks open a guide's detail page or the order
 * setting screen.
 */
package com.cyberia.tourGuide.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.adapter.GuideServiceAdapter;
import com.cyberia.tourGuide.app.AppLinearLayoutManager;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.DataCallbacks;
import com.cyberia.tourGuide.data.DataLoader;
import com.cyberia.tourGuide.model.GuideServiceDetail;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.util.UserStore;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.CallPhoneDialogBuilder;
import com.cyberia.tourGuide.widget.PullToRefreshRecyclerView;
import com.cyberia.tourGuide.widget.SinglePickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择向导服务界面
 *
 */
public class SelectServiceActivity extends GuideBaseActivity implements View.OnClickListener,
	DataCallbacks.Listener<GuideServiceDetail.GuideServiceDetailPage>
{
	// 选择日期请求码
	public static final int REQUEST_CODE_CALENDAR = 2;
	//RouteDetail的ID
	public static final String EXTRA_ROUTE_KEY="extra_route_id";

	/**
	 * Application context, not the activity, so it outlives this screen.
	 */
	private Context context;
	private ActionBar actionBar;
	private PullToRefreshRecyclerView refreshView;
	private View loadingView;
	private View reloadView;
	private View emptyView;
	private RecyclerView recyclerView;
	
	/**
	 * A null loader tells loadData to rebuild the URL from the current filters.
	 */
	DataLoader<GuideServiceDetail.GuideServiceDetailPage> dataLoader;
	GuideServiceAdapter adapter;
	
	// 路线id和名字
	private String routeId;
	private String routeTitle;
	// 请求数据用到的参数
	// 随行日期，出行人数
	private int objId;
	private TextView choiceText;
	private String calendarDate;
	/**
	 * Package-private and not assigned by any method here; while it is null, filter changes do not
	 * trigger a reload, and loadData splits it, so it must be set before loadData runs.
	 */
	String peopleNum;
	private String maxNum;
	/**
	 * Default traveller count matching the picker's preselected item.
	 */
	String chosenPeople;
	ArrayList<GuideServiceDetail> guideList = new ArrayList<GuideServiceDetail>();
	
	/**
	 * Sent as the car parameter: 2 until a choice is made, 1 for need car, 0 for no car.
	 */
	private int needCar=2;
	/**
	 * Receives message 0 one second after initViews sends it.
	 */
	private Handler handler = new ServiceClearHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		context = getApplicationContext();
		setContentView(R.layout.layout_select_service);
		
		routeId = getIntent().getStringExtra(EXTRA_ROUTE_KEY);
		routeTitle = getIntent().getStringExtra("extra_route_title");
		objId = getIntent().getIntExtra("obj_id", 0);
		maxNum = getIntent().getStringExtra("extra_max_num");
		
		initActionBar();
		initRefresh();
		initViews();
	}
	
	private void initActionBar()
	{
		actionBar = (ActionBar) findViewById(R.id.action_bar);
		actionBar.getLeftButton().setImageResource(R.drawable.ic_action_bar_back_selecter);
		actionBar.getLeftButton().setOnClickListener(this);
		actionBar.getRightTextView().setVisibility(View.VISIBLE);
		actionBar.getRightTextView().setTextColor(getResources().getColor(R.color.black));
		actionBar.getRightTextView().setText(getResources().getString(R.string.me_item_services));
		actionBar.getRightTextView().setOnClickListener(this);
		actionBar.getTitleView().setTextColor(getResources().getColor(R.color.route_name_color));
		actionBar.getTitleView().setText(getResources().getString(R.string.select_service));
	}
	
	private void initRefresh()
	{
		refreshView = (PullToRefreshRecyclerView) findViewById(R.id.pulltorefresh_twowayview);
		// Pulling is disabled, although the refresh listener is still attached.
		refreshView.setMode(PullToRefreshBase.Mode.DISABLED);
		refreshView.setOnRefreshListener(new ServicePullRefreshListener(this));	
	}
	
	private void initViews()
	{
		choiceText = (TextView) findViewById(R.id.choice_text);
		emptyView = (View) findViewById(R.id.empty_hint_view);
		emptyView.setVisibility(View.GONE);
		loadingView = (View) findViewById(R.id.loading_progress);
		loadingView.setVisibility(View.GONE);
		reloadView = (View) findViewById(R.id.reload_view);
		recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
		recyclerView.setLayoutManager(new AppLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		
		adapter = new GuideServiceAdapter(this);
		adapter.setHeader("dd");
		recyclerView.setAdapter(adapter);
		
		// Sub-view clicks inside items go to ServiceItemClickListener, which is given this
		// activity.
		ItemClickSupport.addTo(recyclerView)
		.setOnItemSubViewClickListener( new ServiceItemClickListener(this));
		
		handler.sendEmptyMessageDelayed(0,1000);
	}

	final void onChoiceClick(View v)
	{
		switch (v.getId())
		{
		case R.id.choice_date:
			Intent showCalendar = new Intent(this, CalendarActivity.class);
			startActivityForResult(showCalendar, REQUEST_CODE_CALENDAR);
			break;
		case R.id.need_car:
			needCar=1;
			adapter.setCarSelected(true);
			// A reload happens only when a traveller count exists, because loadData needs it to
			// build the URL.
			if (peopleNum != null)
			{
				dataLoader = null;
				adapter.setDataItems(null);
				guideList.clear();
				loadData();
			}
			break;
		case R.id.no_car:
			needCar=0;
			adapter.setCarSelected(false);
			if (peopleNum != null)
			{
				dataLoader = null;
				adapter.setDataItems(null);
				guideList.clear();
				loadData();
			}
			break;
		case R.id.choice_people_num:

			List<String> temp = new ArrayList<String>();
			// maxNum must parse as an integer; a null or non-numeric extra throws here. With "6"
			// the list holds "1人" to "6人".
			for (int i=1; i <= Integer.parseInt(maxNum); i++)
			{
				temp.add(i + "人");
			}
			SinglePickerDialog dialog = new SinglePickerDialog(this, temp, 6, 200);
			dialog.setTitle(getResources().getString(R.string.choice_out_people));
			// The preselection is capped at 4: a maxNum of "3" preselects "3人", while "8"
			// preselects "4人" and sets chosenPeople to "4".
			if (Integer.parseInt(maxNum) <= 4)
			{
				dialog.setSelectedItem(maxNum + "人");
				chosenPeople = maxNum;
			}
			else
			{
				dialog.setSelectedItem("4人");
				chosenPeople = "4";
			}
			dialog.setOnPickedListener(new ServiceTypePickListener(this));
			break;
		default:
			break;
		}
	}

	void onItemClick(View v, int position)
	{
		switch (v.getId())
		{
		case R.id.item_view:
			Intent intent = new Intent(activity,
					GuiderDetailForWebActivity.class);
			intent.putExtra("extra_guider_id", adapter.getGuideId(position));
			startActivity(intent);
			break;
		case R.id.immediate_reservation:
			
			int guidId = adapter.getGuideId(position);
			User userInfo = UserStore.getUser(this);
			// Without a stored user, a reservation click does nothing.
			if (userInfo != null)
			{
				// A user cannot reserve themselves as guide.
				if (guidId == userInfo.uid)
				{
					ToastUtils.showToast(this, getString(R.string.not_appointment_me));
					return;
				}
				Intent immediateOrder = new Intent(activity, OrderSettingActivity.class);
				immediateOrder.putExtra("obj_id", adapter.getId(position));
				immediateOrder.putExtra("extra_route_id", routeId);
				immediateOrder.putExtra("extra_route_title", routeTitle);
				immediateOrder.putExtra("extra_route_price", adapter.getPrice(position));
				immediateOrder.putExtra("extra_guide_name", adapter.getName(position));
				immediateOrder.putExtra("extra_guide_avatar", adapter.getAvatarUrl(position));
				// The guide id is passed as a string here, but as an int to the detail page above.
				immediateOrder.putExtra("extra_guider_id", String.valueOf(guidId));
				immediateOrder.putExtra("extra_guide_car", adapter.getCar(position));
				// The date extra is added only after one has been picked in the calendar screen.
				if (calendarDate != null)
				{
					immediateOrder.putExtra("calendar", calendarDate);
				}
				startActivity(immediateOrder);
			}
			
			break;
		default:
			break;
		}
	}
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.action_bar_left:
			finish();
			break;
		case R.id.action_bar_right_text:
			new CallPhoneDialogBuilder(activity, "客服电话", getResources().getString(R.string.jieke_400_phone_number));
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUEST_CODE_CALENDAR:
			// Only a confirmed date is applied; the adapter shows it even if no reload follows.
			if (resultCode == RESULT_OK) {
				calendarDate = data.getStringExtra("calendar");
				adapter.setTravelDate(calendarDate);
				if (peopleNum != null) {
					dataLoader = null;
					adapter.setDataItems(null);
					guideList.clear();
					loadData();
				}
			}
			break;
		default:
			break;
		}
	}

	final void loadData()
	{
		reloadView.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);

		if (dataLoader == null)
		{
			dataLoader = new DataLoader<GuideServiceDetail.GuideServiceDetailPage>(mRequestTag,
					GuideServiceDetail.GuideServiceDetailPage.class);
			// The unit suffix is split off, so "3人" becomes "3" for the URL.
			String[] peopleNum_1 = peopleNum.split("人");
			String url = ServerAPI.GuideService.getServiceListUrl(routeId, calendarDate,
					Integer.toString(needCar), peopleNum_1[0]
							.trim());
			dataLoader.setUrl(url);
		}
		// Caching is turned off on every call, so each load goes to the server.
		dataLoader.setCacheEnabled(false);
		dataLoader.load(this, 1, false);
	}
	
	@Override
	public void onLoadSuccess(GuideServiceDetail.GuideServiceDetailPage dataItem,
			int loadMode)
	{
		loadingView.setVisibility(View.GONE);
		refreshView.onRefreshComplete();
		// The toast appears only when the response has no items and nothing is listed yet.
		if ((dataItem == null || dataItem.list == null || dataItem.list.isEmpty()) && guideList.isEmpty())
		{
			ToastUtils.showToast(this, "抱歉，暂无符合条件的当地人，请调整筛选条件试试");
		}
		if (dataItem != null && dataItem.list != null && !dataItem.list.isEmpty())
		{
			if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END)
			{
				guideList.clear();
				guideList.addAll(dataItem.list);
			}
			else if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START)
			{
				adapter.setDataItems(null);
			}
			
			emptyView.setVisibility(View.GONE);
			
			// Whatever the refresh mode, guideList ends up holding only this page's items.
			guideList.clear();
			guideList.addAll(dataItem.list);
		}
		
		// guideList is appended to the adapter after every successful load, including one whose
		// response was empty.
		adapter.appendDataItems(guideList);
	}

	@Override
	public void onLoadError(int loadMode, VolleyError error)
	{
		Logger.log("error");
		loadingView.setVisibility(View.GONE);
		reloadView.setVisibility(View.VISIBLE);
		refreshView.onRefreshComplete();
	}
}
