/*
 * Drives the News tab through the app's own views and checks two things: what the lists show, and
 * which news-search requests were logged in rest().received. Each test starts from openNewsTab or
 * startReturning, acts by taps or through the search box, and then polls with waitFor before it
 * asserts, because lists fill asynchronously. The list helper reaches a category list through
 * nested fragment managers by the "f"+position tags that ViewPager2's fragment adapter gives its
 * pages. pagesAsked turns the logged requests for one query into the sequence of page numbers
 * fetched, so paging can be asserted as a list.
 */
package io.velbetia.worldsnookertour.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Shadows;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.ui.WebViewFragment;
import io.velbetia.worldsnookertour.ui.youtube.YoutubePlayerActivity;
import standin.Host;

/** The News tab: category lists paged from the news search, the search box, the YouTube tab; the side menu's web page. */
public class NewsTabTest extends NewsTestBase {

    @Test
    public void categoryTabPagesThroughItsList() {
        // 21 extra stories make the category span three pages of 20, as page.size=20 in the logged
        // requests shows.
        addStories("Players", 21);
        Activity main = openNewsTab();
        categoryTab(main, 2).performClick();
        RecyclerView list = list(main, 2);
        // The first page alone fills the list with 20 rows; scrolling to the last row then asks
        // for the next page.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 20));
        scrollToEnd(list, "Players story 21");
        // Page 1 holds 20 rows and page 2 holds 5, which is the 21 added stories plus the
        // category's own stories in the data. Page 3 comes back empty and ends paging.
        assertEquals(25, list.getAdapter().getItemCount());
        // The category filter goes into q with its quotes URL-encoded as %27, and pages are asked
        // in order with none repeated.
        assertEquals(List.of(1, 2, 3), pagesAsked("q=(postCategory:%27Players%27)"));
        // A non-empty list keeps the empty view hidden.
        assertEquals(View.GONE, list.getRootView().findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void searchListsTheMatchingTitlesAndClosingBringsBackAll() {
        Activity main = openNewsTab();
        SearchView search = main.findViewById(R.id.search_view);
        // Passing true submits the query, which triggers the title search at once.
        search.setQuery("robertson's", true);
        RecyclerView all = list(main, 0);
        assertTrue(waitFor(() -> all.getAdapter().getItemCount() == 1));
        assertTrue(textView(all, "Robertson's new cue") != null);
        // The apostrophe in the search text also becomes %27 inside the quoted title value, and
        // results are sorted newest first.
        assertTrue(rest().received.contains("GET news.cms.web.gc.wst.test /v2/search?page.number=1&page.size=20&q=(postTitle:%27robertson%27s%27)&sort=publishedDateTime:desc"));

        // In AppCompat's SearchView, the first tap on the close button clears the text and the
        // second one closes the search. Only after that does the All list return to all 8 data
        // stories.
        search.findViewById(androidx.appcompat.R.id.search_close_btn).performClick();
        search.findViewById(androidx.appcompat.R.id.search_close_btn).performClick();
        assertTrue(waitFor(() -> all.getAdapter().getItemCount() == 8));
    }

    /** The paging source's ends: a full last page is followed by an empty one that ends the list; no result at all shows the empty view. */
    @Test
    public void pagingEndsAtTheFirstEmptyPageAndAnEmptyResultShowsTheEmptyView() {
        // 19 added stories plus the category's one data story make exactly one full page of 20.
        addStories("Features", 19);
        Activity main = openNewsTab();
        categoryTab(main, 3).performClick();
        RecyclerView features = list(main, 3);
        scrollToEnd(features, "Features story 19");
        // No row is added beyond the full page, so a partial page is not required to end the list.
        assertEquals(20, features.getAdapter().getItemCount());
        // Page 2 is asked after the full page 1, and because it comes back empty no page 3
        // follows.
        assertEquals(List.of(1, 2), pagesAsked("q=(postCategory:%27Features%27)"));

        ((SearchView) main.findViewById(R.id.search_view)).setQuery("maximum break", true);
        RecyclerView all = list(main, 0);
        // The empty view is a sibling of the list's parent, so it is looked up from the list's
        // grandparent.
        View empty = ((View) all.getParent().getParent()).findViewById(R.id.empty);
        assertTrue(waitFor(() -> empty.getVisibility() == View.VISIBLE));
        assertEquals(0, all.getAdapter().getItemCount());
        // The space is encoded as %20. Only page 1 is asked, because its empty result ends paging
        // straight away.
        assertEquals(List.of(1), pagesAsked("q=(postTitle:%27maximum%20break%27)"));
    }

    @Test
    public void videoTabItemOpensThePlayerWithItsVideo() {
        Activity main = openNewsTab();
        // The first TabLayout in layout order is the top row of tabs, and its position 1 is the
        // YouTube tab. The category tabs are the second TabLayout.
        all(main.getWindow().getDecorView(), TabLayout.class).get(0).getTabAt(1).view.performClick();
        waitForText(main, "Highlights 1");
        clickRow(main, "Highlights 1");
        Activity player = next(main);
        assertEquals(YoutubePlayerActivity.class, player.getClass());

        // The player runs in a WebView; its page reports ready through the bridge, as the YouTube iframe API would.
        assertEquals("yt0001", player.getIntent().getStringExtra("YOUTUBE_ID"));
        // Exactly one player view must be in the player activity's layout.
        assertEquals(1, all(player.getWindow().getDecorView(), YouTubePlayerView.class).size());
        // The video tab asks the YouTube endpoint for page 1 with a page size of 20.
        assertTrue(rest().received.contains("GET youtube.cms.web.gc.wst.test /v1/youtube?pageNumber=1&pageSize=20"));
    }

    @Test
    public void sideMenuOpensTheInteractiveWebPageAndLatestIsReselectedThere() {
        Activity main = startReturning();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_link_interactive, 0);
        Host.idle();
        // The primary navigation fragment of the nav host's child manager is the destination
        // currently shown.
        Fragment shown = ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals(WebViewFragment.class, shown.getClass());
        var page = Shadows.shadowOf((WebView) shown.requireView().findViewById(R.id.webview)).getLastLoadDataWithBaseURL();
        // The page links the stylesheet URL from the globals and not the bundled article
        // stylesheet.
        assertTrue(page.data.contains("<link rel=\"stylesheet\" href=\"https://www.wst.test:8443/css/app.css\" />"));
        assertFalse(page.data.contains("news_article.css"));

        // Latest is still the bottom bar's selected item: tapping it again refreshes Home only when Home is shown
        main.findViewById(R.id.nav_latest).performClick();
        Host.idle();
        // Tapping the bottom bar's already-selected Latest item while the web page is shown must
        // leave the activity running.
        assertFalse(main.isFinishing());
    }

    private static View categoryTab(Activity main, int position) {
        // Index 1 picks the second TabLayout in layout order, the one holding the category tabs.
        return all(main.getWindow().getDecorView(), TabLayout.class).get(1).getTabAt(position).view;
    }

    /** The news list of a category tab (0 is All), as NewsCategoriesTabsAdapter made it. */
    private static RecyclerView list(Activity main, int position) {
        // The path is nav host, then the shown screen, then its pager page "f0", then that page's
        // own pager page "f"+position.
        Fragment tabs = ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().findFragmentByTag("f0");
        // Idling first lets the inner pager attach the page before it is looked up by tag.
        Host.idle();
        return tabs.getChildFragmentManager().findFragmentByTag("f" + position).requireView().findViewById(R.id.recycler);
    }

    /** The page numbers asked of the news search for a query. */
    private static List<Integer> pagesAsked(String query) {
        // Requiring '&' on both sides matches q only as a whole parameter, which sits between
        // page.size and sort in these URLs. The page number is then taken from page.number by
        // regex, for example 3 from "page.number=3&".
        return rest().received.stream().filter(r -> r.contains("/v2/search?") && r.contains("&" + query + "&"))
                .map(r -> Integer.parseInt(r.replaceAll(".*page\\.number=(\\d+).*", "$1"))).collect(Collectors.toList());
    }
}
