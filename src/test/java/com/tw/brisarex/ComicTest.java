/*
 * Checks a comic's detail page, its chapter reader, the reading history and error toasts against
 * TestApp's server. The comic helper opens a detail page and waits for its three chapters. The
 * read helper clicks a chapter row, starts the ComicPictureActivity that click asked for and waits
 * for its three pictures. The history tests then read the HistoryFragment of a fresh MainActivity.
 */
package com.tw.brisarex;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tw.brisarex.been.ComicBeen;
import com.tw.brisarex.frament.HistoryFragment;
import com.tw.brisarex.ui.ComicApplication;
import com.tw.brisarex.ui.ComicItemActivity;
import com.tw.brisarex.ui.ComicPictureActivity;
import com.tw.brisarex.ui.MainActivity;
import com.tw.brisarex.ui.MoreBookActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.tw.brisarex.TestApp.fragment;
import static com.tw.brisarex.TestApp.next;
import static com.tw.brisarex.TestApp.start;
import static com.tw.brisarex.TestApp.titles;
import static com.tw.brisarex.TestApp.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ComicTest {

    private static ComicItemActivity comic(String id) {
        ComicItemActivity comic = start(ComicItemActivity.class, new Intent().putExtra("comicItemUrl", id));
        RecyclerView chapters = comic.findViewById(R.id.rv_chapter);
        // The helper only returns once three chapter rows exist.
        waitFor(() -> chapters.getAdapter().getItemCount() == 3);
        return comic;
    }

    /** Opens the chapter at the given row of the comic's page and waits for its pictures. */
    private static RecyclerView read(ComicItemActivity comic, int row) {
        RecyclerView chapters = comic.findViewById(R.id.rv_chapter);
        // Listing the titles comes first because getChildAt only reaches rows that are already
        // laid out.
        titles(chapters);
        chapters.getChildAt(row).performClick();
        // next takes the intent the click started, and that intent is launched here.
        ComicPictureActivity reader = start(ComicPictureActivity.class, next(comic, ComicPictureActivity.class));
        RecyclerView pictures = reader.findViewById(R.id.rv_picture);
        waitFor(() -> pictures.getAdapter().getItemCount() == 3);
        return pictures;
    }

    @Test
    public void comicPageShowsItsChaptersAndOpensRelated() {
        ComicItemActivity comic = comic("1001");
        assertEquals("火影少年", ((TextView) comic.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("岸本", ((TextView) comic.findViewById(R.id.tv_author)).getText().toString());
        assertEquals(List.of("第1话", "第2话", "第3话"), titles(comic.findViewById(R.id.rv_chapter)));
        comic.findViewById(R.id.tv_more).performClick();
        // The more link passes the comic's id as cartoon_id.
        assertEquals("1001", next(comic, MoreBookActivity.class).getStringExtra("cartoon_id"));
    }

    @Test
    public void chapterShowsItsPictures() {
        RecyclerView pictures = read(comic("1002"), 0);
        // After laying the list out, all three pictures are attached as children.
        TestApp.layout(pictures, 8000);
        assertEquals(3, pictures.getChildCount());
    }

    @Test
    public void historyListsLastReadChapterOncePerComicNewestFirst() {
        // Reads 1001, then 1011, then 1001 again at its second chapter: 1001 must come first,
        // appear once, and be marked with that second chapter.
        read(comic("1001"), 0);
        read(comic("1011"), 0);
        read(comic("1001"), 1);
        MainActivity main = start(MainActivity.class, new Intent());
        RecyclerView rv = fragment(main.getSupportFragmentManager(), HistoryFragment.class).getView().findViewById(R.id.rv_hot);
        assertEquals(List.of("火影少年", "日常笑话"), titles(rv));
        assertEquals("上次阅读至：第2话", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_mark)).getText().toString());
    }

    @Test
    public void serverErrorReachesTheToast() {
        // Comic 9999 and chapter 99 of comic 1001 are requests the server rejects; each must
        // surface as a toast.
        start(ComicItemActivity.class, new Intent().putExtra("comicItemUrl", "9999"));
        waitFor(() -> ShadowToast.showedToast("加载失败"));
        ComicBeen been = new ComicBeen();
        been.setId("1001");
        start(ComicPictureActivity.class, new Intent().putExtra("comicBeen", been).putExtra("chapter_no", "99"));
        waitFor(() -> ShadowToast.showedToast("章节不存在"));
    }

    @Test
    public void historyRowReboundToAReadComicShowsItsMark() {
        SharedPreferences history = ComicApplication.getContext().getSharedPreferences("history", 0);
        // The history is seeded directly in preferences; commit writes synchronously, before
        // MainActivity reads it.
        history.edit().putString("history", "[{\"id\":\"1011\",\"title\":\"日常笑话\",\"pic_url\":\"x.png\"}]").commit();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView rv = fragment(main.get().getSupportFragmentManager(), HistoryFragment.class).getView().findViewById(R.id.rv_hot);
        titles(rv);
        // An entry without lastReadTitle hides the mark.
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.tv_mark).getVisibility());
        history.edit().putString("history", "[{\"id\":\"1001\",\"title\":\"火影少年\",\"pic_url\":\"x.png\",\"lastReadTitle\":\"第2话\"}]").commit();
        // Pausing and resuming makes the list show the replaced entry in the same row, now with
        // its mark visible.
        main.pause().resume();
        assertEquals(List.of("火影少年"), titles(rv));
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.tv_mark).getVisibility());
    }
}
