/* Stand-in for Amazon's in-app purchases: there is no Amazon store here. Every purchase answers unpaid, so no coins;
   it keeps the coin kind last asked for. */
package com.social.Amazon;

import android.app.Activity;

public class AmazonIAP {
    public static Activity s_activity;
    public static int lastCoinKind = -1;

    public static void registerObserver() { }

    public static void initiate() { }

    public static void buyFeatureCoin(int kind) { lastCoinKind = kind; }
}
