/*
 * Checks a tournament's match list with its live score, and the match centre of a scheduled, a
 * completed and a suspended match, each reached by taps on Home or the tournament screen. The
 * static helpers gather visible texts depth-first and use them to find list rows, and
 * LiveMatchTest reuses texts. The live test sends match events through StandIns.graphQL() and
 * watches the row change. The suspended test edits the stored match record before the app starts
 * and restores it in finally. It also counts MatchStatus queries while moving the main looper's
 * clock by hand.
 */
package io.velbetia.worldsnookertour.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import io.velbetia.worldsnookertour.AppTest;
import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.ui.home.MatchHeaderAdapter;
import io.velbetia.worldsnookertour.ui.match_centre.MatchCentreActivity;
import io.velbetia.worldsnookertour.ui.tournaments.MatchesActivity;
import standin.GraphQLStandIn;
import standin.Host;
import standin.StandIns;

/** A tournament's match list with its live score, and the match centre of scheduled and completed matches. */
public class MatchListTest extends AppTest {

    /**
     * Returns nothing for a view that is not VISIBLE, children included, so hidden parts never
     * match. Only non-empty TextView texts are gathered, with a parent's text placed before its
     * children's.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The row of the list showing the player's name. */
    static View row(RecyclerView list, String player) {
        // Only rows currently laid out are searched, so a row scrolled out of view gives null. The
        // player must also be a whole TextView's text, because contains compares full entries.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(player)) return list.getChildAt(i);
        }
        return null;
    }

    /** Home's list of the next matches beside its match header. */
    static RecyclerView fixtures(View view) {
        // The list is recognised by its adapter type. The loop condition stops at views that are
        // not groups, so a leaf that is not the list gives null.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof MatchHeaderAdapter) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = fixtures(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Opens the match centre from Home's list of the next matches. */
    static Activity openFixture(Activity main, String matchId) {
        RecyclerView header = fixtures(main.getWindow().getDecorView());
        MatchHeaderAdapter fixtures = (MatchHeaderAdapter) header.getAdapter();
        // A linear search with no end check: matchId must be in the adapter's current list, or get
        // throws IndexOutOfBoundsException.
        int at = 0;
        while (!fixtures.getCurrentList().get(at).getId().equals(matchId)) at++;
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the
        // fixture must already be on screen.
        header.findViewHolderForAdapterPosition(at).itemView.performClick();
        Activity centre = next(main);
        assertEquals(MatchCentreActivity.class, centre.getClass());
        return centre;
    }

    /**
     * Looks the id up inside the given view, so ids repeated in every row resolve to this row's
     * view.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static MatchesActivity tournamentFromHome() {
        Activity main = startReturning();
        // A player's name on Home shows that its data has arrived before the tournament is tapped.
        assertTrue(Host.waitFor(() -> Host.texts(main).contains("O'Sullivan"), 20000));
        main.findViewById(R.id.tournament_container).performClick();
        return (MatchesActivity) next(main);
    }

    @Test
    public void tournamentListShowsAndUpdatesTheLiveScore() {
        MatchesActivity matches = tournamentFromHome();
        RecyclerView list = matches.findViewById(R.id.recycler);
        GraphQLStandIn live = StandIns.graphQL();
        // The list fills asynchronously, so the test waits until the row exists and already shows
        // 8 home points.
        assertTrue(Host.waitFor(() -> row(list, "Higgins") != null && text(row(list, "Higgins"), R.id.points_home).equals("8"), 20000));
        View row = row(list, "Higgins");
        assertEquals("Live Now", text(row, R.id.status));
        // The order is home frames, away frames, home points, away points, joined with spaces.
        assertEquals("3 2 8 4", text(row, R.id.frames_home) + " " + text(row, R.id.frames_away) + " "
                + text(row, R.id.points_home) + " " + text(row, R.id.points_away));

        // Events are played only once the list has subscribed to match 2001, so that they reach
        // it.
        assertTrue(Host.waitFor(() -> live.subscribers("statistics", "2001") > 0, 20000));
        // Four events for match 2001 take the away points from 4 to 5, while the home points stay
        // at 8.
        live.play("2001", 4);
        // The row is looked up again on each poll, because a RecyclerView may rebind or replace
        // its row views.
        assertTrue(Host.waitFor(() -> text(row(list, "Higgins"), R.id.points_away).equals("5"), 10000));
        assertEquals("8", text(row(list, "Higgins"), R.id.points_home));
    }

    @Test
    public void scheduledMatchCountsDownToItsStart() {
        Activity main = startReturning();
        // The name appears once Home's fixtures have loaded, so openFixture can find match 2002.
        assertTrue(Host.waitFor(() -> Host.texts(main).contains("Robertson"), 20000));
        Activity centre = openFixture(main, "2002");

        View countdown = centre.findViewById(R.id.match_countdown);
        assertTrue(Host.waitFor(() -> countdown.isShown() && !text(countdown, R.id.countdown_seconds).isEmpty(), 10000));
        // match 2002 starts tomorrow at 13:00 UTC
        long left = Duration.between(java.time.Instant.now(), LocalDate.now(ZoneOffset.UTC).plusDays(1).atTime(13, 0).toInstant(ZoneOffset.UTC)).toMinutes();
        // The shown time in minutes is days × 1440 + hours × 60 + minutes; for example, 0 d 21 h
        // 30 m gives 1290. One minute of slack covers the minute turning between reading the clock
        // and reading the text, and toMinutes truncating.
        long shown = Long.parseLong(text(countdown, R.id.countdown_days)) * 1440
                + Long.parseLong(text(countdown, R.id.countdown_hours)) * 60 + Long.parseLong(text(countdown, R.id.countdown_minutes));
        assertTrue(shown + " for " + left, Math.abs(shown - left) <= 1);
        String seconds = text(countdown, R.id.countdown_seconds);
        // A change in the seconds within five seconds shows that the countdown is ticking.
        assertTrue(Host.waitFor(() -> !text(countdown, R.id.countdown_seconds).equals(seconds), 5000));
        // A scheduled match shows no match-events panel.
        assertEquals(View.GONE, centre.findViewById(R.id.match_events).getVisibility());
    }

    @Test
    public void completedMatchShowsItsRecordAndEachStatsTab() {
        MatchesActivity matches = tournamentFromHome();
        RecyclerView list = matches.findViewById(R.id.recycler);
        assertTrue(Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 20000));
        // Scrolls to the top so that the completed match's row gets laid out, since row only sees
        // laid-out rows.
        list.scrollToPosition(0);
        assertTrue(Host.waitFor(() -> row(list, "Junhui") != null, 10000));
        row(list, "Junhui").findViewById(R.id.button_match_centre).performClick();
        Activity centre = next(matches);
        assertEquals(MatchCentreActivity.class, centre.getClass());

        View details = centre.findViewById(R.id.match_details);
        // the match record's history (matches.snooker.web v2/2005) gives the frames and the stats
        assertTrue(Host.waitFor(() -> texts(centre.findViewById(R.id.bottom_sheet)).contains("Total Match Point"), 20000));
        // The completion label and the frames come from the match record, not from live events.
        assertEquals("Match Complete", text(details, R.id.match_complete));
        assertEquals("5 4", text(details, R.id.frames_home) + " " + text(details, R.id.frames_away));

        // frame by frame: the ninth, won by the away player 70-0 with a 50+ break
        List<String> frames = texts(centre.findViewById(R.id.frames_recycler));
        // indexOfSubList must be above 0, so the run has to be found after the first text; the
        // list is printed if the check fails.
        assertTrue(frames.toString(), java.util.Collections.indexOfSubList(frames, List.of("9", "0", "0", "70", "1")) > 0);
        // Stats: Match (the record's statistics), Season (head to head from the players' records), Rankings
        Fragment stats = ((AppCompatActivity) centre).getSupportFragmentManager().findFragmentByTag("f0");
        TabLayout tabs = stats.requireView().findViewById(R.id.tabs);
        // One list of expected texts for each tab position: 0 Match, 1 Season, 2 Rankings.
        List<List<String>> expected = List.of(List.of("Total Match Point", "350", "280", "52%"),
                List.of("Head to Head", "Points Scored", "8940", "8930"), List.of("O'Sullivan", "£1,000,000"));
        for (int tab = 0; tab < 3; tab++) {
            tabs.getTabAt(tab).select();
            // Idling lets the pager create the selected page before it is looked up.
            Host.idle();
            // The pages are child fragments of the stats fragment, tagged "f" followed by their
            // position, as ViewPager2's FragmentStateAdapter tags them by item id.
            View page = stats.getChildFragmentManager().findFragmentByTag("f" + tab).requireView();
            assertTrue(texts(page).toString(), texts(page).containsAll(expected.get(tab)));
        }
        // Live Updates has no commentary for a completed match; News lists the tournaments' news
        TabLayout sheet = centre.findViewById(R.id.bottom_sheet).findViewById(R.id.tabs);
        // Tab 2 of the bottom sheet is News, found in the activity's fragment manager under the
        // tag "f2".
        sheet.getTabAt(2).select();
        Host.idle();
        View news = ((AppCompatActivity) centre).getSupportFragmentManager().findFragmentByTag("f2").requireView();
        // The news list loads asynchronously, so the test waits for a headline.
        assertTrue(Host.waitFor(() -> texts(news).contains("Trump wins Northern Open"), 10000));
    }

    @Test
    public void suspendedMatchShowsItsStateAndLooksAgainTwoMinutesLater() {
        com.google.gson.JsonObject match = null;
        // Finds match 2003's attributes in the stored REST records. If the id were absent, match
        // would stay null and the next line would throw.
        for (com.google.gson.JsonElement record : rest().list("matches")) {
            if (record.getAsJsonObject().get("id").getAsString().equals("2003")) match = record.getAsJsonObject().getAsJsonObject("attributes");
        }
        // The change is made before the app starts, so Home and the match centre load the
        // suspended status. The finally block sets it to Scheduled for the later tests.
        match.addProperty("status", "Suspended");
        // frames only when the clock is moved: the looping animations don't run the clock past the two minutes
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        try {
            GraphQLStandIn live = StandIns.graphQL();
            Activity main = startReturning();
            assertTrue(Host.waitFor(() -> Host.texts(main).contains("Williams"), 20000));
            // The baseline count of status queries already received, so only queries from this
            // point on are counted.
            int before = java.util.Collections.frequency(live.received, "MatchStatus");
            // The opening time is read from the same uptime clock the main looper idles on.
            long opened = android.os.SystemClock.uptimeMillis();
            Activity centre = openFixture(main, "2003");
            View details = centre.findViewById(R.id.match_details);
            assertEquals("Match Suspended", text(details, R.id.match_complete));
            assertEquals(View.GONE, centre.findViewById(R.id.match_events).getVisibility());

            // its status is asked for on opening, and again two minutes later
            assertTrue(Host.waitFor(() -> java.util.Collections.frequency(live.received, "MatchStatus") == before + 2, 10000));
            // Advances the main looper to 119 s after opening, one second short of two minutes.
            // For example, 3 s after opening it idles 116 s, and no third query may be sent yet.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(opened + 119_000 - android.os.SystemClock.uptimeMillis()));
            // A one-second pause lets any query sent off the main thread arrive before counting.
            Host.waitFor(() -> false, 1000);
            assertEquals(before + 2, java.util.Collections.frequency(live.received, "MatchStatus"));
            // Two more seconds cross the two-minute mark, so the second status check must follow.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertTrue(Host.waitFor(() -> java.util.Collections.frequency(live.received, "MatchStatus") == before + 3, 5000));
        } finally {
            match.addProperty("status", "Scheduled");
        }
    }
}
