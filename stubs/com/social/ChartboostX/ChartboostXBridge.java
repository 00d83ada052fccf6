/* Stand-in for the Chartboost ad bridge: there is no ad service here. It keeps whether its more-apps view is open. */
package com.social.ChartboostX;

import android.app.Activity;

public class ChartboostXBridge {
    private static boolean moreAppsOpen;

    public static void initChartboostXBridge(Activity activity) { }

    public static void setAppId(String appId) { }

    public static void setAppSignature(String appSignature) { }

    public static void install() { }

    public static void cacheMoreApps() { }

    public static void cacheInterstitial() { }

    public static void onStart() { }

    public static void onStop() { }

    public static void onDestroy() { }

    public static void showMoreApps() { moreAppsOpen = true; }

    public static boolean isMoreAppsOpen() { return moreAppsOpen; }

    /* Closes an open view and says so. */
    public static boolean onBackPressed() {
        boolean closed = moreAppsOpen;
        moreAppsOpen = false;
        return closed;
    }
}
