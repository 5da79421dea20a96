/*
 * Drives the home screen's Tournaments tab: choosing a season, the card buttons, and how cards are
 * classed against today's date. The tournament records are looked up by id and edited before the
 * app starts. Expected values are read from those same records, so the assertions follow the data
 * instead of copying it. Outgoing intents are caught through Robolectric's started-activity queue.
 * The calendar test first registers an activity that accepts calendar inserts, so the app has a
 * handler to send the event to.
 */
package io.velbetia.worldsnookertour.tournaments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.CalendarContract;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.velbetia.worldsnookertour.AppTest;
import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.ui.MainActivity;
import io.velbetia.worldsnookertour.ui.tournaments.TournamentListAdapter;
import standin.Host;

public class TournamentsTabTest extends AppTest {

    /**
     * Returns the attributes object of the tournament with that id; edits to it change what the
     * app loads if made before it starts. An unknown id fails the test with the id as the message.
     */
    private static JsonObject tournament(String id) {
        for (var t : rest().list("tournaments")) {
            if (t.getAsJsonObject().get("id").getAsString().equals(id)) return t.getAsJsonObject().getAsJsonObject("attributes");
        }
        throw new AssertionError(id);
    }

    @Test
    public void choosingASeasonShowsItsTournaments() {
        MainActivity main = (MainActivity) startReturning();
        RecyclerView list = Screens.tournamentsTab(main, "Masters");
        Spinner seasons = main.findViewById(R.id.season_spinner);
        // When the tab opens, the newest season is the one selected.
        assertEquals("2026/2027", seasons.getSelectedItem());
        assertTrue(Host.texts(main).containsAll(java.util.List.of("Northern Open", "Championship League", "Current Event")));

        // Selects by label rather than by index, so the test does not depend on the spinner's
        // order.
        for (int i = 0; i < seasons.getCount(); i++) if ("2025/2026".equals(seasons.getItemAtPosition(i))) seasons.setSelection(i);
        assertTrue(Host.waitFor(() -> Host.texts(main).contains("Spring Classic"), 20000));
        assertFalse(Host.texts(main).contains("Masters"));
        // Changing the season triggers a new fetch filtered by season; the prefix check ignores
        // anything after the season value.
        assertTrue(rest().received.stream().anyMatch(r -> r.startsWith("GET tournaments.snooker.web.gc.wst.test /v2/?season=2025")));
        // Exactly one card remains, so the earlier season's list replaced the current one instead
        // of being added to it.
        assertEquals(1, list.getAdapter().getItemCount());
        // the date strip runs over the chosen season's months
        java.time.LocalDate first = java.time.LocalDate.parse(rest().list("seasons").get(1).getAsJsonObject()
                .getAsJsonObject("attributes").getAsJsonObject("tournaments").get("first").getAsString());
        assertEquals(java.util.List.of(first.getMonth().getDisplayName(java.time.format.TextStyle.SHORT, Locale.ENGLISH),
                String.valueOf(first.getYear())), Screens.rendered(main.findViewById(R.id.date_recycler)).get(0));
    }

    @Test
    public void addingAReminderHandsTheEventToTheCalendar() throws Exception {
        // a calendar app on the device that takes event inserts
        ComponentName calendar = new ComponentName("com.android.calendar", "com.android.calendar.EditEventActivity");
        // Robolectric's package manager resolves nothing on its own, so the calendar activity and
        // its insert filter are registered before the app runs.
        Shadows.shadowOf(context().getPackageManager()).addActivityIfNotPresent(calendar);
        IntentFilter inserts = new IntentFilter(Intent.ACTION_INSERT);
        inserts.addCategory(Intent.CATEGORY_DEFAULT);
        inserts.addDataScheme("content");
        inserts.addDataAuthority(CalendarContract.AUTHORITY, null);
        Shadows.shadowOf(context().getPackageManager()).addIntentFilterForActivity(calendar, inserts);

        MainActivity main = (MainActivity) startReturning();
        RecyclerView list = Screens.tournamentsTab(main, "Masters");
        Screens.row(list, "Masters").findViewById(R.id.button_add_to_calendar).performClick();
        // The add button first asks for confirmation, and the positive button accepts it.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();

        Intent insert = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals(CalendarContract.Events.CONTENT_URI, insert.getData());
        assertEquals("WST: Masters", insert.getStringExtra(CalendarContract.Events.TITLE));
        assertEquals("Alexandra Palace, London, England", insert.getStringExtra(CalendarContract.Events.EVENT_LOCATION));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        // Begin and end are each date's local midnight in the JVM's default time zone, parsed from
        // the record as yyyy-MM-dd.
        assertEquals(day.parse(tournament("103").get("startDate").getAsString()).getTime(),
                insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        assertEquals(day.parse(tournament("103").get("endDate").getAsString()).getTime(),
                insert.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));
    }

    @Test
    public void cardLinksOpenTheTournamentsPages() {
        MainActivity main = (MainActivity) startReturning();
        RecyclerView list = Screens.tournamentsTab(main, "Masters");
        Screens.row(list, "Masters").findViewById(R.id.button_information).performClick();
        Intent info = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, info.getAction());
        // The information button sends a view intent for the record's informationPage URL.
        assertEquals(Uri.parse(tournament("103").get("informationPage").getAsString()), info.getData());

        // Screens.tap sends a down and an up through the window, so the touch reaches the button
        // by hit-testing rather than by a direct click.
        Screens.tap(main, Screens.row(list, "Championship League").findViewById(R.id.button_text));
        assertEquals(Uri.parse("https://www.wst.test:8443/tickets/102"), Shadows.shadowOf(main).getNextStartedActivity().getData());
    }

    /** Past, current (through its final day), next and upcoming; a tournament without dated matches has no list. */
    @Test
    public void cardsFollowTheCalendar() {
        // Dates are built from the current day, so the card classes come out the same whenever the
        // test runs.
        String today = java.time.LocalDate.now().toString();
        String soon = java.time.LocalDate.now().plusDays(10).toString();
        // Tournament 102 ends today and must still count as current on its final day.
        tournament("102").addProperty("endDate", today);
        // Tournament 101 now has no dated matches, so its view button shows a toast and starts
        // nothing.
        tournament("101").addProperty("matchesWithStartDateCount", 0);
        // Tournament 201, in the earlier season, starts and ends ten days from now, so it becomes
        // that season's next event.
        tournament("201").addProperty("startDate", soon);
        tournament("201").addProperty("endDate", soon);

        MainActivity main = (MainActivity) startReturning();
        RecyclerView list = Screens.tournamentsTab(main, "Masters");
        RecyclerView.Adapter<?> cards = list.getAdapter();
        // Cards at positions 0, 1 and 2 are past, next and upcoming; the current card is checked
        // by its label instead.
        assertEquals(TournamentListAdapter.EVENT_PAST, cards.getItemViewType(0));
        assertEquals(TournamentListAdapter.EVENT_NEXT, cards.getItemViewType(1));
        assertEquals(TournamentListAdapter.EVENT_UPCOMING, cards.getItemViewType(2));
        assertTrue(Screens.texts(Screens.row(list, "Championship League")).contains("Current Event"));

        Screens.row(list, "Northern Open").findViewById(R.id.button_view_event).performClick();
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        assertEquals("Match List Unavailable", ShadowToast.getTextOfLatestToast());

        Spinner seasons = main.findViewById(R.id.season_spinner);
        // Position 0 is the earlier season, the one whose list holds the Spring Classic.
        seasons.setSelection(0);
        assertTrue(Host.waitFor(() -> Host.texts(main).contains("Spring Classic"), 20000));
        assertTrue(Host.texts(main).contains("Next Event"));
    }
}
