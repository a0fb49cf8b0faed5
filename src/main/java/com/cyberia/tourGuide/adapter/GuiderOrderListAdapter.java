/*
 * Shows OrderInListModel entries as rows from item_visitor_order_list_v3, with username, status
 * label, creation time and avatar. Avatars load through the shared ImageLoaderManager using one
 * DisplayImageOptions built in the constructor. That DisplayImageOptions shows bg_avata_hint while
 * loading, on failure and for an empty URI, and caches images in memory and on disk.
 * onBindViewHolder checks that the list is non-null and non-empty before passing the order to
 * bindViewHolderV3. The static setOrderDetailStatusV3 maps numeric trade status codes to a label
 * and color, and takes any Context and TextView, so other screens can call it.
 */
package com.cyberia.tourGuide.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kuloud.android.widget.recyclerview.AppendableAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.data.ImageLoaderManager;
import com.cyberia.tourGuide.model.OrderInListModel;

public class GuiderOrderListAdapter extends AppendableAdapter<OrderInListModel> {
	private Context mContext;
	private DisplayImageOptions option;

	
	public GuiderOrderListAdapter(Context context){
		this.mContext = context;
		// Built once and reused for every row, so each displayImage call gets the same placeholder
		// and caching settings.
		option = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.bg_avata_hint)
				.showImageOnFail(R.drawable.bg_avata_hint)
				.showImageOnLoading(R.drawable.bg_avata_hint)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.build();
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflated with a null root, so there is no parent to turn the XML root's layout_
		// attributes into LayoutParams and they are dropped.
		View itemView = View.inflate(mContext, R.layout.item_visitor_order_list_v3, null);
        return new OrderListV3ViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		OrderListV3ViewHolder holder = (OrderListV3ViewHolder) viewHolder;
		// Skips binding when the list is null or empty; with a non-empty list, position must still
		// be within its range.
		if(mDataItems != null && mDataItems.size() > 0){
			OrderInListModel order = mDataItems.get(position);
			bindViewHolderV3(holder, order);
		}
	}
	
	private void bindViewHolderV3(OrderListV3ViewHolder holder, OrderInListModel order){
		holder.nameTv.setText(order.getUsername());
		setOrderDetailStatusV3(mContext, order.getTradeStatus(), holder.statusTv);
		holder.timeTv.setText(order.getCreateTime());
		ImageLoaderManager.getInstance().getLoader().displayImage(order.getAvatar(), holder.avatarRiv, option);
		// Hands the order to the holder after its views are filled.
		holder.setItemData(order);
	}

	/**
	 * 格式化导服订单列表订单状态显示
	 */
	public static void setOrderDetailStatusV3(Context context, int orderStatus, TextView textView) {

		// Codes 0 and 1 use the wait-receive color, while 2, 6, 11 and 13 use the over color; for
		// example, status 6 shows has_cancel in the over color.
		switch (orderStatus) {
			case 0://待抢单
				textView.setText(context.getResources().getString(R.string.new_order));
				textView.setTextColor(context.getResources().getColor(R.color.order_list_status_wait_receive_text));
				break;
			case 1://已接单 待确认
				textView.setText(context.getResources().getString(R.string.to_be_accepted));
				textView.setTextColor(context.getResources().getColor(R.color.order_list_status_wait_receive_text));
				break;
			case 2://已确认
				textView.setText(context.getResources().getString(R.string.has_confirmed));
				textView.setTextColor(context.getResources().getColor(R.color.order_list_status_over_text));
				break;
			case 6://取消订单
				textView.setText(context.getResources().getString(R.string.has_cancel));
				textView.setTextColor(context.getResources().getColor(R.color.order_list_status_over_text));
				break;
			case 11://待评价
				textView.setText(context.getResources().getString(R.string.wait_comment));
				textView.setTextColor(context.getResources().getColor(R.color.order_list_status_over_text));
				break;
            case 13://已完成
                textView.setText(context.getResources().getString(R.string.order_radio_finished));
                textView.setTextColor(context.getResources().getColor(R.color.order_list_status_over_text));
                break;
			// Any other code, such as 3, empties the text and leaves the TextView's current text
			// color unchanged.
			default:
				textView.setText("");
				break;
		}

	}
}
