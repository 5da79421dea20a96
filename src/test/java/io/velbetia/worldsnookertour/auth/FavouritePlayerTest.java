/*
 * Covers the three ways to choose a favourite player: during onboarding after logging in, from
 * Home's picker card, and from Account's favourite-player button. Each path ends by checking the
 * stored player's id, and on Home the surname shown on the card. The helpers find the picker
 * bottom sheet by its tag, click a list row once it is laid out, and scroll Home's list until a
 * wanted view exists.
 */
package io.velbetia.worldsnookertour.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import io.velbetia.worldsnookertour.App;
import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.ui.players.FavouritePlayerActivity;
import standin.Host;

public class FavouritePlayerTest extends AccountSteps {

    /** Logging in during onboarding leads to the player list: search, pick, continue; Home's card shows him. */
    @Test
    public void onboardingPicksTheFavouriteShownOnHome() {
        existingUser("fan@example.test");
        Activity steps = next(launchApp());
        // Skipping the carousel leads to the register prompt, whose login button opens the log-in
        // screen.
        click(steps, R.id.skip_button);
        Activity prompt = next(steps);
        click(prompt, R.id.login_button);
        Activity login = next(prompt);
        logIn(login, "fan@example.test", PASSWORD);
        // The prompt receives the log-in screen's result, and that result is what moves it on to
        // the player list.
        returnTo(prompt, login);
        Activity players = next(prompt);
        assertEquals(FavouritePlayerActivity.class, players.getClass());

        RecyclerView list = players.findViewById(R.id.recycler);
        // Eight players are in the test data. The search filters them, and "hig" leaves one row.
        assertTrue(Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 8, 10000));
        ((SearchView) players.findViewById(R.id.search_view)).setQuery("hig", false);
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 1, 5000));
        pick(list, 0);
        click(players, R.id.button_continue);
        Activity notifications = next(players);
        click(notifications, R.id.skip_button);
        Activity main = next(notifications);

        // Row 0 of the filtered list is the player with id "4".
        assertEquals("4", App.prefs.getFavouritePlayer().getId());
        assertTrue(Host.waitFor(() -> "Higgins".equals(shown(main, R.id.player_surname)), 10000));
    }

    /** A logged-in user without a favourite gets Home's picker card; the bottom sheet's pick fills the card. */
    @Test
    public void homeCardPickerSetsTheFavourite() {
        existingUser("fan@example.test");
        // Logs in directly, not through the screens, so Home opens with a logged-in user who has
        // no favourite.
        CognitoAuth.Companion.getInstance(context()).performUserLogin("fan@example.test", PASSWORD);
        Host.idle();
        Activity main = startReturning();
        // R.id.mask only exists once Home's list has bound the picker card, so onHome scrolls
        // until it appears.
        assertTrue(Host.waitFor(() -> onHome(main, R.id.mask) != null, 10000));
        click(main, R.id.mask);

        // In the unfiltered list, position 1 is the player with id "2" and position 2 the one with
        // id "3".
        pick(sheetList(main), 1);
        assertEquals("2", App.prefs.getFavouritePlayer().getId());
        assertTrue(Host.waitFor(() -> "Trump".equals(shown(main, R.id.player_surname)), 10000));
    }

    /** Account's favourite-player button opens the same bottom sheet; the pick is stored. */
    @Test
    public void accountPickerStoresTheFavourite() {
        existingUser("fan@example.test");
        CognitoAuth.Companion.getInstance(context()).performUserLogin("fan@example.test", PASSWORD);
        Host.idle();
        Activity account = openAccount();
        click(account, R.id.button_favorite_player);
        pick(sheetList(account), 2);
        assertEquals("3", App.prefs.getFavouritePlayer().getId());
    }

    /**
     * Idles first so the sheet's fragment transaction has run. The sheet is then looked up by its
     * tag, and its list must fill to all eight players.
     */
    private static RecyclerView sheetList(Activity activity) {
        Host.idle();
        DialogFragment sheet = (DialogFragment) ((AppCompatActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("PlayerPickerBottomSheet");
        RecyclerView list = sheet.requireView().findViewById(R.id.recycler);
        assertTrue(Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 8, 10000));
        return list;
    }

    private static void pick(RecyclerView list, int position) {
        // The wait's result is not asserted; if the row never appears, the next line throws
        // instead.
        Host.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, 5000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Host.idle();
    }

    private static String shown(Activity main, int id) {
        View view = onHome(main, id);
        // Returns null when the view is not found yet, so a waitFor around it keeps polling.
        return view == null ? null : ((TextView) view).getText().toString();
    }

    /** The view with the id in Home's list, scrolling the list down to the row that holds it. */
    private static View onHome(Activity main, int id) {
        RecyclerView home = main.findViewById(R.id.recycler);
        // Stops as soon as the view exists or after every adapter position has been tried. Each
        // scroll is followed by an idle so the row is actually bound.
        for (int i = 0; main.findViewById(id) == null && home.getAdapter() != null && i < home.getAdapter().getItemCount(); i++) {
            home.scrollToPosition(i);
            Host.idle();
        }
        return main.findViewById(id);
    }
}
