/*
 * Checks notification topics. Opening Home as a returning user subscribes the default topics. On
 * the notifications screen, a topic's switch subscribes it, and switching a category off
 * unsubscribes its topics and hides their rows. Reopening the screen shows the same states.
 * switchOf finds a switch by the title shown next to it, climbing from the title's view to the
 * nearest ancestor that holds a switch.
 */
package io.velbetia.worldsnookertour.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;

import java.util.Set;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.notifications.NotificationsActivity;

public class NotificationsTest extends AccountSteps {

    /** Home subscribes the default topics; Account -> Notifications switches a topic and a category, and they stay so. */
    @Test
    public void switchingTopicsSubscribesThemAndIsKept() {
        Activity account = openAccount();
        // These are already subscribed before the notifications screen is opened.
        assertEquals(Set.of("breaking-news", "results"), FirebaseMessaging.subscribedTopics());
        click(account, R.id.button_notifications);
        Activity notifications = next(account);
        assertEquals(NotificationsActivity.class, notifications.getClass());

        CompoundButton features = switchOf(notifications, "Features");
        assertFalse(features.isChecked());
        features.performClick();
        assertTrue(FirebaseMessaging.subscribedTopics().contains("features"));
        // Turning off the Matches category drops its "results" topic and hides that topic's row.
        switchOf(notifications, "Matches").performClick();
        assertEquals(Set.of("breaking-news", "features"), FirebaseMessaging.subscribedTopics());
        assertFalse(switchOf(notifications, "Results").isShown());

        // Account is still open below, so its button opens a fresh notifications screen, which
        // must read the saved choices.
        click(account, R.id.button_notifications);
        Activity again = next(account);
        assertTrue(switchOf(again, "Features").isChecked());
        assertTrue(switchOf(again, "Breaking news").isChecked());
        assertFalse(switchOf(again, "Matches").isChecked());
    }

    /** The switch in the row (topic) or header (category) that shows the title. */
    private static CompoundButton switchOf(Activity activity, String title) {
        View row = (View) withText(activity.findViewById(R.id.notifications_container), title).getParent();
        while (row.findViewById(R.id.topic_switch) == null) row = (View) row.getParent();
        return row.findViewById(R.id.topic_switch);
    }

    private static View withText(View view, String text) {
        // Depth-first and in child order, so the first view whose text equals the title wins.
        // contentEquals compares the CharSequence without converting it.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
