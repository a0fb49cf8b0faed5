/*
 * Lets a guide manage business districts as two chip groups: held zones (hadZones) and candidate
 * zones (moreZones). onCreate draws both groups empty, then requests each list from labelsUrl with
 * its own argument, handing the replies to listener objects built with this activity. Taps edit
 * the lists and call refreshViews, which rebuilds both WordWrapViews and strips held names from
 * the candidates. Unlike the tag screen, a tap on a held zone toggles its highlight even outside
 * edit mode, and adding a candidate has no count check. Submit posts every held name with type
 * "0".
 */
package com.cyberia.tourGuide.activity;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.Tag;
import com.cyberia.tourGuide.model.WrodWrapBean;
import com.cyberia.tourGuide.util.ClickUtils;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.EditDialog;
import com.cyberia.tourGuide.widget.WordWrapView;
import com.cyberia.tourGuide.widget.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

public class GuiderEditZoneActivity extends GuideBaseActivity implements
		View.OnClickListener, WordWrapView.WordWrapViewListener {
	private ActionBar actionBar;
	private TextView editButton;
	private TextView addMoreTagText;
	private WordWrapView hadZonesView;
	private WordWrapView moreZonesView;
	/**
	 * Shared state: the tap handlers change these lists and refreshViews draws them. They are
	 * package-private, so other classes in the same package can reach them.
	 */
	ArrayList<WrodWrapBean> hadZones = new ArrayList<WrodWrapBean>();
	ArrayList<WrodWrapBean> moreZones = new ArrayList<WrodWrapBean>();
	CircularProgressBar progressBar;
	private Request<Tag.TagListResponse> hadZonesRequest;
	private Request<Tag.TagListResponse> moreZonesRequest;
	private int editMode = 0;  // 0: not editing, 1: editing
	private EditDialog helper;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guider_zones);
		FontManager.getInstance().applyFont(getWindow().getDecorView());
		initActionBar();
		bindViews();
		// Draws both groups while the lists are still empty, before either load is sent.
		refreshViews();
		loadHadZones();
		loadMoreZones();
		
	}

	private void bindViews() {
		addMoreTagText = (TextView) findViewById(R.id.text_add_more_tag);
		hadZonesView = (WordWrapView) findViewById(R.id.wrapview_had_tags);
		moreZonesView = (WordWrapView) findViewById(R.id.wrapview_more_tags);
		editButton = (TextView) findViewById(R.id.edit);
		progressBar = (CircularProgressBar) findViewById(R.id.action_bar_progress);
		editButton.setOnClickListener(this);

	}
	
	/**
	 * compare the hadZones and moreZones , process moreZones, remove the Item in moreZones which had already in hadZones.
	 */
	private void removeHadZonesFromMore(){
		// Matches by String.equals on name. Example: held [X] and candidates [Y, X] leaves
		// candidates [Y].
		for(int i = 0; i < hadZones.size(); i++){
			for(int j = 0; j < moreZones.size(); j++){
				if(hadZones.get(i).name.equals(moreZones.get(j).name)){
					moreZones.remove(j);
					continue;
				}
			}
		}
	}

	/**
	 * Clears and rebuilds both views from the lists, so it must follow any change to hadZones,
	 * moreZones or editMode. Children are added in list order, which lets the tap handlers use a
	 * child index as a list index.
	 */
	final void refreshViews() {
		hadZonesView.removeAllViews();
		for (int i = 0; i < hadZones.size(); i++) {
			View view = View.inflate(activity, R.layout.wrapword_view, null);
			TextView name = (TextView) view.findViewById(R.id.name);
			ImageView imageClose = (ImageView) view.findViewById(R.id.close);
			name.setText(hadZones.get(i).name);
			name.setBackgroundResource(R.drawable.hotel_page_bg);
			// selected 0 draws white text and 1 draws rufuse_bg_color. This is how the highlight
			// toggle in onIndexChanged becomes visible.
			if(hadZones.get(i).selected == 0){
				name.setTextColor(getResources().getColor(R.color.white));
			}else if(hadZones.get(i).selected == 1){
				name.setTextColor(getResources().getColor(R.color.rufuse_bg_color));
			}
			// Close icons show only in edit mode, which is when a tap on a held zone removes it.
			if(editMode == 0){
				imageClose.setVisibility(View.GONE);
			}else if(editMode == 1){
				imageClose.setVisibility(View.VISIBLE);
			}
			hadZonesView.addView(view);
		}

		hadZonesView.setOnIndexChangeListener((WordWrapView.WordWrapViewListener) this);

		moreZonesView.removeAllViews();
		/* process MoreTags */
		removeHadZonesFromMore();
		for (int i = 0; i < moreZones.size(); i++) {
			View view = View.inflate(activity, R.layout.wrapword_view, null);
			TextView name = (TextView) view.findViewById(R.id.name);
			ImageView imageClose = (ImageView) view.findViewById(R.id.close);
			name.setText(moreZones.get(i).name);
			name.setBackgroundResource(R.drawable.hotel_page_bg);
			if(moreZones.get(i).selected == 0){
				name.setTextColor(getResources().getColor(R.color.white));
			}else if(moreZones.get(i).selected == 1){
				name.setTextColor(getResources().getColor(R.color.rufuse_bg_color));
			}
			// Candidate chips never show a close icon.
			imageClose.setVisibility(View.GONE);
			moreZonesView.addView(view);
		}

		// A fresh listener is attached on each redraw. It works on the outer lists directly.
		MoreZoneSelectListener moreTagListener = new MoreZoneSelectListener();
		moreZonesView.setOnIndexChangeListener(moreTagListener);
	}

	private void initActionBar() {
		actionBar = (ActionBar) findViewById(R.id.action_bar);
		actionBar.setBackgroundResource(R.drawable.fg_top_shadow);
		actionBar.getLeftImageView().setImageResource(R.drawable.ic_action_bar_back_selecter);
		actionBar.getLeftImageView().setOnClickListener(this);
		actionBar.getTitleTextView().setTextColor(getApplicationContext().getResources()
				.getColor(R.color.black));
		actionBar.showRightText(true);
		actionBar.getRightTextView().setText(getResources().getString(R.string.submit_now));
		actionBar.getRightTextView().setOnClickListener(this);
		actionBar.setTitle(getResources().getString(R.string.business_district_management));
		
	}

	@Override
	public void onClick(View v) {
		// Clicks that ClickUtils flags as fast repeats are ignored.
		if (ClickUtils.isFastDoubleClick()) {
			return;
		}
		switch (v.getId()) {
		case R.id.action_bar_left:
			finish();
			break;
		case R.id.action_bar_right_text:
			submitZones();
			break;
		case R.id.edit:{
			// Switches editMode between 0 and 1 and swaps the label between finish and modify,
			// then redraws to show or hide the close icons.
			if(this.editMode == 0){
				this.editMode = 1;
				this.editButton.setText(getResources().getString(R.string.finish));
			}else if(this.editMode == 1){
				this.editMode = 0;
				this.editButton.setText(getResources().getString(R.string.modify));
			}
			refreshViews();
		}
		
		}
		
	}


	private void submitZones() {
		// Posts the full held list: the names go into labels and Gson turns ZoneObj into a body
		// with type "0". An empty list still sends an empty labels array.
		ArrayList<String> labels = new ArrayList<String>();
		for (int i = 0; i < hadZones.size(); i++) {
			labels.add(hadZones.get(i).name);
		}
		final ZoneObj zoneObj = new ZoneObj("0", labels);
		Gson gson = new Gson();
		String params = gson.toJson(zoneObj);
		// The spinner is shown here, and this class never hides it.
		progressBar.setVisibility(View.VISIBLE);
		String url = ServerAPI.ApiPaths.saveLabelsUrl;
		RequestManager.getInstance().sendJsonRequest(Request.Method.POST, url,
				params, Tag.class,
				new GuiderEditZoneSaveListener(this),
				new GuiderEditZoneErrorListener(this), requestTag,
				true);
		
		
	}
	private void loadHadZones(){
		// Held zones come from labelsUrl(3) and candidates from labelsUrl(1). Each error listener
		// also gets its url.
		String url = ServerAPI.ApiPaths.labelsUrl(3);
		hadZonesRequest = RequestManager.getInstance().sendGsonRequest(Request.Method.GET,
						url, Tag.TagListResponse.class, null,
						new GuiderEditZoneTagListListener(this),
						new GuiderEditZoneDetailErrorListener(this, url),
						true, mRequestTag, true);

	}
	
	private void loadMoreZones(){
		String url = ServerAPI.ApiPaths.labelsUrl(1);
		moreZonesRequest = RequestManager.getInstance().sendGsonRequest(Request.Method.GET,
						url, Tag.TagListResponse.class, null,
						new GuiderEditZoneCandidateListener(this),
						new GuiderEditZoneInfoErrorListener(this, url),
						true, mRequestTag, true);

	}

	@Override
	public void onIndexChanged(int index) {
		// The tapped zone's selected flips between 0 and 1 on every tap: 0 becomes 1
		// (rufuse_bg_color), and 1 becomes 2 % 2 = 0 (white). In edit mode the zone is instead
		// rebuilt as a fresh bean in moreZones and removed from hadZones. An index past the end
		// matches nothing.
		for(int i = 0; i < hadZones.size(); i++){
			if(i == index){
				hadZones.get(i).selected++;
				hadZones.get(i).selected = hadZones.get(i).selected%2;
				if(editMode == 1){
					WrodWrapBean wordWrapBean = new WrodWrapBean(hadZones.get(i).name, 0, 0);
					moreZones.add(wordWrapBean);
					hadZones.remove(i);
				}
				refreshViews();
			}
		}
		
	}
	
	public class MoreZoneSelectListener implements WordWrapView.WordWrapViewListener{
		
		@Override
		public void onIndexChanged(int index) {
			
			// Moves the tapped candidate into hadZones as a fresh bean, with no limit on how many
			// are held, and removes it from moreZones before redrawing.
			for(int i = 0; i < moreZones.size(); i++){
				if(i == index){
					moreZones.get(i).selected++;
					moreZones.get(i).selected = moreZones.get(i).selected%2;
					WrodWrapBean wordWrapBean = new WrodWrapBean(moreZones.get(i).name, 0, 0);
					hadZones.add(wordWrapBean);
					moreZones.remove(i);
					refreshViews();
				}
			}
			
		}
		
	}


	/**
	 * Request body for submitZones. Gson reads only the public type and labels fields.
	 */
	public class ZoneObj implements Parcelable {
		public String type;
		public ArrayList<String> labels;

		public ZoneObj(String type, ArrayList<String> labels) {
			this.type = type;
			this.labels = labels;
		}


		@Override
		public int describeContents() {
			return 0;
		}


		@Override
		public void writeToParcel(Parcel dest, int flags) {
			
		};
	}

	


}
