/*
 * Drives MainActivity's videos hub only through its views: each test starts with openVideos or
 * startReturning from VideosTest, acts by clicks and SearchView queries, then polls with
 * Host.waitFor until the expected text appears. Host.waitFor returns false if the condition does
 * not become true in time, so the assertTrue around it fails. Where the screen alone cannot prove
 * it, a test also checks the requests recorded by rest() and StandIns.mux(). The text helpers
 * (shows, text, tap) match a whole text exactly and skip views that are not visible.
 */
package io.velbetia.worldsnookertour.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.videos2.ui.fragments.Videos2BrowseFragment;
import io.velbetia.worldsnookertour.videos2.ui.fragments.Videos2LatestFragment;
import standin.Host;

/** The videos hub: its three tabs, Browse's search and filters, a category from Latest, and Home's live-now card. */
public class VideosHubTest extends VideosTest {

    @Test
    public void eachTabShowsTheStandInsVideos() {
        Activity main = openVideos();
        // Latest: the feed's hero, its category carousel (a search by category) and the categories.
        assertTrue(Host.waitFor(() -> shows(main, "World Snooker Tour Play") && shows(main, "Masters Highlights: Day One"), 20000));
        assertTrue(Host.waitFor(() -> shows(main, "Browse by category") && shows(main, "Full Matches"), 10000));
        // This checks that the Latest tab's content came from a request to the feed-latest path,
        // not only that its titles appear.
        assertTrue(rest().received.stream().anyMatch(r -> r.contains("/v2/content/feed-latest")));

        tab(main, 1);
        assertTrue(Host.waitFor(() -> shows(main, "Player Interview: Judd Trump"), 10000));
        // A freemium video carries the membership's badge for a logged-out user.
        assertTrue(shows(main, "Free account"));

        tab(main, 2);
        // The pager's current item is checked as well as the shown titles, so the selected tab and
        // the pager's page must agree.
        assertEquals(2, ((ViewPager2) main.findViewById(R.id.viewpager2)).getCurrentItem());
        assertTrue(Host.waitFor(() -> shows(main, "Table 2: Robertson v Ding"), 10000));
        assertTrue(shows(main, "Table 1: O'Sullivan v Higgins"));
    }

    @Test
    public void browseSearchesFiltersAndResets() {
        Activity main = openVideos();
        tab(main, 1);
        // The result is not asserted: this only waits for Browse to fill before its page view and
        // SearchView are looked up.
        Host.waitFor(() -> shows(main, "Player Interview: Judd Trump"), 10000);
        View browse = page(main, Videos2BrowseFragment.class);
        SearchView search = browse.findViewById(R.id.search_view);

        search.setQuery("final", true);
        // text() compares whole strings, so "2 results" does not match "12 results"; two of
        // Browse's videos contain "final" in their titles.
        assertTrue(Host.waitFor(() -> shows(browse, "2 results"), 10000));
        assertTrue(shows(browse, "Full Match: World Final Session One") && shows(browse, "Crucible Classic: The Final Frame"));
        assertFalse(shows(browse, "Player Interview: Judd Trump"));

        main.findViewById(R.id.filter_icon).performClick();
        // The sheet is looked up only after Host.idle(); findFragmentByTag gives null while the
        // fragment is not yet added, and getView() on that null would throw.
        Host.idle();
        View sheet = filterSheet(main).getView();
        tap(sheet, "Duration");
        tap(sheet, "10 minutes or more");
        sheet.findViewById(R.id.filter_button).performClick();
        // The duration filter is applied on top of the current query, so only one of the two
        // "final" videos is left.
        assertTrue(Host.waitFor(() -> shows(browse, "1 result"), 10000));
        assertTrue(shows(browse, "Full Match: World Final Session One"));
        assertFalse(shows(browse, "Crucible Classic: The Final Frame"));

        search.setQuery("nothing like this", true);
        assertTrue(Host.waitFor(() -> shows(browse, "0 results") && shows(browse, "No results"), 10000));

        main.findViewById(R.id.filter_icon).performClick();
        Host.idle();
        // Requests sent before Reset are counted, so the check below skips them: earlier requests
        // also carry the query text.
        int sent = rest().received.size();
        filterSheet(main).getView().findViewById(R.id.reset_button).performClick();
        // Reset searches again at once, without the filter; then a new search.
        assertTrue(Host.waitFor(() -> rest().received.stream().skip(sent)
                .anyMatch(r -> r.contains("nothing%20like%20this") && !r.contains("duration")), 10000));
        // The condition is never true, so this is a plain one-second pause before the next search.
        Host.waitFor(() -> false, 1000);
        search.setQuery("final", true);
        assertTrue(Host.waitFor(() -> shows(browse, "2 results"), 10000));
    }

    @Test
    public void aCategoryTappedInLatestOpensBrowseWithOnlyItsVideos() {
        Activity main = openVideos();
        assertTrue(Host.waitFor(() -> shows(main, "Browse by category"), 20000));
        // The tap searches only the parent of the "Browse by category" heading, so it reaches the
        // carousel's "Highlights" card and no other view with that text; tap then climbs to the
        // nearest clickable ancestor.
        tap((View) text(page(main, Videos2LatestFragment.class), "Browse by category").getParent(), "Highlights");
        // The null check is needed because the condition may be polled before the hub's TabLayout
        // exists.
        assertTrue(Host.waitFor(() -> tabs(main) != null && tabs(main).getSelectedTabPosition() == 1, 20000));
        View browse = page(main, Videos2BrowseFragment.class);
        assertTrue(Host.waitFor(() -> shows(browse, "3 results"), 10000));
        assertTrue(shows(browse, "Crucible Classic: The Final Frame") && shows(browse, "Century Break Compilation"));
        assertFalse(shows(browse, "Player Interview: Judd Trump"));
        // getQueryHint() returns a CharSequence, so it is turned into a String before equals.
        assertEquals("Search in: Highlights", ((SearchView) browse.findViewById(R.id.search_view)).getQueryHint().toString());
    }

    @Test
    public void homeLiveNowCardOpensTheLiveTabWhereAPublicStreamIsHeardAndWatched() {
        Activity main = startReturning();
        // visible() is false for a missing view, so the poll does not fail while Home is still
        // being built.
        assertTrue(Host.waitFor(() -> visible(main.findViewById(R.id.live_tag)), 20000));
        View card = main.findViewById(R.id.live_tag);
        while (!card.isClickable()) card = (View) card.getParent();
        // After the loop, card is the nearest clickable ancestor of the live tag.
        card.performClick();
        assertTrue(Host.waitFor(() -> tabs(main) != null && tabs(main).getSelectedTabPosition() == 2, 20000));
        assertEquals(2, ((ViewPager2) main.findViewById(R.id.viewpager2)).getCurrentItem());
        assertTrue(Host.waitFor(() -> shows(main, "Table 2: Robertson v Ding"), 10000));
        // the app asks for no past events: the one that ended two days ago is not listed
        assertFalse(shows(main, "Table 4: Murphy v Allen"));

        // the live event whose streams are public: Listen plays its audio under the bar, Watch opens the player
        View event = text(page(main, io.velbetia.worldsnookertour.videos2.ui.fragments.Videos2LiveFragment.class), "Table 3: Trump v Selby");
        while (!(event.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) event = (View) event.getParent();
        // After the loop above, event is the RecyclerView's item view for that event, so
        // findViewById finds that row's buttons and not another event's.
        event.findViewById(R.id.live_button_2_container).performClick();
        View bar = main.findViewById(R.id.audio_controls);
        assertTrue(Host.waitFor(() -> bar.getVisibility() == View.VISIBLE && shows(bar, "Table 3: Trump v Selby"), 10000));
        assertTrue(Host.waitFor(() -> standin.StandIns.mux().received.contains("stream.mux.com/pb-ev3-a.m3u8"), 10000));
        event.findViewById(R.id.live_button_1_container).performClick();
        // stream() waits up to 20 s for the player's current media item and returns its URI as
        // text.
        assertEquals("https://stream.mux.com/pb-ev3-c.m3u8", stream(next(main)));
    }

    private static boolean visible(View view) {
        // isShown() also requires every ancestor to be visible, not just this view.
        return view != null && view.isShown();
    }

    /**
     * Gives null when no fragment with that tag is in the activity's fragment manager.
     */
    private static DialogFragment filterSheet(Activity main) {
        return (DialogFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("Videos2FilterBottomSheet");
    }
}
