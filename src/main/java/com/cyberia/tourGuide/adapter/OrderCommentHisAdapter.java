/*
 * Shows a list of guide comments followed by one extra row that holds a comment button. The item
 * count is the base count plus one, and any position at or past the end of mDataItems is typed as
 * the footer. onCreateViewHolder and onBindViewHolder both branch on that type. Comment rows load
 * the author's avatar through the Volley image loader and show the content and creation time as
 * given. The footer button gets its click handling from attachClickListener.
 */
package com.cyberia.tourGuide.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.toolbox.ImageLoader;
import com.kuloud.android.widget.recyclerview.AppendableAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.data.ImageLoaderManager;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.GuiderComment;
import com.cyberia.tourGuide.util.FontManager;

/**
 * 订单评价列表
 */
public class OrderCommentHisAdapter extends AppendableAdapter<GuiderComment> {

    /**
     * View type that marks the trailing button row. Every other type comes from the base class and
     * creates a comment row.
     */
    private static final int footerViewType = 1;
    private DisplayImageOptions imageOptions;

    public OrderCommentHisAdapter() {
        imageOptions = ImageLoaderManager.getInstance().getDisplayImageOptions(true, true, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the footer type makes a button row, and any other type falls through to a comment
        // row.
        if (viewType == footerViewType) {
            return createCommentViewHolder(parent);
        } else {
            return createOrderViewHolder(parent);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With four comments, positions 0 to 3 are comments and position 4 is the footer.
        if (position >= mDataItems.size()) {
            return footerViewType;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Adds the one footer slot that getItemViewType recognises by position.
        return super.getItemCount() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Works out the type again from the position rather than from the holder; this matches
        // because both come from getItemViewType.
        if (getItemViewType(position) == footerViewType) {
            bindCommentViewHolder(holder, position);
        } else {
            bindOrderViewHolder(holder, position);
        }
    }

    private void bindCommentViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CommentViewHolder holder = (CommentViewHolder) viewHolder;
        // The button and its position, which here equals mDataItems.size(), are passed to
        // attachClickListener.
        attachClickListener(holder, holder.commentBtn, position);
    }

    private RecyclerView.ViewHolder createCommentViewHolder(ViewGroup parent) {
        // Inflated without a parent, as the comment row below also is.
        View view = View.inflate(parent.getContext(), R.layout.item_route_comment_view, null);
        return new CommentViewHolder(view);
    }

    @NonNull
    private RecyclerView.ViewHolder createOrderViewHolder(ViewGroup parent) {
        View view = View.inflate(parent.getContext(), R.layout.item_order_comment, null);
        return new ViewHolder(view);
    }

    private void bindOrderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        GuiderComment modeObj = mDataItems.get(position);
        // The same error drawable serves as both default and error image, so a missing or failing
        // avatar shows it.
        RequestManager.getInstance().getImageLoader().get(modeObj.avatar, ImageLoader.getImageListener(viewHolder.avatarIv, R.drawable.bg_image_error, R.drawable.bg_image_error));
        viewHolder.commentContentTv.setText(modeObj.content);
        viewHolder.commentTimeTv.setText(modeObj.create_time);
    }

    /**
     * Holds one comment's avatar, text and time. Views are injected before the font is applied.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.iv_avatar)
        ImageView avatarIv;

        @InjectView(R.id.tv_comment_content)
        TextView commentContentTv;

        @InjectView(R.id.tv_comment_time)
        TextView commentTimeTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            FontManager.getInstance().applyFont(itemView);
        }
    }

    /**
     * Footer holder. Its button's click handling is attached at each bind, not here.
     */
    static class CommentViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.btn_comment)
        Button commentBtn;

        public CommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            FontManager.getInstance().applyFont(itemView);
        }
    }
}
