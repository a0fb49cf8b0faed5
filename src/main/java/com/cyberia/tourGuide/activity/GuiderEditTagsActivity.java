/*
 * Lets a guide curate personal tags as two chip groups, each shown in a WordWrapView: tags already
 * held (hadTags) and candidate tags (moreTags). onCreate draws both groups while they are still
 * empty, then sends two GET requests whose results go to listener objects built with this
 * activity. Every change edits the two lists and then calls refreshViews, which rebuilds both
 * views from scratch and strips held names out of the candidates. Tapping a candidate moves it
 * into the held list, and tapping a held tag in edit mode moves it back. The submit action posts
 * all held names as JSON.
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

public class GuiderEditTagsActivity extends GuideBaseActivity implements
		View.OnClickListener, WordWrapView.WordWrapViewListener {
	private ActionBar actionBar;
	private TextView editButton;
	private TextView addMoreTagText;
	private WordWrapView hadTagsView;
	private WordWrapView moreTagsView;
	/**
	 * Shared state for the whole screen: the tap handlers change these lists and refreshViews
	 * draws them. They are package-private, so other classes in the same package can reach them.
	 */
	ArrayList<WrodWrapBean> hadTags = new ArrayList<WrodWrapBean>();
	ArrayList<WrodWrapBean> moreTags = new ArrayList<WrodWrapBean>();
	CircularProgressBar progressBar;
	/**
	 * Keeps the Request objects returned by RequestManager for the two label loads.
	 */
	private Request<Tag.TagListResponse> hadTagsRequest;
	private Request<Tag.TagListResponse> moreTagsRequest;
	private int editMode = 0;  // 0: not editing, 1: editing
	private EditDialog helper;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guider_tags);
		FontManager.getInstance().applyFont(getWindow().getDecorView());
		initActionBar();
		bindViews();
		// Runs while both lists are still empty, so the first frame shows two empty groups with no
		// close icons.
		refreshViews();
		// The two loads are sent one after the other under the same mRequestTag, and nothing here
		// orders their replies.
		loadHadTags();
		loadMoreTags();
		
	}

	private void bindViews() {
		addMoreTagText = (TextView) findViewById(R.id.text_add_more_tag);
		hadTagsView = (WordWrapView) findViewById(R.id.wrapview_had_tags);
		moreTagsView = (WordWrapView) findViewById(R.id.wrapview_more_tags);
		editButton = (TextView) findViewById(R.id.edit);
		progressBar = (CircularProgressBar) findViewById(R.id.action_bar_progress);
		editButton.setOnClickListener(this);

	}
	
	/**
	 * compare the hadTags and moreTags , process moreTags, remove the Item in MoreTag which had already in HadTags.
	 */
	private void removeHadTagsFromMore(){
		// Compares names with String.equals, so a held bean with a null name would throw here.
		// Example: held [A] and candidates [B, A, C]: at j=1 A matches and is removed, leaving
		// candidates [B, C].
		for(int i = 0; i < hadTags.size(); i++){
			for(int j = 0; j < moreTags.size(); j++){
				if(hadTags.get(i).name.equals(moreTags.get(j).name)){
					moreTags.remove(j);
					continue;
				}
			}
		}
	}

	/**
	 * Rebuilds both chip groups from the lists on each call, so it must run after any change to
	 * hadTags, moreTags or editMode for the screen to match. Chips are inflated from wrapword_view
	 * and added in list order. That order lets the tap handlers treat a child index as a list
	 * index.
	 */
	final void refreshViews() {
		hadTagsView.removeAllViews();
		for (int i = 0; i < hadTags.size(); i++) {
			View view = View.inflate(activity, R.layout.wrapword_view, null);
			TextView name = (TextView) view.findViewById(R.id.name);
			ImageView imageClose = (ImageView) view.findViewById(R.id.close);
			name.setText(hadTags.get(i).name);
			name.setBackgroundResource(R.drawable.hotel_page_bg);
			// selected picks the text colour: 0 gives white and 1 gives rufuse_bg_color. Any other
			// value leaves the layout's own colour.
			if(hadTags.get(i).selected == 0){
				name.setTextColor(getResources().getColor(R.color.white));
			}else if(hadTags.get(i).selected == 1){
				name.setTextColor(getResources().getColor(R.color.rufuse_bg_color));
			}
			// Close icons show on held chips only while editMode is 1. This is the same condition
			// under which onIndexChanged moves a held tag out.
			if(editMode == 0){
				imageClose.setVisibility(View.GONE);
			}else if(editMode == 1){
				imageClose.setVisibility(View.VISIBLE);
			}
			hadTagsView.addView(view);
		}

		// The activity itself handles taps on held chips, through its onIndexChanged.
		hadTagsView.setOnIndexChangeListener((WordWrapView.WordWrapViewListener) this);

		moreTagsView.removeAllViews();
		/* process MoreTags */
		removeHadTagsFromMore();
		for (int i = 0; i < moreTags.size(); i++) {
			View view = View.inflate(activity, R.layout.wrapword_view, null);
			TextView name = (TextView) view.findViewById(R.id.name);
			ImageView imageClose = (ImageView) view.findViewById(R.id.close);
			name.setText(moreTags.get(i).name);
			name.setBackgroundResource(R.drawable.hotel_page_bg);
			if(moreTags.get(i).selected == 0){
				name.setTextColor(getResources().getColor(R.color.white));
			}else if(moreTags.get(i).selected == 1){
				name.setTextColor(getResources().getColor(R.color.rufuse_bg_color));
			}
			// Candidate chips never show a close icon, whatever the edit mode.
			imageClose.setVisibility(View.GONE);
			moreTagsView.addView(view);
		}

		// A new listener is attached on each redraw. It reads the outer lists directly and keeps
		// no state of its own.
		MoreTagSelectListener moreTagListener = new MoreTagSelectListener();
		moreTagsView.setOnIndexChangeListener(moreTagListener);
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
		actionBar.setTitle(getResources().getString(R.string.personal_label));
		
	}


	@Override
	public void onClick(View v) {
		// Clicks that ClickUtils flags as fast repeats are ignored before any case runs.
		if (ClickUtils.isFastDoubleClick()) {
			return;
		}
		switch (v.getId()) {
		case R.id.action_bar_left:
			finish();
			break;
		case R.id.action_bar_right_text:
			submitTags();
			break;
		case R.id.edit:{
			// Switches editMode between 0 and 1 and swaps the button label between finish and
			// modify. refreshViews then shows or hides the close icons on held chips.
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


	private void submitTags() {
		// Sends the whole held list, not only the changes. Each held name goes into labels, and
		// Gson turns TagObj into a body with type "1" and those labels. An empty hadTags still
		// posts an empty labels array.
		ArrayList<String> labels = new ArrayList<String>();
		for (int i = 0; i < hadTags.size(); i++) {
			labels.add(hadTags.get(i).name);
		}
		final TagObj tagObj = new TagObj("1", labels);
		Gson gson = new Gson();
		String params = gson.toJson(tagObj);
		// The progress spinner is shown before sending, and nothing in this class hides it again.
		progressBar.setVisibility(View.VISIBLE);
		String url = ServerAPI.ApiPaths.saveLabelsUrl;

		RequestManager.getInstance().sendJsonRequest(Request.Method.POST, url,
				params, Tag.class,
				new GuiderEditTagsSaveListener(this),
				new GuiderEditTagsErrorListener(this), requestTag,
				true);
		
	}
	
	private void loadHadTags(){
		// Held tags are read from labelsUrl(2) and candidates from labelsUrl(0). Each error
		// listener also receives the url it failed on.
		String url = ServerAPI.ApiPaths.labelsUrl(2);
		hadTagsRequest = RequestManager.getInstance().sendGsonRequest(Request.Method.GET,
						url, Tag.TagListResponse.class, null,
						new GuiderEditTagsListListener(this),
						new GuiderEditTagsDetailErrorListener(this, url),
						true, mRequestTag, true);

	}
	
	private void loadMoreTags(){
		String url = ServerAPI.ApiPaths.labelsUrl(0);
		moreTagsRequest = RequestManager.getInstance().sendGsonRequest(Request.Method.GET,
						url, Tag.TagListResponse.class, null,
						new GuiderEditTagsCandidateListener(this),
						new GuiderEditTagsInfoErrorListener(this, url),
						true, mRequestTag, true);

	}

	@Override
	public void onIndexChanged(int index) {
		// A tap on a held chip changes the lists only in edit mode: the tag is rebuilt as a fresh
		// bean from its name, appended to moreTags and removed from hadTags. Outside edit mode the
		// tap only redraws. An index past the end of hadTags matches no i and does nothing.
		for(int i = 0; i < hadTags.size(); i++){
			if(i == index){
				if(editMode == 1){
					hadTags.get(i).selected++;
					hadTags.get(i).selected = hadTags.get(i).selected%2;
					WrodWrapBean wordWrapBean = new WrodWrapBean(hadTags.get(i).name, 0, 0);
					moreTags.add(wordWrapBean);
					hadTags.remove(i);
				}
				refreshViews();
			}
		}
		
	}
	
	public class MoreTagSelectListener implements WordWrapView.WordWrapViewListener{
		
		@Override
		public void onIndexChanged(int index) {
			// Caps the held list. With 15 or more held tags (size > 14) a tip dialog is shown and
			// nothing moves. With 14 held, the tap goes through and the count reaches 15.
			if(hadTags.size() > 14){
				showTipDialog("只能加15个标签哦。");
				return;
			}else{
				for(int i = 0; i < moreTags.size(); i++){
					if(i == index){
						// The tapped candidate is rebuilt as a fresh bean from its name, appended
						// to the end of hadTags and removed from moreTags, then both groups are
						// redrawn. The selected toggle changes only the bean that is being
						// removed.
						moreTags.get(i).selected++;
						moreTags.get(i).selected = moreTags.get(i).selected%2;
						WrodWrapBean wordWrapBean = new WrodWrapBean(moreTags.get(i).name, 0, 0);
						hadTags.add(wordWrapBean);
						moreTags.remove(i);
						refreshViews();
					}
				}
			}
			
		}
		
	}


	/**
	 * Request body model for submitTags. Gson reads its public type and labels fields, not the
	 * Parcelable methods.
	 */
	public class TagObj implements Parcelable {
		public String type;
		public ArrayList<String> labels;

		public TagObj(String type, ArrayList<String> labels) {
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
