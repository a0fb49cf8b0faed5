/*
 * Search entry screen where a keyword can be typed or picked from a list of hot tags. Either way,
 * startSearch opens SearchGRResultActivity with the keyword in its searchKey extra. onCreate binds
 * the views and listeners, then requests the tag list. Tag taps arrive as indexes into tagList,
 * and a text watcher shows the clear button only while the field has text.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.Tag;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.widget.WordWrapNoPaddingView;

import java.util.List;

/**
 * 搜索导游或者旅游路线页面
 */
public class SearchGuideOrRouteActivity extends GuideBaseActivity implements
		View.OnClickListener, WordWrapNoPaddingView.WordWrapNoPaddingViewListener {

	@InjectView(R.id.et_search_context)
	EditText searchContentEt;
	@InjectView(R.id.btn_delete_content)
	Button deleteInputBtn;
	@InjectView(R.id.wv_search_tag)
	WordWrapNoPaddingView tagWv;


	/**
	 * Indexed by onIndexChanged with the position of the tapped tag in tagWv, so its order must
	 * match the tags shown there.
	 */
	List<String> tagList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_search_guide_or_route);
		FontManager.getInstance().applyFont(getWindow().getDecorView());
		ButterKnife.inject(this);

		bindListeners();
		loadHotTags();
	}

	private String pageName = "28-sousuo";
	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart(pageName);
	}
	@Override
	public void onPause() {
		com.umeng.analytics.MobclickAgent.onPageEnd(pageName);
		super.onPause();
	}

	private void loadHotTags() {
		// The listener is registered before the request so that taps on the loaded tags reach
		// onIndexChanged.
		tagWv.setOnIndexChangeListener(this);

		RequestManager.getInstance().addRequest(0,
			ServerAPI.ApiPaths.buildTagUrl(4),
			Tag.TagListResponse.class,
			null,
			new TagResponseListener(this),
			new EmptyErrorListener(this),
			true, null, mRequestTag, false
		);
	}

	private void bindListeners() {
		findViewById(R.id.btn_cancel).setOnClickListener(this);
		deleteInputBtn.setOnClickListener(this);

		searchContentEt.addTextChangedListener(new SearchTextWatcher());
		searchContentEt.setOnEditorActionListener(new SearchEditorActionListener());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.btn_cancel:
				finish();
				break;
			case R.id.btn_delete_content:
				// Clearing the text fires afterTextChanged with length 0, which hides this button
				// again.
				searchContentEt.setText("");
				break;
		}
	}

	@Override
	public void onIndexChanged(int index) {
		// An index outside tagList throws from List.get.
		startSearch(tagList.get(index));
	}

	private class SearchTextWatcher implements TextWatcher {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
		@Override
		public void afterTextChanged(Editable s) {
			// The clear button is visible only while the field has at least one character.
			if (s.length() > 0) {
				deleteInputBtn.setVisibility(View.VISIBLE);
			} else {
				deleteInputBtn.setVisibility(View.GONE);
			}
		}
	}

	private class SearchEditorActionListener implements TextView.OnEditorActionListener {
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			// Only the search action is handled. Input is trimmed, so "  lake " searches for
			// "lake"; blank input consumes the event without searching, and after a search it
			// returns false.
			if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				String keyword = searchContentEt.getText().toString().trim();
				if (TextUtils.isEmpty(keyword)) {
					return true;
				}

				startSearch(keyword);
			}
			return false;
		}
	}

	/**
	 * The single path to the result screen for both typed and tag searches.
	 */
	private void startSearch(String keyword) {
		Intent it = new Intent(this, SearchGRResultActivity.class)
			.putExtra(SearchGRResultActivity.searchKey, keyword);
		startActivity(it);
	}
}
