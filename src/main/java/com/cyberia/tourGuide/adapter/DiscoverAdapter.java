/*
 * Feeds the discover list. The row at position 0 is always a map tile next to three point cells,
 * and every later row is either one large point card or a grid of four point cells, chosen by the
 * item's type. onCreateViewHolder and onBindViewHolder both switch on getItemViewType, so each
 * bind method casts to the holder class its type created. Both grid kinds share bindPointCovers,
 * which fills cells by index from the holder's parallel cover, title and description lists. The
 * map tile shows a loading text under an image that is handed to StaticMapLocationListener after a
 * one-shot location request, while initMap and loadMapLocation send a live map to
 * MapCameraLocationListener instead.
 */
package com.cyberia.tourGuide.adapter;

import android.os.RemoteException;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.MarkerOptions;
import com.kuloud.android.widget.recyclerview.AppendableAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.data.ImageLoaderManager;
import com.cyberia.tourGuide.util.ScreenUtil;
import com.cyberia.tourGuide.util.FontUtil;
import com.cyberia.tourGuide.model.DiscoverPointV3;
import com.cyberia.tourGuide.model.DiscoverV3;
import com.cyberia.tourGuide.widget.PlainView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DiscoverAdapter extends AppendableAdapter<DiscoverV3>  {

    /**
     * Used to inflate rows, read strings and dimensions, request location and reach the support
     * fragment manager, which is why it must be a FragmentActivity.
     */
    private FragmentActivity activity;

    /**
     * View-type codes from getItemViewType; both the create and bind switches send any code other
     * than map or single down the four-cell list path.
     */
    private static final int TYPE_MAP = 1;
    private static final int TYPE_SINGLE = 3;
    private static final int TYPE_LIST = 2;

    // 屏幕宽度
    int screenWidth;
    // 加工过后的图片大小
    int imageSize;

    public DiscoverAdapter(FragmentActivity activity){
        super();


        this.activity = activity;


        screenWidth = ScreenUtil.getScreenSize(activity).x;
        float plainGap = activity.getResources().getDimension(R.dimen.gap_item_plain_view);
        // Half the width left after the plain-view gap, divided by 0.618 and rounded half up: for
        // a 1080-pixel screen and a 20-pixel gap, (1080 - 20) / 2 = 530, 530 / 0.618 ≈ 857.6,
        // giving 858.
        imageSize = new BigDecimal((screenWidth - plainGap) / 2f / 0.618).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();

        // Every placeholder is the transparent colour, so a loading, empty-URI or failed image
        // leaves the cell blank; results are cached in memory and on disk.
        imageOptions = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .showImageOnLoading(R.color.transparency)
                .showImageForEmptyUri(R.color.transparency)
                .showImageOnFail(R.color.transparency)
                .build();

    }
    DisplayImageOptions imageOptions;



    /**
     * Map rows and list rows inflate the same four-cell layout, and MapViewHolder then strips the
     * second cell for the map; any code other than map or single gets a PointsViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType){
            case TYPE_MAP:
                PlainView plainView2 = (PlainView) LayoutInflater.from(activity).inflate(R.layout.item_home_discover_plain_list, null);
                holder = new MapViewHolder(plainView2);
                break;
            case TYPE_SINGLE:
                View singleView = LayoutInflater.from(activity).inflate(R.layout.item_home_discover_plain, null);
                holder = new SingleViewHolder(singleView);
                break;
            default:
                PlainView plainView = (PlainView) LayoutInflater.from(activity).inflate(R.layout.item_home_discover_plain_list, null);
                holder = new PointsViewHolder(plainView);
        }
        return holder;
    }

    /**
     * FontUtil runs on the whole row after the type-specific bind, so it also reaches the views
     * that bindMap has just added.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)){
            case TYPE_MAP:
                bindMap(holder, position);
                break;
            case TYPE_SINGLE:
                bindSingle(holder,position);
                break;
            default:
                bindPointList(holder, position);
                break;
        }

        FontUtil.getInstance().applyFont(holder.itemView);

    }

    /**
     * bindPointCovers writes only the first N cells, so with two points the third and fourth cells
     * keep what they showed before while their tags are set to null.
     */
    private void bindPointList(RecyclerView.ViewHolder holder, int position){
         PointsViewHolder viewHolder=(PointsViewHolder)holder;
        DiscoverV3 discover = mDataItems.get(position);
        if (discover!=null){
            bindPointCovers(viewHolder,discover);
            // Tags each of the four cells with its point; cells without a point get a null tag.
            List<DiscoverPointV3> points = discover.getPointList();
            int pointCount = points == null ? 0 : points.size();
            viewHolder.plainView.getFirstItem().setTag(pointCount > 0 ? points.get(0) : null);
            viewHolder.plainView.getSecondItem().setTag(pointCount > 1 ? points.get(1) : null);
            viewHolder.plainView.getThirdItem().setTag(pointCount > 2 ? points.get(2) : null);
            viewHolder.plainView.getFourthItem().setTag(pointCount > 3 ? points.get(3) : null);
        }

        // Listeners are attached on every bind, including when the item is null.
        attachClickListener(viewHolder,viewHolder.plainView.getFirstItem(),position);
        attachClickListener(viewHolder,viewHolder.plainView.getSecondItem(),position);
        attachClickListener(viewHolder,viewHolder.plainView.getThirdItem(),position);
        attachClickListener(viewHolder,viewHolder.plainView.getFourthItem(),position);

    }


    /**
     * Shows only the first point of the item; when the list is empty or its first entry is null,
     * the views and the container tag keep their earlier values, but a listener is still attached.
     */
    private void bindSingle(RecyclerView.ViewHolder holder, int position){
         SingleViewHolder viewHolder=(SingleViewHolder)holder;
        DiscoverV3 discover = mDataItems.get(position);
        if (discover!=null){
            List<DiscoverPointV3> singlePoints = discover.getPointList();
            if ( singlePoints!=null && singlePoints.size()>0 ){
               DiscoverPointV3 singlePoint=singlePoints.get(0);
                if (singlePoint!=null){
                    ImageLoaderManager.getInstance().getImageLoader().displayImage(
                            singlePoint.getCover(), viewHolder.coverIv, ImageLoaderManager.getInstance().getDisplayOptions(true, true, null)
                    );
                    // The point's route count is formatted into the several_routes string, as in
                    // the grid cells.
                    viewHolder.descTv.setText(String.format(activity.getResources().getString(R.string.several_routes), singlePoint.getRouteNum()));
                    viewHolder.titleTv.setText(singlePoint.getName());
                    viewHolder.container.setTag(singlePoint);
                }

            }

        }

        attachClickListener(viewHolder,viewHolder.container,position);

    }



    /**
     * Created on the first location request by either locateMap or loadMapLocation and then
     * reused.
     */
    MarkerOptions markerOptions;
    /**
     * Rebuilds the second cell on every bind. removeAllViews drops the views from the previous
     * bind, the loading text goes in first and the map image second so the image is drawn over it,
     * and each bind starts a new location request.
     */
    private void bindMap(RecyclerView.ViewHolder holder, int position) {
        MapViewHolder viewHolder=(MapViewHolder)holder;

        viewHolder.plainView2.getSecondItem().removeAllViews();
        TextView loadingHint = new TextView(activity);
        loadingHint.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingHint.setText(activity.getResources().getString(R.string.loading_map));
        loadingHint.setGravity(Gravity.CENTER);
        loadingHint.setBackgroundResource(R.color.transparency);
        viewHolder.plainView2.getSecondItem().addView(loadingHint);

        final ImageView mapImage = new ImageView(activity);
        viewHolder.plainView2.getSecondItem().addView(mapImage);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Shares the id that initMap uses as its fragment container.
        int mapId = R.id.fl_discover_plain_map;
        mapImage.setId(mapId);
        mapImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mapImage.setLayoutParams(layoutParams);
        locateMap(mapImage);

        // Because MapViewHolder removed the second cell from its lists, bindPointCovers sends
        // points 0, 1 and 2 to the first, third and fourth cells, matching the tags set below.
        DiscoverV3 plain = mDataItems.get(position);
        if (plain != null) {
            bindPointCovers(viewHolder, plain);
        }

        // With fewer than three points no tags are set, so the new map image has none and the
        // other cells keep their earlier tags.
        if( plain != null && plain.getPointList() != null && plain.getPointList().size() >= 3 ) {
            viewHolder.plainView2.getFirstItem().setTag(plain.getPointList().get(0));
            mapImage.setTag("map");
            viewHolder.plainView2.getThirdItem().setTag(plain.getPointList().get(1));
            viewHolder.plainView2.getFourthItem().setTag(plain.getPointList().get(2));
        }


        attachClickListener(viewHolder,viewHolder.plainView2.getFirstItem(),position);
        attachClickListener(viewHolder,mapImage,position);
        attachClickListener(viewHolder,viewHolder.plainView2.getThirdItem(),position);
        attachClickListener(viewHolder,viewHolder.plainView2.getFourthItem(),position);

    }

    /**
     * Asks for one location fix and passes this adapter, the target image and the proxy itself to
     * StaticMapLocationListener.
     */
    private void locateMap(final ImageView mapView){
        LocationManagerProxy locationProxy = LocationManagerProxy.getInstance(activity);
        if (markerOptions == null) {
            markerOptions = new MarkerOptions();
        }

        // 间隔为 -1：只定位一次
        locationProxy.requestLocationData(
                "lbs", -1, 10, new StaticMapLocationListener(this, mapView, locationProxy));
    }


    /**
     * Writes the cover, name and route-count text of point i into entry i of the holder's lists,
     * so the lists must be ordered like the cells: four entries for a list row, three for a map
     * row. The name goes through String.valueOf, so a null name shows as the text "null".
     */
    private void bindPointCovers(PointsViewHolder viewHolder, DiscoverV3 plain) {
        if( plain.getPointList() != null &&
                plain.getPointList().size() > 0 ) {
            for (int i = 0; i < plain.getPointList().size(); i++) {
                List<DiscoverPointV3> DiscovePoints = plain.getPointList();
                ImageLoaderManager.getInstance().getImageLoader().displayImage(
                        DiscovePoints.get(i).getCover(), viewHolder.coverViews.get(i), ImageLoaderManager.getInstance().getDisplayOptions(true, true, null)
                );
                viewHolder.titleViews.get(i).setText(String.valueOf(DiscovePoints.get(i).getName()));
                viewHolder.descViews.get(i)
                        .setText(String.format(activity.getResources().getString(R.string.several_routes), DiscovePoints.get(i).getRouteNum()));
            }
        }
    }


    /**
     * Keeps the four cells of a PlainView as three index-aligned lists, which bindPointCovers
     * walks by point index. The numbered fields let MapViewHolder remove the second cell's entries
     * by reference.
     */
    private class PointsViewHolder extends RecyclerView.ViewHolder{
         PlainView plainView;

         List<ImageView> coverViews;
         protected ImageView coverIv0;
         protected ImageView coverIv1;
         protected ImageView coverIv2;
         protected ImageView coverIv3;

        List<TextView> titleViews;
        protected TextView titleTv0;
        protected TextView titleTv1;
        protected TextView titleTv2;
        protected TextView titleTv3;

        List<TextView> descViews;
        protected TextView descTv0;
        protected TextView descTv1;
        protected TextView descTv2;
        protected TextView descTv3;


        public PointsViewHolder(PlainView itemView) {
            super(itemView);
            plainView = itemView;
            plainView.getFirstItem().findViewById(R.id.title);

            descTv0= (TextView) plainView.getFirstItem().findViewById(R.id.tv_desc);
            descTv1 = (TextView) plainView.getSecondItem().findViewById(R.id.tv_desc);
            descTv2 = (TextView) plainView.getThirdItem().findViewById(R.id.tv_desc);
            descTv3 = (TextView) plainView.getFourthItem().findViewById(R.id.tv_desc);
            descViews = new ArrayList<>();
            descViews.add(descTv0);
            descViews.add(descTv1);
            descViews.add(descTv2);
            descViews.add(descTv3);

            titleTv0= (TextView) plainView.getFirstItem().findViewById(R.id.tv_title);
            titleTv1=(TextView)plainView.getSecondItem().findViewById(R.id.tv_title);
            titleTv2=(TextView)plainView.getThirdItem().findViewById(R.id.tv_title);
            titleTv3=(TextView)plainView.getFourthItem().findViewById(R.id.tv_title);
            titleViews = new ArrayList<>();
            titleViews.add(titleTv0);
            titleViews.add(titleTv1);
            titleViews.add(titleTv2);
            titleViews.add(titleTv3);


            coverIv0=(ImageView)plainView.getFirstItem().findViewById(R.id.iv_image);
            coverIv1 = (ImageView) plainView.getSecondItem().findViewById(R.id.iv_image);
            coverIv2 = (ImageView) plainView.getThirdItem().findViewById(R.id.iv_image);
            coverIv3 = (ImageView) plainView.getFourthItem().findViewById(R.id.iv_image);
            coverViews = new ArrayList<>();
            coverViews.add(coverIv0);
            coverViews.add(coverIv1);
            coverViews.add(coverIv2);
            coverViews.add(coverIv3);


        }
    }
    /**
     * Reuses the four-cell lookup, then removes the second cell's entries so the lists run first,
     * third, fourth. It also clears that cell's children to make room for the map; plainView2 is
     * the same view as plainView.
     */
    private class MapViewHolder extends PointsViewHolder{
        PlainView plainView2;

        public MapViewHolder(PlainView itemView) {
            super(itemView);
            // These are removals by object, not by index, so the order of the three calls does not
            // change which entries go.
            titleViews.remove(titleTv1);
            descViews.remove(descTv1);
            coverViews.remove(coverIv1);
            itemView.getSecondItem().removeAllViews();
            plainView2=itemView;
        }
    }

     /**
      * Holds a single-point card, whose height is fixed at half the screen width when the holder
      * is made, for example 540 pixels on a 1080-pixel-wide screen.
      */
     private class SingleViewHolder extends RecyclerView.ViewHolder{
        View container;
        ImageView coverIv;
        TextView titleTv;
        TextView descTv;

        public SingleViewHolder(View itemView) {
            super(itemView);
            container = itemView;
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenSize(activity).x / 2);
            container.setLayoutParams(layoutParams);
            coverIv = (ImageView) container.findViewById(R.id.iv_image);
            titleTv = (TextView) container.findViewById(R.id.tv_title);
            descTv = (TextView) container.findViewById(R.id.tv_desc);
        }
    }


    /**
     * Builds map options with all gestures, the zoom controls and the compass turned off. It then
     * commits a SupportMapFragment built from them into the fl_discover_plain_map container,
     * initialises the maps SDK, zooms the camera in by 16 and starts a location request for that
     * map through loadMapLocation.
     */
    private void initMap(){

        AMapOptions aMapOptions = new AMapOptions();
        aMapOptions.scrollGesturesEnabled(false);
        aMapOptions.rotateGesturesEnabled(false);
        aMapOptions.tiltGesturesEnabled(false);
        aMapOptions.zoomControlsEnabled(false);
        aMapOptions.compassEnabled(false);
        aMapOptions.zoomGesturesEnabled(false);

        SupportMapFragment mapFragment = SupportMapFragment.newInstance(aMapOptions);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        int mapId = R.id.fl_discover_plain_map;
        fragmentTransaction.replace(mapId, mapFragment);
        fragmentTransaction.commit();


        // MapsInitializer.initialize declares RemoteException; if it is thrown, the stack trace is
        // printed and no location request is made.
        try {
            MapsInitializer.initialize(activity);
            AMap map = mapFragment.getMap();
            map.moveCamera(CameraUpdateFactory.zoomBy(16.0f));


            loadMapLocation(map);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * Position 0 is the map row whatever its item holds. Later rows use the item's type: 0 selects
     * the single card and any other value the four-cell list. Items after position 0 must be
     * non-null, as getType is called on them.
     */
    @Override
    public int getItemViewType(int position) {
        if (position==0){
            return TYPE_MAP;
        }else if (mDataItems.get(position).getType()==0){
            return TYPE_SINGLE;
        }else
        return TYPE_LIST;
    }


    /**
     * Makes the same one-fix request as locateMap, but sends the result to
     * MapCameraLocationListener with the live map instead of an image; initMap calls it.
     */
    public void loadMapLocation(AMap map){
        LocationManagerProxy locationProxy = LocationManagerProxy.getInstance(activity);
        if (markerOptions == null) {
            markerOptions = new MarkerOptions();
        }

        // 间隔为 -1：只定位一次
        locationProxy.requestLocationData(
                "lbs", -1, 10, new MapCameraLocationListener(this, map, locationProxy));
    }
}
