/*
 * Shows the full-screen splash layout, then moves on to the first-run lock settings, the lock
 * screen or the main screen. The timing comes from UcmManager configuration. If the opening-ad
 * setting is not "1", or the ad switch is "0" or "1", it jumps at once. Any other switch value
 * schedules a jump on mFlashHandler after "splash_time" milliseconds. hasJump and adFinished guard
 * that delayed jump, and onDestroy drops it if the activity goes away first.
 */
package com.tw.brisarex.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tw.brisarex.R;
import com.tw.brisarex.ucm.UcmManager;
import com.tw.brisarex.utils.ComicLog;
import com.tw.brisarex.utils.LockSPUtil;

public class SplashActivity extends Activity {

    /**
     * Created along with the activity on the main thread, so the delayed jump runs there too.
     */
    Handler mFlashHandler = new Handler();
    LinearLayout ll_layout;
    ViewGroup viewGroup;
    TextView adTextView;
    /**
     * Both flags are checked when the delayed jump fires. hasJump is set before navigating, so
     * that runnable starts the next screen at most once.
     */
    boolean adFinished = false;
    boolean hasJump = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ad_full);
        ll_layout = findViewById(R.id.ll_layout);
        viewGroup = findViewById(R.id.adsRl);
        //根据开屏广告配置决定跳转时机
        try {
            if (UcmManager.getInstance().getConfig(UcmManager.CONFIG_AD_OPEN_1).equals("1")) {
                if (UcmManager.getInstance().getConfig(UcmManager.CONFIG_AD_SWITCH_1).equals("0")) {
                    ComicLog.e("ad_test", ">>>>>>>>>实例化开屏广告");
                    gotoNextActivity();
                }
                //直接跳转
                else if (UcmManager.getInstance().getConfig(UcmManager.CONFIG_AD_SWITCH_1).equals("1")) {
                    gotoNextActivity();
                }
                //超过配置的开屏时间后强制跳转
                else {
                    // Example: a splash_time of "3000" moves on after 3000 ms unless the activity
                    // is destroyed first.
                    mFlashHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!adFinished) {
                                if (!hasJump) {
                                    ComicLog.e("ad_test", "5秒强制跳转");
                                    hasJump = true;
                                    gotoNextActivity();
                                }
                            }
                        }
                    }, Integer.valueOf(UcmManager.getInstance().getConfig("splash_time")));
                    ComicLog.e("splashtime:" + UcmManager.getInstance().getConfig("splash_time"));
                }
            } else {
                gotoNextActivity();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            gotoNextActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //退出时取消未到时间的跳转
        mFlashHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 转换dip为px
     *
     * @param context
     * @param dpValue
     * @return
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 gives
        // 4.5 + 0.5 = 5 px.
        return (int) (dpValue * scale + 0.5f);
    }

    private void gotoNextActivity() {
        // firstload defaults to true, so only the first launch reaches LockSettingActivity. The
        // flag is cleared before that screen starts, so later launches take the else branch.
        if (LockSPUtil.getBoolean("firstload", true)) {
            LockSPUtil.put("firstload", false);
            Intent intent = new Intent(this, LockSettingActivity.class);
            intent.putExtra("firstload", true);
            startActivity(intent);
            finish();
        } else {

            // Later launches show the lock screen when the lock tool is enabled and the main
            // screen otherwise. Every branch calls finish, so Back does not return to the splash.
            if (ComicApplication.isIsOpenLockTool()) {
                Intent intent = new Intent(this, LockActivity.class);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

}
