package com.tw.brisarex.ui;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.tw.brisarex.been.UserBeen;
import com.tw.brisarex.ucm.UcmManager;
import com.tw.brisarex.utils.LockSPUtil;
import com.tw.brisarex.utils.SPUtil;

public class ComicApplication extends Application {
    private static final String KEY_USER = "user";
    private static Context sContext;
    private static UserBeen mUserBeen;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        Fresco.initialize(this);
        String user = SPUtil.getString(KEY_USER, "");
        mUserBeen = TextUtils.isEmpty(user) ? null : JSON.parseObject(user, UserBeen.class);
        UcmManager.getInstance().init(this);
    }

    public static Context getContext() {
        return sContext;
    }

    public static UserBeen getmUserBeen() {
        return mUserBeen;
    }

    /** Keeps the signed-in user, also for the next start. */
    public static void setmUserBeen(UserBeen userBeen) {
        mUserBeen = userBeen;
        SPUtil.put(KEY_USER, userBeen == null ? "" : JSON.toJSONString(userBeen));
    }

    public static boolean isIsOpenLockTool() {
        return LockSPUtil.getBoolean(LockSettingActivity.KEY_OPEN, false);
    }
}
