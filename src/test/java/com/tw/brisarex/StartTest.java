package com.tw.brisarex;

import android.content.Intent;

import com.tw.brisarex.ui.LockSettingActivity;
import com.tw.brisarex.ui.MainActivity;
import com.tw.brisarex.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunGoesThroughLockSettingToMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LockSettingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("firstload", false));
        LockSettingActivity setting = Robolectric.buildActivity(LockSettingActivity.class, next).setup().get();
        setting.findViewById(R.id.btn_save).performClick();
        Intent main = shadowOf(setting).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        android.support.design.widget.TabLayout tabs = activity.findViewById(R.id.main_tab_layout);
        assertEquals(4, tabs.getTabCount());
    }
}
