/*
 * Writes error messages to the Android log under a tag, the fixed one by default, and skips all
 * output while flag is true.
 */
package com.tw.brisarex.utils;

import android.util.Log;

public class ComicLog {
    //发布版本为true：不输出日志和异常堆栈
    public static boolean flag = false;

    private static final String TAG = "brisarex";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (!flag) Log.e(tag, String.valueOf(msg));
    }
}
