/*
 * Pager adapter that shows a list of banner items and builds each page according to the Scene
 * given at construction. setData stores the list and refreshes the pager. getCount and
 * toDataPosition map pager positions to list positions. getView looks up the item and passes it,
 * with the shared listener, to the banner view class for the scene. With loop on, the pager
 * reports Integer.MAX_VALUE pages and wraps positions with modulo. T must match the model type the
 * scene expects, because items and listener are cast unchecked.
 */
package com.cyberia.tourGuide.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cyberia.tourGuide.adapter.banner.DestinationBannerView;
import com.cyberia.tourGuide.adapter.banner.DiscoverBannerView;
import com.cyberia.tourGuide.adapter.banner.HomeBannerView;
import com.cyberia.tourGuide.adapter.banner.ImageBannerView;
import com.cyberia.tourGuide.adapter.banner.ScenicBannerView;
import com.cyberia.tourGuide.adapter.banner.TripBannerView;
import com.cyberia.tourGuide.adapter.banner.VideoBannerView;
import com.cyberia.tourGuide.adapter.banner.VideoPlayBannerView;
import com.cyberia.tourGuide.model.DiscoverBanner;
import com.cyberia.tourGuide.model.HomeBanner;
import com.cyberia.tourGuide.model.ScenicSpotModel;
import com.cyberia.tourGuide.model.Trip;
import com.cyberia.tourGuide.model.Video;

import java.util.List;

public class BannerPagerAdapter<T> extends RecyclingPagerAdapter {


    /**
     * Chooses the banner view class in getView; NONE has no case of its own and goes to
     * ImageBannerView.
     */
    public enum Scene {
        NONE, SCNEIC, DISCOVERY, VIDEO, HOME, DESTINATION, GUIDER_DETAIL, DISCOVERYBANNER
    }

    public interface Callback<T> {
        void onItemSelected(T data);
    }

    public interface IActionCallback<T> {
        void doAction(T data);
    }

    public static final int VIEW_TYPE_DEFAULT = 1;

    private Context context;
    private List<T> data;

    private Scene scene = Scene.NONE;
    private boolean loop;
    /**
     * True when the most recent accepted setData call replaced an adapter that held no items.
     */
    private boolean wasEmpty;
    private Callback<T> listener;

    public BannerPagerAdapter(Context context, Scene scene) {
        this.context = context;
        this.loop = false;
        this.scene = scene;
    }

    public void setData(List<T> data) {
        // Null or empty lists are ignored, so the previous items stay shown and wasEmpty is left
        // unchanged.
        if (data == null || data.isEmpty()) {
            return;
        }
        // Computed before data is replaced: a first list of 3 items sets wasEmpty to true, and a
        // second list sets it to false.
        wasEmpty = getDataSize() == 0;
        this.data = data;
        notifyDataSetChanged();
    }

    public void setBannerSlide(List<T> data) {
        setData(data);
    }

    /**
     * Returns wasEmpty, not whether the adapter holds items now.
     */
    public boolean isEmpty() {
        return wasEmpty;
    }

    @Override
    public View getView(int reqPosition, View convertView, ViewGroup container) {

        // With loop on and 3 items, page 7 maps to item 7 % 3 = 1.
        final int position = toDataPosition(reqPosition);

        // Positions past the end of the list, such as page 0 of an adapter with no data, pass a
        // null item to the banner view.
        T entity = position >= this.getDataSize() ? null : data.get(position);

        View view = null;
        switch (scene) {
            case SCNEIC:
                view = ScenicBannerView.getView(this.context, (ScenicSpotModel) entity, convertView, container, (Callback<ScenicSpotModel>) listener);
                break;
            case DISCOVERY:
                view = TripBannerView.getView(this.context, (Trip) entity, convertView, container, (Callback<Trip>) listener);
                break;
            case HOME:
                view = HomeBannerView.getView(this.context, (HomeBanner) entity, convertView, container, (Callback<HomeBanner>) listener);
                break;
            case DISCOVERYBANNER:
                view = DiscoverBannerView.getView(this.context, (DiscoverBanner) entity, convertView, container, (Callback<DiscoverBanner>) listener);
                break;
            case DESTINATION:
                view = DestinationBannerView.getView(this.context, (HomeBanner) entity, convertView, container, (Callback<HomeBanner>) listener);
                break;
            case VIDEO:
                view = VideoPlayBannerView.getView(context, (Video) entity, convertView, container, (Callback<Video>) listener);
                break;
            case GUIDER_DETAIL:
                view = VideoBannerView.getView(context, (String) entity, convertView, container, (Callback<String>) listener);
                break;
            default:
                // Reached only for NONE; it gets the raw pager position and no item.
                view = ImageBannerView.getView(this.context, reqPosition, convertView, listener);
                break;
        }

        return view;
    }

    public boolean isLoop() {
        return loop;
    }

    public BannerPagerAdapter<T> setLoop(boolean loop) {
        this.loop = loop;
        return this;
    }

    public BannerPagerAdapter<T> setInfiniteLoop(boolean loop) {
        return setLoop(loop);
    }

    @Override
    public int getCount() {
        int count = getDataSize();
        // An empty list still yields one page, which getView fills with a null item.
        count = count == 0 ? 1 : count;
        return loop ? Integer.MAX_VALUE : count;
    }

    private int toDataPosition(int position) {
        int count = getDataSize();
        // Uses the same minimum of 1 as getCount, so the modulo never divides by zero.
        count = count == 0 ? 1 : count;
        return loop ? position % count : position;
    }

    private int getDataSize() {
        return this.data == null ? 0 : this.data.size();
    }

    public Callback<T> getListener() {
        return listener;
    }

    public BannerPagerAdapter<T> setListener(Callback<T> listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Wraps the action callback as the Callback and replaces any listener set earlier.
     */
    public BannerPagerAdapter<T> setActionCallback(final IActionCallback<T> callback) {
        return setListener(new Callback<T>() {
            @Override
            public void onItemSelected(T item) {
                callback.doAction(item);
            }
        });
    }

}
