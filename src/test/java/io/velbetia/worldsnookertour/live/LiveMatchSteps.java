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
public class LiveMatchSteps extends AppTest {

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

}
