/*
 * Gets a device location for one caller, either at once from LocationStore's cache or by starting
 * LocationService and waiting for its broadcast. Results and timeouts are both sent as messages to
 * a main-looper handler, so callbacks always arrive asynchronously on the main thread.
 * LocationHandler and LocationReceiver read and change this object's package-private fields
 * directly. Call stopLocation to unregister the receiver, stop the service and drop any pending
 * callbacks.
 */
package com.cyberia.tourGuide.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import com.cyberia.tourGuide.model.Location;
import com.cyberia.tourGuide.service.LocationService;
import com.cyberia.tourGuide.util.LocationStore;
import com.cyberia.tourGuide.util.Logger;

/**
 * 定位工具. 
 *
 */
public class LocationRequester {
	/**
	 * 8 * 1000 = 8000 ms between the last service start and onTimeout, unless a broadcast arrives
	 * first.
	 */
	private static final long TIMEOUT_MS = 8 * 1000;
	/**
	 * LocationHandler and LocationReceiver use the literals 1 and 2, so these values must change
	 * together with them.
	 */
	private static final int MSG_LOCATION_UPDATED = 1;
	private static final int MSG_TIMEOUT = 2;
	
	Context context;
	Handler handler;
	LocationCallback callback;
	/**
	 * A single instance, so that unregisterReceiver gets the same object that was registered.
	 */
	BroadcastReceiver receiver = new LocationReceiver(this);
	boolean oneShot;
	/**
	 * Tracks registration so the receiver is registered and unregistered at most once each.
	 */
	boolean isReceiverRegistered;

	public interface LocationCallback {
		void onLocation(Location location);

		void onTimeout();

		void onError();
	}

	public LocationRequester(Context context) {
		this.context = context.getApplicationContext();
		// Uses the main looper of the context passed in, not the application context stored above.
		handler = new LocationHandler(this, context.getMainLooper());
	}

	/**
	 * 开始请求地点. 如果使用缓存位置则返回当前的缓存
	 * 
	 * @param callback
	 * @param useCache
	 *            是否使用缓存
	 */
	public void requestLocation(LocationCallback callback, boolean useCache, boolean oneshot) {
		requestLocation(callback, useCache, oneshot, 1000);
	}

	/**
	 * 开始请求地点. 如果使用缓存位置则返回当前的缓存
	 * 
	 * @param callback
	 * @param useCache
	 * @param oneShot
	 *            只获取一次定位
	 * @param scanSpan
	 *            扫描间隔
	 */
	public void requestLocation(LocationCallback callback, boolean useCache, boolean oneShot, int scanSpan) {
		// This overwrites any earlier callback, so a result still pending for an earlier request
		// goes to this new callback.
		this.callback = callback;
		this.oneShot = oneShot;

		Location loc = null;
		if (useCache) {
			loc = LocationStore.loadLocation(context);
		}

		// Posting the cached location, rather than calling the callback directly, keeps delivery
		// asynchronous just like a live result.
		if (loc != null && loc.isValid()) {
			Message msg = handler.obtainMessage(MSG_LOCATION_UPDATED);
			msg.obj = loc;
			msg.sendToTarget();
			Logger.debug("Using cached location: %s", loc);
		} else {
			Intent i = new Intent(context, LocationService.class);
			i.putExtra("extra_oneshot_location", oneShot);
			i.putExtra("extra_location_scan_span", scanSpan);
			context.startService(i);

			if (!isReceiverRegistered) {
				context.registerReceiver(receiver, new IntentFilter("com.cyberia.tourGuide.action.LOCATION_UPDATED"));
				isReceiverRegistered = true;
			}

			// Dropping the old timeout restarts the 8-second window, so repeated requests give
			// only one timeout.
			handler.removeMessages(MSG_TIMEOUT);

			Message msg = handler.obtainMessage(MSG_TIMEOUT);
			handler.sendMessageDelayed(msg, TIMEOUT_MS);
		}
	}

	/**
	 * 停止当前的更新和定位
	 */
	public void stopLocation() {
		if (isReceiverRegistered) {
			context.unregisterReceiver(receiver);
			isReceiverRegistered = false;
		}
		Intent i = new Intent(context, LocationService.class);
		context.stopService(i);
		// Passing null clears every pending location and timeout message, so no callback fires
		// after stopping.
		handler.removeCallbacksAndMessages(null);
	}
}
