package io.velbetia.worldsnookertour.videos;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.ui.PlayerView;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoStandIn;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import io.velbetia.worldsnookertour.AppTest;
import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.auth.CognitoAuth;
import standin.Host;

/** The videos hub's tests start from MainActivity; these are the few steps they share. */
abstract class VideosTest extends AppTest {

    /** A returning user who taps the Videos item of the bottom bar; waits for the hub's tabs. */
    static Activity openVideos() {
        Activity main = startReturning();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.nav_videos2);
        Host.waitFor(() -> tabs(main) != null && tabs(main).getTabCount() == 3, 20000);
        return main;
    }

    static TabLayout tabs(Activity activity) {
        return activity.findViewById(R.id.tabs);
    }

    static void tab(Activity activity, int index) {
        tabs(activity).getTabAt(index).view.performClick();
        Host.idle();
    }

    /** The view of the hub's page (tab) of that fragment class. */
    static View page(Activity main, Class<?> type) {
        for (androidx.fragment.app.Fragment host : ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment shown : host.getChildFragmentManager().getFragments()) {
                for (androidx.fragment.app.Fragment page : shown.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(page)) return page.getView();
                }
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    static boolean shows(View root, String text) {
        return text(root, text) != null;
    }

    /** The visible text view (not a text field) showing exactly this text, or null. */
    static TextView text(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && !(view instanceof android.widget.EditText) && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static boolean shows(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text) != null;
    }

    /** Taps the row or card that shows the text, as a user's finger would. */
    static void tap(View root, String text) {
        View view = text(root, text);
        while (view != null && !view.isClickable()) view = view.getParent() instanceof View ? (View) view.getParent() : null;
        if (view == null) throw new AssertionError("nothing to tap showing " + text);
        view.performClick();
        Host.idle();
    }

    /** The stream the player activity's player was given, once it has one. */
    static String stream(Activity player) {
        Host.waitFor(() -> mediaItem(player) != null, 20000);
        MediaItem item = mediaItem(player);
        return item == null ? null : item.localConfiguration.uri.toString();
    }

    private static MediaItem mediaItem(Activity player) {
        PlayerView view = player.findViewById(R.id.player_view);
        return view == null || view.getPlayer() == null ? null : view.getPlayer().getCurrentMediaItem();
    }

    /** Signs a user up with the Cognito stand-in, confirms and logs in through the app's CognitoAuth. */
    static String logIn(String email) {
        CognitoAuth auth = CognitoAuth.Companion.getInstance(context());
        auth.signUpInBackground(email, "Passw0rd!");
        Host.waitFor(() -> CognitoStandIn.lastConfirmationCode(email) != null, 10000);
        auth.confirmUser(email, CognitoStandIn.lastConfirmationCode(email));
        Host.waitFor(() -> false, 500);
        auth.performUserLogin(email, "Passw0rd!");
        Host.waitFor(auth::isUserLoggedIn, 10000);
        return auth.getUserID();
    }
}
