/*
 * Shows a guide's bill records in a RecyclerView, one row per Bill in the inherited mDataItems.
 * Each row's label, icon, order number and state come from the bill's type and status. The amount
 * is rendered as signed red HTML text followed by a unit string.
 */
package com.cyberia.tourGuide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kuloud.android.widget.recyclerview.AppendableAdapter;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.Bill;
import com.cyberia.tourGuide.util.ConstTools;
import com.cyberia.tourGuide.util.TypeFaceHelper;

import java.util.List;

public class GuiderBillListAdapter extends AppendableAdapter<Bill> {
    private Activity mContext;

    public GuiderBillListAdapter(Activity context) {
        mContext = context ;
    }

    public GuiderBillListAdapter(Activity context, List<Bill> items) {
        this(context) ;
        mDataItems = items ;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.guide_bill_item, parent, false);
        return new GuiderBillListAdapter.GuiderItemHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GuiderItemHolder mHolder = (GuiderItemHolder) holder;
        Bill bill = mDataItems.get(position);
        // Type 1 rows are withdrawals; the order number is cleared because a recycled row may
        // still show one from a booking row.
        if(bill.type==1) {
            mHolder.name.setText(mContext.getResources().getString(R.string.withdrawals));
            mHolder.order_id.setText("");

            ConstTools.setTextViewIcon(mContext, mHolder.name, R.drawable.guider_icon_left, 0);
            // Status 0 means the transfer is still in progress; any other status reads as
            // finished.
            mHolder.order_state.setText(bill.status==0?mContext.getResources().getString(R.string.being_transferred):mContext.getResources().getString(R.string.withdrawals_finish));

        }
        else if (bill.type==0){
            // Type 0 rows are booking income and show the trade number after the order label.
            mHolder.name.setText(mContext.getResources().getString(R.string.booking));
            ConstTools.setTextViewIcon(mContext,mHolder.name,R.drawable.guider_icon_income,0);
            mHolder.order_id.setText(mContext.getResources().getString(R.string.order_No)+bill.trade_no);
            mHolder.order_state.setText(mContext.getResources().getString(R.string.transaction_completion));
        }
        mHolder.date.setText(mContext.getResources().getString(R.string.time)+bill.time);
        String addStr;
        // Only type 0 gets a plus sign; every other type, withdrawals included, gets a minus.
        if (bill.type == 0) {
            addStr = "+";
        } else {
            addStr = "-";
        }
        // The sign and amount sit inside a red font tag and the unit string follows outside it.
        // For example, a type 0 bill with amount 50 shows a red "+50" and then the unit.
        // Html.fromHtml turns the tag into styled text.
        String result= "<font color=\"#ff0000\">"+addStr+bill.amount+"</font>"+mContext.getResources().getString(R.string.element);
        mHolder.amount.setText(Html.fromHtml(result));
    }

    class GuiderItemHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView order_id;
        TextView date;
        TextView order_state;
        TextView amount;

        public GuiderItemHolder(View itemView) {
            super(itemView);
            // Applies the app font to the row's views before the fields are looked up.
            TypeFaceHelper.getInstance().applyFontForViewGroup(itemView);
            name= (TextView) itemView.findViewById(R.id.order_name);
            order_id= (TextView) itemView.findViewById(R.id.order_id);
            date= (TextView) itemView.findViewById(R.id.order_date);
            order_state= (TextView) itemView.findViewById(R.id.order_state);
            amount= (TextView) itemView.findViewById(R.id.order_count);
        }
    }
}
