package com.tw.brisarex;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tw.brisarex.frament.ShoucangFragment;
import com.tw.brisarex.ui.ComicApplication;
import com.tw.brisarex.ui.ComicItemActivity;
import com.tw.brisarex.ui.LoginActivity;
import com.tw.brisarex.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.tw.brisarex.TestApp.fragment;
import static com.tw.brisarex.TestApp.next;
import static com.tw.brisarex.TestApp.start;
import static com.tw.brisarex.TestApp.titles;
import static com.tw.brisarex.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    private static RecyclerView favourites(MainActivity main, int count) {
        RecyclerView rv = fragment(main.getSupportFragmentManager(), ShoucangFragment.class).getView().findViewById(R.id.rv_hot);
        waitFor(() -> rv.getAdapter().getItemCount() == count);
        return rv;
    }

    @Test
    public void signedInListsFavouritesAndLongClickRemovesOne() {
        TestApp.signIn("reader");
        MainActivity main = start(MainActivity.class, new Intent());
        RecyclerView rv = favourites(main, 3);
        assertEquals(List.of("火影少年", "海上冒险", "日常笑话"), titles(rv));
        rv.getChildAt(0).performClick();
        assertEquals("1001", next(main, ComicItemActivity.class).getStringExtra("comicItemUrl"));

        assertTrue(rv.getChildAt(1).performLongClick());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        waitFor(() -> ShadowToast.showedToast("取消收藏成功"));
        assertEquals(List.of("火影少年", "日常笑话"), titles(favourites(start(MainActivity.class, new Intent()), 2)));
    }

    @Test
    public void signedOutLongClickDoesNothing() {
        MainActivity main = start(MainActivity.class, new Intent());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, favourites(main, 0).getAdapter().getItemCount());
        ShoucangFragment favourites = fragment(main.getSupportFragmentManager(), ShoucangFragment.class);
        assertFalse(favourites.onItemLongClick(0));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void redDotOnlyWhereNewestChapterIsPastTheOneRead() {
        ComicApplication.getContext().getSharedPreferences("history", 0).edit()
                .putString("history", "[{\"id\":\"1001\",\"lastReadPoint\":\"3\"},{\"id\":\"1002\",\"lastReadPoint\":\"1\"}]").apply();
        TestApp.signIn("reader");
        RecyclerView rv = favourites(start(MainActivity.class, new Intent()), 3);
        titles(rv);
        List<Boolean> dots = new ArrayList<>();
        for (int i = 0; i < 3; i++) dots.add(rv.getChildAt(i).findViewById(R.id.img_redpot).getVisibility() == View.VISIBLE);
        assertEquals(List.of(false, true, true), dots);
    }

    @Test
    public void loginNeedsBothFieldsThenKeepsTheUser() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        ((TextView) login.findViewById(R.id.et_username)).setText("reader");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入用户名和密码", ShadowToast.getTextOfLatestToast());
        assertNull(ComicApplication.getmUserBeen());

        ((TextView) login.findViewById(R.id.et_password)).setText("secret");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> ComicApplication.getmUserBeen() != null);
        assertEquals("reader", ComicApplication.getmUserBeen().getUsername());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(login.isFinishing());
    }
}
