/* Stand-in for the Google Play billing helper: there is no billing service here. It answers unpaid and owns
   nothing until a test's own call to setPaid or addOwnedPurchase; its answers reach the main looper a moment
   later, as a bound service's do. */
package com.evsara.vegasslotfree.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class IabHelper {
    public interface OnIabSetupFinishedListener { void onIabSetupFinished(IabResult result); }
    public interface QueryInventoryFinishedListener { void onQueryInventoryFinished(IabResult result, Inventory inv); }
    public interface OnIabPurchaseFinishedListener { void onIabPurchaseFinished(IabResult result, Purchase info); }
    public interface OnConsumeFinishedListener { void onConsumeFinished(Purchase purchase, IabResult result); }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<String> owned = new HashSet<String>();
    private boolean setupDone, disposed, paid;

    /**
     * The context and key are ignored here; the real helper keeps the key to verify purchase
     * signatures.
     */
    public IabHelper(Context context, String base64PublicKey) { }

    public void enableDebugLogging(boolean enable) { }

    public void setPaid(boolean paid) { this.paid = paid; }

    public void addOwnedPurchase(String sku) { owned.add(sku); }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        post(new Runnable() { public void run() {
            setupDone = true;
            listener.onIabSetupFinished(new IabResult(0, "Setup successful."));
        }});
    }

    public void queryInventoryAsync(boolean querySkuDetails, List<String> skus, final QueryInventoryFinishedListener listener) {
        checkSetupDone();
        final Inventory inventory = new Inventory();
        for (String sku : skus) if (owned.contains(sku)) inventory.addPurchase(new Purchase(sku));
        post(new Runnable() { public void run() {
            listener.onQueryInventoryFinished(new IabResult(0, "Inventory refresh successful."), inventory);
        }});
    }

    public void launchPurchaseFlow(Activity act, final String sku, int requestCode,
                                   final OnIabPurchaseFinishedListener listener, String payload) {
        checkSetupDone();
        post(new Runnable() { public void run() {
            if (!paid) {
                listener.onIabPurchaseFinished(new IabResult(3, "Billing unavailable: unpaid."), null);
                return;
            }
            owned.add(sku);
            listener.onIabPurchaseFinished(new IabResult(0, "Success"), new Purchase(sku));
        }});
    }

    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
        owned.remove(purchase.getSku());
        post(new Runnable() { public void run() {
            listener.onConsumeFinished(purchase, new IabResult(0, "Successful consume of sku " + purchase.getSku()));
        }});
    }

    /**
     * This always returns false, whereas the real helper handles the result of its own purchase
     * request and returns true.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) { return false; }

    /**
     * This only raises a flag that drops pending answers; the real helper also unbinds the billing
     * service.
     */
    public void dispose() { disposed = true; }

    private void checkSetupDone() {
        if (!setupDone || disposed) throw new IllegalStateException("IAB helper is not set up.");
    }

    private void post(final Runnable answer) {
        handler.postDelayed(new Runnable() { public void run() { if (!disposed) answer.run(); } }, 100);
    }
}
