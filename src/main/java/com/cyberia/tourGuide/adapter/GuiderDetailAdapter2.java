/*
 * Binds a guide's detail page to a RecyclerView. Position 0 shows the guide profile held in
 * mHeader, and each later position shows either a route card or, when its model's footer flag is
 * set, a user comment. Positions index mDataItems directly, so the element at index 0 is never
 * shown as a route. getItemViewType and onBindViewHolder make the same position-and-flag decision,
 * and onCreateViewHolder turns the type into a header, route or comment holder. The header holder
 * owns an auto-scrolling photo pager that is refilled with mHeader.photos on each bind, while its
 * page listener keeps the "n/total" counter current.
 */
package com.cyberia.tourGuide.adapter;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.kuloud.android.widget.recyclerview.BaseHeaderFooterAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.data.ImageLoaderManager;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.GuiderDetailModle;
import com.cyberia.tourGuide.model.GuiderRouteModel;
import com.cyberia.tourGuide.model.Image;
import com.cyberia.tourGuide.util.DisplayUtils;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.widget.AutoScrollViewPager;
import com.cyberia.tourGuide.widget.WordWrapNoPaddingView;
import com.cyberia.tourGuide.widget.WordWrapView;

import java.util.ArrayList;
import java.util.List;

public class GuiderDetailAdapter2 extends
		BaseHeaderFooterAdapter<GuiderDetailModle, GuiderRouteModel> {
	/**
	 * Supplies resources and the context for tag views, and BannerPhotoListener reads it directly
	 * to start the preview activity.
	 */
	Activity activity;
	private final String logTag = "GuiderDetailAdapter";

	@Override
	public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.guider_detail_header, parent, false);
		// The banner listener reaches the pager adapter built in HeaderHolder's constructor; it is
		// null unless the adapter was built with the listener constructor.
		return new HeaderHolder(view, bannerListener);
	}

	/**
	 * Left empty: header binding is done by bindHeaderViewHolder, which onBindViewHolder calls for
	 * position 0.
	 */
	@Override
	public void onBinderHeaderViewHolder(RecyclerView.ViewHolder holder) {

	}

	@Override
	public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent,
														  int viewType) {
		// Route rows inflate from the application context, so they take the application theme
		// rather than the activity's.
		View view = LayoutInflater
				.from(parent.getContext().getApplicationContext())
				.inflate(R.layout.guider_detail_item, parent, false);
		return new RouteHolder(view, bannerListener);
	}

	public RecyclerView.ViewHolder onCreateCommentViewHolder(ViewGroup parent) {
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.guide_comment_item, parent, false);
		return new CommentHolder(view);
	}

	public void bindHeaderViewHolder(RecyclerView.ViewHolder holder,
									 int position) {
		// Position is 0 here, so the header is bound only when mDataItems holds at least one
		// element; with an empty list it stays unbound.
		if (mDataItems.size() <= position) {
			Logger.warn(logTag,
					"[onBinderItemViewHolder] position out of bound");
			return;
		}
		if (mHeader != null) {
			final HeaderHolder headerHolder = (HeaderHolder) holder;
			// Html.fromHtml renders the comment count in the highlight colour between the two
			// localized strings.
			headerHolder.appointmentCountView.setText(Html.fromHtml(activity
					.getResources().getString(R.string.tourist_comment)
					+ ":"
					+ "<font color='#49C6D8'>"
					+ mHeader.commentNum
					+ "</font>"
					+ activity.getResources().getString(R.string.tiao)));
			attachClickListener(headerHolder, headerHolder.workTimeContainer,
					position);
			// Old tag views are removed first so a rebound header does not stack a second copy of
			// the labels.
			headerHolder.tagsView.removeAllViews();
			if (mHeader.label != null
					&& mHeader.label.length > 0) {
				headerHolder.tagsView.setVisibility(View.VISIBLE);
				for (int i = 0; i < mHeader.label.length; i++) {
					// Empty labels are skipped, so an array holding only empty strings leaves the
					// tag row visible but empty.
					if (!TextUtils.isEmpty(mHeader.label[i])) {
						TextView tagView = new TextView(activity);
						tagView.setText(mHeader.label[i]);
						tagView.setBackgroundResource(R.drawable.bg_item_search_tag_selector);
						tagView.setTextColor(activity.getResources().getColor(
								R.color.tag_color));
						tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
								activity.getResources().getDimension(
										R.dimen.text_size_small));
						tagView.setGravity(Gravity.CENTER);
						// Horizontal padding is 10dp and vertical 2dp, converted to pixels for
						// this display.
						tagView.setPadding(
								DisplayUtils.dpToPx(activity, 10.0F), DisplayUtils
										.dpToPx(activity, 2.0F), DisplayUtils.dpToPx(activity, 10.0F),
								DisplayUtils.dpToPx(activity, 2.0F));
						headerHolder.tagsView.addView(tagView);
					}
				}
			} else {
				headerHolder.tagsView.setVisibility(View.GONE);
			}

			// Splits on a literal "|" (escaped because split takes a regex) and rejoins with " .
			// ", so "A|B|C" becomes "A . B . C"; Java drops trailing empty parts, so "A|B|" gives
			// "A . B". A null bu_zone throws here.
			String[] bu_zones = mHeader.bu_zone.split("\\|");
			String bu_zone = "";
			for (int i = 0; i < bu_zones.length; i++) {
				if (i == bu_zones.length - 1) {
					bu_zone += bu_zones[i];
				} else {
					bu_zone += bu_zones[i] + " . ";
				}
			}
			headerHolder.businessView.setText(bu_zone);
			headerHolder.nameView.setText(mHeader.name);
			headerHolder.languageView.setText(activity.getResources()
					.getString(R.string.language)
					+ "："
					+ mHeader.language);
			headerHolder.orderView.setText(activity.getResources().getString(
					R.string.reservation_over)
					+ "："
					+ mHeader.order_num
					+ activity.getResources().getString(R.string.people));
			// Unlike orderView above, this line highlights the order count via HTML markup.
			String order_num= activity.getResources().getString(R.string.have_over)
					+ "<font color=\"#49c6d8\">" + mHeader.order_num
					+ "</font>"
					+ activity.getResources().getString(R.string.people_reservation);
			headerHolder.appointmentView.setText(Html.fromHtml(order_num));

			if (TextUtils.isEmpty(mHeader.intro)) {
				headerHolder.introView.setVisibility(View.GONE);
			} else {
				headerHolder.introView.setText(mHeader.intro);
			}
			TourUtils.setLevelIcon(activity, headerHolder.levelView,
					mHeader.level);
			headerHolder.ageGenderView.setText(mHeader.age
					+ activity.getResources().getString(R.string.age));
			// True is passed only when gender is 2; any other value, including 1, takes the false
			// case in TourUtils.
			TourUtils.setGenderIcon(activity, headerHolder.ageGenderView,
					mHeader.gender == 2, 2);
			// Volley's ImageLoader shows bg_banner_hint both as placeholder and on error; an empty
			// avatar URL skips the request and leaves the view's current image.
			if (!TextUtils.isEmpty(mHeader.avatar)) {
				RequestManager.getInstance().getImageLoader()
						.get(mHeader.avatar, ImageLoader.getImageListener(
								headerHolder.avatarView, R.drawable.bg_banner_hint,
								R.drawable.bg_banner_hint));
			}

			headerHolder.serviceTimeView.setText(Html.fromHtml(activity
					.getResources().getString(R.string.service_period)
					+ "："
					+ "<font color='#49C6D8'>"
					+ mHeader.work_date
					+ "</font>"));
			attachClickListener(headerHolder, headerHolder.workTimeLayout,
					position);

			/**
			 * 更新ViewPager上的照片
			 */
			BannerPagerAdapter bannerAdapter = (BannerPagerAdapter) headerHolder.bannerPager
					.getAdapter();
			// Each bind replaces the pager's data with mHeader.photos, restarts auto-scroll and
			// returns to the first page.
			if (bannerAdapter != null) {
				bannerAdapter.setData(mHeader.photos);
				headerHolder.bannerPager.startAutoScroll();
				headerHolder.bannerPager.setCurrentItem(0);
			}
			// Sets the starting counter to "0/0" or "1/N"; later pages update it through
			// HeaderHolder.pageListener. mHeader.photos must be non-null, or size() throws.
			if (mHeader.photos.size() == 0) {
				headerHolder.photoIndexView.setText("0/0");
			}
			if (mHeader.photos.size() > 0) {
				headerHolder.photoIndexView.setText("1/" + mHeader.photos.size());
			}
			new BannerPhotoListener(this);
		}
	}

	/**
	 * Fills a comment row from model.comment; if the model or its comment is null the row keeps
	 * whatever it showed before.
	 */
	public void bindCommentViewHolder(RecyclerView.ViewHolder holder,
									  int position) {
		CommentHolder commentHolder = (CommentHolder) holder;
		GuiderRouteModel model = mDataItems.get(position);
		if(model != null && model.comment != null){
			commentHolder.bindModel(model);
			// Set before setImageUrl so the placeholder and error image apply to the load that
			// call starts.
			commentHolder.avatarView.setDefaultImageResId(R.drawable.bg_banner_hint);
			commentHolder.avatarView.setErrorImageResId(R.drawable.bg_banner_hint);
			commentHolder.avatarView.setImageUrl(model.comment.avatar, RequestManager.getInstance().getImageLoader());
			commentHolder.nameView.setText(model.comment.nickname);
			commentHolder.contentView.setText(model.comment.content);
			commentHolder.dateView.setText(model.comment.create_time);
			commentHolder.ratingBar.setRating(model.comment.star);
		}

	}


	/**
	 * Handed to each HeaderHolder's pager adapter; only the constructor taking a listener sets it.
	 */
	private BannerPagerAdapter.Callback<String> bannerListener;

    public GuiderDetailAdapter2(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Sets the data list and builds image options; bannerListener stays null with this
	 * constructor.
	 */
	public GuiderDetailAdapter2(Activity activity, List<GuiderRouteModel> items) {
		this(activity);
		setDataItems(items);
		initImageOptions();
	}

	public GuiderDetailAdapter2(Activity activity,
			BannerPagerAdapter.Callback<String> listener) {
		this(activity);
		this.bannerListener = listener;
		initImageOptions();
	}

	/**
	 * Builds the Universal Image Loader options for route covers: bg_banner_hint for empty URI,
	 * failure and loading, with memory and disk caching. The one-argument constructor does not
	 * call this.
	 */
	public void initImageOptions() {
		imageOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.bg_banner_hint)
				.showImageOnFail(R.drawable.bg_banner_hint)
				.showImageOnLoading(R.drawable.bg_banner_hint).cacheOnDisk(true)
				.cacheInMemory(true).build();
	}

	/* VIEW HOLDER START */
	class RouteHolder extends RecyclerView.ViewHolder {
		/**
		 * Found under the banner_pager id in the route layout; it receives the first route image.
		 */
		NetworkImageView imageView;
		TextView nameView;
		TextView spotsView;
		TextView playedNumView;
		RelativeLayout itemLayout;
		WordWrapView tagsView;

		public RouteHolder(View itemView,
				BannerPagerAdapter.Callback<String> listener) {
			super(itemView);
			FontManager.getInstance().applyFont(itemView);
			nameView = (TextView) itemView.findViewById(R.id.item_name);
			spotsView = (TextView) itemView.findViewById(R.id.item_spots);
			itemLayout = (RelativeLayout) itemView.findViewById(R.id.item_lay);
			playedNumView = (TextView) itemView.findViewById(R.id.played_num);
			tagsView = (WordWrapView) itemView.findViewById(R.id.view_wordwrap);
			tagsView.setMaxRows(2);
			imageView = (NetworkImageView) itemView
					.findViewById(R.id.banner_pager);
		}

		/**
		 * Both the row and its inner layout carry the route model as their tag, matching the two
		 * views given to attachClickListener.
		 */
		public void bindModel(GuiderRouteModel model) {
			itemView.setTag(model);
			itemLayout.setTag(model);
		}
	}

	class CommentCountHolder extends RecyclerView.ViewHolder {
		TextView commentNumView;

		public CommentCountHolder(View itemView) {
			super(itemView);
			commentNumView = (TextView) itemView.findViewById(R.id.comment_num);
		}

		public void bindModel(GuiderRouteModel model) {
			itemView.setTag(model);
			commentNumView.setTag(model);
		}
	}

	class CommentHolder extends RecyclerView.ViewHolder {
		NetworkImageView avatarView;
		TextView nameView;
		TextView dateView;
		TextView contentView;
		RatingBar ratingBar;

		public CommentHolder(View itemView) {
			super(itemView);
			FontManager.getInstance().applyFont(itemView);
			avatarView = (NetworkImageView) itemView
					.findViewById(R.id.comment_iv_avatat);
			nameView = (TextView) itemView.findViewById(R.id.comment_item_name);
			dateView = (TextView) itemView.findViewById(R.id.comment_item_date);
			contentView = (TextView) itemView
					.findViewById(R.id.comment_item_content);
			ratingBar = (RatingBar) itemView.findViewById(R.id.comment_rating);
		}

		public void bindModel(GuiderRouteModel model) {
			itemView.setTag(model);
		}
	}

	class HeaderHolder extends RecyclerView.ViewHolder {
		private NetworkImageView avatarView;
		private TextView nameView;
		private TextView introView;
		private ImageView levelView;
		private WordWrapNoPaddingView tagsView;
		private TextView businessView;
		private TextView ageGenderView;
		private TextView languageView;
		private TextView appointmentView;
		private RelativeLayout workTimeLayout;
		private TextView serviceTimeView;
		private RelativeLayout workTimeContainer;
		private TextView appointmentCountView;
		private TextView orderView;
		TextView photoIndexView;
		private AutoScrollViewPager bannerPager;
		private GridView photoGrid;
		private int photoCount = mHeader == null ? 0 : mHeader.photos.size();



		public HeaderHolder(View itemView,
				BannerPagerAdapter.Callback<String> listener) {
			super(itemView);
			FontManager.getInstance().applyFont(itemView);
			nameView = (TextView) itemView
					.findViewById(R.id.guide_detail_header_name);
			introView = (TextView) itemView.findViewById(R.id.guide_detail_intro);
			appointmentView = (TextView) itemView
					.findViewById(R.id.guide_detail_appointment_num);
			levelView = (ImageView) itemView.findViewById(R.id.me_user_level);
			tagsView = (WordWrapNoPaddingView) itemView.findViewById(R.id.view_wordwrap);
			workTimeLayout = (RelativeLayout) itemView
					.findViewById(R.id.work_time);
			serviceTimeView = (TextView) itemView
					.findViewById(R.id.service_time);
			businessView = (TextView) itemView.findViewById(R.id.bussniess);
			ageGenderView = (TextView) itemView
					.findViewById(R.id.tv_guider_age_gender);
			appointmentCountView = (TextView) itemView
					.findViewById(R.id.appoment_num_tv);
			photoIndexView = (TextView) itemView.findViewById(R.id.photo_tv);
			workTimeContainer = (RelativeLayout) itemView
					.findViewById(R.id.work_time_lay);
			avatarView = (NetworkImageView) itemView
					.findViewById(R.id.iv_me_avata);
			languageView = (TextView) itemView.findViewById(R.id.language);
			orderView = (TextView) itemView.findViewById(R.id.order);
			bannerPager = (AutoScrollViewPager) itemView
					.findViewById(R.id.banner_pager);

			// Each header holder gets its own non-looping pager adapter for the guider-detail
			// scene; bindHeaderViewHolder fills its data later.
			bannerPager.setAdapter(new BannerPagerAdapter<String>(itemView
					.getContext(), BannerPagerAdapter.Scene.GUIDER_DETAIL)
					.setLoop(false).setListener(listener));
			// Pages advance every 2500 ms once bindHeaderViewHolder starts auto-scroll.
			bannerPager.setInterval(2500L);
			bannerPager.setOnPageChangeListener(pageListener);
		}
		/**
		 * A field initializer runs before the constructor body, so this listener is already set
		 * when the constructor registers it.
		 */
		ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int i) {

			}

			@Override
			public void onPageScrolled(int i, float v, int i2) {

			}

			@Override
			public void onPageSelected(int i) {
				// Shows the 1-based page over the total, e.g. index 2 of 5 photos gives "3/5"; it
				// reads the adapter's current mHeader.
				photoIndexView.setText((i + 1) + "/" + mHeader.photos.size());
			}
		};

	}

	/**
	 * Sent to the preview screen as its image data by BannerPhotoListener.
	 */
	ArrayList<Image> imageList = new ArrayList<Image>();

	/* VIEW HOLDER END */

	private static final String highlightColor = "#49C6D8";
	private static final int bannerIntervalMs = 2500;
	private DisplayImageOptions imageOptions;

	/**
	 * Must decide exactly as getItemViewType does, because each branch casts the holder to the
	 * class created for that type; OTHER items reach onBinderItemViewHolder with the RouteHolder
	 * made by the default case.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (position == 0) { // headerview
			bindHeaderViewHolder(holder, position);
		} else if (mDataItems.get(position) != null &&
				mDataItems.get(position).getFooter()) {
			bindCommentViewHolder(holder, position);
		} else { // Route Item
			onBinderItemViewHolder(holder, position);
		}
	}

	@Override
	public void onBinderItemViewHolder(RecyclerView.ViewHolder holder,
			int position) {
		RouteHolder routeHolder = (RouteHolder) holder;
		if (mDataItems.size() <= position) {
			Logger.warn(logTag,
					"[onBinderItemViewHolder] position out of bound");
			return;
		}
		// A null entry is logged and skipped, leaving the recycled row's previous content.
		GuiderRouteModel route = mDataItems.get(position);
		if (route == null) {
			Logger.warn(logTag,
					"[onBinderItemViewHolder] comment: "
							+ route);
			return;
		}
		routeHolder.bindModel(route);
		routeHolder.nameView.setText(route.title);
		routeHolder.playedNumView.setText(activity.getResources().getString(
                R.string.praise)
                + "：" + route.finish_order);
		// Joins spot names with "---", e.g. spots A, B, C give "A---B---C"; an empty list gives
		// "".
		String spotString = "";
		for (int i = 0; i < route.spots.size(); i++) {
			if (i == route.spots.size() - 1) {
				spotString = spotString + route.spots.get(i).scenic_name;
			} else {
				spotString = spotString + route.spots.get(i).scenic_name
						+ "---";
			}
		}
		routeHolder.spotsView.setText(spotString);
		attachClickListener(routeHolder, routeHolder.itemView, position);
		attachClickListener(routeHolder, routeHolder.itemLayout, position);
		// Loads only the first route image, so each route needs at least one entry in images.
		ImageLoaderManager.getInstance()
				.getImageLoader()
				.displayImage(route.images.get(0), routeHolder.imageView,
						imageOptions);
		// Route rows show the guide's labels from mHeader rather than labels of the route, cleared
		// first so a recycled row does not keep old tags.
		routeHolder.tagsView.removeAllViews();
		if (mHeader != null && mHeader.label != null) {
			for (int i = 0; i < mHeader.label.length; i++) {
				if (!TextUtils.isEmpty(mHeader.label[i])) {
					TextView tagView = new TextView(activity);
					tagView.setText(mHeader.label[i]);
					tagView.setBackgroundResource(R.drawable.tag);
					tagView.setTextColor(activity.getResources().getColor(
							R.color.tag_color));
					tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity
							.getResources().getDimension(
									R.dimen.text_size_small));
					tagView.setGravity(Gravity.CENTER);
					routeHolder.tagsView.addView(tagView);
				}
			}
		}
	}

	/**
	 * OTHER and any unknown type fall to the default case and get a route holder.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		RecyclerView.ViewHolder holder = null;
		switch (viewType) {
		case ViewType.HEADER:
			holder = onCreateHeaderViewHolder(parent);
			break;
		case ViewType.ITEM:
			holder = onCreateItemViewHolder(parent, viewType);
			break;
		case ViewType.COMMENT:
			holder = onCreateCommentViewHolder(parent);
			break;
		default:
			holder = onCreateItemViewHolder(parent, viewType);
			break;
		}
		return holder;
	}

	/**
	 * With no data list every position is ITEM; otherwise index 0 is always the header, a footer
	 * flag wins over the other flag, and a null item counts as a route.
	 */
	@Override
	public int getItemViewType(int position) {
		if (mDataItems == null) {
			return ViewType.ITEM;
		}
		if (position == 0) {
			return ViewType.HEADER;
		}
		if (mDataItems.get(position) != null &&
				mDataItems.get(position).getFooter()) {
			return ViewType.COMMENT;
		}
		if (mDataItems.get(position) != null &&
				mDataItems.get(position).getother()) {
			return ViewType.OTHER;
		}

		return ViewType.ITEM;
	}

	public int selectedIndex = 0;

	public void setSelectedIndex(int index) {
		selectedIndex = index;
	}

	/**
	 * Type values start at 1, and only HEADER, ITEM and COMMENT have their own holder.
	 */
	private class ViewType {
		public static final int HEADER = 1;
		public static final int ITEM = 2;
		public static final int COMMENT = 3;
		public static final int OTHER = 4;
	}

	public void onPhotoClick(String url) {

	}
}
