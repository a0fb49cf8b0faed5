/*
 * Creates and fills rows of a route list, each showing a cover picture, route title, price text,
 * visitor count and up to three guide avatars. createViewHolder inflates a row and binds its
 * views. bindViewHolder then chooses which guides to show and writes that choice to model.n. It
 * calls the holder's bind, which tags each avatar with its guide, and then loads the images and
 * texts. A tap on a tagged avatar opens the detail screen for that guide's id. The avatar index
 * rule appears in both bindViewHolder and bind, and the two must stay identical.
 */
package com.cyberia.tourGuide.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.activity.GuiderDetailForWebActivity;
import com.cyberia.tourGuide.data.ImageLoaderManager;
import com.cyberia.tourGuide.model.GuideList;
import com.cyberia.tourGuide.model.GuiderRouteModel;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.widget.roundimageview.RoundedImageView;

import java.util.List;
import java.util.Random;

public class HomeRouteItemHelper2 implements GuiderRouteBinding.RouteBinder {

    /**
     * Used to inflate rows and to read the string resource shown for an unknown price.
     */
    private Context context;

    /**
     * Built once per helper in initOptions. Each set shows its own placeholder while loading, on
     * failure and for an empty URL, and caches on disk and in memory.
     */
    private DisplayImageOptions avatarOptions, bannerOptions, transparentOptions;

    public HomeRouteItemHelper2(Context context) {
        this.context = context;
        initOptions();
    }

    /**
     * The three builders differ only in their placeholder drawable.
     */
    private void initOptions() {
        bannerOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.bg_banner_hint)
                .showImageOnFail(R.drawable.bg_banner_hint)
                .showImageOnLoading(R.drawable.bg_banner_hint)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .build();
        avatarOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.bg_avata_hint)
                .showImageOnFail(R.drawable.bg_avata_hint)
                .showImageOnLoading(R.drawable.bg_avata_hint)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .build();
        transparentOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.transparent_bg)
                .showImageOnFail(R.drawable.transparent_bg)
                .showImageOnLoading(R.drawable.transparent_bg)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .build();

    }

    /**
     * Meets the binder contract by returning a new route row holder. The caller receives it typed
     * as the base holder, and bindViewHolder casts it back.
     */
    @Override
    public BaseGuiderRouteViewHolder createViewHolder() {
        return newRouteItemViewHolder();
    }

    public RouteItemViewHolder newRouteItemViewHolder() {
        // Inflated with a null parent, so the layout_* attributes on the row's root have no parent
        // to apply against.
        return new RouteItemViewHolder(View.inflate(context, R.layout.item_search_gr_route_list_copy, null));
    }

    @Override
    public void bindViewHolder(BaseGuiderRouteViewHolder baseHolder, GuiderRouteModel model) {
        // A null model leaves the row untouched, keeping whatever an earlier bind put there.
        if (model != null) {
            RouteItemViewHolder holder = (RouteItemViewHolder) baseHolder;
            List<GuideList> guide_list = model.guide_list;
            // With more than three guides a random start is drawn, and nextInt(size - 2) gives n
            // from 0 to size - 3. For six guides n is 0..3. The avatars below then show guides
            // 0,1,2 when n is 0 or 1, guides 1,2,3 when n is 2, and guides 2,3,4 when n is 3.
            if (guide_list != null && guide_list.size() > 3) {
                // n is stored on the model rather than in a local because holder.bind reads it on
                // the next line to tag the avatars, so it must be set before that call. A new n is
                // drawn on every bind, so the guides shown can change each time the row is bound.
                model.n = new Random().nextInt(guide_list.size() - 2);
            }
            holder.bind(model);

            ImageLoader loader = ImageLoaderManager.getInstance().getImageLoader();
            // The cover uses bannerOptions, so the banner placeholder covers loading, failure and
            // a missing imgUrl.
            loader.displayImage(model.imgUrl, holder.routeCoverIv, bannerOptions);
            if (guide_list != null) {
                int i = model.n;
                if (guide_list.size() > 3) {
                    // Visibility is set on every bind because the short-list branch below sets
                    // some avatars to GONE.
                    holder.guiderAvatarIv1.setVisibility(View.VISIBLE);
                    holder.guiderAvatarIv2.setVisibility(View.VISIBLE);
                    holder.guiderAvatarIv3.setVisibility(View.VISIBLE);
                    // When n is 0 the window starts at guide 0. Otherwise it starts one before n,
                    // so the index i - 1 is never negative.
                    if (i == 0) {

                        // A non-empty avatar URL is loaded. Otherwise the placeholder is set
                        // directly, replacing any image left from an earlier bind.
                        if (guide_list.get(i).avatar != null && !guide_list.get(i).avatar.isEmpty() && guide_list.get(i).avatar != "") {
                            loader.displayImage(guide_list.get(i).avatar, holder.guiderAvatarIv1, avatarOptions);
                        } else {
                            holder.guiderAvatarIv1.setImageResource(R.drawable.bg_avata_hint);
                        }
                        if (guide_list.get(i + 1).avatar != null && !guide_list.get(i + 1).avatar.isEmpty() && guide_list.get(i + 1).avatar != "") {
                            loader.displayImage(guide_list.get(i + 1).avatar, holder.guiderAvatarIv2, avatarOptions);
                        } else {
                            holder.guiderAvatarIv2.setImageResource(R.drawable.bg_avata_hint);
                        }
                        if (guide_list.get(i + 2).avatar != null && !guide_list.get(i + 2).avatar.isEmpty() && guide_list.get(i + 2).avatar != "") {
                            loader.displayImage(guide_list.get(i + 2).avatar, holder.guiderAvatarIv3, avatarOptions);
                        } else {
                            holder.guiderAvatarIv3.setImageResource(R.drawable.bg_avata_hint);
                        }
                    } else {
                        if (guide_list.get(i - 1).avatar != null && !guide_list.get(i - 1).avatar.isEmpty() && guide_list.get(i - 1).avatar != "") {
                            loader.displayImage(guide_list.get(i - 1).avatar, holder.guiderAvatarIv1, avatarOptions);
                        } else {
                            holder.guiderAvatarIv1.setImageResource(R.drawable.bg_avata_hint);
                        }

                        if (guide_list.get(i).avatar != null && !guide_list.get(i).avatar.isEmpty() && guide_list.get(i).avatar != "") {
                            loader.displayImage(guide_list.get(i).avatar, holder.guiderAvatarIv2, avatarOptions);
                        } else {
                            holder.guiderAvatarIv2.setImageResource(R.drawable.bg_avata_hint);
                        }

                        if (guide_list.get(i + 1).avatar != null && !guide_list.get(i + 1).avatar.isEmpty() && guide_list.get(i + 1).avatar != "") {
                            loader.displayImage(guide_list.get(i + 1).avatar, holder.guiderAvatarIv3, avatarOptions);
                        } else {
                            holder.guiderAvatarIv3.setImageResource(R.drawable.bg_avata_hint);
                        }
                    }
                } else {
                    // For up to three guides, every avatar is hidden first and then one is shown
                    // per guide in list order. Two guides show avatars 1 and 2 and leave avatar 3
                    // hidden, and an empty list leaves all three hidden.
                    holder.guiderAvatarIv1.setVisibility(View.GONE);
                    holder.guiderAvatarIv2.setVisibility(View.GONE);
                    holder.guiderAvatarIv3.setVisibility(View.GONE);
                    // This test amounts to size >= 1, and the next two amount to size >= 2 and
                    // size >= 3.
                    if(guide_list.size()>1||guide_list.size()==1){
                        holder.guiderAvatarIv1.setVisibility(View.VISIBLE);
                        if (guide_list.get(0).avatar != null && !guide_list.get(0).avatar.isEmpty() && guide_list.get(0).avatar != "") {
                            loader.displayImage(guide_list.get(0).avatar, holder.guiderAvatarIv1, avatarOptions);
                        } else {
                            holder.guiderAvatarIv1.setImageResource(R.drawable.bg_avata_hint);
                        }
                    }
                    if(guide_list.size()>2||guide_list.size()==2){
                        holder.guiderAvatarIv2.setVisibility(View.VISIBLE);
                        if (guide_list.get(1).avatar != null && !guide_list.get(1).avatar.isEmpty() && guide_list.get(1).avatar != "") {
                            loader.displayImage(guide_list.get(1).avatar, holder.guiderAvatarIv2, avatarOptions);
                        } else {
                            holder.guiderAvatarIv2.setImageResource(R.drawable.bg_avata_hint);
                        }
                    }
                    if(guide_list.size()>3||guide_list.size()==3){
                        holder.guiderAvatarIv3.setVisibility(View.VISIBLE);
                        if (guide_list.get(2).avatar != null && !guide_list.get(2).avatar.isEmpty() && guide_list.get(2).avatar != "") {
                            loader.displayImage(guide_list.get(2).avatar, holder.guiderAvatarIv3, avatarOptions);
                        } else {
                            holder.guiderAvatarIv3.setImageResource(R.drawable.bg_avata_hint);
                        }
                    }
                }
            } else {
                // A null guide list hides every avatar.
                holder.guiderAvatarIv1.setVisibility(View.GONE);
                holder.guiderAvatarIv2.setVisibility(View.GONE);
                holder.guiderAvatarIv3.setVisibility(View.GONE);
            }

            //路线标题
            holder.routeNameTv.setText(model.title);

            //活动
            holder.routeActivityIv.setVisibility(View.GONE);

            //价格
            String price;
            String min_avg_price = model.min_avg_price;

            // TextUtils.isEmpty treats null and an empty string alike, and both give the yen sign
            // followed by the unknown string. A value such as 88 gives ￥88 followed by the 人均最低
            // suffix.
            if (TextUtils.isEmpty(min_avg_price)) {
                price = "￥" + context.getResources().getString(R.string.unknown);
            } else {
                price = "￥" + min_avg_price + "人均最低";

            }
            holder.priceTv.setText(price);

            //已体验人数
            if (model.visitor_people != 0) {
                // A nonzero count such as 12 shows as 12人已体验, and a count of zero hides the line.
                holder.experience_number.setVisibility(View.VISIBLE);
                holder.experience_number.setText(model.visitor_people + "人已体验");
            } else {
                holder.experience_number.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Row holder for one route. It is its own click listener for the three avatars and finds the
     * guide to open from each avatar's tag, which bind sets.
     */
    static class RouteItemViewHolder extends BaseGuiderRouteViewHolder implements View.OnClickListener {

        @InjectView(R.id.iv_route_pic)
        ImageView routeCoverIv;

        @InjectView(R.id.iv_route_activity)
        ImageView routeActivityIv;

        @InjectView(R.id.riv_guide_avatar1)
        RoundedImageView guiderAvatarIv1;

        @InjectView(R.id.riv_guide_avatar2)
        RoundedImageView guiderAvatarIv2;

        @InjectView(R.id.riv_guide_avatar3)
        RoundedImageView guiderAvatarIv3;

        @InjectView(R.id.tv_route_name)
        TextView routeNameTv;

        @InjectView(R.id.tv_price)
        TextView priceTv;

        @InjectView(R.id.experience_number)
        TextView experience_number; //已体验人数

        /**
         * Views are injected first because the listener setup below needs the avatar fields. The
         * font is applied to the whole row tree.
         */
        public RouteItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            FontManager.getInstance().applyFont(itemView);
            guiderAvatarIv1.setOnClickListener(this);
            guiderAvatarIv2.setOnClickListener(this);
            guiderAvatarIv3.setOnClickListener(this);
        }

        /**
         * Tags the row with its model and each shown avatar with its GuideList, using the same
         * index rule as bindViewHolder, so a tap opens the guide whose picture is on screen. For
         * lists longer than three it relies on model.n already being set.
         */
        @Override
        public void bind(GuiderRouteModel model) {
            itemView.setTag(model);

            List<GuideList> guide_list = model.guide_list;
            if (guide_list != null) {
                if (guide_list.size() > 3) {
                    int i = model.n;
                    if (i == 0) {
                        guiderAvatarIv1.setTag(guide_list.get(i));  // A 头像
                        guiderAvatarIv2.setTag(guide_list.get(i + 1));  // B 头像
                        guiderAvatarIv3.setTag(guide_list.get(i + 2));  // C 头像
                    } else {
                        guiderAvatarIv1.setTag(guide_list.get(i - 1));  // A 头像
                        guiderAvatarIv2.setTag(guide_list.get(i));  // B 头像
                        guiderAvatarIv3.setTag(guide_list.get(i + 1));  // C 头像
                    }
                } else {
                    // For short lists only the first size avatars get new tags. The rest keep
                    // their old tags, and bindViewHolder hides them.
                    if(guide_list.size()>=1){
                        guiderAvatarIv1.setTag(guide_list.get(0));  // A 头像
                    }
                    if(guide_list.size()>=2){
                        guiderAvatarIv2.setTag(guide_list.get(1));  // B 头像
                    }
                    if(guide_list.size()>=3){
                        guiderAvatarIv3.setTag(guide_list.get(2));  // C 头像
                    }
                }
            }

        }

        /**
         * A tag that is not a GuideList, including null, is ignored. Otherwise the detail screen
         * is started from the clicked view's context, with the guide id under extra_guider_id.
         */
        @Override
        public void onClick(View v) {
            GuideList guider = null;
            if (v.getTag() instanceof GuideList) {
                guider = (GuideList) v.getTag();
            }

            if (guider != null) {
                Intent intent = new Intent(v.getContext(), GuiderDetailForWebActivity.class);
                intent.putExtra("extra_guider_id", guider.guide_id);
                v.getContext().startActivity(intent);
            }
        }
    }
}
