/*
 * Adapter for a comment list topped by a header that holds a star rating, a text box and a submit
 * button. View type 1 creates the header holder and any other type creates a comment row; position
 * 0 binds the header and every other position binds a comment read from mDataItems. The header
 * holder is kept when it is bound, and getStarNum and getComment read the user's input back from
 * it.
 */
package com.cyberia.tourGuide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.kuloud.android.widget.recyclerview.BaseHeaderAdapter;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.GuiderComment;
import com.cyberia.tourGuide.util.TypeFaceHelper;
import com.cyberia.tourGuide.widget.RatingBarView;

import java.util.List;

/**
 * 引导师传评论列表
 */
public class RouteCommentAdapter extends BaseHeaderAdapter<String, GuiderComment> {

    private Activity mContext;
    /**
     * Set when the header is bound and null until then, so getStarNum and getComment throw
     * NullPointerException if called earlier.
     */
    private GuideHeaderViewHolder headerHolder;

    public RouteCommentAdapter(Activity context) {
        this.mContext = context;
    }

    /**
     * Uses the given list as the data items.
     */
    public RouteCommentAdapter(Activity context, List<GuiderComment> items) {
        this(context);
        mDataItems = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (viewType == 1) ? onCreateHeaderViewHolder(parent) : onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            onBinderHeaderViewHolder(holder);
        } else {
            onBinderItemViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.guide_comment_header, parent, false);
        return new GuideHeaderViewHolder(view);
    }

    @Override
    public void onBinderHeaderViewHolder(RecyclerView.ViewHolder holder) {
        headerHolder = (GuideHeaderViewHolder) holder;
        // Each header bind makes the stars selectable and sets the count to five, so a rebind
        // replaces any count the user chose.
        headerHolder.rb_order_route_star.setmClickable(true);
        headerHolder.rb_order_route_star.setStar(5);
        // Registers the submit button with the base adapter's click handling under position 0.
        attachClickListener(headerHolder, headerHolder.btn_order_comment_submit, 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.guide_comment_item, parent, false);
        return new GuiderItemHolder(view);
    }

    @Override
    public void onBinderItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        GuiderItemHolder commentrVH = (GuiderItemHolder) holder;
        GuiderComment scenic = mDataItems.get(position);
        // A null entry skips binding, so the row keeps what it showed before.
        if (scenic != null) {
            // The avatar is bound through the view, which drops any earlier request for it and
            // shows the default image when no URL is present.
            commentrVH.user_avta.setDefaultImageResId(R.drawable.bg_banner_hint);
            commentrVH.user_avta.setErrorImageResId(R.drawable.bg_banner_hint);
            commentrVH.user_avta.setImageUrl(scenic.avatar, RequestManager.getInstance().getImageLoader());
            commentrVH.name.setText(scenic.nickname);
            commentrVH.content.setText(scenic.content);
            commentrVH.date.setText(scenic.create_time);
            commentrVH.rating.setRating(scenic.star);
        }
    }

    /**
     * Returns the header's selected star count, which is five unless the user changed it after the
     * last header bind.
     */
    public int getStarNum(){
        return headerHolder.rb_order_route_star.getSelectStarCount();
    }
    /**
     * Returns the header text with leading and trailing whitespace removed, so blank input gives
     * an empty string.
     */
    public String getComment(){
        return headerHolder.et_order_comment_content.getText().toString().trim();
    }
    class GuideHeaderViewHolder extends RecyclerView.ViewHolder {
        RatingBarView rb_order_route_star;
        Button btn_order_comment_submit;
        EditText et_order_comment_content;

        public GuideHeaderViewHolder(View headView) {
            super(headView);
            rb_order_route_star = (RatingBarView) headView.findViewById(R.id.rb_order_route_star);
            btn_order_comment_submit = (Button) headView.findViewById(R.id.btn_order_comment_submit);
            et_order_comment_content = (EditText) headView.findViewById(R.id.et_order_comment_content);
        }
    }

    /**
     * Holder for one comment row; the font is applied to the row before its views are looked up.
     */
    class GuiderItemHolder extends RecyclerView.ViewHolder {
        NetworkImageView user_avta;
        TextView name;
        TextView content;
        TextView date;
        RatingBar rating;

        public GuiderItemHolder(View itemView) {
            super(itemView);
            TypeFaceHelper.getInstance().applyFontForViewGroup(itemView);
            user_avta = (NetworkImageView) itemView.findViewById(R.id.comment_iv_avatat);
            name = (TextView) itemView.findViewById(R.id.comment_item_name);
            content = (TextView) itemView.findViewById(R.id.comment_item_content);
            date = (TextView) itemView.findViewById(R.id.comment_item_date);
            rating = (RatingBar) itemView.findViewById(R.id.comment_rating);
        }
    }
}
