/*
 * Robolectric tests drive the whole game through its menus. start builds the activity and then
 * idles the main looper, so that the billing stub's delayed answers and CoinsView's half-second
 * poll run. tap finds a menu item by its label text anywhere in the running scene, activates it
 * and idles again. Assertions read the stored preferences, the coins label, the latest toast and
 * the counters kept by the stubs. Some of that stub state is static, so tests compare against a
 * value read beforehand or restore a flag in finally.
 */
package com.evsara.vegasslotfree;

import static android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.applovin.adview.AppLovinInterstitialAd;
import com.evsara.vegasslotfree.Layers.MainMenuLayer;
import com.social.Amazon.AmazonIAP;
import com.social.ChartboostX.ChartboostXBridge;

import java.time.Duration;

import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemLabel;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.sound.SoundEngine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VegasSlotsActivityTest {

    // Starts the game and lets billing set up.
    private static VegasSlotsActivity start() {
        VegasSlotsActivity activity = Robolectric.buildActivity(VegasSlotsActivity.class).setup().get();
        settle();
        return activity;
    }

    private static void settle() {
        // One second covers a chain of the helper's 100 ms answers (for example, setup at 100 ms,
        // inventory at 200 ms, consume at 300 ms) and CoinsView's poll at 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static CCMenuItem item(CCNode node, String text) {
        // This is a depth-first search that returns the first matching label. When nothing
        // matches, it returns null, and tap then throws.
        for (CCNode child : node.getChildren()) {
            if (child instanceof CCMenuItemLabel && ((CCMenuItemLabel) child).getLabel().getString().equals(text))
                return (CCMenuItem) child;
            CCMenuItem found = item(child, text);
            if (found != null) return found;
        }
        return null;
    }

    private static void tap(String text) {
        item(CCDirector.sharedDirector().getRunningScene(), text).activate();
        settle();
    }

    private static SharedPreferences preferences(VegasSlotsActivity activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity);
    }

    private static String coinsShown(VegasSlotsActivity activity) {
        // This depends on the coins label being CoinsView's first child.
        return ((CCLabel) activity.buyCoinLayer.getChildren().get(0)).getString();
    }

    @Test
    public void startRunsTheMainMenuFullscreenWithMusic() {
        VegasSlotsActivity activity = start();
        assertTrue(CCDirector.sharedDirector().getRunningScene().getChildren().get(0) instanceof MainMenuLayer);
        assertTrue((activity.getWindow().getAttributes().flags & FLAG_FULLSCREEN) != 0);
        assertTrue(SoundEngine.sharedEngine().isPlaying());
        assertEquals("Coins: 0", coinsShown(activity));
    }

    @Test
    public void startShowsAnInterstitial() {
        // The counter is static and grows across tests, so only the increase is checked.
        int shown = AppLovinInterstitialAd.shown;
        start();
        assertEquals(shown + 1, AppLovinInterstitialAd.shown);
    }

    @Test
    public void billingAtStartCreditsAnOwnedCoinPackAndRestoresRemovedAds() {
        ActivityController<VegasSlotsActivity> controller = Robolectric.buildActivity(VegasSlotsActivity.class).setup();
        // The pack is owned before the looper idles, so it is already there when setup finishes
        // and the inventory is queried.
        controller.get().mHelper.addOwnedPurchase(VegasSlotsActivity.G_SKU_COIN8000);
        settle();
        assertEquals(8000, preferences(controller.get()).getInt("coins", 0));
        assertEquals("Coins: 8000", coinsShown(controller.get()));

        controller = Robolectric.buildActivity(VegasSlotsActivity.class).setup();
        controller.get().mHelper.addOwnedPurchase(VegasSlotsActivity.G_SKU_REMOVEADS);
        settle();
        assertTrue(preferences(controller.get()).getBoolean("isAdRemoved", false));
    }

    @Test
    public void boughtCoinPackIsCreditedAndShown() {
        VegasSlotsActivity activity = start();
        // Without this, the helper answers every purchase as unpaid.
        activity.mHelper.setPaid(true);
        tap("3200 Coins");
        assertEquals("3200 Coins Bought Successfully!", ShadowToast.getTextOfLatestToast());
        assertEquals(3200, preferences(activity).getInt("coins", 0));
        assertEquals("Coins: 3200", coinsShown(activity));
    }

    @Test
    public void coinPackBoughtBeforeSetupOrUnpaidGivesNoCoins() {
        // There is no settle here, so billing setup has not answered yet when the first tap comes.
        VegasSlotsActivity activity = Robolectric.buildActivity(VegasSlotsActivity.class).setup().get();
        tap("1000 Coins");
        assertEquals("Please retry in a few seconds.", ShadowToast.getTextOfLatestToast());

        // tap settled after the first purchase, so setup is done now, but the helper is still
        // unpaid and the purchase fails.
        tap("1000 Coins");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error purchasing"));
        assertEquals(0, preferences(activity).getInt("coins", 0));
        assertEquals("Coins: 0", coinsShown(activity));
    }

    @Test
    public void removeAdsBoughtStopsTheNextInterstitial() {
        VegasSlotsActivity activity = start();
        activity.mHelper.setPaid(true);
        tap("Remove Ads");
        assertEquals("Congratulations! Ads have been removed", ShadowToast.getTextOfLatestToast());
        assertTrue(preferences(activity).getBoolean("isAdRemoved", false));

        // The count is read before a fresh start, which finds isAdRemoved stored and shows no
        // interstitial.
        int shown = AppLovinInterstitialAd.shown;
        start();
        assertEquals(shown, AppLovinInterstitialAd.shown);
    }

    @Test
    public void amazonVersionBuysCoinsThroughAmazon() {
        // The flag is static, so it is restored in finally to keep the other tests on the Google
        // Play path.
        VegasSlotsActivity.isGooglePlayVersion = false;
        try {
            VegasSlotsActivity activity = start();
            tap("20000 Coins");
            // 20000 is at index 3 in CoinsView's COINS, and that index is the kind sent.
            assertEquals(3, AmazonIAP.lastCoinKind);
            assertEquals(0, preferences(activity).getInt("coins", 0));
        } finally {
            VegasSlotsActivity.isGooglePlayVersion = true;
        }
    }

    @Test
    public void backClosesMoreGamesThenFinishes() {
        VegasSlotsActivity activity = start();
        tap("More Games");
        assertTrue(ChartboostXBridge.isMoreAppsOpen());

        // The first back press only closes the more-apps view that is open.
        activity.onBackPressed();
        assertFalse(ChartboostXBridge.isMoreAppsOpen());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecyclePausesResumesAndEndsMusicAndDirector() {
        ActivityController<VegasSlotsActivity> controller = Robolectric.buildActivity(VegasSlotsActivity.class).setup();
        controller.pause();
        assertFalse(SoundEngine.sharedEngine().isPlaying());
        assertTrue(CCDirector.sharedDirector().getIsPaused());

        controller.resume();
        assertTrue(SoundEngine.sharedEngine().isPlaying());
        assertFalse(CCDirector.sharedDirector().getIsPaused());

        // Destroying the activity ends the director, so no scene runs; it stops the sound, which
        // leaves 0; and it releases the billing helper.
        controller.pause().stop().destroy();
        assertEquals(0, SoundEngine.sharedEngine().getSound());
        assertNull(CCDirector.sharedDirector().getRunningScene());
        assertNull(controller.get().mHelper);
    }
}
