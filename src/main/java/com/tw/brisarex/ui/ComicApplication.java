/*
 * Starts app-wide services when the process starts and holds process-wide state: the application
 * context, the current UserBeen, and a lookup of the lock setting. Fresco is initialized in
 * onCreate, before any activity can show a SimpleDraweeView, and UcmManager is initialized right
 * after it.
 */
package com.tw.brisarex.ui;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.tw.brisarex.been.UserBeen;
import com.tw.brisarex.ucm.UcmManager;
import com.tw.brisarex.utils.LockSPUtil;

public class ComicApplication extends Application {
    private static Context sContext;
    private static UserBeen mUserBeen;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        Fresco.initialize(this);
        UcmManager.getInstance().init(this);
    }

    public static Context getContext() {
        return sContext;
    }

    public static UserBeen getmUserBeen() {
        return mUserBeen;
    }

    public static void setmUserBeen(UserBeen userBeen) {
        mUserBeen = userBeen;
    }

    public static boolean isIsOpenLockTool() {
        // Reads LockSettingActivity.KEY_OPEN from LockSPUtil and gives false when it was never
        // set.
        return LockSPUtil.getBoolean(LockSettingActivity.KEY_OPEN, false);
    }
}
