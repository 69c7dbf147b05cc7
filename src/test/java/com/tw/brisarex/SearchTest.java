package com.tw.brisarex;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.tw.brisarex.ui.ComicItemActivity;
import com.tw.brisarex.ui.MainActivity;
import com.tw.brisarex.ui.MoreBookActivity;
import com.tw.brisarex.ui.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.tw.brisarex.TestApp.idle;
import static com.tw.brisarex.TestApp.next;
import static com.tw.brisarex.TestApp.start;
import static com.tw.brisarex.TestApp.titles;
import static com.tw.brisarex.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private static RecyclerView results(SearchActivity search, int count) {
        RecyclerView rv = search.findViewById(R.id.rv_search);
        waitFor(() -> rv.getAdapter().getItemCount() == count);
        return rv;
    }

    @Test
    public void typedKeywordListsOnlyMatchingComics() {
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.iv_search).performClick();
        SearchActivity search = start(SearchActivity.class, next(main, SearchActivity.class));
        EditText input = search.findViewById(R.id.et_search);
        input.setText("岸本");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(List.of("火影少年", "校园时光"), titles(results(search, 2)));

        input.setText("银");
        search.findViewById(R.id.ib_search).performClick();
        RecyclerView rv = results(search, 1);
        assertEquals(List.of("银之魂"), titles(rv));
        rv.getChildAt(0).performClick();
        Intent comic = next(search, ComicItemActivity.class);
        assertEquals("1012", comic.getStringExtra("comicItemUrl"));
        assertEquals("银之魂", comic.getStringExtra("comicItemTitle"));
    }

    @Test
    public void emptyKeywordGivesToastAndAsksNothing() {
        SearchActivity search = start(SearchActivity.class, new Intent());
        search.findViewById(R.id.ib_search).performClick();
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(2, ShadowToast.shownToastCount());
        idle(500);
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.rv_search)).getAdapter().getItemCount());
    }

    @Test
    public void refusedSearchClosesTheDialogWithTheServersMessage() {
        SearchActivity search = start(SearchActivity.class, new Intent());
        ((EditText) search.findViewById(R.id.et_search)).setText("  ");
        search.findViewById(R.id.ib_search).performClick();
        waitFor(() -> ShadowToast.showedToast("关键字不能为空"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void keywordExtraSearchesAtOnce() {
        SearchActivity search = start(SearchActivity.class, new Intent().putExtra("keyword", "龙"));
        assertEquals(List.of("龙之战士"), titles(results(search, 1)));
    }

    @Test
    public void moreBooksListsRelatedAndRefreshReplacesThem() {
        MoreBookActivity more = start(MoreBookActivity.class, new Intent().putExtra("cartoon_id", "1011"));
        RecyclerView rv = more.findViewById(R.id.rv_search);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(List.of("银之魂"), titles(rv));
        more.findViewById(R.id.tv_refresh).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
        List<String> others = titles(rv);
        assertTrue(others.contains("火影少年"));
        assertTrue(!others.contains("银之魂") && !others.contains("日常笑话"));
        rv.getChildAt(0).performClick();
        assertEquals("1001", next(more, ComicItemActivity.class).getStringExtra("comicItemUrl"));
    }
}
