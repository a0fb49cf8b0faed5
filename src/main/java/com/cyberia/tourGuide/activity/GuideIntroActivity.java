/*
 * Shows a swipeable intro of three images with one dot per page, and closes on a click of the
 * button or the pager. initPages builds every page view and the matching dot row up front.
 * GuidePagerAdapter then hands those same views to the ViewPager instead of inflating them on
 * demand. The last page also gets its own click listener.
 */
package com.cyberia.tourGuide.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.FontManager;

import java.util.ArrayList;
import java.util.List;

public class GuideIntroActivity extends GuideBaseActivity implements
		View.OnClickListener {

	LinearLayout dotsLayout;
	private ViewPager viewPager;
	View button;
	private List<View> pages;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		FontManager.getInstance().applyFont(getWindow().getDecorView());

		viewPager = (ViewPager) findViewById(R.id.guide_viewpager);
		dotsLayout = (LinearLayout) findViewById(R.id.guide_dots);
		button = findViewById(R.id.guide_btn);
		initPages();
		viewPager.setOnClickListener(this);
		viewPager.setAdapter(new GuidePagerAdapter(pages));
		viewPager.setOnPageChangeListener(new IntroPageChangeListener(this));
		
		button.setOnClickListener(this);
	}

	private void initPages() {
		pages = new ArrayList<View>();
		int[] guideImages = { R.drawable.guide1, R.drawable.guide2,
				R.drawable.guide3 };
		for (int i = 0; i < guideImages.length; i++) {
			pages.add(createPageView(guideImages[i]));
		}
		// Dots come from the same count as pages, so the dot at index i matches page i.
		addDots(guideImages.length);
	}

	private void addDots(int pageCount) {
		for (int i = 0; i < pageCount; i++) {
			dotsLayout.addView(createDot());
		}
		// Needs at least one page; the first dot starts selected to match page 0.
		dotsLayout.getChildAt(0).setSelected(true);
	}

	@SuppressLint("InflateParams")
	private View createDot() {
		// Inflated with no parent; addView on the dot row supplies default layout parameters.
		return LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.layout_dot, null);
	}

	@SuppressLint("InflateParams")
	private View createPageView(int Image) {
		View view = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.item_guide, null);
		ImageView imageView = (ImageView) view.findViewById(R.id.iguide_img);
		imageView.setImageResource(Image);
		return view;
	}

	class GuidePagerAdapter extends PagerAdapter {
		final GuideIntroActivity activity = GuideIntroActivity.this;
		private List<View> pages;

		public GuidePagerAdapter(List<View> pages) {
			this.pages = pages;
		}

		@Override
		public int getCount() {
			return pages.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as the key, so an identity comparison
			// is enough.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(pages.get(position));
			// Only the last page gets a click listener, and it is built around this adapter.
			if (position == (pages.size()-1)) {
				pages.get(position).setOnClickListener(new IntroSkipClickListener(this));
			}
			return pages.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The view leaves the container but stays in the list, so it can be added back when
			// the page returns.
			container.removeView(pages.get(position));
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.guide_viewpager) {
			finish();
		}
		// Every click closes the screen, whichever view was clicked.
		finish();
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// After the normal back handling, System.exit(0) ends the whole process, not only this
		// activity.
		System.exit(0);
	}
}
