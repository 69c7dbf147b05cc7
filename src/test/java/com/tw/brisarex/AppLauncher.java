/*
 * Walks the app screen by screen. Each started activity's intent is launched, and its visible view
 * tree is printed as titles, tabs and list rows along with the latest toast. The intent that
 * activity started in turn becomes the next one, until none was started.
 */
package com.tw.brisarex;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tw.brisarex.ui.LockSettingActivity;
import com.tw.brisarex.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.tw.brisarex.TestApp.idle;
import static com.tw.brisarex.TestApp.start;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app with Robolectric as its host (not a test: surefire's default pattern leaves it out).
 * TestApp starts the stand-in server on a free port and points Constant.PUBLISH_SERVER at it;
 * the launcher starts SplashActivity, follows each activity the app starts, and prints each screen.
 * Run: mvn test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() {
        Intent intent = new Intent().setClass(TestApp.getContext(), SplashActivity.class);
        while (intent != null) {
            Activity activity = start(intentClass(intent), intent);
            idle(3000);
            System.out.println("== " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView());
            if (ShadowToast.getTextOfLatestToast() != null) System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
            // Clearing the toast keeps one screen's message from being printed again under the
            // next.
            ShadowToast.reset();
            // The save button is clicked so the activity it leads to can be picked up as the next
            // intent below.
            if (activity instanceof LockSettingActivity) {
                System.out.println("   (saving the lock setting, lock off)");
                activity.findViewById(R.id.btn_save).performClick();
            }
            // Robolectric hands each started intent out once; null ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> intentClass(Intent intent) {
        try {
            // The intent must name an explicit component; its class name is turned back into the
            // activity class to launch.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(View view) {
        // Views that are not shown are skipped together with their subtrees.
        if (!view.isShown()) return;
        if (view.getId() == R.id.tv_toolbar_title) {
            System.out.println("   title: " + ((TextView) view).getText());
        } else if (view instanceof TabLayout) {
            TabLayout tabs = (TabLayout) view;
            StringBuilder names = new StringBuilder();
            // Tabs A, B and C print as "A | B | C".
            for (int i = 0; i < tabs.getTabCount(); i++) names.append(i == 0 ? "" : " | ").append(tabs.getTabAt(i).getText());
            System.out.println("   tabs: " + names);
        } else if (view instanceof RecyclerView) {
            System.out.println("   rows: " + TestApp.titles((RecyclerView) view, 2000));
            // A list's rows are printed by TestApp.titles, so its children are not walked.
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
