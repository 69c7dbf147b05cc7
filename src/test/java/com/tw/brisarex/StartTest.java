package com.tw.brisarex;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tw.brisarex.ui.ComicApplication;
import com.tw.brisarex.ui.LockActivity;
import com.tw.brisarex.ui.LockSettingActivity;
import com.tw.brisarex.ui.MainActivity;
import com.tw.brisarex.ui.SplashActivity;
import com.tw.brisarex.utils.LockSPUtil;
import com.tw.brisarex.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.tw.brisarex.TestApp.idle;
import static com.tw.brisarex.TestApp.next;
import static com.tw.brisarex.TestApp.start;
import static com.tw.brisarex.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunGoesThroughLockSettingToMain() {
        SplashActivity splash = start(SplashActivity.class, new Intent());
        Intent setting = next(splash, LockSettingActivity.class);
        assertTrue(setting.getBooleanExtra("firstload", false));
        LockSettingActivity lockSetting = start(LockSettingActivity.class, setting);
        lockSetting.findViewById(R.id.btn_save).performClick();
        MainActivity main = start(MainActivity.class, next(lockSetting, MainActivity.class));
        assertEquals(4, ((TabLayout) main.findViewById(R.id.main_tab_layout)).getTabCount());
        assertFalse(ComicApplication.isIsOpenLockTool());
    }

    @Test
    public void lockAsksForItsPassword() {
        LockSettingActivity setting = start(LockSettingActivity.class, new Intent());
        ((CheckBox) setting.findViewById(R.id.cb_lock)).setChecked(true);
        setting.findViewById(R.id.btn_save).performClick();
        assertEquals("请设置应用锁密码", ShadowToast.getTextOfLatestToast());
        assertFalse(ComicApplication.isIsOpenLockTool());
        ((TextView) setting.findViewById(R.id.et_password)).setText("1234");
        setting.findViewById(R.id.btn_save).performClick();
        assertTrue(ComicApplication.isIsOpenLockTool());
        assertNull(shadowOf(setting).getNextStartedActivity());

        LockSPUtil.put("firstload", false);
        LockActivity lock = start(LockActivity.class, next(start(SplashActivity.class, new Intent()), LockActivity.class));
        ((TextView) lock.findViewById(R.id.et_password)).setText("0000");
        lock.findViewById(R.id.btn_unlock).performClick();
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(lock.isFinishing());
        ((TextView) lock.findViewById(R.id.et_password)).setText("1234");
        lock.findViewById(R.id.btn_unlock).performClick();
        next(lock, MainActivity.class);
    }

    @Test
    public void splashWaitsSplashTimeWhenAdIsOn() {
        LockSPUtil.put("firstload", false);
        SPUtil.put("ad_open", "1");
        SPUtil.put("ad_switch", "2");
        SPUtil.put("splash_time", "500");
        SplashActivity splash = start(SplashActivity.class, new Intent());
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        next(splash, MainActivity.class);
    }

    @Test
    public void launchTipsShownOncePerFactor() {
        start(MainActivity.class, new Intent());
        waitFor(() -> ShadowToast.showedToast("欢迎使用brisarex漫画"));
        assertEquals("20261201", SPUtil.getString("factor", ""));
        ShadowToast.reset();
        start(MainActivity.class, new Intent());
        idle(1500);
        assertFalse(ShadowToast.showedToast("欢迎使用brisarex漫画"));
    }
}
