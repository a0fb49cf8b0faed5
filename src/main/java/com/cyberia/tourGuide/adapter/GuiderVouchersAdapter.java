/*
 * Binds GuiderVoucher entries to rows from guider_vouchers_item, showing title, value, validity
 * date and description. onBindViewHolder chooses between the discount text and the price with a 元
 * suffix, and shows valid_until cut at its first space. It colors all four texts by the voucher's
 * type, with type 0 getting one color and every other type another. The type also sets whether
 * bottom_line is pressed. A private helper can write a creation-to-expiry range into the date view
 * instead. The holder finds its views and applies the shared typeface once per created row.
 */
package com.cyberia.tourGuide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kuloud.android.widget.recyclerview.AppendableAdapter;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.GuiderVoucher;
import com.cyberia.tourGuide.util.TypeFaceHelper;

import java.util.List;

public class GuiderVouchersAdapter extends AppendableAdapter<GuiderVoucher> {

    private  Activity mContext;

    public GuiderVouchersAdapter(Activity context) {
        mContext = context;
    }

    /**
     * Assigns the caller's list reference as the base class's data, which onBindViewHolder reads
     * from directly.
     */
    public GuiderVouchersAdapter(Activity context, List<GuiderVoucher> items) {
        this(context);
        mDataItems = items;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the XML root's layout_ attributes have no parent to apply
        // to and are dropped.
        View itemView = View.inflate(mContext, R.layout.guider_vouchers_item, null);
        return new GuiderItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GuiderItemHolder mHolder = (GuiderItemHolder) holder;
        GuiderVoucher guider = mDataItems.get(position);
        mHolder.name.setText(guider.getTitle());
        // A non-null, non-empty discount is shown as is; otherwise the price gets 元 appended, so a
        // null discount and a price of 50 show "50元".
        if (guider.getDiscount()!=null&&!guider.getDiscount().equals("")){
            mHolder.price.setText(guider.getDiscount());
        }else {
            mHolder.price.setText(guider.getPrice()+"元");
        }

        // Keeps only the text before the first space, or the whole string when it has no space; a
        // value that starts with a space gives an empty first element and an empty date.
        String[] array=guider.getValid_until().split(" ");
        if (array[0]!=null){
            String valid_until =array[0];
            mHolder.date.setText(valid_until);
        }
        // Type 0 uses type_zero on all four texts and clears bottom_line's pressed state; every
        // other type uses type_not_zero and sets it.
        if (guider.getType()==0){
                mHolder.name.setTextColor(mContext.getResources().getColor(R.color.type_zero));
                mHolder.price.setTextColor(mContext.getResources().getColor(R.color.type_zero));
                mHolder.date.setTextColor(mContext.getResources().getColor(R.color.type_zero));
                mHolder.youxiao.setTextColor(mContext.getResources().getColor(R.color.type_zero));
                // Set in both branches on every bind, so a recycled row never keeps the previous
                // voucher's pressed state.
                mHolder.bottom_line.setPressed(false);
        }else {
                mHolder.name.setTextColor(mContext.getResources().getColor(R.color.type_not_zero));
                mHolder.price.setTextColor(mContext.getResources().getColor(R.color.type_not_zero));
                mHolder.date.setTextColor(mContext.getResources().getColor(R.color.type_not_zero));
                mHolder.youxiao.setTextColor(mContext.getResources().getColor(R.color.type_not_zero));
                mHolder.bottom_line.setPressed(true);
        }

        mHolder.voucher_des.setText(guider.getDesc());

    }

    /**
     * Builds "start-end" from create_time and valid_until, turning each one's dashes into dots and
     * cutting it at its first space, so "a-b-c t" becomes "a.b.c". Both values need a space,
     * because indexOf returns -1 otherwise and substring then throws.
     */
    private void setStartAndEndTime(GuiderItemHolder mHolder, GuiderVoucher guider) {
        StringBuffer sb = new StringBuffer();
        String temp = guider.getCreate_time().replace("-",".");
        sb.append(temp.substring(0, temp.indexOf(" ")));
        sb.append("-");
        temp = guider.getValid_until().replace("-",".");
        sb.append(temp.substring(0, temp.indexOf(" ")));
        mHolder.date.setText(sb.toString());

    }


    class GuiderItemHolder  extends RecyclerView.ViewHolder{

        /**
         * Hides the inherited itemView field; the constructor sets both to the same view.
         */
        View itemView;
        TextView name;
        TextView price;
        TextView date;
        TextView voucher_des;
        TextView youxiao;
        View bottom_line;

        public GuiderItemHolder(View itemView) {
            super(itemView);
            this.itemView=itemView;
            // The font is applied once per created holder, before the child views are looked up.
            TypeFaceHelper.getInstance().applyFontForViewGroup(itemView);
            name= (TextView) itemView.findViewById(R.id.voucher_name);
            price= (TextView) itemView.findViewById(R.id.voucher_price);
            date= (TextView) itemView.findViewById(R.id.valide_date);
            voucher_des=(TextView) itemView.findViewById(R.id.voucher_des);
            youxiao=(TextView) itemView.findViewById(R.id.youxiao);
            bottom_line=itemView.findViewById(R.id.bottom_line);
        }


    }

}
