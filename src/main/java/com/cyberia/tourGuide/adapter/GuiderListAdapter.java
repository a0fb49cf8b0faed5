/*
 * Binds guide summaries into list rows: each bind fills tags, level, name, age, gender icon,
 * intro, cover image and an optional distance line, then registers the whole row with the base
 * adapter's click handling. setShowDistance switches the distance line for all rows, taking effect
 * as rows are rebound. The constructor's image options give every cover the same placeholder for
 * loading, empty and failed loads, cached in memory and on disk.
 */
package com.cyberia.tourGuide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kuloud.android.widget.recyclerview.AppendableAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.data.ImageLoaderManager;
import com.cyberia.tourGuide.model.GuiderModel;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.widget.WordWrapNoPaddingView;

import java.util.Arrays;
import java.util.List;

public class GuiderListAdapter extends AppendableAdapter<GuiderModel> {
    private Activity activity;
    private boolean showDistance = false;

    public GuiderListAdapter(Activity activity) {
        this.activity = activity;
        imageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.bg_banner_hint)
                .showImageOnLoading(R.drawable.bg_banner_hint)
                .showImageOnFail(R.drawable.bg_banner_hint).cacheOnDisk(true)
                .cacheInMemory(true).build();

    }

    public GuiderListAdapter(Activity activity, List<GuiderModel> items) {
        this(activity);
        // Keeps the caller's list itself as the backing data, so the caller and the adapter share
        // it.
        this.mDataItems = items;
    }

    DisplayImageOptions imageOptions;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // Inflated without a parent, so the root element's layout_width and layout_height are not
        // turned into layout params and RecyclerView supplies defaults.
        View view = View.inflate(activity, R.layout.guide_list_item, null);
        return new GuiderHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GuiderHolder guiderHolder = (GuiderHolder) holder;
        GuiderModel guider = mDataItems.get(position);
        guiderHolder.bindModel(guider);
        guiderHolder.tagsView.removeAllViews();
        // A null guider only skips the tags; every later line dereferences it, so items must be
        // non-null.
        if (guider != null && guider.label != null && guider.label.length > 0) {
            guiderHolder.tagsView.setVisibility(View.VISIBLE);
            guiderHolder.tagsView.addTags(Arrays.asList(guider.label),
                    3, activity);
        } else {
            guiderHolder.tagsView.setVisibility(View.GONE);
        }
        TourUtils.setLevelIcon(activity, guiderHolder.levelView, guider.level);
        // Names longer than six characters are shortened to six and followed by an ellipsis.
        if (guider.name != null && guider.name.length() > 6) {
            guiderHolder.nameView.setText(activity.getString(
                    R.string.detail_guides_name_num, guider.name.substring(0, 6) + "..."));
        } else {
            guiderHolder.nameView.setText(activity.getString(
                    R.string.detail_guides_name_num, guider.name));
        }
        guiderHolder.ageView.setText(activity.getString(
                R.string.detail_guides_age, guider.age));
        // Gender 1 shows the male icon and 2 the female icon; any other value leaves the icon this
        // view had before.
        if (guider.gender == 1) {
            guiderHolder.genderView.setImageResource(R.drawable.home_icon_male);
        }
        if (guider.gender == 2) {
            guiderHolder.genderView
                    .setImageResource(R.drawable.home_icon_female);
        }

        // Visibility is set in both branches because rows are recycled and a hidden description
        // must be shown again.
        if (TextUtils.isEmpty(guider.intro)) {
            guiderHolder.descriptionView.setVisibility(View.GONE);
        } else {
            guiderHolder.descriptionView.setVisibility(View.VISIBLE);
            guiderHolder.descriptionView.setText(guider.intro);
        }

        ImageLoaderManager.getInstance().getImageLoader()
                .displayImage(guider.cover, guiderHolder.avatarView, imageOptions);
        // Builds the localized prefix plus dist plus "Km", e.g. dist 3.2 gives prefix followed by
        // "3.2Km".
        if(showDistance){
            guiderHolder.distanceView.setVisibility(View.VISIBLE);
            guiderHolder.distanceView.setText(activity.getResources().getString(R.string.distance_about) + guider.dist + "Km");
        } else {
            guiderHolder.distanceView.setVisibility(View.GONE);
        }
        // Only the row itself is registered, unlike the message rows, which register two views.
        attachClickListener(guiderHolder, guiderHolder.itemView, position);
    }

    public void setShowDistance(boolean showDistance) {
        this.showDistance = showDistance;
    }

    class GuiderHolder extends RecyclerView.ViewHolder {
        ImageView avatarView, levelView, genderView;
        TextView nameView, ageView, descriptionView, distanceView;
        private WordWrapNoPaddingView tagsView;
        View gapView;

        public GuiderHolder(View itemView) {
            super(itemView);
            FontManager.getInstance().applyFont(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_me_avata);
            nameView = (TextView) itemView.findViewById(R.id.guider_name_tv);
            ageView = (TextView) itemView.findViewById(R.id.guider_age_tv);
            descriptionView = (TextView) itemView.findViewById(R.id.guider_description_tv);
            gapView = itemView.findViewById(R.id.item_guide_list_gap);
            levelView = (ImageView) itemView.findViewById(R.id.me_user_level);
            distanceView = (TextView) itemView.findViewById(R.id.guider_dis);
            genderView = (ImageView) itemView.findViewById(R.id.gender);
            tagsView = (WordWrapNoPaddingView) itemView.findViewById(R.id.view_wordwrap);
            // The holder limits tags to two items although the binder passes 3 to addTags.
            tagsView.setMaxItems(2);
        }

        /**
         * The row carries its guide model as its tag for whoever handles its clicks.
         */
        public void bindModel(GuiderModel model) {
            itemView.setTag(model);
        }
    }
}
