/*
 * Shows a list of account bill entries, one row per entry, where each row's label, icon, order
 * number, state and signed amount depend on the entry's type and status. The row layout is
 * inflated in onCreateViewHolder and its views are found once by BillViewHolder. onBindViewHolder
 * then fills them from the entry at that position in the inherited data list. Text comes from the
 * activity's string resources.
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
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.TourUtils;

import java.util.List;

public class BillAdapter extends AppendableAdapter<Bill> {

    /**
     * Used only to look up string resources and icons while binding.
     */
    private Activity activity;

    public BillAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * The given list reference becomes the adapter's data directly, so changes to that list are
     * visible to the adapter.
     */
    public BillAdapter(Activity activity, List<Bill> billList) {
        this(activity);
        this.mDataItems = billList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.guide_bill_item, parent, false);
        return new BillViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, int position) {
        // Every holder comes from onCreateViewHolder, so the cast always holds for this adapter.
        BillViewHolder holder = (BillViewHolder) holder1;
        Bill bill = mDataItems.get(position);
        // A type of 1 is shown as a withdrawal and a type of 0 as a booking income; any other type
        // shows an empty name, order number and state text.
        holder.name.setText("");
        // Holders are recycled between rows, so the three fields are cleared before the type
        // checks; otherwise a row could keep text from an earlier entry.
        holder.orderId.setText("");
        holder.state.setText("");
        if (bill.type == 1) {
            holder.name.setText(activity.getResources().getString(R.string.withdrawals));
            TourUtils.setIconDrawable(activity, holder.name, R.drawable.guider_icon_left, 0);
            // A status of 0 reads as still being transferred, and any other status reads as
            // finished.
            holder.state.setText(bill.status == 0 ? activity.getResources().getString(R.string.being_transferred) : activity.getResources().getString(R.string.withdrawals_finish));
        } else if (bill.type == 0) {
            holder.name.setText(activity.getResources().getString(R.string.booking));
            TourUtils.setIconDrawable(activity, holder.name, R.drawable.guider_icon_income, 0);
            // Only incomes show an order number; other rows have it cleared above.
            holder.orderId.setText(activity.getResources().getString(R.string.order_No) + bill.trade_no);
            holder.state.setText(activity.getResources().getString(R.string.transaction_completion));
        }
        // The date row is filled for every type, after the type-specific fields.
        holder.date.setText(activity.getResources().getString(R.string.time) + bill.time);
        // Only type 0 (income) gets a plus sign; every other type, including unknown ones, gets a
        // minus, so type 1 with amount 50 shows as -50.
        String strType = "-";
        if(bill.type == 0){
            strType = "+";
        }
        // The sign and amount are wrapped in a red font tag and parsed by Html.fromHtml, while the
        // trailing unit string stays in the view's normal colour.
        String str = "<font color=\"#ff0000\">" + strType + bill.amount + "</font>" + activity.getResources().getString(R.string.element);
        holder.count.setText(Html.fromHtml(str));
    }

    class BillViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView orderId;
        TextView date;
        TextView state;
        TextView count;

        public BillViewHolder(View view) {
            super(view);

            // The app font is applied to the inflated row before its child views are looked up.
            FontManager.getInstance().applyFont(view);

            name = (TextView) view.findViewById(R.id.order_name);
            orderId = (TextView) view.findViewById(R.id.order_id);
            date = (TextView) view.findViewById(R.id.order_date);
            state = (TextView) view.findViewById(R.id.order_state);
            count = (TextView) view.findViewById(R.id.order_count);
        }
    }


}
