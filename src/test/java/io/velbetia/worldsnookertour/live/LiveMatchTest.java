package io.velbetia.worldsnookertour.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

import io.velbetia.worldsnookertour.AppTest;
import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.data.models.app.MatchEvent;
import io.velbetia.worldsnookertour.ui.match_centre.MatchCentreActivity;
import standin.GraphQLStandIn;
import standin.Host;
import standin.StandIns;

/** The match centre of a live match (2001 in stubs/data/live.json), opened from Home's match header. */
public class LiveMatchTest extends AppTest {

    static String text(Activity activity, int part, int id) {
        return ((TextView) activity.findViewById(part).findViewById(id)).getText().toString();
    }

    static String score(Activity centre) {
        return text(centre, R.id.match_details, R.id.frames_home) + "-" + text(centre, R.id.match_details, R.id.frames_away) + " "
                + text(centre, R.id.match_details, R.id.points_home) + "-" + text(centre, R.id.match_details, R.id.points_away);
    }

    static Activity openFromHome() {
        Activity main = startReturning();
        assertTrue(Host.waitFor(() -> Host.texts(main).contains("O'Sullivan"), 20000));
        main.findViewById(R.id.match_details).performClick();
        Activity centre = next(main);
        assertEquals(MatchCentreActivity.class, centre.getClass());
        return centre;
    }

    static List<Integer> sequences(RecyclerView strip) {
        List<Integer> out = new java.util.ArrayList<>();
        for (Object event : ((ListAdapter<?, ?>) strip.getAdapter()).getCurrentList()) out.add(((MatchEvent) event).getSequenceNumber());
        return out;
    }

    static boolean subscribed(GraphQLStandIn live) {
        for (String event : List.of("ballPotted", "shotTaken", "foul", "endOfFrame", "playerBreak", "statistics",
                "changeOfPlayer", "revision")) {
            if (live.subscribers(event, "2001") == 0) return false;
        }
        return true;
    }

    @Test
    public void liveMatchRebuildsItsShotsAndFollowsTheEventsThroughTheEndOfAFrame() {
        // frames only as the clock moves, so a shot's animation takes its time, as on a device
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        Activity centre = openFromHome();
        GraphQLStandIn live = StandIns.graphQL();
        RecyclerView strip = centre.findViewById(R.id.ott_pots_recycler);
        // shot history: the frame's five shots on the strip, the score and the break of the player at the table
        assertTrue(Host.waitFor(() -> strip.getAdapter() != null && strip.getAdapter().getItemCount() == 5, 20000));
        assertEquals("3-2 8-4", score(centre));
        assertEquals("0", text(centre, R.id.match_details, R.id.current_break_away));
        assertTrue(Host.waitFor(() -> subscribed(live), 20000));

        // the away player pots a red: score and break once its animation has played
        live.play("2001", 4);
        View updates = ((AppCompatActivity) centre).getSupportFragmentManager().findFragmentByTag("f1").requireView();
        assertTrue(Host.waitFor(() -> score(centre).equals("3-2 8-5") && strip.getAdapter().getItemCount() == 7
                && MatchListTest.texts(updates).contains("John Higgins pots the red (+1 points)"), 10000));
        assertEquals("1", text(centre, R.id.match_details, R.id.current_break_away));
        // the frame line under the score shows whole
        TextView frames = centre.findViewById(R.id.match_details).findViewById(R.id.frame_details_total);
        assertTrue(Host.waitFor(() -> frames.getText().length() > 0
                && frames.getWidth() >= Math.ceil(frames.getPaint().measureText(frames.getText().toString())), 5000));

        // a black is potted, then revised: it leaves the strip
        live.play("2001", 2);
        assertTrue(Host.waitFor(() -> sequences(strip).contains(9) && score(centre).equals("3-2 8-12"), 10000));
        live.play("2001", 2);
        assertTrue(Host.waitFor(() -> !sequences(strip).contains(9), 10000));
        assertEquals(List.of(8, 7, 5, 4, 3, 2, 1), sequences(strip));

        // foul, frame won: the end of the frame shows once (one status query, the clock stops)
        int queries = Collections.frequency(live.received, "MatchStatus");
        live.play("2001", 4);
        View large = centre.findViewById(R.id.animation_large);
        assertTrue(Host.waitFor(() -> score(centre).equals("4-2 0-0") && large.getVisibility() == View.VISIBLE, 10000));
        String clock = text(centre, R.id.match_details, R.id.frame_time);
        Host.waitFor(() -> false, 3000);
        assertEquals(queries + 1, Collections.frequency(live.received, "MatchStatus"));
        assertEquals(clock, text(centre, R.id.match_details, R.id.frame_time));
        assertEquals(View.GONE, centre.findViewById(R.id.current_break_container).getVisibility());

        // the next frame starts with the away player's break
        live.play("2001");
        assertTrue(Host.waitFor(() -> text(centre, R.id.match_details, R.id.frame_details_current).equals(" Frame 7")
                && large.getVisibility() == View.GONE, 10000));
        assertEquals("4-2 0-0", score(centre));
        assertEquals(1, strip.getAdapter().getItemCount());
        String started = text(centre, R.id.match_details, R.id.frame_time);
        assertTrue(Host.waitFor(() -> !text(centre, R.id.match_details, R.id.frame_time).equals(started), 5000));
    }
}
