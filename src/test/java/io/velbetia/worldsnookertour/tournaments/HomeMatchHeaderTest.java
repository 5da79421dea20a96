/*
 * Starts the app as a returning user and checks the match header on the home screen. The test
 * first waits for the header to show the live match and for its score views to get a width. A tap
 * on the header's tournament part must start the matches screen with tournament 102 passed as a
 * serializable extra. That screen must then fetch tournament 102 and show its In Play section. A
 * tap on the header itself must start the match centre for match 2001.
 */
package io.velbetia.worldsnookertour.tournaments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Shadows;

import io.velbetia.worldsnookertour.AppTest;
import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData;
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentData;
import io.velbetia.worldsnookertour.ui.match_centre.MatchCentreActivity;
import io.velbetia.worldsnookertour.ui.tournaments.MatchesActivity;
import standin.Host;

public class HomeMatchHeaderTest extends AppTest {

    @Test
    public void homesMatchHeaderOpensTheTournamentsMatchesAndTheLiveMatch() {
        Activity main = startReturning();
        assertTrue(Host.waitFor(() -> {
            View header = main.findViewById(R.id.match_details);
            return header != null && header.getVisibility() == View.VISIBLE && Screens.texts(header).contains("O'Sullivan");
        }, 20000));
        // the score between the player cards: each of its views is laid out with a width
        for (int id : new int[] {R.id.frames_home, R.id.frame_total, R.id.frames_away}) {
            assertTrue(Host.waitFor(() -> main.findViewById(R.id.match_details).findViewById(id).getWidth() > 0, 5000));
        }

        main.findViewById(R.id.tournament_container).performClick();
        // Peek, unlike get, leaves the intent in the queue for the follow step that comes next.
        TournamentData tournament = (TournamentData) Shadows.shadowOf(main).peekNextStartedActivity().getSerializableExtra("TOURNAMENT");
        assertEquals("102", tournament.getId());
        Activity matches = Host.follow(main);
        assertEquals(MatchesActivity.class, matches.getClass());
        RecyclerView list = matches.findViewById(R.id.recycler);
        assertTrue(Host.waitFor(() -> Screens.texts(list).contains("In Play"), 20000));
        // The request log must hold the fetch of the single tournament whose id the extra carried.
        assertTrue(rest().received.contains("GET tournaments.snooker.web.gc.wst.test /v2/102"));

        // The header belongs to the home activity, so the click is made there and the next intent
        // is read from that activity's queue.
        main.findViewById(R.id.match_details).performClick();
        MatchData match = (MatchData) Shadows.shadowOf(main).peekNextStartedActivity().getSerializableExtra("MATCH");
        assertEquals("2001", match.getMatchID());
        Activity centre = Host.follow(main);
        assertEquals(MatchCentreActivity.class, centre.getClass());
        assertTrue(Host.waitFor(() -> Host.texts(centre).contains("Higgins"), 20000));
    }
}
