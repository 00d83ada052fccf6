/*
 * Keeps one static SharedPreferences for reading and writing integers. initialize() must run after
 * the activity is set and before any get or put; otherwise preferences is still null.
 */
package com.evsara.vegasslotfree.common;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evsara.vegasslotfree.VegasSlotsActivity;

// The player's data, kept in the activity's default SharedPreferences.
public class SharedPref
{
    private static SharedPreferences preferences;

    public static void initialize()
    {
        preferences = PreferenceManager.getDefaultSharedPreferences(VegasSlotsActivity.s_activity);
    }

    public static int getIntValue(String key, int defValue)
    {
        return preferences.getInt(key, defValue);
    }

    public static void putValue(String key, int value)
    {
        // commit() writes synchronously, so the value is stored before this returns.
        preferences.edit().putInt(key, value).commit();
    }
}
