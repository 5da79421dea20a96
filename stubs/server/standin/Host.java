/*
 * The host's part of starting the app under Robolectric, which stands in for an Android device here: it launches
 * activities from the manifest, follows the activities the app starts (Robolectric does not start them by itself),
 * lets the main looper and the app's background work run, and reads or draws what a screen shows.
 */
package standin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

public final class Host {
    private Host() {}

    /** Starts the stand-ins and readies the JVM to act as the device before the app runs. */
    public static void start() {
        StandIns.start();
        retrofitAsOnAndroid();
    }

    /**
     * Retrofit calls back on the main thread, as the app's view models expect, only where the VM says it is
     * Android's (Dalvik): it reads that once, when its Platform class is first loaded. OkHttp has made its own
     * choice by then (the stand-ins load it first), so only Retrofit sees this.
     */
    private static void retrofitAsOnAndroid() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /**
     * Creates, starts and resumes the activity for the intent, as Android would; the intent is first written to a
     * Parcel, as Android hands it to the system, so extras that cannot be parcelled fail here as on a device.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.recycle();
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next activity that this one started, launched; null when it started none. */
    public static Activity follow(Activity from) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : launch(next);
    }

    /**
     * Runs the main looper, with its clock going on as time passes, until the condition holds (the app's network
     * calls run on their own threads; animations and timers run on the looper's clock).
     */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        idle();
        return condition.getAsBoolean();
    }

    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the visible text views on the activity's screen, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
