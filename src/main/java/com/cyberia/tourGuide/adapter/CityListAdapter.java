/*
 * Feeds the city picker list. Row 0 can be a grid of hot scenic spots, then letter and city
 * entries follow, and a blank footer row comes last. setCities rebuilds the entries but keeps the
 * leading hot-scenic marker, setHotScenics inserts that marker the first time scenics arrive, and
 * getItemViewType picks the row kind from the position. As a SectionIndexer it maps an index
 * letter to the first entry whose letter starts with it. A tap in the hot grid goes back to the
 * owning activity through HotScenicClickListener. The list setters and hasHotScenics all
 * synchronize on the adapter.
 */
package com.cyberia.tourGuide.adapter;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.kuloud.android.widget.recyclerview.DividerItemDecoration;
import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.activity.CityListActivityGuide;
import com.cyberia.tourGuide.model.Scenic;
import com.cyberia.tourGuide.util.DisplayUtils;
import com.cyberia.tourGuide.widget.pinyinsidebar.CityDiscoverItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionIndexer {

    /**
     * Row kinds: the hot-scenic grid, a city entry, and the trailing blank row.
     */
    private static final int TYPE_HOT_SCENICS = 1;  //热门景区
    private static final int TYPE_ITEM = 2;         //城市
    private static final int TYPE_FOOTER = 3;       //空白区
    /**
     * Null or empty means there is no hot-scenic row; hasHotScenics tests exactly that.
     */
    private List<Scenic> hotScenics = null;
    /**
     * When scenics are shown, index 0 holds the marker entry for the hot row. The last entry is a
     * footer from createFooterItem.
     */
    private List<CityDiscoverItem> cities = new ArrayList<>();
    /**
     * Package-visible so HotScenicClickListener can check it and forward selections.
     */
    CityListActivityGuide activity;

    public CityListAdapter(CityListActivityGuide activity) {
        this.activity = activity;
        setHasStableIds(true);
    }

    /**
     * The first entry is kept only when hot scenics are shown, because it is the marker that
     * setHotScenics put at index 0. Every other entry, the old footer included, is dropped before
     * the new list and a fresh footer are added.
     */
    public synchronized void setCities(List<CityDiscoverItem> list) {
        if (hasHotScenics()) {
            CityDiscoverItem hostItem = cities.get(0);
            cities.clear();
            cities.add(hostItem);//保留“热门”关键字
        } else {
            cities.clear();
        }

        cities.addAll(list);
        cities.add(createFooterItem());
        notifyDataSetChanged();
    }

    /**
     * The footer carries only the letter "_" and no city. getItemViewType treats the last position
     * as the footer, so its content is never bound.
     */
    private CityDiscoverItem createFooterItem() {
        CityDiscoverItem footerItem = new CityDiscoverItem();
        footerItem.setLetter("_");
        return footerItem;
    }

    public List<CityDiscoverItem> getCities() {
        return cities;
    }

    /**
     * Only a call that finds no hot scenics inserts the marker at index 0 and adds a footer. Later
     * calls just replace the scenic list.
     */
    public synchronized void setHotScenics(List<Scenic> scenics) {
        if (hasHotScenics()) {
            hotScenics = scenics;
        } else {
            hotScenics = scenics;
            CityDiscoverItem item = new CityDiscoverItem();
            item.setLetter(activity.getResources().getString(R.string.jian));
            cities.add(0, item);
            cities.add(createFooterItem());
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with hot scenics and five entries, position 0 is the grid, 4 is the footer and
        // 1 to 3 are entries. Without hot scenics, position 0 is an ordinary entry.
        return hasHotScenics() && position == 0 ? TYPE_HOT_SCENICS : position == getItemCount() - 1 ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        Context context = parent.getContext();
        if (viewType == TYPE_HOT_SCENICS) {
            View scenicsContainer = LayoutInflater.from(context).inflate(R.layout.activity_search_recommdation, parent, false);
            holder = new HotScenicsViewHolder(context, scenicsContainer);
        } else if (viewType == TYPE_FOOTER){
            View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_search_city_footer, parent, false);
            holder = new CityFooterViewHolder(footerView);
        } else {
            View cityItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_search_city_item, parent, false);
            holder = new CityItemViewHolder(cityItemView);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_HOT_SCENICS:
                HotScenicsViewHolder holder = (HotScenicsViewHolder) viewHolder;
                RecyclerView hotScenics = holder.scenicsView;
                // The grid height is set by hand from the screen width. At 3 px per dp with a 48
                // px margin on a 1080 px screen: spacing 9, horizontal spacing 24, item width
                // (1080 - 18 - 96 - 24) / 3 = 314. Seven scenics give 3 rows, so height = 314 * 3
                // + 9 * 2 + 96 = 1056.
                int spacing = DisplayUtils.dpToPx(hotScenics.getContext(), 3);
                int hPadding = DisplayUtils.getDimensionPx(hotScenics.getContext(), R.dimen.common_margin);
                int horizontalSpacing = DisplayUtils.dpToPx(hotScenics.getContext(), 8);
                int itemWidth = (DisplayUtils.getScreenWidth(hotScenics.getContext()) - spacing * 2 - 2 * hPadding - horizontalSpacing) / 3;
                int count = 3;
                // Ceiling division: the rows needed for count columns, e.g. (7 + 2) / 3 = 3.
                int rowCount = (this.hotScenics.size() + count - 1) / count;
                hotScenics.getLayoutParams().height = itemWidth * rowCount + spacing * (rowCount - 1) + 2 * hPadding;
                // Each bind of this row sets a new adapter and a new click listener, replacing the
                // empty adapter the holder was created with.
                hotScenics.setAdapter(new HotSearchScenicAdapter(this.hotScenics));
                ItemClickSupport.addTo(holder.scenicsView).setOnItemClickListener(new HotScenicClickListener(this));
                break;
            case TYPE_ITEM:
                CityItemViewHolder itemViewHolder = (CityItemViewHolder) viewHolder;
                // Entries without a city are collapsed with GONE rather than removed, so positions
                // still match cities for the section lookups. The tag records whether the row
                // shows a city.
                if (cities.get(position).getCity() != null) {
                    itemViewHolder.itemView.setTag(true);
                    itemViewHolder.itemView.setVisibility(View.VISIBLE);
                    itemViewHolder.nameView.setText(cities.get(position).getCity().getName());
                    attachClickListener(itemViewHolder, itemViewHolder.itemView, position);
                } else {
                    itemViewHolder.itemView.setVisibility(View.GONE);
                    itemViewHolder.itemView.setTag(false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public long getItemId(int i) {
        // The id is the row position, so every row has its own id.
        return i;
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int section) {
        // Section 0 is taken to mean the hot-scenic row at the top.
        if(hasHotScenics() && section == 0) return 0;

        // Sections are character codes. Section 'B' (66) returns the first entry whose upper-cased
        // letter starts with B, or -1 when none does.
        for (int i = 0; i < cities.size(); i++) {
            if (cities.get(i).getLetter().toUpperCase(Locale.CHINESE).charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the first character of the entry's letter as it is, without the upper-casing
        // used above.
        return cities.get(position).getLetter().charAt(0);
    }

    /**
     * The row view itself is cast to a TextView, so the root of the row layout must be one.
     */
    public static class CityItemViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;

        public CityItemViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView;
        }
    }

    public static class CityFooterViewHolder extends RecyclerView.ViewHolder {

        public CityFooterViewHolder(View footerView) {
            super(footerView);
        }
    }

    /**
     * Sets up the three-column grid once per holder, with equal horizontal and vertical spacing
     * between cells. It shows an empty adapter until the row is bound.
     */
    public static class HotScenicsViewHolder extends RecyclerView.ViewHolder {

        RecyclerView scenicsView;

        public HotScenicsViewHolder(Context context, View itemView) {
            super(itemView);
            scenicsView = (RecyclerView) itemView.findViewById(R.id.hot_scenics);

            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            scenicsView.setLayoutManager(layoutManager);
            scenicsView.setItemAnimator(new DefaultItemAnimator());

            int spacing = DisplayUtils.getDimensionPx(context, R.dimen.scenic_image_spacing);
            DividerItemDecoration decoration = new DividerItemDecoration(spacing, spacing);
            decoration.initWithRecyclerView(scenicsView);
            scenicsView.addItemDecoration(decoration);

            scenicsView.setAdapter(new HotSearchScenicAdapter());
        }
    }

    /**
     * Synchronized like the setters, so reads and updates of hotScenics share one lock.
     */
    private synchronized boolean hasHotScenics() {
        return hotScenics != null && !hotScenics.isEmpty();
    }
}
