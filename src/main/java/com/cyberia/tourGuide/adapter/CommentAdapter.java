/*
 * Shows guide comments in a list, one row per comment, with avatar, nickname, text, date and star
 * rating. onCreateViewHolder inflates the comment row layout and CommentViewHolder finds its views
 * once. onBindViewHolder then fills them from the comment at that position in the inherited data
 * list. The avatar is loaded over the network through the shared RequestManager image loader, and
 * text comes straight from the model fields.
 */
package com.cyberia.tourGuide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.kuloud.android.widget.recyclerview.AppendableAdapter;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.GuiderComment;
import com.cyberia.tourGuide.util.FontManager;

import java.util.List;

public class CommentAdapter extends AppendableAdapter<GuiderComment> {

    /**
     * Kept from construction but not read by the binding code shown here.
     */
    private Activity activity;

    public CommentAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * The given list reference becomes the adapter's data directly, so changes to that list are
     * visible to the adapter.
     */
    public CommentAdapter(Activity activity, List<GuiderComment> commentList) {
        this(activity);
        this.mDataItems = commentList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.guide_comment_item, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, int position) {
        // The cast holds because every holder for this adapter is built in onCreateViewHolder.
        CommentViewHolder holder = (CommentViewHolder) holder1;
        GuiderComment comment = mDataItems.get(position);
        // A null entry in the list is skipped and leaves the holder's views untouched.
        if (comment != null) {
            // The avatar is bound through the view, which drops any earlier request for it and
            // shows the default image when no URL is present.
            // The banner hint drawable is used as both the placeholder and the error image for
            // the avatar.
            holder.avatar.setDefaultImageResId(R.drawable.bg_banner_hint);
            holder.avatar.setErrorImageResId(R.drawable.bg_banner_hint);
            holder.avatar.setImageUrl(comment.avatar, RequestManager.getInstance().getImageLoader());

            holder.nickname.setText(comment.nickname);
            holder.content.setText(comment.content);
            holder.date.setText(comment.create_time);
            // The star value is passed to the RatingBar as is, so its range must fit the bar's
            // configured star count.
            holder.rating.setRating(comment.star);
        }
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {

        NetworkImageView avatar;
        TextView nickname;
        TextView content;
        TextView date;
        RatingBar rating;

        public CommentViewHolder(View view) {
            super(view);

            // The app font is applied to the inflated row before its child views are looked up.
            FontManager.getInstance().applyFont(view);

            avatar = (NetworkImageView) view.findViewById(R.id.comment_iv_avatat);
            nickname = (TextView) view.findViewById(R.id.comment_item_name);
            content = (TextView) view.findViewById(R.id.comment_item_content);
            date = (TextView) view.findViewById(R.id.comment_item_date);
            rating = (RatingBar) view.findViewById(R.id.comment_rating);
        }
    }


}
