/*
 * The README's start command (run by surefire as -Dtest=StartProgram): the host's part of starting the app.
 * It starts the stand-ins, has Robolectric create App and launch the launcher activity that the manifest names,
 * and follows each activity the app opens, printing it with the texts it shows and saving a PNG of its screen
 * (target/screens). On the first-run screens it presses Skip, as a person would, until the main screen shows.
 */
package standin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;

@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartProgram {

    @BeforeClass
    public static void standIns() {
        Host.start();
    }

    @Test
    public void start() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Host.launch(launcher);
        int screen = 0;
        while (activity != null && screen < 12) {
            Activity current = activity;
            Host.waitFor(() -> current.isFinishing() || Shadows.shadowOf(current).peekNextStartedActivity() != null, 15000);
            Host.waitFor(() -> false, 1500);
            show(current, ++screen);
            Activity next = Host.follow(current);
            if (next == null) {
                int skip = current.getResources().getIdentifier("skip_button", "id", current.getPackageName());
                View button = skip == 0 ? null : current.findViewById(skip);
                if (button == null || !button.isShown()) break;
                System.out.println("  (pressing " + ((android.widget.TextView) button).getText() + ")");
                button.performClick();
                Host.idle();
                next = Host.follow(current);
            }
            activity = next;
        }
    }

    private static void show(Activity activity, int screen) throws Exception {
        System.out.println("== " + activity.getClass().getName());
        for (String text : Host.texts(activity)) System.out.println("  " + text.replace('\n', ' '));
        File png = new File("target/screens/" + screen + "-" + activity.getClass().getSimpleName() + ".png");
        Host.screenshot(activity, png);
        System.out.println("  screen: " + png);
    }
}
