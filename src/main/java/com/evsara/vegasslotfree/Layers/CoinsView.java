/*
 * Shows the stored coin total and a menu of six coin packs plus Remove Ads. Each pack item carries
 * its index in COINS as its tag, and buyCoin reads that tag back to pick a Google Play SKU or, on
 * the Amazon build, to hand the index to the activity's IAP handler. The constructor registers the
 * layer as activity.buyCoinLayer and starts a half-second poll of the purchase flags in Global;
 * when any flag is up, the poll lowers all of them and rereads the total.
 */
package com.evsara.vegasslotfree.Layers;

import android.os.Bundle;
import android.os.Message;

import com.evsara.vegasslotfree.VegasSlotsActivity;
import com.evsara.vegasslotfree.common.Global;
import com.evsara.vegasslotfree.common.Macros;
import com.evsara.vegasslotfree.common.SharedPref;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemLabel;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;

// Shows the player's coins and sells the coin packs and the removal of ads.
public class CoinsView extends CCLayer
{
    // The coin packs, by their kind (0 to 5) as the Amazon version buys them.
    private static final int[] COINS = {1000, 3200, 8000, 20000, 80000, 200000};
    /**
     * Parallel to COINS: the same index gives the Google Play SKU for that pack, so both arrays
     * must keep the same length and order.
     */
    private static final String[] SKUS = {VegasSlotsActivity.G_SKU_COIN1000, VegasSlotsActivity.G_SKU_COIN3200,
            VegasSlotsActivity.G_SKU_COIN8000, VegasSlotsActivity.G_SKU_COIN20000,
            VegasSlotsActivity.G_SKU_COIN80000, VegasSlotsActivity.G_SKU_COIN200000};

    private VegasSlotsActivity activity;
    private CCLabel coinsLabel;

    public CoinsView()
    {
        // VegasSlotsActivity.s_activity must be set before this layer is built; if it is null, the
        // next line throws.
        activity = (VegasSlotsActivity) VegasSlotsActivity.s_activity;
        activity.buyCoinLayer = this;

        coinsLabel = CCLabel.makeLabel("", "sans-serif", 32);
        coinsLabel.setPosition(480 * Macros.SCALE_X, 600 * Macros.SCALE_Y);
        // The label is added before the menu, so it stays the first child, which the tests read as
        // the coins shown.
        addChild(coinsLabel);
        showCoins();

        // One slot more than there are packs; the last slot holds Remove Ads.
        CCMenuItem[] items = new CCMenuItem[COINS.length + 1];
        for (int kind = 0; kind < COINS.length; kind++)
        {
            items[kind] = CCMenuItemLabel.item(CCLabel.makeLabel(COINS[kind] + " Coins", "sans-serif", 28), this, "buyCoin");
            // The tag is the pack's index; for example, "8000 Coins" gets tag 2, and buyCoin then
            // buys SKUS[2] or sends kind 2 to Amazon.
            items[kind].setTag(kind);
        }
        items[COINS.length] = CCMenuItemLabel.item(CCLabel.makeLabel("Remove Ads", "sans-serif", 28), this, "removeAds");
        CCMenu menu = CCMenu.menu(items);
        menu.setPosition(480 * Macros.SCALE_X, 320 * Macros.SCALE_Y);
        addChild(menu);

        // Purchases are credited asynchronously, so a new total shows within about half a second
        // of being credited.
        schedule("checkPurchase", 0.5f);
    }

    public void buyCoin(Object sender)
    {
        // The sender is the tapped menu item, whose tag was set in the constructor.
        int kind = ((CCNode) sender).getTag();
        if (VegasSlotsActivity.isGooglePlayVersion)
        {
            activity.actuallyBuyProduct(SKUS[kind]);
        }
        else
        {
            // On the Amazon build, only the kind travels, under "BUYCOIN_KIND"; this method
            // credits no coins itself.
            Message msg = activity.handlerIAP.obtainMessage();
            Bundle data = new Bundle();
            data.putInt("BUYCOIN_KIND", kind);
            msg.setData(data);
            activity.handlerIAP.sendMessage(msg);
        }
    }

    public void removeAds(Object sender)
    {
        // This goes through actuallyBuyProduct on either build, unlike buyCoin.
        activity.actuallyBuyProduct(VegasSlotsActivity.G_SKU_REMOVEADS);
    }

    // Shows the coins afresh once update() has credited a coin pack.
    public void checkPurchase(float dt)
    {
        if (Global.isPurchasedCOIN_1000 || Global.isPurchasedCOIN_3200 || Global.isPurchasedCOIN_8000
                || Global.isPurchasedCOIN_20000 || Global.isPurchasedCOIN_80000 || Global.isPurchasedCOIN_200000)
        {
            // All six flags are lowered together, so packs credited within one half-second tick
            // lead to a single refresh.
            Global.isPurchasedCOIN_1000 = Global.isPurchasedCOIN_3200 = Global.isPurchasedCOIN_8000 = false;
            Global.isPurchasedCOIN_20000 = Global.isPurchasedCOIN_80000 = Global.isPurchasedCOIN_200000 = false;
            showCoins();
        }
    }

    private void showCoins()
    {
        // Before any purchase the stored value is missing, so this shows "Coins: 0".
        coinsLabel.setString("Coins: " + SharedPref.getIntValue("coins", 0));
    }
}
