/*
 * Checks the first-run path. The carousel continues through its steps to the register prompt, then
 * to the notifications step, then to Home. onboardingComplete is set only once that last step is
 * left. On the notifications step, Enable requests POST_NOTIFICATIONS; a denial keeps the user
 * there, and a grant finishes onboarding and opens Home.
 */
package io.velbetia.worldsnookertour.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Shadows;

import io.velbetia.worldsnookertour.App;
import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.ui.MainActivity;
import io.velbetia.worldsnookertour.ui.auth.RegisterPromptActivity;
import io.velbetia.worldsnookertour.ui.onboarding.OnboardingActivity;
import io.velbetia.worldsnookertour.ui.onboarding.OnboardingNotificationsActivity;
import standin.Host;

public class OnboardingTest extends AccountSteps {

    /** First run, not logged in: the carousel, the register prompt skipped, notifications skipped, then Home. */
    @Test
    public void firstRunStepsThroughTheCarouselToHome() {
        Activity steps = next(launchApp());
        assertEquals(OnboardingActivity.class, steps.getClass());
        // Four continues reach the fifth step, the last one, titled "Player Profiles".
        for (int i = 0; i < 4; i++) click(steps, R.id.continue_button);
        assertEquals("Player Profiles", ((TextView) steps.findViewById(R.id.step_title)).getText().toString());
        // Continue on the last step leaves the carousel.
        click(steps, R.id.continue_button);

        Activity prompt = next(steps);
        assertEquals(RegisterPromptActivity.class, prompt.getClass());
        click(prompt, R.id.skip_button);
        Activity notifications = next(prompt);
        assertEquals(OnboardingNotificationsActivity.class, notifications.getClass());
        // Still false: the flag waits for the notifications step.
        assertFalse(App.prefs.getOnboardingComplete());

        click(notifications, R.id.skip_button);
        assertEquals(MainActivity.class, next(notifications).getClass());
        assertTrue(App.prefs.getOnboardingComplete());
    }

    /** Enable asks for POST_NOTIFICATIONS: a denial stays on the screen, a grant ends onboarding. */
    @Test
    public void notificationPermissionDecidesTheEnableButton() {
        Activity steps = next(launchApp());
        // Skip leaves the carousel at once.
        click(steps, R.id.skip_button);
        Activity prompt = next(steps);
        click(prompt, R.id.skip_button);
        Activity notifications = next(prompt);

        click(notifications, R.id.button_enable);
        String[] asked = {Manifest.permission.POST_NOTIFICATIONS};
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                Shadows.shadowOf(notifications).getLastRequestedPermission().requestedPermissions[0]);
        int code = Shadows.shadowOf(notifications).getLastRequestedPermission().requestCode;
        // Drops any activity already started, so the check after the denial only sees what the
        // denial started.
        Shadows.shadowOf(notifications).getNextStartedActivity();
        // Delivers the permission answer directly, with the request code the screen used.
        notifications.onRequestPermissionsResult(code, asked, new int[]{PackageManager.PERMISSION_DENIED});
        Host.idle();
        assertNull(Shadows.shadowOf(notifications).peekNextStartedActivity());
        assertFalse(App.prefs.getOnboardingComplete());

        // Granting in the shadow application makes later permission checks agree with the granted
        // result delivered next.
        Shadows.shadowOf(notifications.getApplication()).grantPermissions(asked);
        notifications.onRequestPermissionsResult(code, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MainActivity.class, next(notifications).getClass());
        assertTrue(App.prefs.getOnboardingComplete());
    }
}
