/*
 * Drives the rankings screen, reached from Home's shortcut or from the side menu, and the side
 * menu's social links screen. Rows are read as the joined text of their visible views. sideMenu
 * starts the app and fires a drawer item. shownList finds the list on the pager's current page by
 * its "f"+index fragment tag. row waits for a bound view holder and flattens its texts. icon reads
 * which triangle drawable a row shows. The tests switch rankings with the arrow and with the
 * bottom sheet, toggle live data, and follow a row or a link into the next activity.
 */
package io.velbetia.worldsnookertour.players;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import io.velbetia.worldsnookertour.AppTest;
import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.ui.MainActivity;
import io.velbetia.worldsnookertour.ui.players.profile.PlayerProfileActivity;
import io.velbetia.worldsnookertour.ui.rankings.RankingsActivity;
import io.velbetia.worldsnookertour.ui.social_links.SocialLinksActivity;
import standin.Host;

/** Rankings (Home's shortcut, the side menu) and the side menu's social links, against stubs/data rankings.json and globals.json. */
public class RankingsTest extends AppTest {

    /** The side menu item, as a tap on it in the drawer. */
    static Activity sideMenu(int item) {
        MainActivity main = (MainActivity) startReturning();
        // The drawer is toggled first, so the action is fired as a tap from an open menu would be.
        main.toggleMenu();
        main.binding.navView.getMenu().performIdentifierAction(item, 0);
        return next(main);
    }

    static String title(Activity rankings) {
        // The title is trimmed so the exact-match waits below ignore surrounding whitespace.
        return ((TextView) rankings.findViewById(R.id.ranking_name)).getText().toString().trim();
    }

    /** The rankings list on the page the pager shows. */
    static RecyclerView shownList(Activity rankings) {
        int page = ((ViewPager2) rankings.findViewById(R.id.viewpager)).getCurrentItem();
        // ViewPager2 adds a page's fragment only once the page is created, so the tag is polled
        // for up to 5 s before it is used.
        Host.waitFor(() -> ((FragmentActivity) rankings).getSupportFragmentManager().findFragmentByTag("f" + page) != null, 5000);
        return ((FragmentActivity) rankings).getSupportFragmentManager().findFragmentByTag("f" + page)
                .requireView().findViewById(R.id.rankings_recycler);
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // A view that is GONE or INVISIBLE contributes nothing, and neither do any of its
        // children.
        if (view.getVisibility() != View.VISIBLE) return "";
        // Each text is followed by a space, so for example TextViews "1" and "A" in child order
        // give "1 A ".
        if (view instanceof TextView) out.append(((TextView) view).getText()).append(' ');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    static String row(RecyclerView list, int position) {
        Host.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, 5000);
        return texts(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The triangle a row shows: its drawable's resource, 0 when hidden. */
    static int icon(RecyclerView list, int position) {
        // row is called only for its wait until the holder is bound.
        row(list, position);
        ImageView icon = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.provisional_safe_icon);
        // Robolectric's drawable shadow reports the resource the drawable was created from, so it
        // can be compared with R.drawable ids.
        return icon.getVisibility() != View.VISIBLE ? 0 : Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void switchBetweenTwoRankingsAndToggleLive() {
        MainActivity main = (MainActivity) startReturning();
        assertTrue(Host.waitFor(() -> main.findViewById(R.id.button_rankings) != null, 15000));
        main.findViewById(R.id.button_rankings).performClick();
        Activity rankings = next(main);
        assertEquals(RankingsActivity.class, rankings.getClass());
        // The first ranking the screen shows is Cue Sports.
        assertTrue(Host.waitFor(() -> title(rankings).equals("Cue Sports"), 15000));
        assertTrue(row(shownList(rankings), 0).contains("O'Sullivan £1,000,000"));
        // The icon key is hidden on the official lists.
        assertEquals(View.INVISIBLE, rankings.findViewById(R.id.icons_key_menu).getVisibility());

        // The right arrow moves to the next ranking, which is the One-Year List.
        rankings.findViewById(R.id.navigation_right).performClick();
        assertTrue(Host.waitFor(() -> title(rankings).equals("One-Year List"), 5000));
        assertTrue(row(shownList(rankings), 0).contains("Trump"));

        // Tapping the title opens a bottom sheet with one option per ranking, two in this case.
        rankings.findViewById(R.id.ranking_name).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView options = sheet.findViewById(R.id.bottomsheet);
        assertEquals(2, options.getCount());
        Shadows.shadowOf(options).performItemClick(0);
        assertTrue(Host.waitFor(() -> title(rankings).equals("Cue Sports"), 5000));
        assertTrue(row(shownList(rankings), 0).contains("O'Sullivan"));

        // Toggling live refetches with showLive=true and showOfficial=false, a limit of 200 rows.
        rankings.findViewById(R.id.topic_switch).performClick();
        assertTrue(Host.waitFor(() -> rest().received.contains(
                "GET rankings.snooker.web.gc.wst.test /v2/?rankingsLimit=200&showLive=true&showOfficial=false"), 10000));
        assertTrue(Host.waitFor(() -> row(shownList(rankings), 0).contains("Trump"), 10000));
        rankings.findViewById(R.id.navigation_right).performClick();
        // Moving right from the first live list shows the provisional list, and only there does
        // the key icon appear.
        assertTrue(Host.waitFor(() -> title(rankings).equals("Provisional Rankings LIVE"), 5000));
        assertEquals(View.VISIBLE, rankings.findViewById(R.id.icons_key_menu).getVisibility());
        RecyclerView provisional = shownList(rankings);
        // The provisional list has 4 rows. Rows 1 to 3 are checked below for their triangles.
        assertEquals(4, provisional.getAdapter().getItemCount());

        // blue for a two-year card, pink for a top-4 extra place, none otherwise
        assertEquals(R.drawable.triangles_pink, icon(provisional, 1));
        assertEquals(R.drawable.triangles_blue, icon(provisional, 2));
        assertEquals(0, icon(provisional, 3));

        // The key dialog must explain the pink triangle with the app's own string resource.
        rankings.findViewById(R.id.icons_key_menu).performClick();
        Dialog key = ShadowDialog.getLatestDialog();
        assertTrue(key.isShowing());
        assertTrue(texts(key.getWindow().getDecorView()).contains(
                rankings.getString(R.string.provisional_ranking_key_pink_triangle_explanation_text)));
        key.findViewById(R.id.close_button).performClick();

        // back to the official lists, at the same page
        rankings.findViewById(R.id.topic_switch).performClick();
        // This is page 1, the page the arrow had reached on the official lists.
        assertTrue(Host.waitFor(() -> title(rankings).equals("One-Year List"), 5000));
    }

    @Test
    public void openAPlayerFromARankingRow() {
        Activity rankings = sideMenu(R.id.nav_rankings);
        assertEquals(RankingsActivity.class, rankings.getClass());
        assertTrue(Host.waitFor(() -> title(rankings).equals("Cue Sports"), 15000));
        RecyclerView list = shownList(rankings);
        // Row 3 of the first ranking must be the same player whose profile PlayersTest opens.
        assertTrue(row(list, 3).contains("Higgins"));
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        Activity profile = next(rankings);
        assertEquals(PlayerProfileActivity.class, profile.getClass());
        assertTrue(Host.waitFor(() -> Host.texts(profile).contains("36 / 50"), 15000));
        assertTrue(Host.texts(profile).contains("John Higgins"));
        // The profile fetches that player by id 4, as it does when opened from the player list.
        assertTrue(rest().received.contains("GET players.snooker.web.gc.wst.test /v2/4"));
    }

    @Test
    public void openASocialLink() {
        Activity social = sideMenu(R.id.nav_link_social);
        assertEquals(SocialLinksActivity.class, social.getClass());
        RecyclerView links = social.findViewById(R.id.recycler);
        // The data holds two links, and row 1 is the one tapped.
        assertEquals(2, links.getAdapter().getItemCount());
        assertTrue(row(links, 1).contains("Instagram"));
        links.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Robolectric records the intent the tap started instead of leaving the app.
        Intent opened = Shadows.shadowOf(social).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The intent carries the link from the globals as its data.
        assertEquals("https://instagram.example.test/wst", opened.getDataString());
    }
}
