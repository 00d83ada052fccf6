/*
 * Hosts the cocos2d game on a full-screen GL view and connects it to ads, the Chartboost bridge,
 * Amazon purchases and Google Play in-app billing, crediting bought coins into stored player data.
 * onCreate reads the remove-ads flag, shows an AppLovin interstitial unless ads are removed, and
 * starts billing setup asynchronously. If setup succeeds, the seven G_ SKUs are queried and the
 * inventory listener either records remove-ads or consumes one owned coin pack. A purchase started
 * by actuallyBuyProduct is always sent to consumption, and only the consume listener calls update,
 * which adds the coins to the stored "coins" total. mHelper and context are shared by every
 * listener; onDestroy disposes and nulls mHelper, and the consume listener and onActivityResult
 * check for that null.
 */
package com.evsara.vegasslotfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.social.Amazon.AmazonAd;
import com.social.Amazon.AmazonIAP;
import com.social.ChartboostX.ChartboostXBridge;
import com.evsara.vegasslotfree.Layers.CoinsView;
import com.evsara.vegasslotfree.Layers.MainMenuLayer;
import com.evsara.vegasslotfree.common.Global;
import com.evsara.vegasslotfree.common.Macros;
import com.evsara.vegasslotfree.common.SharedPref;
import com.evsara.vegasslotfree.common.SoundManager;
import com.evsara.vegasslotfree.util.IabHelper;
import com.evsara.vegasslotfree.util.IabResult;
import com.evsara.vegasslotfree.util.Inventory;
import com.evsara.vegasslotfree.util.Purchase;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGSize;

/**
 * The activity also serves as the Context that the billing helper, the cocos2d director and the ad
 * and store bridges are given, and it is exposed statically through s_activity.
 */
public class VegasSlotsActivity extends Activity
{
    /**
     * The G_ product IDs are the ones the billing code queries, consumes and credits; they must
     * match the store's product IDs exactly, since update compares them ignoring case but the
     * consume listener compares them case-sensitively.
     */
    public static final String G_SKU_COIN1000   = "com.zallavel.safarianimalslots.coint1k";
    public static final String G_SKU_COIN3200   = "com.mvgcasino.wildlifesafarislots.coin3k2";
    public static final String G_SKU_COIN8000   = "com.zallavel.safarianimalslots.coin8000";
    public static final String G_SKU_COIN20000  = "com.zallavel.safarianimalslots.coin20k";
    public static final String G_SKU_COIN80000  = "com.zallavel.safarianimalslots.coin80k";
    public static final String G_SKU_COIN200000 = "com.zallavel.safarianimalslots.coin200k";
    public static final String G_SKU_REMOVEADS = "com.zallavel.safarianimalslots.removeads";

    /**
     * This A_ family has no remove-ads ID, unlike the G_ family above.
     */
    public static final String A_SKU_COIN1000   = "com.appcycles.wildlifesafarislots.coint1k";
    public static final String A_SKU_COIN3200   = "com.appcycles.wildlifesafarislots.coin3k2";
    public static final String A_SKU_COIN8000   = "com.appcycles.wildlifesafarislots.coin8000";
    public static final String A_SKU_COIN20000  = "com.appcycles.wildlifesafarislots.coin20k";
    public static final String A_SKU_COIN80000  = "com.appcycles.wildlifesafarislots.coin80k";
    public static final String A_SKU_COIN200000 = "com.appcycles.wildlifesafarislots.coin200k";

    /**
     * Log tag shared by every billing log line in this class.
     */
    private static String TAG = "Vegas Slots Activity";
    /**
     * Assigned as the first step of onCreate, so it refers to the most recently created instance
     * of this activity.
     */
    public static Activity s_activity;
    /**
     * Created in onCreate, attached to the director and made the content view, so every cocos2d
     * scene draws into it.
     */
    private CCGLSurfaceView mGLSurfaceView;

    /**
     * Set to this in onCreate before billing setup starts; the billing listeners use it to reach
     * preferences and to build the error dialog.
     */
    Context context;
    /**
     * Read only once, in onCreate, from the "isAdRemoved" preference; buying remove-ads later in
     * the session does not change this field.
     */
    public boolean isAdsRemoved = false;

    //  ---------------------------- CHARTBOOST ---------------------------

    // Google Play
    String CB_GOOGLE_APPID  = "YOUR_CHARTBOOST_GOOGLE_APP_ID";
    /**
     * Used by initSocial only when isGooglePlayVersion is true.
     */
    String CB_GOOGLE_APPSIG = "YOUR_CHARTBOOST_GOOGLE_APP_SIGNATURE";

    // Amazon
    String CB_AMAZON_APPID  = "YOUR_CHARTBOOST_AMAZON_APP_ID";
    /**
     * Used by initSocial only when isGooglePlayVersion is false.
     */
    String CB_AMAZON_APPSIG = "YOUR_CHARTBOOST_AMAZON_APP_SIGNATURE";

    //-----------------------------------------------------------------------------------------

    String appKey = "YOUR_APP_KEY";
    //--------------------------------------------------------------------------------------------

    // ------------------------- PRODUCTION GOOGLE PLAY ------------------------------
	/* Base64-encoded RSA public key */
    public static final String base64EncodedPublicKey  = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

    /**
     * Static store switch: true picks the Google Chartboost credentials and makes
     * VegaSlotHandlerIAP ignore messages; false picks the Amazon credentials and routes coin
     * requests to AmazonIAP.
     */
    public static boolean isGooglePlayVersion = true;

    // The helper object
    IabHelper mHelper;
    // Inventory returned by the last successful query
    private Inventory inventoryActivity;
    // Layer showing the coins number on screen.
    public CoinsView buyCoinLayer;
    // Handler receiving coin purchase requests.
    public VegaSlotHandlerIAP handlerIAP;
    // Handler receiving message
    public static class VegaSlotHandlerIAP extends Handler {

        /**
         * Static nested Handler that initSocial creates, so handlerIAP is null until onCreate
         * reaches initSocial. A coin kind sent in the message Bundle under "BUYCOIN_KIND" only
         * leads to a purchase on the Amazon build; Google Play buys go through actuallyBuyProduct
         * instead.
         */
        @Override
        public void handleMessage(Message msg) {

            // Amazon builds buy coins through AmazonIAP.
            if (!isGooglePlayVersion) {
                // If the Bundle has no "BUYCOIN_KIND" entry, Bundle.getInt returns 0, and that 0
                // is passed on as the kind.
                AmazonIAP.buyFeatureCoin(msg.getData().getInt("BUYCOIN_KIND"));
            }
            super.handleMessage(msg);
        }
    };

    /**
     * The order matters: the ad flag is read before the interstitial decision, billing setup runs
     * in the background, window features are requested before setContentView as Android requires,
     * and the first scene runs only after preferences, sound and the social bridges are
     * initialized.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else so the static reference is valid while the rest of onCreate
        // runs.
        s_activity = this;

		/*Checks if ads are removed*/
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to false, so a fresh install with no stored flag shows ads.
        isAdsRemoved = preferences.getBoolean("isAdRemoved", false);

        // ------------------ PRODUCTION APPLOVIN ---------------------

        AppLovinSdk.initializeSdk(this);

        if (!isAdsRemoved) {
            // This runs before the billing inventory is known, so a remove-ads purchase found by
            // the query only prevents the interstitial from the next launch onward.
            AppLovinInterstitialAd.show(this);
        }


        // Must be assigned before startSetup, because the inventory and consume listeners read it
        // when they run.
        context = this;

        // ------------------ PRODUCTION GOOGLE PLAY --------------------

        String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

        // Create the helper, passing it our context and the public key to verify signatures with
        mHelper = new IabHelper(this, base64EncodedPublicKey);

        // Start setup. This is asynchronous and the specified listener
        // will be called once setup completes.
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            // Runs once setup completes, either way; on success it starts the inventory query.
            public void onIabSetupFinished(IabResult result) {

                // On failure nothing is queried, so owned coin packs are not consumed and credited
                // during this launch.
                if (!result.isSuccess()) {
                    Log.d(TAG, "Problem setting up In-app Billing: " + result);
                    return;
                }

                // Hooray, IAB is fully set up. Query the In App Purchases right now.
                Log.d(TAG, "Hooray, IAB is fully set up! " + result);
                // The query covers the remove-ads item and all six G_ coin packs, the same seven
                // SKUs that update knows about.
                List<String> additionalSkuList = new ArrayList<String>();

                additionalSkuList.add(G_SKU_REMOVEADS);
                additionalSkuList.add(G_SKU_COIN1000);
                additionalSkuList.add(G_SKU_COIN3200);
                additionalSkuList.add(G_SKU_COIN8000);
                additionalSkuList.add(G_SKU_COIN20000);
                additionalSkuList.add(G_SKU_COIN80000);
                additionalSkuList.add(G_SKU_COIN200000);
                try {
                    // The true argument asks the helper to fetch item details as well. If the
                    // helper throws IllegalStateException, the exception is only logged, and the
                    // inventory check is skipped for this launch.
                    mHelper.queryInventoryAsync(true, additionalSkuList, mGotInventoryListener);
                } catch (IllegalStateException ise) {
                    Log.d(TAG, "illeagal state exception on query inventory");
                }
            }
        });

        // Runs right after startSetup returns, so some of the helper's setup may run before debug
        // logging is on.
        mHelper.enableDebugLogging(true);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Full-screen and no-title are both set before setContentView below.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Configure our Window and the EGL Nuts, Bolts and Levers AIE.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // One GL view for the whole game; the director draws every scene into it.
        mGLSurfaceView = new CCGLSurfaceView(this);

        // attach the openGL view to cocos2d
        CCDirector director = CCDirector.sharedDirector();
        director.attachInView(mGLSurfaceView);
        director.setDeviceOrientation(1);
        setContentView(mGLSurfaceView);
        // Read before setScreenSize, so the logged width and height are those the director reports
        // at this point.
        CGSize size = CCDirector.sharedDirector().winSize();
        Log.i("size =", String.format("width = %f, height = %f", size.width, size.height));
        // The game works in a 960 by 640 design size, and Macros.INIT_SIZE_SCALE runs after this
        // call.
        director.setScreenSize(960, 640);
        // 1.0f / 60.0f is about 0.0167 seconds per frame, i.e. 60 frames per second.
        CCDirector.sharedDirector().setAnimationInterval(1.0f / 60.0f);
        CCDirector.sharedDirector().setDisplayFPS(false);

        Macros.INIT_SIZE_SCALE();

        // Both singletons are initialized before MainMenuLayer is built below, and update later
        // reads and writes "coins" through SharedPref.
        SharedPref.initialize();
        SoundManager.sharedSoundManager().initialize();

        // ---------------- INITIALIZE SOCIAL INFRASTRUCTURE ------------------
        initSocial();

        CCScene scene = CCScene.node();
        scene.addChild(new MainMenuLayer());
        // Starts rendering; this is the last step of onCreate.
        CCDirector.sharedDirector().runWithScene(scene);
    }

    // ------------------ PRODUCTION GOOGLE PLAY ------------------

    // Listener that's called when we finish querying the items and subscriptions we own
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {

        // A failed query keeps the earlier inventoryActivity value and changes nothing else.
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {

            if (result.isFailure()) {
                return;
            }
            // Keeps the latest successful inventory on the activity.
            inventoryActivity = inventory;

            // Remove ads is remembered; the first owned coin pack found is consumed.
            boolean adRemoved;
            // The else-if chain does at most one thing per query. Owning remove-ads skips every
            // coin pack on that pass, and coin packs are checked from smallest to largest; for
            // example, owning both the 1000 and 8000 packs consumes only the 1000 pack.
            if (inventory.hasPurchase(G_SKU_REMOVEADS)) {
                // Always true inside this branch, so the stored flag becomes true.
                adRemoved = inventory.hasPurchase(G_SKU_REMOVEADS);
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor = pref.edit();
                editor.putBoolean("isAdRemoved" , adRemoved );
                // commit writes synchronously, so the next onCreate sees the flag.
                editor.commit();
            }
            else if (inventory.hasPurchase(G_SKU_COIN1000)) {
                // The coins are not added here; the consume listener credits them once Google Play
                // confirms consumption.
                mHelper.consumeAsync(inventory.getPurchase(G_SKU_COIN1000), mConsumeFinishedListener);
            }
            else if (inventory.hasPurchase(G_SKU_COIN3200)) {
                mHelper.consumeAsync(inventory.getPurchase(G_SKU_COIN3200), mConsumeFinishedListener);
            } else if (inventory.hasPurchase(G_SKU_COIN8000)) {
                mHelper.consumeAsync(inventory.getPurchase(G_SKU_COIN8000), mConsumeFinishedListener);
            } else if (inventory.hasPurchase(G_SKU_COIN20000)) {
                mHelper.consumeAsync(inventory.getPurchase(G_SKU_COIN20000), mConsumeFinishedListener);
            } else if (inventory.hasPurchase(G_SKU_COIN80000)) {
                mHelper.consumeAsync(inventory.getPurchase(G_SKU_COIN80000), mConsumeFinishedListener);
            } else if (inventory.hasPurchase(G_SKU_COIN200000)) {
                mHelper.consumeAsync(inventory.getPurchase(G_SKU_COIN200000), mConsumeFinishedListener);
            }
        }
    };

    // *******************************************************************************************************************************
    // Google Play functions

    // *******************************************************************************************************************************
    // Google Play in app purchase.

    // Callback for when a purchase is finished
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        // Runs when the billing purchase screen returns its result to the helper through
        // onActivityResult.
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            try
            {
                Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

                // On failure the user sees the IabResult text in a long toast, and nothing is
                // consumed or credited.
                if (result.isFailure()) {
                    Log.d(TAG, "Error purchasing: " + result);
                    Toast.makeText(getApplicationContext(),	"Error purchasing" + result, Toast.LENGTH_LONG).show();
                    return;
                }

                    String sku = purchase.getSku();
                    boolean isSuccess = sku.equalsIgnoreCase(G_SKU_COIN1000);

                    // Every successful purchase, whatever its SKU, goes to consumption; crediting
                    // and the success toast come only from mConsumeFinishedListener.
                    mHelper.consumeAsync(purchase, mConsumeFinishedListener);

            }
            catch (Exception e)
            {
                // Any exception in this callback is shown to the user as a dialog holding the full
                // stack trace text.
                AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                StringWriter sw = new StringWriter();
                e.printStackTrace(new PrintWriter(sw));
                alertDialog.setMessage(sw.toString());
                alertDialog.show();
            }
        }
    };

    // Called when consumption is complete.

    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        // The single place where a completed purchase turns into game data: it maps the SKU to an
        // update call and a toast.
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);

            // if we were disposed of in the meantime, quit.
            if (mHelper == null) return;

            // Matching here uses case-sensitive equals, so a SKU differing only in case is not
            // credited even though update would accept it.
            if (result.isSuccess()) {
                // successfully consumed, so credit the purchased item
                if (purchase.getSku().equals(G_SKU_COIN1000)) {
                    // Example: with 500 stored coins, consuming the 1000 pack makes update store
                    // 1500 under "coins".
                    update(context, purchase.getSku());
                    Toast.makeText(getApplicationContext(),	"1000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
                } else if (purchase.getSku().equals(G_SKU_COIN3200)) {
                    update(context, purchase.getSku());
                    Toast.makeText(getApplicationContext(),	"3200 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
                } else if (purchase.getSku().equals(G_SKU_COIN8000)) {
                    update(context, purchase.getSku());
                    Toast.makeText(getApplicationContext(),	"8000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
                } else if (purchase.getSku().equals(G_SKU_COIN20000)) {
                    update(context, purchase.getSku());
                    Toast.makeText(getApplicationContext(),	"20000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
                } else if (purchase.getSku().equals(G_SKU_COIN80000)) {
                    update(context, purchase.getSku());
                    Toast.makeText(getApplicationContext(),	"80000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
                } else if (purchase.getSku().equals(G_SKU_COIN200000)) {
                    update(context, purchase.getSku());
                    Toast.makeText(getApplicationContext(),	"200000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
                } else if (purchase.getSku().equals(G_SKU_REMOVEADS)) {
                    // Here the toast comes before update; update stores isAdRemoved as true and
                    // adds 0 coins.
                    Toast.makeText(getApplicationContext(), "Congratulations! Ads have been removed", Toast.LENGTH_LONG).show();
                    update(context, G_SKU_REMOVEADS);
                }

                Log.d(TAG, "Consumption successful. Provisioning.");
            }
            else {
                // Nothing is credited when consumption fails.
                Log.d(TAG, "Error while consuming: " + result);
            }
            Log.d(TAG, "End consumption flow.");
        }
    };


    /**
     * The helper gets the first chance at every result. super is called only when the helper
     * exists and does not handle the result; after onDestroy nulls mHelper, neither is called.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Pass on the activity result to the helper for handling
        if (mHelper != null && !mHelper.handleActivityResult(requestCode, resultCode, data)) {
            // not handled, so handle it ourselves
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Google Play entry point for a purchase. The request code 10001 goes to the helper with the
     * launch, and results come back through onActivityResult; the developer payload is empty.
     */
    public void actuallyBuyProduct(String SKU)
    {
        Log.d(TAG, "actuallyBuyProduct and SKU" + SKU);
        // After onDestroy mHelper is null, so the call does nothing and shows no message.
        if (mHelper != null)
        {
            try
            {
                mHelper.launchPurchaseFlow(this, SKU, 10001, mPurchaseFinishedListener, "");
            }
            catch (IllegalStateException e)
            {
                // The purchase is dropped, and the user is asked to retry with a short toast.
                Toast.makeText(this, "Please retry in a few seconds.", Toast.LENGTH_SHORT).show();
            }

        }
    }

    //*******************************************************************************************************************************
    //Updating of the playerdata
    public static void update(Context context , String SKU)
    {
        // Matches the SKU ignoring case and sets the matching Global purchase flag. A coin SKU
        // adds its amount, remove-ads adds 0, and an unknown SKU adds 0; in every case the "coins"
        // total is read and written back. Example: 200 stored coins and SKU G_SKU_COIN3200 give
        // 3400.
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        int nCoin = 0;
        if (G_SKU_COIN1000.equalsIgnoreCase(SKU))
        {
            nCoin = 1000;
            Global.isPurchasedCOIN_1000 = true;
            preferences.edit().putBoolean(G_SKU_COIN1000, false);
        }
        else if (G_SKU_COIN3200.equalsIgnoreCase(SKU))
        {
            nCoin = 3200;
            Global.isPurchasedCOIN_3200 = true;
            preferences.edit().putBoolean(G_SKU_COIN3200, false);
        }
        else if (G_SKU_COIN8000.equalsIgnoreCase(SKU))
        {
            nCoin = 8000;
            Global.isPurchasedCOIN_8000 = true;
            preferences.edit().putBoolean(G_SKU_COIN8000, false);
        }
        else if (G_SKU_COIN20000.equalsIgnoreCase(SKU))
        {
            nCoin = 20000;
            Global.isPurchasedCOIN_20000 = true;
            preferences.edit().putBoolean(G_SKU_COIN20000, false);
        }
        else if (G_SKU_COIN80000.equalsIgnoreCase(SKU))
        {
            nCoin = 80000;
            Global.isPurchasedCOIN_80000 = true;
            preferences.edit().putBoolean(G_SKU_COIN80000, false);
        }
        else if (G_SKU_COIN200000.equalsIgnoreCase(SKU))
        {
            nCoin = 200000;
            Global.isPurchasedCOIN_200000 = true;
            preferences.edit().putBoolean(G_SKU_COIN200000, false);
        }
        else if (G_SKU_REMOVEADS.equalsIgnoreCase(SKU))
        {
            final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = pref.edit();

            // The remove-ads branch leaves nCoin at 0, so only this preference changes.
            editor.putBoolean("isAdRemoved", true);

            editor.commit();
        }

        // Read, add, write through SharedPref with int arithmetic; two updates running at once
        // could each read the same starting total.
        int currentCoin = SharedPref.getIntValue("coins", 0);
        currentCoin += nCoin;
        SharedPref.putValue("coins", currentCoin);
    }
    public static void requestFacebookLogin()
    {

    }

    //*******************************************************************************************************************************

    // Social Infrastructure along with their respective activities
    // *****************************************************************************************************************************
    public void initSocial() {

        // Chartboost
        ChartboostXBridge.initChartboostXBridge(this);
        // Chooses which credential pair the bridge gets; both values are set before install is
        // called.
        if (isGooglePlayVersion)
        {
            ChartboostXBridge.setAppId(CB_GOOGLE_APPID);
            ChartboostXBridge.setAppSignature(CB_GOOGLE_APPSIG);
        }
        else
        {
            ChartboostXBridge.setAppId(CB_AMAZON_APPID);
            ChartboostXBridge.setAppSignature(CB_AMAZON_APPSIG);
        }

        // install runs after the ID and signature are set, and the two cache calls run only after
        // install.
        ChartboostXBridge.install();
        ChartboostXBridge.cacheMoreApps();
        ChartboostXBridge.cacheInterstitial();

        // Activity used by the Amazon in-app purchases
        AmazonIAP.s_activity = this;

        // Init Handler to receive coin purchase requests
        handlerIAP = new VegaSlotHandlerIAP();
    }

    /**
     * Runs on every start, so the Chartboost bridge and the Amazon observer are notified each time
     * the activity becomes visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        ChartboostXBridge.onStart();
        AmazonIAP.registerObserver();
    }

    /**
     * Pauses music and the director so the game loop stops while the activity is not in front.
     */
    @Override
    public void onPause() {
        super.onPause();
        SoundManager.sharedSoundManager().pauseMusic();
        CCDirector.sharedDirector().onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        ChartboostXBridge.onStop();
    }

    /**
     * On every resume, sound and the director restart, AmazonIAP.initiate is called, and the
     * Chartboost bridge is initialized again with this activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        SoundEngine.sharedEngine().resumeSound();
        CCDirector.sharedDirector().onResume();
        AmazonIAP.initiate();
        ChartboostXBridge.initChartboostXBridge(this);
    }

    /**
     * Music stops and the director ends before the SDKs are torn down. mHelper is then disposed
     * and set to null, so a billing callback that arrives later returns early in the consume
     * listener.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        SoundManager.sharedSoundManager().stopMusic();
        CCDirector.sharedDirector().end();

        ChartboostXBridge.onDestroy();
        AmazonAd.destroy();

        if (mHelper != null) mHelper.dispose();
        mHelper = null;
    }

    /**
     * The back key first goes to the Chartboost bridge; only when it returns false does the
     * activity take its default back action.
     */
    @Override
    public void onBackPressed() {

        // If a Chartboost view exists, close it and return
        if(ChartboostXBridge.onBackPressed())
            return;
        else
        {
            super.onBackPressed();
        }
    }

    /* Moregame. */
    public void moreGames() {
        // Public hook for the game's more-games action, passed on to the Chartboost bridge.
        ChartboostXBridge.showMoreApps();
    }
}
