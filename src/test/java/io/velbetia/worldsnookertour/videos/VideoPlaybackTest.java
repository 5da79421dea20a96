package io.velbetia.worldsnookertour.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.ui.auth.LoginActivity;
import io.velbetia.worldsnookertour.videos2.ui.activities.Videos2PlayerActivity;
import io.velbetia.worldsnookertour.videos2.ui.fragments.Videos2BrowseFragment;
import standin.Host;

/** Playing a video from the hub, through the entitlement gate, and a live stream with its concurrency socket. */
public class VideoPlaybackTest extends VideosTest {

    /** Browse, a search for the title, then a tap on the video's card: the player activity it opens. */
    private static Activity play(Activity main, String title) {
        tab(main, 1);
        View browse = page(main, Videos2BrowseFragment.class);
        ((SearchView) browse.findViewById(R.id.search_view)).setQuery(title, true);
        Host.waitFor(() -> shows(browse, "1 result") && shows(browse, title), 10000);
        tap(browse, title);
        Activity player = next(main);
        assertEquals(Videos2PlayerActivity.class, player.getClass());
        return player;
    }

    @Test
    public void aFreeVideoPlaysItsStream() {
        Activity main = openVideos();
        Activity player = play(main, "Crucible Classic: The Final Frame");
        assertEquals("https://stream.mux.com/pb-v1.m3u8", stream(player));
        assertTrue(shows(player, "The deciding frame of a Crucible final."));
    }

    @Test
    public void freemiumAsksALoggedOutUserToLogInAndPlaysOnceLoggedIn() {
        Activity main = openVideos();
        Activity player = play(main, "Player Interview: Judd Trump");
        assertTrue(Host.waitFor(() -> sheet(player, "Videos2AuthBottomSheet") != null, 10000));
        assertNull(stream(player));
        sheet(player, "Videos2AuthBottomSheet").findViewById(R.id.login_button).performClick();
        Host.idle();
        assertEquals(LoginActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(player).getNextStartedActivity().getComponent().getClassName());

        logIn("fan@wst.test");
        player.finish();
        Activity again = play(main, "Player Interview: Judd Trump");
        assertEquals("https://stream.mux.com/pb-v3.m3u8", stream(again));
    }

    @Test
    public void aMemberVideoIsRefusedWithoutTheEntitlementAndPlaysWithIt() {
        String sub = logIn("member@wst.test");
        Activity main = openVideos();
        Activity player = play(main, "Full Match: World Final Session One");
        assertTrue(Host.waitFor(() -> shows(player, "This video is for WST members. Join to watch."), 10000));
        assertNull(stream(player));
        assertTrue(rest().received.stream().anyMatch(r -> r.contains("/v2/users/entitlements/" + sub)));

        JsonArray member = new JsonArray();
        member.add("member");
        JsonObject held = rest().records("video-entitlements").getAsJsonObject();
        held.add(sub, member);
        try {
            player.finish();
            Activity granted = openVideos();
            Activity again = play(granted, "Full Match: World Final Session One");
            assertEquals("https://stream.mux.com/pb-v4.m3u8", stream(again));
        } finally {
            held.remove(sub);
        }
    }

    @Test
    public void aSignedVideoPlaysWithTheSessionTokenAndAPaidOneIsRefused() {
        Activity main = openVideos();
        Activity player = play(main, "Masters Highlights: Day One");
        assertTrue(stream(player).startsWith("https://stream.mux.com/pb-v2.m3u8?token=standin-v2-"));
        assertTrue(rest().received.stream().anyMatch(r -> r.contains("/v2/session/check") && r.contains("\"videoID\":\"v2\"")));

        player.finish();
        Activity paid = play(main, "Behind the Baize");
        assertTrue(Host.waitFor(() -> shows(paid, "Subscribe to WST Play to watch this video."), 10000));
        assertEquals(View.GONE, paid.findViewById(R.id.player_error_button).getVisibility());
        assertTrue(Host.waitFor(() -> sheet(paid, "Videos2AuthBottomSheet") != null, 10000));
        assertNull(stream(paid));
    }

    @Test
    public void aLiveEventOpensTheLivePlayerAndRegistersItsSession() {
        String sub = logIn("live@wst.test");
        Activity main = openVideos();
        tab(main, 2);
        Host.waitFor(() -> shows(main, "Table 1: O'Sullivan v Higgins"), 10000);
        page(main, io.velbetia.worldsnookertour.videos2.ui.fragments.Videos2LiveFragment.class).findViewById(R.id.live_button_1_container).performClick();
        Activity player = next(main);
        assertEquals(Videos2PlayerActivity.class, player.getClass());
        // The live content's policy is signed: the session check gives the token the stream carries.
        assertTrue(stream(player).startsWith("https://stream.mux.com/pb-ev1-c.m3u8?token=standin-ev1-c-"));
        assertTrue(Host.waitFor(() -> !rest().socketMessages.isEmpty(), 10000));
        String session = java.util.Base64.getEncoder().encodeToString((sub + ".ev1-c").getBytes());
        assertEquals("{\"action\":\"session\",\"sessionID\":\"" + session + "\"}", rest().socketMessages.get(0));
    }

    /** Users are kept on the device between tests of a class: each test starts logged out. */
    @Before
    public void loggedOut() {
        io.velbetia.worldsnookertour.auth.CognitoAuth.Companion.getInstance(context()).logout();
    }

    private static View sheet(Activity activity, String tag) {
        androidx.fragment.app.Fragment sheet = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
        return sheet == null ? null : sheet.getView();
    }
}
