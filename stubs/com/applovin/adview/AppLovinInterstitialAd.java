/* Stand-in for AppLovin's interstitial ad: counts the ads shown; nothing is drawn. */
package com.applovin.adview;

import android.app.Activity;

public class AppLovinInterstitialAd {
    public static int shown;

    public static void show(Activity activity) { shown++; }
}
