package io.velbetia.worldsnookertour;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;

import standin.Host;
import standin.HostRunner;
import standin.RestStandIn;
import standin.StandIns;

/** Tests run the app from its launcher, under Robolectric as the host, against the stand-ins in stubs/. */
@RunWith(HostRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public abstract class AppTest {

    @BeforeClass
    public static void host() {
        Host.start();
        org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    protected static RestStandIn rest() {
        return StandIns.rest();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The launcher activity that the manifest names, launched as Android would. */
    protected static Activity launchApp() {
        Context context = context();
        return Host.launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Waits for the activity to start another, and launches that one. */
    protected static Activity next(Activity from) {
        Host.waitFor(() -> org.robolectric.Shadows.shadowOf(from).peekNextStartedActivity() != null, 20000);
        return Host.follow(from);
    }

    /** A user who has been through the first-run screens before. */
    protected static Activity startReturning() {
        App.prefs.setOnboardingComplete(true);
        return next(launchApp());
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Host.launch(intent.setClass(context(), type));
    }
}
