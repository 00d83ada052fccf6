/* Stand-in for the billing helper's inventory: the owned purchases by SKU. */
package com.evsara.vegasslotfree.util;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
    private final Map<String, Purchase> purchases = new HashMap<String, Purchase>();

    void addPurchase(Purchase purchase) { purchases.put(purchase.getSku(), purchase); }

    public boolean hasPurchase(String sku) { return purchases.containsKey(sku); }

    public Purchase getPurchase(String sku) { return purchases.get(sku); }
}
