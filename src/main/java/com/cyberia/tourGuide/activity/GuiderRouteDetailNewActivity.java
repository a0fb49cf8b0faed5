/*
 * Shows the full detail of one guide's route. It reads a summary route from the launching intent,
 * fetches the route detail from the server, and fills a photo banner, the guide header, labels, a
 * list of spots, price notes and an AMap map. The content starts hidden and the book and contact
 * buttons start unclickable. A non-null response with at least one spot makes the page scrollable
 * and enables those buttons, then draws markers and a line for spots with non-zero coordinates,
 * fits the camera, and after the camera settles puts a map screenshot on the map button. A second
 * request keeps up to three comments, and the MapView is driven through the activity's lifecycle
 * callbacks.
 */
package com.cyberia.tourGuide.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.easemob.chat.EMChat;
import com.umeng.analytics.MobclickAgent;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.adapter.BannerPagerAdapter;
import com.cyberia.tourGuide.adapter.RouteSpotsAdapter;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.app.ShareManager;
import com.cyberia.tourGuide.data.NetworkManager;
import com.cyberia.tourGuide.im.activity.ChatActivity;
import com.cyberia.tourGuide.model.GuiderComment;
import com.cyberia.tourGuide.model.GuiderRouteModel;
import com.cyberia.tourGuide.model.Image;
import com.cyberia.tourGuide.model.RouteDetailNew;
import com.cyberia.tourGuide.model.RouteSports;
import com.cyberia.tourGuide.support.WrapLinearLayoutManager;
import com.cyberia.tourGuide.util.ClickGuard;
import com.cyberia.tourGuide.util.GuiderViewUtils;
import com.cyberia.tourGuide.util.ScreenUtils;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.util.UserManager;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.AutoScrollViewPager;
import com.cyberia.tourGuide.widget.CalendarView;
import com.cyberia.tourGuide.widget.MyScrollView;
import com.cyberia.tourGuide.widget.WordWrapView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GuiderRouteDetailNewActivity extends GuideBaseActivity implements View.OnClickListener, View.OnTouchListener, AMap.OnMapScreenShotListener, CalendarView.CalendarSelectListener {
    /**
     * Name reported to MobclickAgent page tracking; onResume starts and onPause ends the page
     * under this same name, so the two must match.
     */
    private final String pageName = "GuiderDetailFragment";


    private final int retryLimit = 4;
    private RecyclerView routeRecyclerView;

    RouteSpotsAdapter routeAdapter;
    View loadingProgress;
    private View reloadView;
    MyScrollView scrollView;

    /**
     * Starts empty and is replaced by the response's image_list only when that list is non-empty,
     * so otherwise the banner and previews get an empty list.
     */
    ArrayList<Image> imageList = new ArrayList<Image>();
    /**
     * Summary route passed in the intent under extra_route; it may be null, and then no request is
     * made. Its route_id drives both requests and its guide_id opens the guide profile.
     */
    GuiderRouteModel guiderRoute;
    /**
     * Full detail from the server; null until a response is bound, so handlers that read it are
     * reachable only once the buttons are made clickable.
     */
    RouteDetailNew routeDetail;

    public AutoScrollViewPager bannerPager;
    private TextView spotsTv, routeNameTv, guiderAgeTv, routeIntroTv, carStayTv, guiderNameTv,
            appointNumTv,appointDateTv,appointTimeTv,allDayTv,allTimeMoneyTv,highlightTv;
    private ImageView mapBtn, guiderLevelIv;
    /**
     * Spots from the response, later replaced by filterValidSpots with only non-null spots that
     * have non-zero latitude and longitude; the map and the spot rows both read this filtered
     * list.
     */
    List<RouteSports> routeSpots;
    private NetworkImageView avatarImage;
    private int guiderId;
    Date startDate,endDate,bookingDate;
    List<String> selectedDays;
    private RelativeLayout daoyouLay;

    private LinearLayout routeLay,commentLay;
    private ActionBar actionBar;
    TextView photoTv, commentNumTv,serviceFeeTv;
    ImageView contactIv, appointBtn;
    private RatingBar commentRating;
    private String dateText = "2013年9月3日 14:44";
    private WordWrapView labelWrapView;
    private int currentIndex = 0;
    private NoOpClickListener clickListener = new NoOpClickListener();
    /**
     * Set by startMapRender and cleared by the first camera-change-finish after it, so each render
     * schedules one map screenshot.
     */
    private boolean needsFitCamera = false;
    /**
     * Holds at most three comments once loadComments succeeds.
     */
    List<GuiderComment> comments = new ArrayList<GuiderComment>();

    private MapView mapView;

    private AMap aMap;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_detail_new);

        guiderRoute = getIntent().getParcelableExtra("extra_route");
        guiderId = getIntent().getIntExtra("extra_guider_id", 0);

        // initViews must run before loadRouteDetail and initMap, since both use views it finds:
        // the progress and reload views, and mapView from initBottomViews.
        initActionBar();
        initViews();
        // The content stays hidden and unscrollable until a valid detail response is bound.
        scrollView.setVisibility(View.GONE);
        scrollView.setScrollEnabled(false);
        loadRouteDetail();
        // The response handler draws on aMap, which is assigned only here, so drawing depends on
        // the response arriving after this call.
        initMap(savedInstanceState);
        // The extra may be absent. Tracking is skipped then, and loadRouteDetail above shows the
        // reload view instead of requesting.
        if (guiderRoute != null) {
            trackRouteView();
        }
    }

    private void trackRouteView() {
        Map event = new HashMap();
        // The "" + prefix turns the id and title into strings; a null title is sent as the text
        // null.
        event.put("routerecommendedid", "" + guiderRoute.route_id);
        event.put("name", "" + guiderRoute.title);
        MobclickAgent.onEventValue(this, "home_routerecommended_id", event, 12000);
    }

    private void initViews() {
        routeLay = (LinearLayout) findViewById(R.id.route_lay);
        routeRecyclerView = (RecyclerView)findViewById(R.id.rv_route);
        commentLay = (LinearLayout) findViewById(R.id.comment_lay);
        serviceFeeTv = (TextView) findViewById(R.id.service_fee_tv);
        appointBtn = (ImageView) findViewById(R.id.appoint_btn);
        loadingProgress = this.findViewById(R.id.loading_progress);
        loadingProgress.setVisibility(View.VISIBLE);
        reloadView = findViewById(R.id.reload_view);
        scrollView = (MyScrollView) findViewById(R.id.scrollview);
        commentNumTv = (TextView) findViewById(R.id.comment_num);
        contactIv = (ImageView) findViewById(R.id.iv_contact);
        contactIv.setOnClickListener(this);
        appointBtn.setOnClickListener(this);
        reloadView.setOnClickListener(this);

        // Setting a click listener makes a view clickable, so making these two unclickable has to
        // come after setOnClickListener. They stay inert until the response handler enables them,
        // because their handlers read routeDetail.
        appointBtn.setSelected(true);
        appointBtn.setClickable(false);
        contactIv.setSelected(true);
        contactIv.setClickable(false);
        initBannerAndInfo();
        initRecyclerView();
        // initBottomViews attaches a listener to commentNumTv, so it must run after commentNumTv
        // is found above.
        initBottomViews();
    }

    private void initRecyclerView() {
        routeRecyclerView.setLayoutManager(new WrapLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        routeAdapter = new RouteSpotsAdapter();

        routeRecyclerView.setAdapter(routeAdapter);
    }

    private void initBannerAndInfo() {

        bannerPager = (AutoScrollViewPager) findViewById(R.id.banner_pager);
        // Banner looping is turned off. Clicks go to bannerItemListener, which opens the preview
        // at the current page, and page changes update the n/total counter.
        bannerPager.setAdapter(new BannerPagerAdapter<String>(context, BannerPagerAdapter.Scene.GUIDER_DETAIL).setLoopEnabled(false).setOnBannerItemClickListener(bannerItemListener));
        bannerPager.setOnPageChangeListener(pageChangeListener);
        commentRating = (RatingBar) findViewById(R.id.comment_rating);
        spotsTv = (TextView) findViewById(R.id.item_spots);
        highlightTv = (TextView) findViewById(R.id.highlight_tv);
        routeNameTv = (TextView) findViewById(R.id.route_name);
        photoTv = (TextView) findViewById(R.id.photo_tv);
        guiderLevelIv = (ImageView) findViewById(R.id.header_guider_level);
        avatarImage = (NetworkImageView) findViewById(R.id.iv_me_avata);
        guiderAgeTv = (TextView) findViewById(R.id.guider_age_tv);
        labelWrapView = (WordWrapView) findViewById(R.id.view_wordwrap);
        appointNumTv = (TextView) findViewById(R.id.appoment_num_tv);
        allDayTv = (TextView) findViewById(R.id.all_day_tv);
        guiderNameTv = (TextView) findViewById(R.id.guider_name_tv);

        photoTv.setOnClickListener(this);
    }

    /**
     * This fills the banner, guide header, labels and counters from routeDetail. It needs
     * routeDetail, its label and spots to be non-null.
     */
    final void bindRouteData() {
        // The cast adapter is the one set in initBannerAndInfo. It receives imageList, starts
        // auto-scroll and resets to the first page without animation, matching the 1/N text set
        // next.
        BannerPagerAdapter adapter = (BannerPagerAdapter) bannerPager.getAdapter();
        if (adapter != null) {
            adapter.setData(imageList);
            bannerPager.startAutoScroll();
            bannerPager.scrollToPage(0, false);
        }

        // Example: three images give 1/3; pageChangeListener updates the first number as pages
        // change.
        photoTv.setText("1/" +imageList.size());
        spotsTv.setText(routeDetail.desc);
        routeNameTv.setText(routeDetail.title);
        // Float.valueOf turns route_star into the value shown by the rating bar.
        commentRating.setRating(Float.valueOf(routeDetail.route_star));
        if (!TextUtils.isEmpty(routeDetail.guide_avatar)) {
            ImageLoader imageLoader = NetworkManager.getInstance().getImageLoader();
            // The avatar is loaded only for a non-empty URL, with the same placeholder used while
            // loading and on error.
            imageLoader.get(routeDetail.guide_avatar,
                    ImageLoader.getImageListener(avatarImage, R.drawable.bg_banner_hint,
                            R.drawable.bg_banner_hint));
        }
        avatarImage.setOnClickListener(this);
        GuiderViewUtils.setLevelIcon(context, guiderLevelIv, routeDetail.guide_level);
        guiderAgeTv.setText(context.getString(R.string.detail_guides_name_num,routeDetail.guide_age));
        // The gender icon flag is true only when guide_gender equals "2".
        GuiderViewUtils.setGenderIcon(this,guiderAgeTv,routeDetail.guide_gender.equals("2"),0);
        guiderNameTv.setText(routeDetail.guide_name);
        // Cleared first so that binding again does not stack duplicate labels; empty label strings
        // are skipped below.
        labelWrapView.removeAllViews();
        for (int i = 0; i < routeDetail.label.size(); i++) {
            String input = routeDetail.label.get(i);
            if (!TextUtils.isEmpty(input)) {
                TextView tv = new TextView(context);
                tv.setText(input);
                tv.setBackgroundResource(R.drawable.tag);
                tv.setTextColor(context.getResources().getColor(R.color.tag_color));
                // getDimension returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid
                // scaling it twice.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        context.getResources()
                                .getDimension(R.dimen.text_size_small));
                labelWrapView.addView(tv);
            }
        }
        appointNumTv.setText("预约："+routeDetail.guide_trade_num + "人");
        // The day count uses routeDetail.spots, the unfiltered list, so spots dropped for zero
        // coordinates still count here.
        allDayTv.setText("天数：" + routeDetail.spots.size() + "天");
        // An empty or null info shows the placeholder text 暂无 instead.
        if(TextUtils.isEmpty(routeDetail.info)){
            highlightTv.setText("暂无");

        }else{
            highlightTv.setText(routeDetail.info);

        }
    }

    /**
     * 行程
     * @param routeSpots
     */
    private void addSpotViews(List<RouteSports> routeSpots){
        // Inflates one row per spot and appends it to routeLay in list order; routeLay is not
        // cleared first. The caller passes the filtered routeSpots.
        for (int i = 0; i < routeSpots.size(); i++) {
            RouteSports spots = routeSpots.get(i);
            View view = View.inflate(context,R.layout.guider_route_detail_item_new,null);
            routeLay.addView(view);
            TextView spotNameTv = (TextView) view.findViewById(R.id.spot_name);
            TextView spotContenTv = (TextView) view.findViewById(R.id.item_content);
            TextView costTv = (TextView) view.findViewById(R.id.cost_money);
            TextView timeTv = (TextView) view.findViewById(R.id.cost_hour);
            TextView dayTv = (TextView) view.findViewById(R.id.day_tv);
            RelativeLayout dayLay = (RelativeLayout) view.findViewById(R.id.day_lay);
            RelativeLayout itemLay = (RelativeLayout) view.findViewById(R.id.item_lay);
            NetworkImageView imageIv = (NetworkImageView) view.findViewById(R.id.iv_cover_image);

            spotNameTv.setText(spots.scenicName);
            spotContenTv.setText(spots.intro);
            costTv.setText("预花费:"+spots.ticket + "元");
            timeTv.setText("耗时:"+spots.time + "小时");
            dayTv.setText(spots.day + "");
            // Only spots with isShowDay equal to 1 show the day header; others hide it.
            if (spots.isShowDay == 1) {
                dayLay.setVisibility(View.VISIBLE);
            } else {
                dayLay.setVisibility(View.GONE);
            }
            // When the response had one spot or none, the row uses the day_day_bg background with
            // no day number. This checks the unfiltered list, not the one being iterated.
            if (routeDetail.spots.size() <= 1) {
                dayTv.setBackgroundResource(R.drawable.day_day_bg);
                dayTv.setText("");
            }
            // The cover image is requested only for a non-empty URL, with a placeholder for
            // loading and errors; otherwise the row keeps the layout's own image.
            if (!TextUtils.isEmpty(spots.images)) {
                ImageLoader imageLoader = NetworkManager.getInstance().getImageLoader();
                imageIv.setDefaultImageResId(R.drawable.bg_banner_hint);
                imageIv.setErrorImageResId(R.drawable.bg_banner_hint);
                imageIv.setImageUrl(spots.images, imageLoader);
            }
        }
    }

    final void bindPriceAndNotes() {
        // The count text is reset to 0 here; loadComments does not update it.
        commentNumTv.setText("评论 0");
        // Html.fromHtml renders the font tag, so the time and fee part appears in that color.
        // Example: all_time 8 and expenses 100 give 需耗时约8小时其他费用为100元.
        String sumMoneyTime = "总计：<font color=\"#49c6d8\">需耗时约" + routeDetail.all_time + "小时其他费用为"+ routeDetail.expenses +"元</font>";
        allTimeMoneyTv.setText(Html.fromHtml(sumMoneyTime));
        appointTimeTv.setText(routeDetail.work_date);
        // Removes every tab together with any run of the U+F06C character directly before or after
        // it. For example A, U+F06C, tab, B becomes AB; text without a tab is left unchanged.
        Pattern p = Pattern.compile("\uf06c*\t\uf06c*");

        Matcher m = p.matcher(routeDetail.note);

        routeIntroTv.setText(m.replaceAll(""));
        carStayTv.setText(routeDetail.car_stay);

    }

    private void initBottomViews() {
        // mapView is found here, so initMap, which forwards onCreate to it, depends on initViews
        // having run first.
        allTimeMoneyTv = (TextView) findViewById(R.id.all_time_money);
        mapBtn = (ImageView) findViewById(R.id.mapbtn);
        appointDateTv = (TextView) findViewById(R.id.appoint_date);
        appointTimeTv = (TextView) findViewById(R.id.appoint_time);
        routeIntroTv = (TextView) findViewById(R.id.route_tips);
        carStayTv = (TextView) findViewById(R.id.route_intro);
        daoyouLay = (RelativeLayout) findViewById(R.id.daoyou);

       mapView = (MapView)findViewById(R.id.mapview);
        commentNumTv.setOnClickListener(this);
        daoyouLay.setOnClickListener(this);
        mapBtn.setOnClickListener(this);
    }

    final void checkComments() {
        if (comments.size() > 3) {
        }
    }

    private void initActionBar() {
        actionBar = (ActionBar) findViewById(R.id.action_bar);
        actionBar.setBackgroundResource(R.drawable.transparent_bg);
        actionBar.getLeftButton().setImageResource(R.drawable.ic_action_bar_img_back_selecter);
        actionBar.getLeftButton().setOnClickListener(this);
        actionBar.getRightButton().setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A click that ClickGuard counts as too fast is dropped entirely.
        if (ClickGuard.isFastClick()) {
		} else {
			switch (id) {
                case R.id.appoint_btn:
                    // isActionBlocked decides whether booking may go ahead. If it may, the booking
                    // screen gets the full routeDetail, flag 1 under extra_guider_route and the
                    // guide id from the detail.
                    if (!GuiderViewUtils.isActionBlocked(getActivityContext(), 0)) {
                        Intent intent = new Intent(getActivityContext(), GuideAppointmentActivity.class);
                        intent.putExtra("extra_route", routeDetail);
                        intent.putExtra("extra_guider_route", 1);
                        intent.putExtra("extra_guider_id", routeDetail.guide_id);
                        startActivity(intent);
                    }
                    break;
                case R.id.route_map:
                case R.id.mapbtn:
                    // The map screen receives routeDetail.routespots, a separate list from the
                    // spots drawn on this page's map, wrapped in a Bundle under the route extra.
                    Intent intent = new Intent(getActivityContext(), GuiderRouteMapActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("route_spots", routeDetail.routespots);
                    intent.putExtra("route", bundle);
                    startActivity(intent);
                    break;
                case R.id.action_bar_left:
                    getActivityContext().finish();
                    break;
                // Retry path: hides the reload view, shows progress and repeats the detail
                // request; with no route extra it goes straight back to the reload view.
                case R.id.reload_view:
                    reloadView.setVisibility(View.GONE);
                    loadingProgress.setVisibility(View.VISIBLE);
                    loadRouteDetail();
                    break;
                case R.id.iv_contact:
                    // Chat needs both an IM login and stored user info; otherwise the login screen
                    // opens. Comparing IM usernames stops users from chatting with their own
                    // account.
                    if (EMChat.getInstance().isLoggedIn() && UserManager.getUserInfo(getActivityContext()) != null) {
                        if(!routeDetail.imGuideUsername.equals(UserManager.getUserInfo(getActivityContext()).imUsername)){
                            openChat();
                        }else{
                            ToastUtils.show(getActivityContext(),"不能与自己聊天");
                        }
                    } else {
                        startActivity(new Intent(getActivityContext(), GuideLoginActivity.class));
                    }
                    break;
                case R.id.iv_me_avata:
                case R.id.daoyou:
                    // The avatar and the guide header open the guide profile with the id from the
                    // intent's route, not from the fetched detail.
                    Intent avatarIntent = new Intent(getActivityContext(), GuiderDetailActivity.class);
                    avatarIntent.putExtra("extra_guider_id", guiderRoute.guide_id);
                    startActivity(avatarIntent);
                    break;
                case R.id.iv_cover_image:
                case R.id.photo_tv:
                    Intent imageIntent = new Intent(getActivityContext(), GuidePhotoPreviewActivity.class);
                    imageIntent.putParcelableArrayListExtra("extra_image_data", imageList);
                    // The photo counter opens the preview at the first image, whereas a banner
                    // click starts from the visible page.
                    imageIntent.putExtra("extra_image_preview_start_index", 0);
                    startActivity(imageIntent);
                    break;
                case R.id.comment_num:
                    Intent commentIntent = new Intent(getActivityContext(), GuiderCommentListActivity.class);
                    // Comments are listed by the route id from the intent.
                    commentIntent.putExtra("extra_route_id",guiderRoute.route_id);
                    startActivity(commentIntent);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reads the clicked view's id and discards it, so any click routed here has no effect.
     */
    public class NoOpClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            v.getId();
        }

    }
    /**
     * Opens chat with the guide's IM username and passes the display name and avatar URL to the
     * chat screen.
     */
    private void openChat(){
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("userId", routeDetail.imGuideUsername);
        intent.putExtra("imNickname", routeDetail.guide_name);
        intent.putExtra(ChatActivity.imagePath, routeDetail.guide_avatar);
        startActivity(intent);
    }

    private void loadRouteDetail() {
        // Without a route extra there is no id to request, so the reload view is shown at once.
        if (guiderRoute == null) {
            loadingProgress.setVisibility(View.GONE);
            reloadView.setVisibility(View.VISIBLE);
            return;
        }
        final String url = ServerAPI.RouteApi.getDetailUrl("" + guiderRoute.route_id);
        NetworkManager.getInstance().addRequest(Request.Method.GET, url, RouteDetailNew.class, null, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                // Stops once the activity is finishing, so a late response does not touch the
                // views of a closing screen.
                if (isFinishing()) {
                    return;
                }
                loadingProgress.setVisibility(View.GONE);
                // The content is made visible before the data is checked; on the failure branches
                // below, the reload view is shown as well.
                scrollView.setVisibility(View.VISIBLE);
                if (response != null) {
                    routeDetail = (RouteDetailNew) response;
                    // A detail without spots counts as a failure: the reload view is shown and
                    // nothing is bound, so the buttons stay unclickable.
                    if (routeDetail.spots != null && !routeDetail.spots.isEmpty()) {
                        routeSpots = routeDetail.spots;
                    } else {
                        reloadView.setVisibility(View.VISIBLE);
                        return;
                    }
                    if (routeDetail.image_list != null && !routeDetail.image_list.isEmpty()) {
                        imageList = routeDetail.image_list;
                    }
                    // Filtering must come before binding and map drawing, since both read
                    // routeSpots; the map code divides by its size and builds bounds from it.
                    filterValidSpots();

                    // The views are filled first. Then scrolling and the book and contact buttons
                    // are enabled, and only then is the map drawn and the comments requested.
                    bindRouteData();
                    addSpotViews(routeSpots);
                    bindPriceAndNotes();
                    checkComments();
                    scrollView.setScrollEnabled(true);
                    appointBtn.setClickable(true);
                    contactIv.setClickable(true);
                    startMapRender();

                    loadComments();
                } else {
                    reloadView.setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError Volleyerror) {
                loadingProgress.setVisibility(View.GONE);
                reloadView.setVisibility(View.VISIBLE);
            }
		}, false, requestTag);

    }

    final void loadComments() {
        // Fetches comments for the route from the intent; it is called only after a detail
        // response has been bound.
        final String url = ServerAPI.CommentApi.getRouteCommentsUrl(guiderRoute.route_id);
        NetworkManager.getInstance().addRequest(Request.Method.GET, url, GuiderComment.GuiderCommentResponse.class, null, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                GuiderComment.GuiderCommentResponse resp = (GuiderComment.GuiderCommentResponse) response;
                // Only errno 0 with a non-null result counts; any other response, and any error,
                // leaves comments unchanged.
                if (resp != null && resp.errno == 0 && resp.result != null) {
                    List<GuiderComment> temp = resp.result.comments;
                    // Keeps the first three. For example, five comments become a three-element
                    // subList view backed by the response list.
                    if (temp.size() > 3) {
                        temp = temp.subList(0, 3);
                    }
                    comments = temp;
                    checkComments();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError Volleyerror) {

            }
        }, false, requestTag);
    }
    @Override
    public void onDateRangeSelected(final Date startDate, final Date endDate, Date bookingDate, List<String> selectedDays,
                                    String startText, String endText) {
        // Only records the chosen range and days in fields; no view is updated here.
        this.startDate = startDate;
        this.endDate = endDate;
        this.bookingDate = bookingDate;
        this.selectedDays = selectedDays;
    }

    /**
     * Returns the inherited context field, so inner listeners can start activities and finish this
     * screen through it.
     */
    final Activity getActivityContext() {
        return context;
    }


    private void initMap(Bundle savedInstanceState){
        //获取地图控件引用
        if (mapView != null){
            mapView.onCreate(savedInstanceState);
            mapView.getMap().getUiSettings().setZoomControlsEnabled(false);
            if (aMap == null){
                aMap = mapView.getMap();
            }
        }
        // The camera listener triggers the screenshot after the fit animation. The touch listener
        // below stops the enclosing scroll view from taking gestures that start on the map.
        aMap.setOnCameraChangeListener(new CameraFinishListener());
        aMap.setOnMapLoadedListener(new MapLoadedListener());
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {

            @Override
            public void onTouch(MotionEvent motionEvent) {
                int event = motionEvent.getAction();
                switch (event){
                    case MotionEvent.ACTION_DOWN:
                        // DOWN and MOVE tell scrollView not to intercept, so dragging pans the
                        // map; UP hands scrolling back to scrollView.
                        scrollView.requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        scrollView.requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        scrollView.requestDisallowInterceptTouchEvent(false);
                        break;
                }
            }
        });



    }

    private class CameraFinishListener implements AMap.OnCameraChangeListener {

        @Override
        public void onCameraChange(CameraPosition arg0) {

        }

        @Override
        public void onCameraChangeFinish(CameraPosition arg0) {
            // Only the first camera change that finishes after startMapRender counts. A message 0,
            // delayed 1.5 seconds, asks mapHandler for a screenshot, and clearing the flag stops
            // later pans from taking more.
            if (needsFitCamera) {
                mapHandler.sendEmptyMessageDelayed(0,1500L);
                needsFitCamera = false;
            }
        }

    }

    private class MapLoadedListener implements AMap.OnMapLoadedListener{
        @Override
        public void onMapLoaded() {
        }
    }

    /**
     * Created without a Looper argument while the activity is built, so it handles messages on the
     * main thread. Message 0 requests the screenshot that ends in onMapScreenShot.
     */
    private Handler mapHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    if (aMap != null) {
                        takeMapScreenshot();
                    }
                }
                break;
            }
        }
    };

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each MapView lifecycle call is forwarded from the matching activity callback, guarded in
        // case the view was not found.
        if(mapView != null){
            mapView.onSaveInstanceState(outState);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if(mapView != null){
            mapView.onResume();
        }

        // Page tracking starts after super.onResume and ends in onPause before super.onPause,
        // bracketing the visible period under pageName.
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd(pageName);
        if(mapView != null){
            mapView.onPause();
        }

        super.onPause();

    }

    @Override
    public void onDestroy() {
        // ShareManager is told to end before the map view is destroyed and before super.onDestroy.
        ShareManager.getInstance().onEnd();
        if(mapView != null){
            mapView.onDestroy();
        }

        super.onDestroy();
    }

    /**
     * Keeps only non-null spots whose longitude and latitude are both non-zero, so a spot at
     * latitude 0 or longitude 0 is dropped. The result replaces routeSpots, while
     * routeDetail.spots is left as received.
     */
    final void filterValidSpots() {
        List<RouteSports> validResults = new ArrayList<RouteSports>();
        for (int i = 0; i < routeSpots.size(); i++) {
            RouteSports spots = routeSpots.get(i);
            if (spots == null
                    || (spots.longitude == 0d || spots.latitude == 0d)) {
                continue;
            }
            validResults.add(spots);
        }
        routeSpots = validResults;
    }

    final void startMapRender() {

        needsFitCamera = true;
        // Drawing happens only when at least one spot survived filtering, which also keeps
        // computeCenter from dividing by zero.
        if (routeSpots.size() > 0) {
            addSpotMarkers();

            // moveCamera jumps to the centre at once, then fitCameraToBounds animates to show
            // every spot; the end of that animation is what triggers the screenshot.
            drawRoutePolyline(routeSpots);

            moveCameraToCenter(routeSpots);
            fitCameraToBounds();
        }
    }


    private void fitCameraToBounds() {
        // The bounds cover every filtered spot, fitted into a screen-wide area 200 dp tall with 40
        // px padding; a single spot gives zero-size bounds around that point.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for(RouteSports route : routeSpots){
            builder.include(new LatLng(route.getLatitude(),route.getLongitude()));
        }
        CameraUpdate cameraUpdate = CameraUpdateFactory
                .newLatLngBounds(builder.build(), ScreenUtils.getScreenWidth(this), ScreenUtils.dpToPx(this,200.0F), 40);
        aMap.animateCamera(cameraUpdate);

    }


    private void drawRoutePolyline(List<RouteSports> spotList) {
        // Joins the spots in list order with a solid, opaque green geodesic line.
        PolylineOptions polylineOpt = new PolylineOptions();
        for (int i = 0; i < spotList.size(); i++) {
            RouteSports spots = spotList.get(i);
            polylineOpt.add(new LatLng(spots.latitude, spots.longitude));
        }
        polylineOpt.setDottedLine(false);
        polylineOpt.geodesic(true);
        polylineOpt.color(0xFF00FF00);
        aMap.addPolyline(polylineOpt);
    }

    private void moveCameraToCenter(List<RouteSports> spotList){
        LatLng centerPoint = computeCenter(spotList);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(centerPoint));
    }

    /**
     * Plain average of the latitudes and longitudes. Example: spots at 30,120 and 32,122 give
     * 31,121. An empty list yields NaN, which startMapRender avoids by checking the size first.
     */
    public LatLng computeCenter(List<RouteSports> spotList) {
        double latitude = 0d;
        double longitude = 0d;
        for (int i = 0; i < spotList.size(); i++) {
            latitude += spotList.get(i).latitude;
            longitude += spotList.get(i).longitude;
        }

        latitude = latitude / spotList.size();
        longitude = longitude / spotList.size();
        return new LatLng(latitude, longitude);
    }

    /**
     * Adds one marker per valid spot, titled with its scenic name. Index 0 gets the start icon and
     * the last index the end icon; in between, type 2 uses the restaurant icon, 3 the shopping
     * icon and any other type the scenery icon.
     */
    private List<RouteSports> addSpotMarkers() {
        List<RouteSports> validSpots = new ArrayList<RouteSports>();
        for (int i = 0; i < routeSpots.size(); i++) {
            RouteSports spots = routeSpots.get(i);
            // Repeats the validity test of filterValidSpots, so every spot on the filtered list
            // passes.
            if (spots != null && spots.longitude != 0d
                    && spots.latitude != 0d) {
                MarkerOptions mo = new MarkerOptions();
                mo.position(new LatLng(spots.latitude, spots.longitude));
                mo.title(spots.scenicName);

                // With one spot, index 0 is also the last, and the start icon is used.
                if (i == 0) {
                    mo.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_route_start));
                } else if (i == routeSpots.size() - 1) {
                    mo.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_route_end));
                } else {
                    switch (spots.type) {
                        case 1:
                            mo.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_route_scenery));
                            break;
                        case 2:
                            mo.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_route_restaurant));
                            break;
                        case 3:
                            mo.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_route_shopping));
                            break;
                        case 4:
                            mo.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_route_scenery));
                            break;
                        default:
                            mo.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_route_scenery));
                            break;
                    }
                }

                validSpots.add(spots);
                aMap.addMarker(mo);
            }
        }
        return validSpots;
    }

    /**
     * This activity is passed as the listener, so the bitmap arrives in onMapScreenShot.
     */
    public  void takeMapScreenshot() {
        aMap.getMapScreenShot(this);
    }

    @Override
    public void onMapScreenShot(Bitmap bitmap) {
        // The map screenshot becomes the map button's image, so the button previews the drawn
        // route.
        mapBtn.setImageBitmap(bitmap);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Same intercept handling as the map touch listener, except that ACTION_DOWN is not
        // handled; returning false leaves the event to the view's own handling.
        switch(event.getAction())
        {
           case  MotionEvent.ACTION_UP:
                // 允许ScrollView截断点击事件，ScrollView可滑动
                scrollView.requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:

                    // 不允许ScrollView截断触摸事件
                scrollView.requestDisallowInterceptTouchEvent(true);

                break;

            }
            return false;
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener(){
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Positions are zero-based, so the third page of five shows 3/5.
            photoTv.setText((position + 1) + "/" + bannerPager.getAdapter().getCount());
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    BannerPagerAdapter.BannerItemClickListener<String> bannerItemListener = new BannerPagerAdapter.BannerItemClickListener<String>() {
        @Override
        public void onItemClick(View view, String data, int position) {
            // Opens the preview with all images, starting at the banner's current page.
            Intent imageIntent = new Intent(getActivityContext(), GuidePhotoPreviewActivity.class);
            imageIntent.putParcelableArrayListExtra("extra_image_data", imageList);
            imageIntent.putExtra("extra_image_preview_start_index", bannerPager.getCurrentItem());
            startActivity(imageIntent);
        }
    };
}
