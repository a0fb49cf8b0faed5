/*
 * Lists guide comments in a RecyclerView. Each GuiderComment from the inherited mDataItems is
 * bound to an avatar loaded over the network, a nickname, the comment text, the creation time and
 * a star rating. Rows are inflated from guide_comment_item, and their views are looked up once per
 * holder.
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
import com.cyberia.tourGuide.util.TypeFaceHelper;

import java.util.List;

public class GuiderCommentListAdapter extends AppendableAdapter<GuiderComment> {
    private Activity mContext;

    public GuiderCommentListAdapter(Activity context) {
        mContext = context ;
    }

    public GuiderCommentListAdapter(Activity context, List<GuiderComment> items) {
        this(context) ;
        mDataItems = items ;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.guide_comment_item, parent, false);
        return new GuiderCommentListAdapter.GuiderItemHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final GuiderItemHolder commentrVH = (GuiderItemHolder) holder;
        GuiderComment scenic = mDataItems.get(position);
        // A null entry skips binding entirely, leaving every view of the row as it was.
        if (scenic != null) {
            // The avatar is bound through the view, which drops any earlier request for it and
            // shows the default image when no URL is present.
            commentrVH.user_avta.setDefaultImageResId(R.drawable.bg_banner_hint);
            // The same placeholder image is used when loading fails.
            commentrVH.user_avta.setErrorImageResId(R.drawable.bg_banner_hint);
            commentrVH.user_avta.setImageUrl(scenic.avatar, RequestManager.getInstance().getImageLoader());

            commentrVH.name.setText(scenic.nickname);
            commentrVH.content.setText(scenic.content);
            commentrVH.date.setText(scenic.create_time);
            // The star value is passed to the RatingBar unchanged.
            commentrVH.rating.setRating(scenic.star);
        }
    }

    class GuiderItemHolder extends RecyclerView.ViewHolder {

        /**
         * Avatar view that Volley fills by URL through the shared image loader.
         */
        NetworkImageView user_avta;
        TextView name;
        TextView content;
        TextView date;
        RatingBar rating;

        public GuiderItemHolder(View itemView) {
            super(itemView);
            // Applies the app font to the row's views once, when the holder is built.
            TypeFaceHelper.getInstance().applyFontForViewGroup(itemView);
            user_avta = (NetworkImageView) itemView.findViewById(R.id.comment_iv_avatat);
            name = (TextView) itemView.findViewById(R.id.comment_item_name);
            content = (TextView) itemView.findViewById(R.id.comment_item_content);
            date = (TextView) itemView.findViewById(R.id.comment_item_date);
            rating = (RatingBar) itemView.findViewById(R.id.comment_rating);
        }
    }
}
