/*
 * Drives the guide home list. Position 0 is a header with an auto-scrolling banner, page dots, a
 * city button, a search box and four route category tiles. Later positions are route rows that a
 * HomeRouteItemHelper2 creates and binds. When the header is enabled, setDataItems puts a null at
 * index 0 of mDataItems so that list indexes equal adapter positions; getDataItems hides that null
 * and getItemCount adds one back. The category, city name and location setters store state that
 * the header reads on its next bind. Category taps go to CategoryClickListener and banner
 * callbacks go to the listener given at construction.
 */
package com.cyberia.tourGuide.adapter;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.facebook.stetho.common.LogUtil;
import com.kuloud.android.widget.recyclerview.BaseHeaderAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.data.ImageLoaderManager;
import com.cyberia.tourGuide.model.GuiderRouteModel;
import com.cyberia.tourGuide.model.HomeBanner;
import com.cyberia.tourGuide.model.HomeRouteCategory;
import com.cyberia.tourGuide.model.Location;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.widget.AutoScrollViewPager;
import com.cyberia.tourGuide.widget.RouteCategoryView;
import com.cyberia.tourGuide.widget.ScrollPoints;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends BaseHeaderAdapter<HomeBanner.BannerList, GuiderRouteModel> {

    private static final int DEFAULT_LIMIT = 100;
    /**
     * Milliseconds between automatic banner page changes, passed to setInterval.
     */
    private static final int BANNER_INTERVAL_MS = 2500;
    /**
     * The header tiles change only when this holds at least four entries; see bindCategories.
     */
    private List<HomeRouteCategory> categories;

    /**
     * Creates and binds every route row. The constructor sets it to a HomeRouteItemHelper2, and
     * onBinderItemViewHolder casts to that helper's holder type.
     */
    private GuiderRouteBinding.RouteBinder itemHelper;

    public CategoryClickListener categoryListener;

    /**
     * Loading options for the category icons: the banner hint drawable shows while loading, on
     * failure and for an empty URI, and images are cached in memory and on disk.
     */
    private DisplayImageOptions imageOptions;

    public interface CategoryClickListener {
        public void onCategoryClick(HomeRouteCategory category);
    }

    public void setCategoryClickListener(CategoryClickListener listener) {
        this.categoryListener = listener;
    }

    /**
     * Passed to each header holder's banner pager adapter; it stays null when the one-argument
     * constructor is used.
     */
    private BannerPagerAdapter.Callback<HomeBanner> bannerListener;

    Location location;

    Activity activity;

    private String cityName;
    /**
     * Last value found by selectGuideId.
     */
    private int guideId;

    public HomeAdapter(Activity activity) {
        this.activity = activity;
        itemHelper = new HomeRouteItemHelper2(activity);

        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnFail(R.drawable.bg_banner_hint)
                .showImageOnLoading(R.drawable.bg_banner_hint)
                .showImageForEmptyUri(R.drawable.bg_banner_hint).build();
    }

    public HomeAdapter(Activity activity, BannerPagerAdapter.Callback<HomeBanner> bannerListener) {
        this(activity);
        this.bannerListener = bannerListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 always gets the header type (1), whatever the base class's header flag says.
        // Every other row is type 0.
        return position == 0 ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 1) {
            holder = onCreateHeaderViewHolder(parent);
        } else {
            holder = onCreateItemViewHolder(parent, viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            onBinderHeaderViewHolder(holder);
        } else {
            onBinderItemViewHolder(holder, position);
        }
    }

    /**
     * With one banner or none, the pager stops scrolling, does not loop and hides the dots. With
     * two or more, it loops and scrolls. bannerCount lives in the holder, so when no header data
     * is set the dots reuse the last count, always with the first dot selected.
     */
    @Override
    public void onBinderHeaderViewHolder(RecyclerView.ViewHolder holder) {
        BannerHeaderViewHolder headerViewHolder = (BannerHeaderViewHolder) holder;
        BannerPagerAdapter pagerAdapter = ((BannerPagerAdapter) headerViewHolder.bannerPager.getAdapter());

        if (pagerAdapter != null && mHeader != null && mHeader.list != null) {
            pagerAdapter.setData(mHeader.list);
            pagerAdapter.notifyDataSetChanged();

            if (mHeader.list.size() <= 1) {
                headerViewHolder.bannerPager.stopAutoScroll();
                headerViewHolder.bannerPager.setLoop(false);
                headerViewHolder.pointsView.setVisibility(View.GONE);
            } else {
                headerViewHolder.bannerPager.setLoop(true);
                headerViewHolder.pointsView.setVisibility(View.VISIBLE);
                headerViewHolder.bannerPager.startAutoScroll();
            }
        }

        if (mHeader != null && mHeader.list != null) {
            headerViewHolder.bannerCount = mHeader.list.size();
        }

        headerViewHolder.pointsView.setup(activity, headerViewHolder.bannerCount, 0);

        // Uses the name stored by setCityName, or a fixed default label when none has been set.
        if (cityName != null) {
            headerViewHolder.cityButton.setText(cityName);
        } else {
            headerViewHolder.cityButton.setText("青岛");
        }

        headerViewHolder.bindCategories(categories);

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.guider_home_fragment_header, parent, false);
        return new BannerHeaderViewHolder(view, bannerListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Holders come from the helper. viewType is not passed on, since every non-header row is
        // the same kind.
        return itemHelper.createViewHolder();
    }

    /**
     * position indexes mDataItems directly, which lines up only because of the null header
     * placeholder. A position past the end is logged and left unbound.
     */
    @Override
    public void onBinderItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (mDataItems.size() <= position) {
            LogUtil.e("[onBinderItemViewHolder] position out of bound");
            return;
        }

        HomeRouteItemHelper2.RouteItemViewHolder headerViewHolder = (HomeRouteItemHelper2.RouteItemViewHolder) holder;
        GuiderRouteModel model = mDataItems.get(position);
        itemHelper.bindViewHolder(headerViewHolder, model);
        attachClickListener(headerViewHolder, headerViewHolder.itemView, position);
    }

    /**
     * Example: three routes give mDataItems [null, a, b, c], getDataItems of size 3, and a count
     * of 4.
     */
    @Override
    public int getItemCount() {
        return getDataItems().size() + 1;//加header
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * Inner class, so it reads the adapter's imageOptions and categoryListener. The constructor
     * starts banner auto-scrolling at once, and onBinderHeaderViewHolder may stop it again.
     */
    class BannerHeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public AutoScrollViewPager bannerPager;
        public ScrollPoints pointsView;
        RouteCategoryView categoryOne;
        RouteCategoryView categoryTwo;
        RouteCategoryView categoryThree;
        RouteCategoryView categoryFour;
        View categoryContainer;
        /**
         * Number of banners last bound, used to size the dots row.
         */
        int bannerCount;
        Button cityButton;
        EditText searchView;

        ViewPager.OnPageChangeListener pageListener = new GalleryPageChangeListener(this);

        public BannerHeaderViewHolder(View itemView, BannerPagerAdapter.Callback<HomeBanner> listener) {
            super(itemView);
            bannerPager = (AutoScrollViewPager) itemView.findViewById(R.id.banner_pager);

            BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter<HomeBanner>(itemView.getContext(), BannerPagerAdapter.Scene.HOME)
                    .setLoop(true).setListener(listener);
            bannerPager.setAdapter(bannerPagerAdapter);
            bannerPager.setInterval(BANNER_INTERVAL_MS);
            bannerPager.startAutoScroll();

            pointsView = (ScrollPoints) itemView.findViewById(R.id.points);

            bannerPager.setOnPageChangeListener(pageListener);


            categoryOne = (RouteCategoryView) itemView.findViewById(R.id.rcv_one);
            categoryTwo = (RouteCategoryView) itemView.findViewById(R.id.rcv_two);
            categoryThree = (RouteCategoryView) itemView.findViewById(R.id.rcv_third);
            categoryFour = (RouteCategoryView) itemView.findViewById(R.id.rcv_forth);
            categoryContainer = itemView.findViewById(R.id.ll_category);
            cityButton = (Button) itemView.findViewById(R.id.btn_city);
            // The city and search click listeners each receive both this holder and the adapter.
            cityButton.setOnClickListener(new ChoiceCityClickListener(this, HomeAdapter.this));
            searchView = (EditText) itemView.findViewById(R.id.et_search);
            searchView.setOnClickListener(new SearchClickListener(this, HomeAdapter.this));
            categoryOne.setOnClickListener(this);
            categoryTwo.setOnClickListener(this);
            categoryThree.setOnClickListener(this);
            categoryFour.setOnClickListener(this);

            FontManager.getInstance().applyFont(itemView);
        }


        /**
         * Needs four or more categories; with fewer, nothing changes and the tiles keep their old
         * content. Each tile's tag is set to its category, which onClick passes to the listener.
         */
        public void bindCategories(List<HomeRouteCategory> categories) {
            if (categories == null || categories.size() < 4) {
                return;
            }
            categoryOne.bindIcon(ImageLoaderManager.getInstance().getImageLoader(), categories.get(0).getIconX3(), imageOptions);
            categoryTwo.bindIcon(ImageLoaderManager.getInstance().getImageLoader(), categories.get(1).getIconX3(), imageOptions);
            categoryThree.bindIcon(ImageLoaderManager.getInstance().getImageLoader(), categories.get(2).getIconX3(), imageOptions);
            categoryFour.bindIcon(ImageLoaderManager.getInstance().getImageLoader(), categories.get(3).getIconX3(), imageOptions);

            categoryOne.setTitle(categories.get(0).getName());
            categoryTwo.setTitle(categories.get(1).getName());
            categoryThree.setTitle(categories.get(2).getName());
            categoryFour.setTitle(categories.get(3).getName());

            categoryOne.setTag(categories.get(0));
            categoryTwo.setTag(categories.get(1));
            categoryThree.setTag(categories.get(2));
            categoryFour.setTag(categories.get(3));
        }

        /**
         * The tapped tile's tag is cast to a category, so a tile tapped before bindCategories has
         * run passes null to the listener.
         */
        @Override
        public void onClick(View v) {
            Logger.debug("&s inner class %s on view click", HomeAdapter.class.getName(), BannerHeaderViewHolder.class.getSimpleName());
            if (categoryListener != null) {
                Object tag = v.getTag();
                categoryListener.onCategoryClick((HomeRouteCategory) tag);
            }
        }


    }

    /**
     * The given list is kept, not copied, and with the header enabled the null placeholder is
     * inserted into that same list. A null argument is replaced by a new empty list.
     */
    @Override
    public void setDataItems(List<GuiderRouteModel> dataItems) {
        if (dataItems == null) {
            dataItems = new ArrayList<>();
        }
        mDataItems = dataItems;
        if (mHeaderEnable) {
            // a null placeholder keeps position 0 for the header
            mDataItems.add(0, null);
            // The whole list is refreshed, since the row count may have changed.
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * New items go after the existing ones. Because index 0 holds the header placeholder, start is
     * already an adapter position: [null, a, b] plus [c, d] gives start 3 and inserts positions 3
     * and 4.
     */
    @Override
    public void appendDataItems(List<GuiderRouteModel> items) {
        if (items == null || items.isEmpty()) {
            return;
        }

        int start = mDataItems.size();
        mDataItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * Returns a view from index 1 when the leading null placeholder is present, otherwise the list
     * itself.
     */
    @Override
    public List<GuiderRouteModel> getDataItems() {
        return mDataItems.get(0) == null ? mDataItems.subList(1, mDataItems.size()) : mDataItems;
    }

    /**
     * Refreshes the whole list so the header rebinds its category tiles.
     */
    public void setCategories(List<HomeRouteCategory> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    public void setCategoryListener(CategoryClickListener categoryListener) {
        this.categoryListener = categoryListener;
    }

    /**
     * modelPosition indexes mDataItems directly, header placeholder included, and position indexes
     * that route's guide_list. The id found is stored in guideId and returned.
     */
    public int selectGuideId(int position, int modelPosition) {
        List<GuiderRouteModel> mDataList = mDataItems;
        int getModelPosition = modelPosition;
        guideId = mDataList.get(getModelPosition).guide_list.get(position).guide_id;
        return guideId;
    }

    /**
     * Only stores the name; the city button shows it the next time the header is bound.
     */
    public String setCityName(String cityName2) {
        cityName = cityName2;
        return cityName;
    }
}
