package com.cyberia.tourGuide.adapter;

import android.app.Activity;
import android.content.Context;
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
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.widget.RatingBarView;

import java.util.List;

/**
 * The type Guide comment adapter.
 */
public class GuideCommentAdapter extends BaseHeaderAdapter<String, GuiderComment> {

    /**
     * Used only as the click-handling context; the adapter keeps it for its whole lifetime.
     */
    private Activity activity;
    /**
     * Holds the latest bound header, read by getRating and getCommentText; stays null until the
     * header is bound.
     */
    private CommentHeaderViewHolder headerViewHolder;

    /**
     * Instantiates a new Guide comment adapter.
     *
     * @param activity        the activity
     */
    public GuideCommentAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Instantiates a new Guide comment adapter.
     *
     * @param activity   the activity
     * @param guideInfos the guide infos
     */
    public GuideCommentAdapter(Activity activity, List<GuiderComment> guideInfos) {
        this(activity);
        // The given list is kept by reference, not copied.
        mDataItems = guideInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 is taken as the header; getItemViewType comes from BaseHeaderAdapter.
        if (viewType == 1) {
            return onCreateHeaderViewHolder(parent);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 0 is always bound as the header, regardless of the view type.
        if (position == 0) {
            onBinderHeaderViewHolder(holder);
        } else {
            onBinderItemViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.guide_comment_header, parent, false);
        return new CommentHeaderViewHolder(view);
    }

    @Override
    public void onBinderHeaderViewHolder(RecyclerView.ViewHolder holder) {
        headerViewHolder = (CommentHeaderViewHolder) holder;
        // Every header bind resets the star rating to 5, so a rebind throws away the user's
        // choice.
        headerViewHolder.ratingBar.setEditable(true);
        headerViewHolder.ratingBar.setStar(5);
        // Only the submit button reports clicks, with position 0.
        attachClickListener(headerViewHolder, headerViewHolder.submitButton, 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.guide_comment_item, parent, false);
        return new CommentItemViewHolder(view);
    }

    @Override
    public void onBinderItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentItemViewHolder itemHolder = (CommentItemViewHolder) holder;
        // The raw adapter position indexes mDataItems directly, with no offset for the header row
        // at 0; whatever sits at index 0 is not drawn as an item.
        GuiderComment guideInfo = mDataItems.get(position);
        if (guideInfo != null) {
            // The avatar is bound through the view, which drops any earlier request for it and
            // shows the default image when no URL is present.
            itemHolder.avatarView.setDefaultImageResId(R.drawable.bg_banner_hint);
            itemHolder.avatarView.setErrorImageResId(R.drawable.bg_banner_hint);
            itemHolder.avatarView.setImageUrl(guideInfo.avatar, RequestManager.getInstance().getImageLoader());
            itemHolder.nameText.setText(guideInfo.nickname);
            itemHolder.contentText.setText(guideInfo.content);
            itemHolder.dateText.setText(guideInfo.create_time);
            itemHolder.ratingBar.setRating(guideInfo.star);
        }
    }


    /**
     * 获取评分
     *
     * @return int
     */
    public int getRating() {
        // Throws a NullPointerException if called before the header has been bound.
        return headerViewHolder.ratingBar.getStar();
    }

    /**
     * 获取评论内容
     *
     * @return String
     */
    public String getCommentText() {
        // Trimmed, so input made only of whitespace comes back as an empty string.
        return headerViewHolder.contentEdit.getText().toString().trim();
    }

    /**
     * The type Comment header view holder.
     */
    class CommentHeaderViewHolder extends RecyclerView.ViewHolder {
        /**
         * The Rating bar.
         */
        RatingBarView ratingBar;
        /**
         * The Submit button.
         */
        Button submitButton;
        /**
         * The Content edit.
         */
        EditText contentEdit;

        /**
         * Instantiates a new Comment header view holder.
         *
         * @param itemView the item view
         */
        public CommentHeaderViewHolder(View itemView) {
            super(itemView);
            ratingBar = (RatingBarView) itemView.findViewById(R.id.rb_order_route_star);
            submitButton = (Button) itemView.findViewById(R.id.btn_order_comment_submit);
            contentEdit = (EditText) itemView.findViewById(R.id.et_order_comment_content);
        }
    }

    /**
     * The type Comment item view holder.
     */
    class CommentItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * The Avatar view.
         */
        NetworkImageView avatarView;
        /**
         * The Name text.
         */
        TextView nameText;
        /**
         * The Content text.
         */
        TextView contentText;
        /**
         * The Date text.
         */
        TextView dateText;

        /**
         * The Rating bar.
         */
        RatingBar ratingBar;

        /**
         * Instantiates a new Comment item view holder.
         *
         * @param itemView the item view
         */
        public CommentItemViewHolder(View itemView) {
            super(itemView);
            // The font is applied once per holder when created, not on every bind.
            FontManager.getInstance().applyFont(itemView);
            avatarView = (NetworkImageView) itemView.findViewById(R.id.comment_iv_avatat);
            nameText = (TextView) itemView.findViewById(R.id.comment_item_name);
            contentText = (TextView) itemView.findViewById(R.id.comment_item_content);
            dateText = (TextView) itemView.findViewById(R.id.comment_item_date);
            ratingBar = (RatingBar) itemView.findViewById(R.id.comment_rating);
        }
    }
}
