/*
 * Covers the player list, the player profile screen, Home's favourite-player section and the
 * player list's section index. Results are checked through on-screen texts from Host.texts and
 * requests logged in rest().received. The helper screen finds the view of whatever destination
 * MainActivity's nav host is showing. click waits until a row's view holder is bound before
 * tapping it. searchAndOpen chains these steps to go from the launcher to a profile through either
 * entry point, relying on the eight players in the data and on the query matching exactly one of
 * them.
 */
package io.velbetia.worldsnookertour.players;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.Arrays;
import java.util.List;

import io.velbetia.worldsnookertour.App;
import io.velbetia.worldsnookertour.AppTest;
import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.data.models.gamechanger.Globals;
import io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData;
import io.velbetia.worldsnookertour.ui.MainActivity;
import io.velbetia.worldsnookertour.ui.players.PlayerListIndexedAdapter;
import io.velbetia.worldsnookertour.ui.players.profile.PlayerProfileActivity;
import standin.Host;

public class PlayersTest extends AppTest {

    /** The view of the screen MainActivity's nav host shows. */
    static View screen(MainActivity main) {
        // The cast assumes nav_host_fragment is a NavHostFragment. Its child manager's primary
        // navigation fragment is the destination on screen.
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
    }

    static void click(RecyclerView list, int position) {
        // The row may not be laid out yet. If it is still unbound after 5 s, the next line fails
        // with a NullPointerException instead of a clear assertion.
        Host.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, 5000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** From the launcher: the Players tab (or Home's Players shortcut), a search, the one player found. */
    static Activity searchAndOpen(int entry, String query) {
        MainActivity main = (MainActivity) startReturning();
        // The entry view may only exist once Home or the drawer has been built, so it is polled
        // for up to 15 s.
        assertTrue(Host.waitFor(() -> main.findViewById(entry) != null, 15000));
        main.findViewById(entry).performClick();
        // The list counts as loaded once one known surname is on screen.
        assertTrue(Host.waitFor(() -> Host.texts(main).contains("Wilson"), 15000));
        View players = screen(main);
        RecyclerView list = players.findViewById(R.id.recycler);
        assertEquals(8, list.getAdapter().getItemCount());
        ((SearchView) players.findViewById(R.id.search_view)).setQuery(query, false);
        // The wait succeeds only if the filter leaves exactly one row, the row tapped next.
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 1, 5000));
        click(list, 0);
        return next(main);
    }

    @Test
    public void searchThePlayerListAndOpenAProfile() {
        // Here the Home shortcut is used with an uppercase query. The next test uses the side menu
        // with a lowercase query, so together they show the match ignores case.
        Activity profile = searchAndOpen(R.id.button_players, "HIG");
        assertEquals(PlayerProfileActivity.class, profile.getClass());
        assertTrue(Host.waitFor(() -> Host.texts(profile).contains("36 / 50"), 15000));
        assertTrue(Host.texts(profile).contains("John Higgins"));
        // Opening the profile fetches that player by id 4.
        assertTrue(rest().received.contains("GET players.snooker.web.gc.wst.test /v2/4"));
    }

    @Test
    public void profileTabsShowTheirDataAndTheSeasonPickerChangesTheStats() {
        Activity profile = searchAndOpen(R.id.nav_player_profiles, "higg");
        assertTrue(Host.waitFor(() -> Host.texts(profile).contains("36 / 50"), 15000));
        List<String> texts = Host.texts(profile);
        // The profile opens on the 2026/2027 season, as these values show.
        assertTrue(texts.containsAll(Arrays.asList("2026/2027", "72%", "143", "Highest Break")));

        Spinner seasons = profile.findViewById(R.id.season_spinner);
        // Two seasons are offered. Position 0 shows 2025/2026, so the profile opened on the other
        // position.
        assertEquals(2, seasons.getCount());
        // Changing the selection must refetch or redraw the stats: 36 / 50 gives way to 30 / 44.
        seasons.setSelection(0);
        assertTrue(Host.waitFor(() -> Host.texts(profile).contains("30 / 44"), 5000));
        assertTrue(Host.texts(profile).containsAll(Arrays.asList("2025/2026", "68%", "7700", "139", "22.4")));

        WebView bio = profile.findViewById(R.id.bio_web_view);
        // The bio is loaded as HTML data, and Robolectric's shadow keeps the last such load.
        String page = Shadows.shadowOf(bio).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("<link rel=\"stylesheet\" href=\"https://www.wst.test:8443/css/app.css\" />"));
        assertTrue(page.contains("Higgins turned professional"));

        assertTrue(Host.waitFor(() -> Host.texts(profile).contains("Higgins looks ahead"), 10000));
        // A story absent from this player's news must not appear, so the news shown is specific to
        // the player.
        assertFalse(Host.texts(profile).contains("Trump wins Northern Open"));
    }

    @Test
    public void homeShowsTheFavouritePlayersNewsAndStats() {
        // The favourite is set before the app starts, from the player at index 2 of the data.
        App.prefs.setFavouritePlayer(new Gson().fromJson(rest().list("players").get(2), PlayerData.class));
        MainActivity main = (MainActivity) startReturning();
        RecyclerView home = screen(main).findViewById(R.id.recycler);
        // More than 6 Home items are awaited so that the favourite section exists before the
        // search below.
        assertTrue(Host.waitFor(() -> home.getAdapter() != null && home.getAdapter().getItemCount() > 6, 15000));
        // Each step scrolls one item further and waits 200 ms. The loop stops once View Profile
        // shows or after every item has been tried.
        for (int i = 0; !Host.texts(main).contains("View Profile") && i < home.getAdapter().getItemCount(); i++) {
            home.scrollToPosition(i);
            Host.waitFor(() -> Host.texts(main).contains("View Profile"), 200);
        }
        assertTrue(Host.waitFor(() -> Host.texts(main).contains("Selby reaches semi-finals"), 10000));
        ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        assertTrue(Host.waitFor(() -> Host.texts(main).contains("Wins/Matches"), 10000));
        List<String> texts = Host.texts(main);
        assertTrue(texts.containsAll(Arrays.asList("Season Stats", "37/50", "21.8", "77")));
        // A missing stat must not reach the screen as the literal text null.
        assertFalse(texts.contains("null"));
        assertFalse(texts.contains("Higgins looks ahead"));
    }

    /**
     * Stat rows read SeasonStat fields by name; hideStats drops the career part only; without a stylesheet in the
     * globals the bio uses the bundled one.
     */
    @Test
    public void statRowsReadFieldsByNameHiddenCareerStatsKeepTheSeasonAndTheBioFallsBack() {
        // This object is part of the data the app reads, so editing it changes what is served as
        // well as what is passed in the intent.
        JsonObject robertson = rest().list("players").get(4).getAsJsonObject();
        // hideStats is set on careerStats alone; the season stats must stay visible.
        robertson.getAsJsonObject("attributes").getAsJsonObject("careerStats").addProperty("hideStats", true);
        startReturning();
        Globals globals = App.prefs.getGlobals();
        // The stylesheet is removed after the app has started and before the profile starts, so
        // the profile sees the changed globals.
        globals.setWebsiteStylesheet(null);
        App.prefs.setGlobals(globals);
        // The profile is started directly with the edited player as the PLAYER extra, skipping the
        // list.
        Activity profile = start(PlayerProfileActivity.class, new Intent()
                .putExtra("PLAYER", new Gson().fromJson(robertson, PlayerData.class)));
        assertTrue(Host.waitFor(() -> Host.texts(profile).contains("Season Stats"), 15000));
        List<String> texts = Host.texts(profile);
        assertFalse(texts.contains("Career Stats"));
        assertFalse(texts.contains("Triple Crown Titles"));
        assertFalse(texts.contains("null"));
        // The message argument names the missing label if an assert fails.
        for (String label : Arrays.asList("Tournaments Won", "Points Scored", "Average Shot Time", "50+ Breaks",
                "100+ Breaks", "Highest Break", "147s")) {
            assertTrue(label, texts.contains(label));
        }
        String page = Shadows.shadowOf((WebView) profile.findViewById(R.id.bio_web_view)).getLastLoadDataWithBaseURL().data;
        // Without a stylesheet URL, the bio links the stylesheet bundled in the app's assets.
        assertTrue(page.contains("href=\"file:///android_asset/news_article.css\""));
    }

    /** The index bar: one section per first surname letter, at the first player having it. */
    @Test
    public void theIndexedListHasASectionPerSurnameInitial() {
        startReturning();
        // The adapter is built straight from the stored players, with a click listener that does
        // nothing.
        PlayerListIndexedAdapter adapter = new PlayerListIndexedAdapter(context(), App.prefs.getPlayers(), player -> {}, true);
        // The sections follow the order in which initials first appear in the player list, not
        // alphabetical order: 8 players give 7 initials.
        assertEquals(Arrays.asList("O", "T", "S", "H", "R", "J", "W"), Arrays.asList(adapter.getSections()));
        // Section 6, W, starts at position 6, and section 5, J, starts at position 5.
        assertEquals(6, adapter.getPositionForSection(6));
        assertEquals(5, adapter.getPositionForSection(5));
    }
}
