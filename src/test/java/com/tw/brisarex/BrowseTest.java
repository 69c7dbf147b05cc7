/*
 * Drives the main screen's category, rank and banner views in Robolectric against the server
 * TestApp provides. It checks tab names from the menu, the rank tabs before and after a server
 * list is cached, and where banner clicks lead. It also checks paging of the first category's
 * grid, including a failed next page and one interrupted by a refresh. Helpers find fragments
 * through TestApp and wait for asynchronous replies with waitFor.
 */
package com.tw.brisarex;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.tw.brisarex.adapter.CategoryFragmentAdapter;
import com.tw.brisarex.constants.Constant;
import com.tw.brisarex.frament.CategoryContentFragment;
import com.tw.brisarex.frament.CategoryFragment;
import com.tw.brisarex.frament.RankFragment;
import com.tw.brisarex.frament.SecondCategoryFragment;
import com.tw.brisarex.ui.ComicApplication;
import com.tw.brisarex.ui.ComicItemActivity;
import com.tw.brisarex.ui.CommonActivity;
import com.tw.brisarex.ui.LoginActivity;
import com.tw.brisarex.ui.MainActivity;
import com.tw.brisarex.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.DataInputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;

import java.util.ArrayList;
import java.util.List;

import static com.tw.brisarex.TestApp.fragment;
import static com.tw.brisarex.TestApp.idle;
import static com.tw.brisarex.TestApp.next;
import static com.tw.brisarex.TestApp.start;
import static com.tw.brisarex.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /**
     * Reads each tab's text in order, turning a null text into "null" through String.valueOf.
     */
    private static List<String> tabs(TabLayout tabLayout) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabLayout.getTabCount(); i++) names.add(String.valueOf(tabLayout.getTabAt(i).getText()));
        return names;
    }

    private static CategoryFragment categories(MainActivity main) {
        CategoryFragment categories = fragment(main.getSupportFragmentManager(), CategoryFragment.class);
        // Waits until a SecondCategoryFragment sits in the child fragment manager, since the tests
        // read its tabs next.
        waitFor(() -> fragment(categories.getChildFragmentManager(), SecondCategoryFragment.class) != null);
        return categories;
    }

    @Test
    public void menuBecomesTabsAndSubMenuItsOwnTabs() {
        CategoryFragment categories = categories(start(MainActivity.class, new Intent()));
        // The outer tab layout and the nested fragment's tab layout are checked separately.
        assertEquals(List.of("热血", "爆笑", "少女"), tabs(categories.getView().findViewById(R.id.tab_layout)));
        SecondCategoryFragment second = fragment(categories.getChildFragmentManager(), SecondCategoryFragment.class);
        assertEquals(List.of("恋爱", "校园"), tabs(second.getView().findViewById(R.id.tab_layout)));
    }

    @Test
    public void rankTabsComeFromBuiltInListThenFromServer() {
        MainActivity main = start(MainActivity.class, new Intent());
        RankFragment ranks = fragment(main.getSupportFragmentManager(), RankFragment.class);
        assertEquals(List.of("推荐榜", "新书榜", "收藏榜", "完本榜"), tabs(ranks.getView().findViewById(R.id.tab_layout)));
        // The first start shows the four built-in rank tabs; once the server's list is stored
        // under the category key of the rank preferences, a new MainActivity shows a fifth tab
        // from it.
        waitFor(() -> !ComicApplication.getContext().getSharedPreferences("rank", 0).getString("category", "").isEmpty());
        RankFragment again = fragment(start(MainActivity.class, new Intent()).getSupportFragmentManager(), RankFragment.class);
        assertEquals(List.of("推荐榜", "新书榜", "收藏榜", "完本榜", "人气榜"), tabs(again.getView().findViewById(R.id.tab_layout)));
    }

    /** The first category's list, its first page shown in a short window. */
    private static RecyclerView firstCategoryPage() {
        CategoryFragment categories = categories(start(MainActivity.class, new Intent()));
        ViewPager pager = categories.getView().findViewById(R.id.view_pager);
        CategoryContentFragment first = (CategoryContentFragment) ((CategoryFragmentAdapter) pager.getAdapter()).getItem(0);
        RecyclerView rv = first.getView().findViewById(R.id.rv_category);
        // Nine rows make up the first page.
        waitFor(() -> rv.getAdapter().getItemCount() == 9);
        TestApp.titles(rv, 300);
        return rv;
    }

    @Test
    public void categoryListsFirstPageThenNextWhenScrolledToEnd() {
        RecyclerView rv = firstCategoryPage();
        rv.scrollBy(0, 5000);
        // A scroll to the end triggers page 2, which takes the count from nine to eleven.
        waitFor(() -> rv.getAdapter().getItemCount() == 11);
    }

    @Test
    public void failedNextPageLoadsAgainOnNextScroll() throws Exception {
        RecyclerView rv = firstCategoryPage();
        // A port from closedPort makes the next-page request fail, and the error toast carries the
        // address.
        String closed = "127.0.0.1:" + TestApp.closedPort();
        Constant.PUBLISH_SERVER = "http://" + closed + "/";
        rv.scrollBy(0, 5000);
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains(closed));
        Constant.PUBLISH_SERVER = TestApp.server.getUrl();
        // The small upward scroll is needed because the list already sits at the bottom: only a
        // later downward scroll has a positive dy to trigger the retry of page 2.
        rv.scrollBy(0, -100);
        rv.scrollBy(0, 5000);
        waitFor(() -> rv.getAdapter().getItemCount() == 11);
    }

    @Test
    public void refreshDuringNextPageEndsOnTheFirstPage() throws Exception {
        RecyclerView rv = firstCategoryPage();
        // A listening socket that never answers keeps the page-2 request in flight, so the refresh
        // below arrives while loading and is deferred.
        try (ServerSocket held = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Constant.PUBLISH_SERVER = "http://127.0.0.1:" + held.getLocalPort() + "/";
            rv.scrollBy(0, 5000);
            Socket page2 = held.accept();
            Constant.PUBLISH_SERVER = TestApp.server.getUrl();
            SwipeRefreshLayout srl = (SwipeRefreshLayout) rv.getParent();
            ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(srl, "mListener")).onRefresh();
            idle(500);
            // the second page's reply comes late: pass its request on to the server and hand back the answer
            DataInputStream in = new DataInputStream(page2.getInputStream());
            int length = 0;
            // Header lines are read up to the blank line; 15 is the length of "content-length:",
            // so the rest of the line is the body size.
            for (String line; !(line = in.readLine()).isEmpty(); ) {
                if (line.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(line.substring(15).trim());
            }
            byte[] form = new byte[length];
            in.readFully(form);
            // The captured page-2 form is replayed to the real server and its reply relayed
            // unchanged, closing the connection after one response.
            HttpURLConnection c = (HttpURLConnection) new URL(TestApp.server.getUrl()).openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(form);
            byte[] answer = c.getInputStream().readAllBytes();
            page2.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Length: " + answer.length
                    + "\r\nConnection: close\r\n\r\n").getBytes());
            page2.getOutputStream().write(answer);
            while (in.read() >= 0) ;
        }
        // With the late page discarded and page 1 reloaded, the grid must end on nine rows rather
        // than eleven.
        idle(500);
        waitFor(() -> rv.getAdapter().getItemCount() == 9);
    }

    private static void clickBanner(CategoryFragment categories, int position) {
        // The banner's first child is taken as its pager, and the click waits until the wanted
        // page exists.
        ViewGroup banner = categories.getView().findViewById(R.id.bannerTop);
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        waitFor(() -> pages.getChildCount() > position);
        pages.getChildAt(position).performClick();
    }

    @Test
    public void bannerOpensComicOrSignInOrPayPage() {
        MainActivity main = start(MainActivity.class, new Intent());
        CategoryFragment categories = categories(main);
        clickBanner(categories, 1);
        // Before sign-in, the third banner opens the login screen; after signIn the same banner
        // starts CommonActivity with a URL carrying the user name and the stored user's token.
        assertEquals("1002", next(main, ComicItemActivity.class).getStringExtra("comicItemUrl"));
        clickBanner(categories, 2);
        next(main, LoginActivity.class);

        TestApp.signIn("reader");
        clickBanner(categories, 2);
        // Unlike the other clicks, this one is waited on until an activity has been started.
        waitFor(() -> org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null);
        String url = next(main, CommonActivity.class).getStringExtra("comicItemUrl");
        assertTrue(url, url.startsWith(TestApp.server.getUrl() + "page/pay?username=reader&token="
                + ComicApplication.getmUserBeen().getToken()));
    }

    @Test
    public void bannerClickFollowsTheShownBannerAndCopiesPlainText() {
        String pic = TestApp.server.getUrl() + "pic/banner/1.png";
        // Seeds the cached banner list with three entries, the first without an image. Clicks
        // follow the banners that are shown, so position 0 opens comic 1002 and position 1 copies
        // its forward text to the clipboard.
        SPUtil.put("banner_info", "[{\"banner_img\":\"\",\"banner_forward\":\"1001\",\"forward_type\":\"3\"},"
                + "{\"banner_img\":\"" + pic + "\",\"banner_forward\":\"1002\",\"forward_type\":\"3\"},"
                + "{\"banner_img\":\"" + pic + "\",\"banner_forward\":\"口令BRX\",\"forward_type\":\"4\"}]");
        MainActivity main = start(MainActivity.class, new Intent());
        CategoryFragment categories = categories(main);
        clickBanner(categories, 0);
        assertEquals("1002", next(main, ComicItemActivity.class).getStringExtra("comicItemUrl"));
        clickBanner(categories, 1);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("口令BRX", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
