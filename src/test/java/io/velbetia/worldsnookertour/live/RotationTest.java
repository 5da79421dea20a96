/*
 * Checks that on a tablet-sized portrait screen the match centre, rotated to landscape, still
 * shows the score and break it showed before. The match centre is built by
 * Robolectric.buildActivity from the intent Home started, so that the test holds a controller it
 * can send a configuration change to. In landscape the score is read from match_events, because
 * match_details is gone.
 */
package io.velbetia.worldsnookertour.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import io.velbetia.worldsnookertour.AppTest;
import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.ui.match_centre.MatchCentreActivity;
import standin.Host;

/** On a tablet the match centre turns to landscape (phones stay in portrait) and keeps the score it showed. */
@Config(qualifiers = "sw800dp-w800dp-h1280dp-port-xhdpi")
public class RotationTest extends AppTest {

    @Test
    public void rotationToLandscapeKeepsTheScore() {
        Activity main = startReturning();
        assertTrue(Host.waitFor(() -> Host.texts(main).contains("O'Sullivan"), 20000));
        main.findViewById(R.id.match_details).performClick();
        // Waits only until Home has asked to start the match centre. The activity itself is then
        // built from that intent under the test's control.
        Host.waitFor(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null, 20000);
        ActivityController<MatchCentreActivity> controller =
                Robolectric.buildActivity(MatchCentreActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup();
        Activity portrait = controller.get();
        assertTrue(Host.waitFor(() -> LiveMatchTest.score(portrait).equals("3-2 8-4"), 20000));
        String awayBreak = LiveMatchTest.text(portrait, R.id.match_details, R.id.current_break_away);

        // "+land" adds landscape to the current qualifiers. configurationChange then gives a new
        // activity instance, as assertNotSame checks.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        Activity landscape = controller.get();
        // A pause lets the recreated screen load and bind its score.
        Host.waitFor(() -> false, 2000);
        assertNotSame(portrait, landscape);
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, landscape.getResources().getConfiguration().orientation);
        // Landscape moves the score and breaks into match_events, whose ids are home_frames,
        // away_points and so on.
        assertEquals(View.GONE, landscape.findViewById(R.id.match_details).getVisibility());
        String score = LiveMatchTest.text(landscape, R.id.match_events, R.id.home_frames) + "-"
                + LiveMatchTest.text(landscape, R.id.match_events, R.id.away_frames) + " "
                + LiveMatchTest.text(landscape, R.id.match_events, R.id.home_points) + "-"
                + LiveMatchTest.text(landscape, R.id.match_events, R.id.away_points);
        assertEquals("3-2 8-4", score);
        assertEquals(awayBreak, LiveMatchTest.text(landscape, R.id.match_events, R.id.away_current_break));
    }
}
