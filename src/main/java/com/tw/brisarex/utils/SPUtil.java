/*
 * Reads and writes strings in the private preferences file named brisarex, obtained through
 * ComicApplication's context on every call.
 */
package com.tw.brisarex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tw.brisarex.ui.ComicApplication;

/**
 * @desc 应用的SharedPreferences
 */
public class SPUtil {
    private static final String NAME = "brisarex";

    private static SharedPreferences sp() {
        return ComicApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public static void put(String key, String value) {
        // apply writes in the background, and a following getString already returns the new value.
        sp().edit().putString(key, value).apply();
    }
}
