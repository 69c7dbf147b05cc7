/*
 * Reads and writes booleans and strings in the private preferences file named lock, reached
 * through ComicApplication's context.
 */
package com.tw.brisarex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tw.brisarex.ui.ComicApplication;

/**
 * @desc 应用锁的SharedPreferences
 */
public class LockSPUtil {
    private static final String NAME = "lock";

    private static SharedPreferences sp() {
        // Looked up on every call rather than cached in a field.
        return ComicApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static void put(String key, boolean value) {
        // apply saves in the background without reporting failure, and reads made right after
        // already see the new value.
        sp().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public static void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
