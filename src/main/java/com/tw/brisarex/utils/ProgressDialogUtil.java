/*
 * Keeps at most one progress dialog. Showing a new one first dismisses the previous one, and
 * dismiss always clears the stored dialog.
 */
package com.tw.brisarex.utils;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressDialogUtil {
    private static ProgressDialog sDialog;

    public static void showDefaultDialog(Context context) {
        dismiss();
        sDialog = new ProgressDialog(context);
        sDialog.setMessage("加载中...");
        sDialog.setCancelable(true);
        sDialog.show();
    }

    public static void dismiss() {
        try {
            if (sDialog != null && sDialog.isShowing()) sDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared even when dismissing threw, so the next show starts fresh.
        sDialog = null;
    }
}
