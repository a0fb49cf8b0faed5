package com.cyberia.tourGuide.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.app.ShareManager;
import com.cyberia.tourGuide.chat.helper.ChatClient;
import com.cyberia.tourGuide.chat.ui.ChatConversationFragment;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.media.PlaybackService;
import com.cyberia.tourGuide.model.BaseResult;
import com.cyberia.tourGuide.model.Location;
import com.cyberia.tourGuide.service.LocationService;
import com.cyberia.tourGuide.util.ClickUtils;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.widget.BottomTab;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuideIndexActivity extends GuideBaseActivity implements
		View.OnClickListener {

	Fragment homeFragment = null;
	Fragment discoverFragment = null;
	Fragment meFragment = null;
	Fragment currentFragment = null;
	ChatConversationFragment chatFragment = null;
	private View locationView = null;
	private int defaultIndex = TAB_HOME;
	private BottomTab bottomTab;
	private long lastBackPressTime;
	private TextView unreadPointView;

	private static final int TAB_HOME = 0;
	private static final int TAB_DISCOVER = 1;
	private static final int TAB_MESSAGE = 2;
	private static final int TAB_PROFILE = 3;
	private static final int DEFAULT_TAB_INDEX = TAB_DISCOVER;
	boolean chatTabShown = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Deep links are handled before the layout is set, so the detail screen can start even
		// while this screen is still being built.
		handleUri(getIntent().getData());
		setContentView(R.layout.activity_index);
		defaultIndex = getIntent().getIntExtra(
				"defaultIndex", TAB_HOME);
		bottomTab = (BottomTab) findViewById(R.id.bottom_tab);
		bottomTab.setOnTabListener(tabListener);
		locationView = findViewById(R.id.scenic_select_location);
		locationView.setOnClickListener(this);

		unreadPointView = (TextView) findViewById(R.id.tv_unread_point);

		// Tab 0 is what the bottom bar shows first, so only a different index needs an explicit
		// select and listener call. The listener is called by hand so the fragment for that tab
		// gets created.
		if (defaultIndex != TAB_HOME) {
			bottomTab.selectTab(defaultIndex);
			tabListener.onTabSelected(defaultIndex);
		}

		initChatListener();
	}

	private void initChatListener() {
		// A new observer is added on every onCreate and nothing in this class removes it.
		ChatClient.getInstance().addMessageListener(
				new ChatMessageObserver(this));
	}

	BottomTab.OnTabSelectListener tabListener = new IndexTabSelectListener(this);

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handleUri(intent.getData());
	}

	/**
	 * Only links with the host "guide" are handled. The first path segment is parsed as an int, so
	 * a segment that is not a number throws NumberFormatException. A link with no segments starts
	 * nothing.
	 */
	private void handleUri(Uri uri) {
		if (uri == null)
			return;
		String host = uri.getHost();
		List<String> params = uri.getPathSegments();
		if (TextUtils.isEmpty(host)) {
			return;
		}

		if (host.equals("guide")) {
			Intent it = new Intent(this, GuiderDetailForWebActivity.class);

			if (params.size() > 0) {
				it.putExtra("extra_guider_id", Integer.parseInt(params.get(0)));
				startActivity(it);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshUi();
		// The push registration id is sent to the server on every resume, not only after login.
		registerPushId();
	}

	private void registerPushId() {
		String registerId = JPushInterface
				.getRegistrationID(getApplicationContext());
		String urlJPush = ServerAPI.Push.getRegisterUrl();
		Map<String, String> params = new HashMap<String, String>();
		params.put("register_id", registerId);
		RequestManager.getInstance().requestWithParams(urlJPush,
				BaseResult.class,
				new JpushLoginResponseListener(this),
				new JpushLoginErrorListener(this), false, params, requestTag);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		if (!ShareManager.getInstance().hideBorad()) {
			// A first back press, or one more than 2000 ms after the last, only shows the exit
			// hint. A second press within 2000 ms exits. Nothing happens while the share board is
			// open and hideBorad() closes it.
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				lastBackPressTime = System.currentTimeMillis();
				ToastUtils.showToast(activity, R.string.press_back_to_exit);
			} else {
				super.onBackPressed();

				// The playback and location services are stopped before System.exit, because
				// exiting the process does not run their normal stop path.
				stopBackgroundServices();

				System.exit(0);
			}
		}
	}

	private void stopBackgroundServices() {
		final Context ctx = this;
		stopService(new Intent(ctx, PlaybackService.class));
		stopService(new Intent(ctx, LocationService.class));
	}

	@Override
	public void onClick(View v) {
		if (ClickUtils.isFastClick())
			return;
		switch (v.getId()) {
		case R.id.scenic_select_location:
			Intent intent = new Intent(this, CityChooseActivityGuide.class);
			// Request code 1 is matched in onActivityResult to read the chosen city.
			startActivityForResult(intent, 1);
			break;
		default:
			break;
		}
	}

	public void showLocationView() {
		locationView.setVisibility(View.VISIBLE);

	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result other than an OK city pick with data, including a cancelled city pick, is
		// passed to the profile fragment if it exists.
		if (resultCode == Activity.RESULT_OK && requestCode == 1 && data != null) {
			Location coordinates = (Location) data
					.getParcelableExtra("extra_coordinates");
			// A valid location hides the picker and hands the coordinates to the location service
			// through the UPDATE_LOCATION action.
			if (coordinates != null && coordinates.isValid()) {
				locationView.setVisibility(View.GONE);
				Intent it = new Intent(this, LocationService.class).setAction(
						"com.cyberia.tourGuide.action.UPDATE_LOCATION");
				it.putExtra("extra_coordinates",
							coordinates);
				startService(it);

				Logger.debug("Mannally set city to %s", coordinates);
			} else {
				Logger.warn("Invalid location %s", coordinates);
			}
		} else {
			if (currentFragment != null) {
				currentFragment.onActivityResult(requestCode, resultCode, data);
			}

		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	final void refreshUi() {
		// Posted to the UI thread so that it may be called from any thread.
		runOnUiThread(new IndexRefreshTask(this));
	}

	public void updateUnreadCount() {
		int count = ChatClient.getInstance().getUnreadCount();
		Logger.debug("new msg count: %s", count);
        // The badge is hidden with INVISIBLE rather than GONE, so the layout keeps its space.
        if (count > 0) {
            unreadPointView.setText(String.valueOf(count));
            unreadPointView.setVisibility(View.VISIBLE);
        } else {
            unreadPointView.setVisibility(View.INVISIBLE);
        }		
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every registered listener sees each touch before normal dispatch. Their return value is
		// ignored, so they cannot consume the event.
		for (TouchListener listener: touchListeners) {
			listener.onTouch(ev);
		}
		return super.dispatchTouchEvent(ev);
	}

	private ArrayList<TouchListener> touchListeners = new ArrayList<TouchListener>(10);

	public static interface TouchListener {
		public boolean onTouch(MotionEvent event);
	}

	/**
	 * Duplicates are not checked, so a listener added twice is called twice per event.
	 */
	public void addTouchListener(TouchListener listener) {
		touchListeners.add(listener);
	}

	public void removeTouchListener(TouchListener listener) {
		touchListeners.remove(listener);
	}
}
