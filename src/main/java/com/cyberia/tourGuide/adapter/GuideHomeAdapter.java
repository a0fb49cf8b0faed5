/*
 * Feeds a RecyclerView home screen whose first row is a header (an auto-scrolling banner with page
 * dots, a city button, a search field and four route-category tiles) and whose other rows are
 * route cards. Row 0 always gets view type 1 and the header holder. Every other row is bound from
 * mDataItems at the same index, which lines up because setDataItems puts a null placeholder at
 * index 0 when the header is enabled. Banner slides come from the inherited mHeader, categories
 * from setRouteCateGory and the city label from setCityName, and all of them are read again on
 * each header bind. Category taps reach the registered RouteCategoryItemClickListener through the
 * tags set in setCategory.
 */
package com.cyberia.tourGuide.adapter;

import android.app.Activity;
import android.content.Intent;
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
import com.cyberia.tourGuide.activity.ChoiceCityActivity;
import com.cyberia.tourGuide.activity.SearchGuideOrRouteActivity;
import com.cyberia.tourGuide.data.ImageLoaderManager;
import com.cyberia.tourGuide.model.GuiderRouteModel;
import com.cyberia.tourGuide.model.HomeBanner;
import com.cyberia.tourGuide.model.HomeRouteCategory;
import com.cyberia.tourGuide.model.Location;
import com.cyberia.tourGuide.util.Log;
import com.cyberia.tourGuide.util.TypeFaceHelper;
import com.cyberia.tourGuide.widget.AutoScrollViewPager;
import com.cyberia.tourGuide.widget.RouteCategoryView;
import com.cyberia.tourGuide.widget.ScrollPoints;

import java.util.ArrayList;
import java.util.List;

public class GuideHomeAdapter extends BaseHeaderAdapter<HomeBanner.HomeBannerLists, GuiderRouteModel> {

    /**
     * Milliseconds between automatic banner page changes, handed to setInterval when the header
     * holder is built.
     */
    private static final int BANNER_SCROLL_INTERVAL = 2500;
    /**
     * Request code for the city picker; the picked result comes back to mActivity's
     * onActivityResult, not to this adapter.
     */
    private static final int REQUEST_CITY_TURN =100;

    private GuiderRouteBinding.RouteBinder mRouteItemHelper;
    private List<HomeRouteCategory> mCategory;
    public RouteCategoryItemClickListener mCategoryItemClickListener;
    Location mLocation;
    private Activity mActivity;
    private BannerPagerAdapter.IActionCallback<HomeBanner> mActionCallback;
    private DisplayImageOptions middleOptions;
    private  String City;
    private int guideId;

    public GuideHomeAdapter(Activity context) {
        mActivity = context;
        mRouteItemHelper = new HomeRouteItemHelper2(context);
        // Used by the four category icons: it caches in memory and on disk and shows the banner
        // placeholder image while loading, on failure and for an empty URI.
        middleOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).
                showImageOnFail(R.drawable.bg_banner_hint).
                showImageOnLoading(R.drawable.bg_banner_hint).showImageForEmptyUri(R.drawable.bg_banner_hint).build();
    }

    /**
     * The callback is handed to each header holder when that holder is created, so it has to be
     * supplied here rather than later.
     */
    public GuideHomeAdapter(Activity context,BannerPagerAdapter.IActionCallback<HomeBanner> callback) {
        this(context) ;
        mActionCallback = callback ;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header type (1); all other positions are route rows (0).
        return position == 0 ? 1 : 0 ;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return viewType == 1 ? onCreateHeaderViewHolder(parent) : onCreateItemViewHolder(parent,viewType) ;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if(position == 0) {
            onBinderHeaderViewHolder(holder);
        } else {
            onBinderItemViewHolder(holder, position);
        }

    }

    @Override
    public void onBinderHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HomeHeaderViewHolder headerHolder = (HomeHeaderViewHolder) holder;
        BannerPagerAdapter<HomeBanner> bannerAdapter=(BannerPagerAdapter<HomeBanner>)headerHolder.banner.getAdapter();
        // Slides are only pushed when the banner already has its adapter and header data with a
        // list is present.
        if (bannerAdapter != null && mHeader != null && mHeader.list != null) {
            bannerAdapter.setBannerSlide(mHeader.list);
            bannerAdapter.notifyDataSetChanged();
            // With zero or one slide, auto-scroll stops, swiping is disabled and the dots are
            // hidden. With two or more, all three are turned back on, because a recycled header
            // may have been switched off on an earlier bind.
            if (mHeader.list.size() <= 1) {
                headerHolder.banner.stopAutoScroll();
                headerHolder.banner.setIsCanScroll(false);
                headerHolder.points.setVisibility(View.GONE);
            } else {
                headerHolder.banner.setIsCanScroll(true);
                headerHolder.points.setVisibility(View.VISIBLE);
                headerHolder.banner.startAutoScroll();
            }
        }
        // When no header list is present, the dot count keeps its previous value, which starts at
        // 0.
        if (mHeader != null&&mHeader.list!=null) {
            headerHolder.all_points = mHeader.list.size();
        }
        headerHolder.points.initPoints(mActivity, headerHolder.all_points, 0);
        // Without a chosen city, a fixed default label is shown.
        if(City !=null){
            headerHolder.btn_city.setText(City);
        }else{
            headerHolder.btn_city.setText("青岛");
        }

        headerHolder.setCategory(mCategory);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.guider_home_fragment_header, parent, false);
        return new HomeHeaderViewHolder(v,mActionCallback);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return mRouteItemHelper.createViewHolder();
    }

    @Override
    public void onBinderItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // The position is used directly as an mDataItems index because the placeholder occupies
        // index 0. For example, with a placeholder and three routes, row 1 binds
        // mDataItems.get(1), the first route. Rows past the end are logged and left unbound.
        if (mDataItems.size() <= position) {
            LogUtil.e("[onBinderItemViewHolder] position out of bound") ;
        } else {
            HomeRouteItemHelper2.RouteItemViewHolder holder=(HomeRouteItemHelper2.RouteItemViewHolder)viewHolder;
            GuiderRouteModel routeModel = mDataItems.get(position) ;
            mRouteItemHelper.bindViewHolder(holder,routeModel);
            attachClickListener(holder,holder.itemView,position);
        }
    }

    // One extra row for the header.
    @Override
    public int getItemCount() {
        return getDataItems().size()+1;
    }

    public void setMyLocation(Location location) {
        mLocation = location ;
    }

    @Override
    public void setDataItems(List<GuiderRouteModel> dataItems) {
        // A null list is replaced with an empty one so the placeholder can still be inserted.
        if(dataItems == null){
            dataItems = new ArrayList<GuiderRouteModel>();
        }
        mDataItems = dataItems ;
        if (mHeaderEnable) {
            // This changes the caller's list: a null goes in at index 0 so that list indexes line
            // up with adapter positions.
            mDataItems.add(0,null) ;
            // Runs after the insert, so the whole list, placeholder included, is refreshed.
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public void appendDataItems(List<GuiderRouteModel> dataItems) {
        if (dataItems == null || dataItems.isEmpty()) return ;

        // The old size is the adapter position of the first new row, because the placeholder
        // already stands in for the header. For example, a placeholder plus three routes gives
        // size 4 and getItemCount 4, so the new rows start at 4.
        final int positionStart = mDataItems.size() ;
        mDataItems.addAll(dataItems);
        notifyItemRangeInserted(positionStart, dataItems.size());
    }

    // Leaves out the null placeholder that stands for the header.
    @Override
    public List<GuiderRouteModel> getDataItems() {
        // The subList is a view backed by mDataItems, so changes made through it change the
        // adapter's own list.
        return mDataItems.get(0)==null?mDataItems.subList(1,mDataItems.size()):mDataItems;
    }

    public void setRouteCateGory(List<HomeRouteCategory> cateGory) {
        mCategory=cateGory ;
        // Refreshes every row, although only the header reads the categories.
        notifyDataSetChanged();
    }

    public void setRouteCateGoryItemCLickListener(RouteCategoryItemClickListener listener) {
        mCategoryItemClickListener = listener ;
    }

    /**
     * getPosition is an adapter position, so it indexes mDataItems with the placeholder counted;
     * index picks an entry from that route's guide list. The id is also kept in guideId.
     */
    public int getGuideList(int index,int getPosition) {
       guideId = mDataItems.get(getPosition).guide_list.get(index).guide_id;
       return guideId;
    }

    /**
     * Only stores the name and returns it; the button shows it on the next header bind.
     */
    public String setCityName(String name){
        City = name;
        return City;
    }

    /**
     * An inner (non-static) class, so it can read mActivity, middleOptions and
     * mCategoryItemClickListener of the owning adapter.
     */
    private class HomeHeaderViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener  {

        public AutoScrollViewPager banner;
        public ScrollPoints points;
        RouteCategoryView rcv_one,rcv_two,rcv_third,rcv_forth;
        View ll_category;
        Button btn_city;
        EditText searchEt;


        /**
         * Keeps the dot indicator in step with the banner.
         */
        ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Page positions are reduced modulo the slide count so positions beyond it still
                // map onto a dot; for example, 3 slides and page 7 select dot 1. A count of 0
                // selects dot 0 instead of dividing by zero.
                points.changeSelectedPoint(all_points==0?0:position%all_points);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        };
        /**
         * Number of dots, set on each header bind from the size of the banner list.
         */
        private int all_points;
        public HomeHeaderViewHolder(View itemView,BannerPagerAdapter.IActionCallback<HomeBanner> actionCallback) {
            super(itemView);
            this.banner = (AutoScrollViewPager) itemView.findViewById(R.id.banner_pager);
            // Each header holder creates its own banner adapter, and onBinderHeaderViewHolder
            // reads it back through getAdapter() to load the slides.
            this.banner.setAdapter(new BannerPagerAdapter<HomeBanner>(itemView.getContext(), BannerPagerAdapter.Scene.HOME).setInfiniteLoop(true).setActionCallback(actionCallback));
            this.banner.setInterval(BANNER_SCROLL_INTERVAL);
            // Auto-scroll starts here before any slides are bound; the header bind stops it again
            // when there is one slide or none.
            this.banner.startAutoScroll();
            this.points = (ScrollPoints) itemView.findViewById(R.id.points);
            this.banner.setOnPageChangeListener(listener);
            this.rcv_one= (RouteCategoryView) itemView.findViewById(R.id.rcv_one) ;
            this.rcv_two= (RouteCategoryView) itemView.findViewById(R.id.rcv_two) ;
            this.rcv_third= (RouteCategoryView) itemView.findViewById(R.id.rcv_third) ;
            this.rcv_forth= (RouteCategoryView) itemView.findViewById(R.id.rcv_forth) ;
            this.ll_category=itemView.findViewById(R.id.ll_category) ;

            btn_city = (Button) itemView.findViewById(R.id.btn_city);
            btn_city.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, ChoiceCityActivity.class);
                    // Started through the activity, so the chosen city is delivered to that
                    // activity under REQUEST_CITY_TURN.
                    mActivity.startActivityForResult(intent,REQUEST_CITY_TURN);
                }
            });
            searchEt=(EditText) itemView.findViewById(R.id.et_search);
            searchEt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The search field only acts as a button that opens the search screen.
                    mActivity.startActivity(new Intent(mActivity, SearchGuideOrRouteActivity.class));
                }
            });
            // All four tiles share this holder's onClick, which tells them apart by their tags.
            rcv_one.setOnClickListener(this);
            rcv_two.setOnClickListener(this);
            rcv_third.setOnClickListener(this);
            rcv_forth.setOnClickListener(this);
            TypeFaceHelper.getInstance().applyFontForViewGroup(itemView);
        }

        public void setCategory(List<HomeRouteCategory> cateGory) {
            // Fewer than four categories, or none, leaves the tiles as they were; any categories
            // beyond the fourth are ignored.
            if(cateGory !=null && cateGory.size()>=4){
                rcv_one.setIcon(ImageLoaderManager.getInstance().getLoader(), cateGory.get(0).getIconX3(),middleOptions) ;
                rcv_two.setIcon(ImageLoaderManager.getInstance().getLoader(),cateGory.get(1).getIconX3(),middleOptions) ;
                rcv_third.setIcon(ImageLoaderManager.getInstance().getLoader(),cateGory.get(2).getIconX3(),middleOptions) ;
                rcv_forth.setIcon(ImageLoaderManager.getInstance().getLoader(),cateGory.get(3).getIconX3(),middleOptions) ;
                rcv_one.setText(cateGory.get(0).getName())  ;
                rcv_two.setText(cateGory.get(1).getName());
                rcv_third.setText(cateGory.get(2).getName());
                rcv_forth.setText(cateGory.get(3).getName());
                // The tag holds the category itself, which onClick passes to the listener.
                rcv_one.setTag(cateGory.get(0));
                rcv_two.setTag(cateGory.get(1));
                rcv_third.setTag(cateGory.get(2));
                rcv_forth.setTag(cateGory.get(3));
            }
        }

        @Override
        public void onClick(View v) {
            Log.d("&s inner class %s on view click",GuideHomeAdapter.class.getName(),HomeHeaderViewHolder.class.getSimpleName()) ;
            // Without a registered listener, tile taps do nothing.
            if (mCategoryItemClickListener != null) {
                mCategoryItemClickListener.run((HomeRouteCategory)v.getTag()) ;
            }
        }
    }

    /**
     * Receives the category whose tile was tapped in the header.
     */
    public static interface RouteCategoryItemClickListener {
        void run(HomeRouteCategory modelTag);
    }
}
