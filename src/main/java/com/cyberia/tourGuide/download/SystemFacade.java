/*
 * Groups the clock, network state, mobile byte limits, roaming, broadcast and package-ownership
 * checks behind one interface; userOwnsPackage may throw NameNotFoundException.
 */
package com.cyberia.tourGuide.download;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;

interface SystemFacade {

    long currentTimeMillis();

    NetworkInfo getActiveNetworkInfo(int uid);

    Long getMaxBytesOverMobile();

    Long getRecommendedMaxBytesOverMobile();

    boolean isNetworkRoaming();

    void sendBroadcast(Intent intent);

    boolean isActiveNetworkMetered();

    boolean userOwnsPackage(int uid, String packageName) throws PackageManager.NameNotFoundException;

}
