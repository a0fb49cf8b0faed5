/*
 * Binds a list of Message objects into RecyclerView rows inflated from guide_message_item, showing
 * sender, content and creation time. onCreateViewHolder builds a GuiderItemHolder that looks up
 * the row's views once, and onBindViewHolder fills that holder from mDataItems at the given
 * position. A single state value shared by all rows decides whether the select image is shown.
 * Each bound message is stored as the tag of the row, its item layout and its select image, so a
 * clicked view can give back its Message.
 */
package com.cyberia.tourGuide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kuloud.android.widget.recyclerview.AppendableAdapter;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.Message;
import com.cyberia.tourGuide.util.ConstTools;
import com.cyberia.tourGuide.util.TypeFaceHelper;

import java.util.List;

public class GuiderMessageListAdapter extends AppendableAdapter<Message> {

    private  Activity mContext;
    /**
     * 0 hides the select image in every row; any other value shows it in every row.
     */
    private int state=0;

    public GuiderMessageListAdapter(Activity context) {
        mContext = context;
    }

    public GuiderMessageListAdapter(Activity context, List<Message> items) {
        this(context);
        // Assigns the caller's list reference as the base class's data, which onBindViewHolder
        // then reads from directly.
        mDataItems = items;
    }

    /**
     * Only stores the value; rows already on screen keep their old visibility until they are bound
     * again.
     */
    public void setState(int state){
        this.state=state;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the layout's own layout
        // params and leaves attaching to the RecyclerView.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.guide_message_item, parent, false);
        return new GuiderItemHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GuiderItemHolder mHolder = (GuiderItemHolder) holder;
        Message guider = mDataItems.get(position);
        mHolder.name.setText(guider.from_user);
        mHolder.content.setText(guider.content);
        mHolder.date.setText(guider.create_time);
        // A status of 1 puts the point drawable beside the name; any other status clears the
        // compound drawables, because a recycled holder may still show the icon from an earlier
        // message.
        if(guider.status==1){
            ConstTools.setTextViewIcon(mContext,mHolder.name,R.drawable.point,0);
        }else{
            mHolder.name.setCompoundDrawables(null,null,null,null);
        }
        if(state==0){
            mHolder.select_img.setVisibility(View.GONE);
        }else{
            mHolder.select_img.setVisibility(View.VISIBLE);
        }
        // The select image and the whole item both get listeners for this position, and both carry
        // the message tag set just below.
        attachClickListener(mHolder,mHolder.select_img,position);
        attachClickListener(mHolder,mHolder.item,position);
        mHolder.setDataTag(guider);
    }



    class GuiderItemHolder  extends RecyclerView.ViewHolder{

        TextView name;
        TextView content;
        TextView date;
        ImageView select_img;
        RelativeLayout item;

        public GuiderItemHolder(View itemView) {
            super(itemView);
            // The font is applied once per created holder, not on every bind.
            TypeFaceHelper.getInstance().applyFontForViewGroup(itemView);
            name= (TextView) itemView.findViewById(R.id.item_name);
            content= (TextView) itemView.findViewById(R.id.item_content);
            date= (TextView) itemView.findViewById(R.id.item_date);
            select_img= (ImageView) itemView.findViewById(R.id.is_select);
            item=(RelativeLayout)itemView.findViewById(R.id.item_message);
        }
        public void setDataTag(Message scenic){
            itemView.setTag(scenic);
            item.setTag(scenic);
            select_img.setTag(scenic);
        }



    }

}
