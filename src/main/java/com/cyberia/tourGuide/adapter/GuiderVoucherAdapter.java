/*
 * Shows a voucher list. Each row gets the title, the discount text or else the price with a 元
 * suffix, the part of the validity time before the first space, and the description. Type 0
 * vouchers get one text colour and an unpressed bottom line, and any other type gets another
 * colour and a pressed line. Both branches set every colour and the line state, so a recycled row
 * never keeps the previous voucher's look.
 */
package com.cyberia.tourGuide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kuloud.android.widget.recyclerview.AppendableAdapter;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.FontUtil;
import com.cyberia.tourGuide.model.GuiderVoucher;

import java.util.List;

/**
 *导游端：优惠券列表适配器
 */
public class GuiderVoucherAdapter extends AppendableAdapter<GuiderVoucher> {

	private Activity activity;

    public GuiderVoucherAdapter(Activity activity){
        super();
        this.activity = activity;

    }

    /**
     * Keeps the caller's list itself as mDataItems, with no copy, so the caller and the adapter
     * share it.
     */
    public GuiderVoucherAdapter(Activity activity,List<GuiderVoucher> data){
        this(activity);
        this.mDataItems = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(activity, R.layout.guider_vouchers_item, null);
        return new VoucherViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VoucherViewHolder viewHolder=(VoucherViewHolder)holder;

        GuiderVoucher voucher=mDataItems.get(position);
        viewHolder.nameTv.setText(voucher.getTitle());
        // A null or empty discount falls back to the price, so a price of 30 shows as "30元".
        if (voucher.getDiscount()!=null && !voucher.getDiscount().equals("")) {
            viewHolder.priceTv.setText(voucher.getDiscount());
        }else
            viewHolder.priceTv.setText(voucher.getPrice()+ "元");
        // Keeps the text before the first space, so "day time" shows as "day"; a value with no
        // space is shown whole.
        String[] array = voucher.getValid_until().split(" ");
        if (array[0] != null) {
            String valid_until=array[0];
            viewHolder.dateTv.setText(valid_until);
        }
        if (voucher.getType()==0) {
            viewHolder.nameTv.setTextColor(activity.getResources().getColor(R.color.type_zero));
            viewHolder.priceTv.setTextColor(activity.getResources().getColor(R.color.type_zero));
            viewHolder.dateTv.setTextColor(activity.getResources().getColor(R.color.type_zero));
            viewHolder.validTv.setTextColor(activity.getResources().getColor(R.color.type_zero));
            // The line's pressed state is used as the per-type marker and is set in both branches.
            viewHolder.bottomLine.setPressed(false);

        }else {
            viewHolder.nameTv.setTextColor(activity.getResources().getColor(R.color.type_not_zero));
            viewHolder.priceTv.setTextColor(activity.getResources().getColor(R.color.type_not_zero));
            viewHolder.dateTv.setTextColor(activity.getResources().getColor(R.color.type_not_zero));
            viewHolder.validTv.setTextColor(activity.getResources().getColor(R.color.type_not_zero));
            viewHolder.bottomLine.setPressed(true);
        }
        viewHolder.descTv.setText(voucher.getDesc());

    }


    /**
     * Joins the date parts of the creation and validity times with a dash, after turning their own
     * dashes into dots. For example, "a-b x" and "c-d y" give "a.b-c.d". Each time must contain a
     * space, because indexOf returns -1 otherwise and substring(0, -1) throws.
     */
    private void setDate ( VoucherViewHolder holder,GuiderVoucher guiderVoucher ){
        StringBuffer sb = new StringBuffer();
        String create_time = guiderVoucher.getCreate_time().replace("-",".");
        sb.append(create_time.substring(0,create_time.indexOf(" ")))
                .append("-");
        String valid_until = guiderVoucher.getValid_until().replace("-",".");
        sb.append(valid_until.substring( 0, valid_until.indexOf(" ") ));
        holder.dateTv.setText(sb.toString());
    }


    class VoucherViewHolder extends RecyclerView.ViewHolder{
        View rootView;
        TextView nameTv;
        TextView priceTv;
        TextView dateTv;
        TextView descTv;
        TextView validTv;
        View bottomLine;

        /**
         * Looks up each field once and applies the font once per holder, not on each bind.
         */
        public VoucherViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            FontUtil.getInstance().applyFont(itemView);
            nameTv= (TextView) itemView.findViewById(R.id.voucher_name);
            priceTv=(TextView)itemView.findViewById(R.id.voucher_price);
            dateTv= (TextView) itemView.findViewById(R.id.valide_date);
            descTv= (TextView) itemView.findViewById(R.id.voucher_des);
            validTv= (TextView) itemView.findViewById(R.id.youxiao);
            bottomLine = itemView.findViewById(R.id.bottom_line);
        }
    }


}
