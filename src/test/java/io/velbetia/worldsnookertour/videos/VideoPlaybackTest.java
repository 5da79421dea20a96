/*
 * Plays videos and live events from the video hub under several access rules: free, login-gated,
 * member-only, signed with a session token, and paid and refused. play walks from browse to search
 * to a tap, reaching the player activity. stream reads the URL the player loaded, and is null when
 * playback is refused. Login state persists on the device between tests, so a @Before hook logs
 * out and each test that needs a user logs in itself. The member test grants the entitlement in
 * the served records and removes it afterwards. The live tests check the concurrency socket's
 * first message and the audio-only controls bar.
 */
package io.velbetia.worldsnookertour.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.ui.auth.LoginActivity;
import io.velbetia.worldsnookertour.videos2.ui.activities.Videos2PlayerActivity;
import io.velbetia.worldsnookertour.videos2.ui.fragments.Videos2BrowseFragment;
import io.velbetia.worldsnookertour.videos2.ui.previewseekbar.PreviewTimeBar;
import standin.Host;
import standin.MuxStandIn;
import standin.StandIns;

/** Playing a video from the hub, through the entitlement gate, and a live stream with its concurrency socket. */
public class VideoPlaybackTest extends VideosTest {

    /** Browse, a search for the title, then a tap on the video's card: the player activity it opens. */
    private static Activity play(Activity main, String title) {
        // Tab 1 is the browse page; the query is submitted, so the results are filtered to the
        // title.
        tab(main, 1);
        View browse = page(main, Videos2BrowseFragment.class);
        ((SearchView) browse.findViewById(R.id.search_view)).setQuery(title, true);
        // Waiting for exactly one result makes the title's card the only one the tap can hit.
        Host.waitFor(() -> shows(browse, "1 result") && shows(browse, title), 10000);
        tap(browse, title);
        // next returns the activity that the tap started.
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

        // scrubbing to four fifths of its five minutes previews the storyboard's seventh tile (from 3:45)
        PreviewTimeBar bar = player.findViewById(R.id.exo_progress);
        ImageView preview = player.findViewById(R.id.imageView);
        // The scrub is retried on each poll until the bar is enabled and measured and the preview
        // holds a drawable. 0.8 of 300 seconds is 240, which falls in the tile that starts at 225
        // seconds, index 6 counted from zero.
        assertTrue(Host.waitFor(() -> bar.isEnabled() && bar.getWidth() > 0 && scrub(bar, 0.8f) && preview.getDrawable() != null, 20000));
        android.graphics.Bitmap tile = ((android.graphics.drawable.BitmapDrawable) preview.getDrawable()).getBitmap();
        assertEquals(MuxStandIn.TILE_WIDTH, tile.getWidth());
        assertEquals(MuxStandIn.shade(6), tile.getPixel(10, 10));
        assertEquals(View.VISIBLE, player.findViewById(R.id.previewFrameLayout).getVisibility());
    }

    /** Leaving the app and coming back plays the video again; the screen made again keeps the video's details. */
    @Test
    public void aFreeVideoPlaysAgainAfterTheAppIsLeftAndKeepsItsDetailsWhenRecreated() {
        Activity shown = play(openVideos(), "Crucible Classic: The Final Frame");
        // A second activity is built from the same intent through a controller, so its lifecycle
        // steps can be driven one at a time.
        ActivityController<Videos2PlayerActivity> controller =
                Robolectric.buildActivity(Videos2PlayerActivity.class, shown.getIntent()).setup();
        assertEquals("https://stream.mux.com/pb-v1.m3u8", stream(controller.get()));

        // Pause and stop, then restart and resume, mimic leaving the app and coming back;
        // afterwards the player must have left the idle state.
        controller.pause().stop();
        controller.restart().resume();
        PlayerView view = controller.get().findViewById(R.id.player_view);
        assertTrue(Host.waitFor(() -> view.getPlayer().getPlaybackState() != Player.STATE_IDLE, 10000));

        // After recreate, controller.get returns the rebuilt activity, which must show the
        // description again.
        controller.recreate();
        assertTrue(Host.waitFor(() -> shows(controller.get(), "The deciding frame of a Crucible final."), 10000));
    }

    /** A finger down on the bar at that fraction of its width: true once the bar takes it as a scrub. */
    private static boolean scrub(PreviewTimeBar bar, float at) {
        // Only a down event is sent, so the bar stays mid-scrub with the preview open for the
        // checks that follow.
        long now = android.os.SystemClock.uptimeMillis();
        return bar.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN,
                bar.getWidth() * at, bar.getHeight() / 2f, 0));
    }

    @Test
    public void freemiumAsksALoggedOutUserToLogInAndPlaysOnceLoggedIn() {
        Activity main = openVideos();
        Activity player = play(main, "Player Interview: Judd Trump");
        // A freemium video shown to a logged-out user raises the auth sheet and loads no stream.
        assertTrue(Host.waitFor(() -> sheet(player, "Videos2AuthBottomSheet") != null, 10000));
        assertNull(stream(player));
        sheet(player, "Videos2AuthBottomSheet").findViewById(R.id.login_button).performClick();
        Host.idle();
        assertEquals(LoginActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(player).getNextStartedActivity().getComponent().getClassName());

        // Once logged in, the refused player is finished and the video is opened again from the
        // same main activity.
        logIn("fan@wst.test");
        player.finish();
        Activity again = play(main, "Player Interview: Judd Trump");
        assertEquals("https://stream.mux.com/pb-v3.m3u8", stream(again));
    }

    @Test
    public void aMemberVideoIsRefusedWithoutTheEntitlementAndPlaysWithIt() {
        // logIn returns the user's sub, which keys both the entitlement lookup and the entitlement
        // records.
        String sub = logIn("member@wst.test");
        Activity main = openVideos();
        Activity player = play(main, "Full Match: World Final Session One");
        assertTrue(Host.waitFor(() -> shows(player, "This video is for WST members. Join to watch."), 10000));
        assertNull(stream(player));
        // The refusal follows an entitlements lookup for this user's sub.
        assertTrue(rest().received.stream().anyMatch(r -> r.contains("/v2/users/entitlements/" + sub)));

        JsonArray member = new JsonArray();
        member.add("member");
        // Entitlements map a sub to a list of names. Adding member grants this user access, and
        // the finally block removes it so later tests see the records as served.
        JsonObject held = rest().records("video-entitlements").getAsJsonObject();
        held.add(sub, member);
        try {
            player.finish();
            // Played from a newly opened hub after the grant, the same video now loads its stream.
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
        // The signed policy appends the session check's token as a query parameter; only its
        // prefix is fixed.
        assertTrue(stream(player).startsWith("https://stream.mux.com/pb-v2.m3u8?token=standin-v2-"));
        // The session check was posted with this video's id in its JSON body.
        assertTrue(rest().received.stream().anyMatch(r -> r.contains("/v2/session/check") && r.contains("\"videoID\":\"v2\"")));

        player.finish();
        Activity paid = play(main, "Behind the Baize");
        assertTrue(Host.waitFor(() -> shows(paid, "Subscribe to WST Play to watch this video."), 10000));
        // The paid refusal shows its message with the error button hidden, then raises the auth
        // sheet.
        assertEquals(View.GONE, paid.findViewById(R.id.player_error_button).getVisibility());
        assertTrue(Host.waitFor(() -> sheet(paid, "Videos2AuthBottomSheet") != null, 10000));
        assertNull(stream(paid));
    }

    @Test
    public void aLiveEventOpensTheLivePlayerAndRegistersItsSession() {
        String sub = logIn("live@wst.test");
        Activity main = openVideos();
        // Tab 2 is the live page.
        tab(main, 2);
        Host.waitFor(() -> shows(main, "Table 1: O'Sullivan v Higgins"), 10000);
        // Button 1 of the first live card opens the video player, while button 2 in the audio test
        // plays sound only.
        page(main, io.velbetia.worldsnookertour.videos2.ui.fragments.Videos2LiveFragment.class).findViewById(R.id.live_button_1_container).performClick();
        Activity player = next(main);
        assertEquals(Videos2PlayerActivity.class, player.getClass());
        // The live content's policy is signed: the session check gives the token the stream carries.
        assertTrue(stream(player).startsWith("https://stream.mux.com/pb-ev1-c.m3u8?token=standin-ev1-c-"));
        assertTrue(Host.waitFor(() -> !rest().socketMessages.isEmpty(), 10000));
        // The session id is the Base64 of the sub joined by a dot to the live content id; a sub of
        // abc would give the encoding of abc.ev1-c.
        String session = java.util.Base64.getEncoder().encodeToString((sub + ".ev1-c").getBytes());
        // The first socket message must be exactly this session registration JSON.
        assertEquals("{\"action\":\"session\",\"sessionID\":\"" + session + "\"}", rest().socketMessages.get(0));
    }

    @Test
    public void listeningToALiveEventPlaysItsAudioUnderTheControlsBar() {
        Activity main = openVideos();
        tab(main, 2);
        Host.waitFor(() -> shows(main, "Table 1: O'Sullivan v Higgins"), 10000);
        page(main, io.velbetia.worldsnookertour.videos2.ui.fragments.Videos2LiveFragment.class).findViewById(R.id.live_button_2_container).performClick();
        // Listening opens no player activity; the audio plays under the main activity's controls
        // bar.
        View bar = main.findViewById(R.id.audio_controls);
        assertTrue(Host.waitFor(() -> bar.getVisibility() == View.VISIBLE && shows(bar, "Table 1: O'Sullivan v Higgins"), 10000));
        // the audio content's signed stream, with the session check's token
        assertTrue(Host.waitFor(() -> StandIns.mux().received.stream()
                .anyMatch(r -> r.startsWith("stream.mux.com/pb-ev1-a.m3u8?token=standin-ev1-a-")), 10000));

        ImageView playPause = main.findViewById(R.id.audio_control_bar_play_pause);
        playPause.performClick();
        // The first click pauses, so the icon turns to play; the second resumes, so it turns to
        // pause. The check compares the drawable's resource id, not the image.
        assertTrue(Host.waitFor(() -> org.robolectric.Shadows.shadowOf(playPause.getDrawable()).getCreatedFromResId() == R.drawable.ic_play_arrow_black_24dp, 5000));
        playPause.performClick();
        assertTrue(Host.waitFor(() -> org.robolectric.Shadows.shadowOf(playPause.getDrawable()).getCreatedFromResId() == R.drawable.ic_pause_black_24dp, 5000));
        // Closing stops the audio and hides the bar.
        main.findViewById(R.id.audio_control_bar_close).performClick();
        assertTrue(Host.waitFor(() -> bar.getVisibility() == View.GONE, 5000));
    }

    /** Users are kept on the device between tests of a class: each test starts logged out. */
    @Before
    public void loggedOut() {
        // Logging out through the shared auth instance clears the user stored on the device.
        io.velbetia.worldsnookertour.auth.CognitoAuth.Companion.getInstance(context()).logout();
    }

    private static View sheet(Activity activity, String tag) {
        // Finds the sheet by tag and returns its view, or null when no sheet has that tag or it
        // has no view yet.
        androidx.fragment.app.Fragment sheet = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
        return sheet == null ? null : sheet.getView();
    }
}
