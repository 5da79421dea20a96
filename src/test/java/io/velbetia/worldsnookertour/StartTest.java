/*
 * Checks where a launch of the app ends up. A returning user reaches MainActivity and sees the
 * test data's matches, and a first run reaches onboarding. Without a network, the splash screen
 * shows its connection error, even after being recreated. Its retry starts a fresh splash, which
 * goes on to onboarding once the network is back.
 */
package io.velbetia.worldsnookertour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import io.velbetia.worldsnookertour.ui.MainActivity;
import io.velbetia.worldsnookertour.ui.SplashActivity;
import io.velbetia.worldsnookertour.ui.onboarding.OnboardingActivity;
import standin.Host;

public class StartTest extends AppTest {

    @Test
    public void returningUserEndsOnHomeWithTheStandInsMatches() {
        Activity main = startReturning();
        assertEquals(MainActivity.class, main.getClass());
        // waitFor polls for up to 20 seconds until the expected surname is among the screen's
        // texts, because the matches load after the activity has started.
        assertTrue(Host.waitFor(() -> Host.texts(main).contains("O'Sullivan"), 20000));
        assertTrue(Host.texts(main).contains("Higgins"));
    }

    @Test
    public void firstRunEndsOnOnboarding() {
        assertEquals(OnboardingActivity.class, next(launchApp()).getClass());
    }

    @Test
    public void offlineShowsTheConnectionErrorAndRetryGoesOn() {
        ConnectivityManager connectivity = context().getSystemService(ConnectivityManager.class);
        // Kept so the network can be restored at the retry step below.
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network is how the app sees the device as offline.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        Context context = context();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup();
        // the screen made again while offline, as when the device turns: Android makes its fragments again
        controller.recreate();
        // Runs the posted work so the recreated fragments have laid out before the error view is
        // checked.
        Host.idle();
        Activity splash = controller.get();
        View error = splash.findViewById(R.id.error_fragment);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertTrue(Host.texts(splash).size() > 0);

        Shadows.shadowOf(connectivity).setActiveNetworkInfo(online);
        splash.findViewById(R.id.connection_retry).performClick();
        // Retry starts a new SplashActivity, and follow launches it.
        Activity again = Host.follow(splash);
        assertEquals(SplashActivity.class, again.getClass());
        // Onboarding, not Home, because this test never marks onboarding complete.
        assertEquals(OnboardingActivity.class, next(again).getClass());
    }
}
