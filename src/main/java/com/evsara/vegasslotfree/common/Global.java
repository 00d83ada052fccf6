package com.evsara.vegasslotfree.common;

public class Global
{
    // Raised by VegasSlotsActivity.update() when a coin pack is credited; CoinsView lowers them once it shows the coins.
    public static boolean isPurchasedCOIN_1000 = false;
    public static boolean isPurchasedCOIN_3200 = false;
    public static boolean isPurchasedCOIN_8000 = false;
    public static boolean isPurchasedCOIN_20000 = false;
    public static boolean isPurchasedCOIN_80000 = false;
    public static boolean isPurchasedCOIN_200000 = false;
}
