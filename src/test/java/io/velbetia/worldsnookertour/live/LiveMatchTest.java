package io.velbetia.worldsnookertour.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.Test;

import io.velbetia.worldsnookertour.AppTest;
import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.ui.match_centre.MatchCentreActivity;
import standin.GraphQLStandIn;
import standin.Host;
import standin.StandIns;

public class LiveMatchTest extends AppTest {

    @Test
    public void liveMatchFromHomeFollowsTheEvents() throws Exception {
        Activity main = startReturning();
        assertTrue(Host.waitFor(() -> Host.texts(main).contains("O'Sullivan"), 20000));
        main.findViewById(R.id.match_details).performClick();
        Activity centre = next(main);
        assertEquals(MatchCentreActivity.class, centre.getClass());
        GraphQLStandIn live = StandIns.graphQL();
        RecyclerView strip = centre.findViewById(R.id.ott_pots_recycler);
        boolean history = Host.waitFor(() -> strip.getAdapter() != null && strip.getAdapter().getItemCount() == 5, 20000);
        System.out.println("HISTORY " + history + " " + live.received + " TEXTS " + Host.texts(centre));
        Host.screenshot(centre, new File("/tmp/live-1.png"));
        boolean subs = Host.waitFor(() -> live.subscribers("playerBreak", "2001") > 0 && live.subscribers("endOfFrame", "2001") > 0
                && live.subscribers("statistics", "2001") > 0 && live.subscribers("revision", "2001") > 0, 20000);
        System.out.println("SUBS " + subs);
        live.play("2001", 4);
        Host.waitFor(() -> false, 4000);
        System.out.println("AFTER4 " + Host.texts(centre));
        live.play("2001", 4);
        Host.waitFor(() -> false, 4000);
        System.out.println("AFTER8 " + Host.texts(centre) + " strip " + strip.getAdapter().getItemCount());
        live.play("2001", 4);
        Host.waitFor(() -> false, 4000);
        System.out.println("AFTER12 " + Host.texts(centre) + " " + live.received);
        Host.screenshot(centre, new File("/tmp/live-2.png"));
        live.play("2001");
        Host.waitFor(() -> false, 4000);
        System.out.println("AFTERALL " + Host.texts(centre) + " " + live.received);
        Host.screenshot(centre, new File("/tmp/live-3.png"));
    }
}
