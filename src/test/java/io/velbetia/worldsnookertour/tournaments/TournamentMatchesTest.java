/*
 * Opens the Championship League's match list from its card on the Tournaments tab and checks how
 * the list is built and used. Screens.rendered binds every adapter position off screen, so the
 * tests read all rows, headers included, and not only the laid-out ones. Rows are grouped as past,
 * in play and upcoming, and each section has a header naming its round. The adapter also acts as
 * the sticky-header source for the list's single item decoration. One test reorders and edits the
 * match JSON before the screen opens, so its rows show how the grouping handles a changed order
 * and a suspended status.
 */
package io.velbetia.worldsnookertour.tournaments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.List;

import org.junit.Test;
import org.robolectric.Shadows;

import io.velbetia.worldsnookertour.AppTest;
import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData;
import io.velbetia.worldsnookertour.ui.MainActivity;
import io.velbetia.worldsnookertour.ui.common.StickyHeaderItemDecoration;
import io.velbetia.worldsnookertour.ui.match_centre.MatchCentreActivity;
import io.velbetia.worldsnookertour.ui.tournaments.MatchesActivity;
import standin.Host;

public class TournamentMatchesTest extends AppTest {

    /** The Championship League's match list, opened from its card on the Tournaments tab. */
    private static RecyclerView openMatchList(Activity[] opened) {
        MainActivity main = (MainActivity) startReturning();
        RecyclerView cards = Screens.tournamentsTab(main, "Championship League");
        Screens.row(cards, "Championship League").findViewById(R.id.button_view_event).performClick();
        Activity matches = Host.follow(main);
        assertEquals(MatchesActivity.class, matches.getClass());
        RecyclerView list = matches.findViewById(R.id.recycler);
        // Waits until the adapter is set and holds rows, then idles once more so the rows have
        // settled before callers read them.
        assertTrue(Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 20000));
        Host.idle();
        opened[0] = matches;
        return list;
    }

    /**
     * Joins a row's texts with spaces; it serves as the assertion message, so a failing row shows
     * what it held.
     */
    private static String surnames(List<String> row) {
        return String.join(" ", row);
    }

    @Test
    public void matchListShowsTheMatchesUnderStickyRoundHeaders() {
        RecyclerView list = openMatchList(new Activity[1]);
        List<List<String>> rows = Screens.rendered(list);
        // There are four headers (three for Round 1 and one for the quarter-finals) and five match
        // rows between them.
        assertEquals(9, rows.size());
        assertEquals(List.of("Past Matches", "Round 1"), rows.get(0));
        assertTrue(surnames(rows.get(1)), rows.get(1).containsAll(List.of("Junhui", "Williams", "5", "4")));
        assertEquals(List.of("In Play", "Round 1"), rows.get(2));
        assertTrue(rows.get(3).containsAll(List.of("O'Sullivan", "Higgins", "Live Now")));
        assertEquals(List.of("Upcoming Games", "Round 1"), rows.get(4));
        assertTrue(rows.get(5).contains("Robertson"));
        assertTrue(rows.get(6).contains("Wilson"));
        assertEquals(List.of("Upcoming Games", "Quarter-finals"), rows.get(7));
        assertTrue(rows.get(8).containsAll(List.of("Selby", "Trump")));

        // the list opens at the live matches, and each row's section header is the one pinned over it
        assertEquals(1, list.getItemDecorationCount());
        StickyHeaderItemDecoration.StickyHeaderInterface sections = (StickyHeaderItemDecoration.StickyHeaderInterface) list.getAdapter();
        // Position 6, the second upcoming Round 1 match, takes the header at 4, and position 1
        // takes the one at 0, so each match is pinned under the nearest header above it.
        assertEquals(4, sections.getHeaderPositionForItem(6));
        assertEquals(0, sections.getHeaderPositionForItem(1));
        // The In Play header at position 2 is drawn with the dark header layout.
        assertEquals(R.layout.item_matches_header_dark, sections.getHeaderLayout(2));
        assertTrue(Screens.texts(list).contains("In Play"));
    }

    @Test
    public void drawTicketsAndMatchCentreOpenFromTheList() {
        Activity[] opened = new Activity[1];
        RecyclerView list = openMatchList(opened);
        Activity matches = opened[0];

        matches.findViewById(R.id.button_view_draw).performClick();
        // getNextStartedActivity removes the intent from the queue, so the next click's intent is
        // the next one read.
        assertEquals(Uri.parse("https://www.wst.test:8443/matches/102?tab=1"), Shadows.shadowOf(matches).getNextStartedActivity().getData());

        // Screens.row searches only laid-out children, so the live match's row has to be on
        // screen, as it is when the list opens.
        Screens.row(list, "O'Sullivan").findViewById(R.id.button_tickets).performClick();
        assertEquals(Uri.parse("https://www.wst.test:8443/tickets/102"), Shadows.shadowOf(matches).getNextStartedActivity().getData());

        Screens.row(list, "O'Sullivan").findViewById(R.id.button_match_centre).performClick();
        // Peek rather than get, so the intent stays for the follow step.
        Intent centre = Shadows.shadowOf(matches).peekNextStartedActivity();
        assertEquals(MatchCentreActivity.class.getName(), centre.getComponent().getClassName());
        assertEquals("2001", ((MatchData) centre.getSerializableExtra("MATCH")).getMatchID());
        Activity match = Host.follow(matches);
        assertTrue(Host.waitFor(() -> Host.texts(match).contains("Higgins"), 20000));
    }

    /**
     * Results first, then live and suspended together under In Play, then upcoming; within each, rounds in the
     * order the tournament first lists them, with one header per run of a round.
     */
    @Test
    public void roundsKeepTheirFirstListedOrderWithOneHeaderARun() {
        // The served matches array is edited in place before the screen opens, so the app fetches
        // the changed data.
        JsonArray all = rest().list("matches");
        JsonElement quarter = null;
        for (JsonElement m : all) if (m.getAsJsonObject().get("id").getAsString().equals("2004")) quarter = m;
        // the quarter-final listed right after the live match, ahead of the other Round 1 matches
        List<JsonElement> order = all.asList();
        order.remove(quarter);
        int live = 0;
        while (!order.get(live).getAsJsonObject().get("id").getAsString().equals("2001")) live++;
        // The order becomes: earlier matches, 2001, 2004, then the remaining Round 1 matches.
        order.add(live + 1, quarter);
        for (JsonElement m : all) {
            // Match 2003 becomes suspended, so it joins the live match under In Play instead of
            // Upcoming.
            if (m.getAsJsonObject().get("id").getAsString().equals("2003")) m.getAsJsonObject().getAsJsonObject("attributes").addProperty("status", "Suspended");
        }

        List<List<String>> rows = Screens.rendered(openMatchList(new Activity[1]));
        assertEquals(List.of("Past Matches", "Round 1"), rows.get(0));
        // Live and suspended matches share one Round 1 header, so the Upcoming section starts at
        // row 5 rather than 4.
        assertEquals(List.of("In Play", "Round 1"), rows.get(2));
        assertTrue(rows.get(3).contains("O'Sullivan"));
        assertTrue(rows.get(4).containsAll(List.of("Wilson", "Match Suspended")));
        assertEquals(List.of("Upcoming Games", "Round 1"), rows.get(5));
        assertTrue(rows.get(6).contains("Robertson"));
        // Although the quarter-final now comes before the remaining Round 1 match, Round 1 was
        // listed first overall, so its header and row still come ahead within Upcoming. The list
        // stays at nine rows.
        assertEquals(List.of("Upcoming Games", "Quarter-finals"), rows.get(7));
        assertTrue(rows.get(8).contains("Selby"));
        assertEquals(9, rows.size());
    }
}
