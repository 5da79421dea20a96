package io.velbetia.worldsnookertour.news;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;

import io.velbetia.worldsnookertour.AppTest;
import io.velbetia.worldsnookertour.R;
import standin.Host;

/** Helpers of the news tests: the News tab as a returning user reaches it, and finding views on a screen. */
abstract class NewsTestBase extends AppTest {

    /** The app started as a returning user, with the bottom bar's News item tapped and the All list shown. */
    static Activity openNewsTab() {
        Activity main = startReturning();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).findViewById(R.id.nav_news).performClick();
        waitForText(main, "Trump wins Northern Open");
        return main;
    }

    static void waitForText(Activity activity, String text) {
        if (!waitFor(() -> Host.texts(activity).contains(text))) {
            throw new AssertionError("no \"" + text + "\" on " + activity.getClass().getSimpleName() + ": " + Host.texts(activity));
        }
    }

    /**
     * Host.waitFor for up to 20 s, going on when this thread is interrupted meanwhile (Host.waitFor gives up then:
     * something in the libraries under the article screen interrupts the main thread).
     */
    static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            if (Host.waitFor(condition, end - System.currentTimeMillis())) return true;
            if (Thread.interrupted()) System.out.println("waitFor: main thread was interrupted");
        }
        return false;
    }

    /** Adds stories to the stand-in's news (removed again after the test), older than those of its data file. */
    static void addStories(String category, int count) {
        JsonArray news = rest().list("news");
        JsonObject model = news.get(0).getAsJsonObject();
        for (int i = 1; i <= count; i++) {
            JsonObject story = model.deepCopy();
            story.addProperty("postID", "x" + category + i);
            story.addProperty("postSlug", "news/x-" + category + "-" + i);
            story.addProperty("postTitle", category + " story " + i);
            story.addProperty("postCategory", "/" + category);
            story.addProperty("publishedDateTime", String.format("2020-01-01T%02d:%02d:00Z", 23 - i / 60, 59 - i % 60));
            news.add(story);
        }
    }

    @After
    public void removeStories() {
        rest().list("news").asList().removeIf(news -> news.getAsJsonObject().get("postID").getAsString().startsWith("x"));
    }

    /** Taps the list row (the RecyclerView's child) that shows the text. */
    static void clickRow(Activity activity, String text) {
        View view = textView(activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no \"" + text + "\" on screen: " + Host.texts(activity));
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        view.performClick();
        Host.idle();
    }

    /** Scrolls the list to its last row until a row shows the text (its adapter may not be set yet), then lets it settle. */
    static void scrollToEnd(RecyclerView list, String text) {
        if (!waitFor(() -> {
            if (list.getAdapter() != null) list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return textView(list, text) != null;
        })) throw new AssertionError(text);
        Host.waitFor(() -> false, 500);
    }

    static TextView textView(View root, String text) {
        for (TextView view : all(root, TextView.class)) {
            if (view.isShown() && text.contentEquals(view.getText())) return view;
        }
        return null;
    }

    /** The views of a type under root, in layout order. */
    static <T> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        collect(root, type, out);
        return out;
    }

    private static <T> void collect(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), type, out);
        }
    }
}
