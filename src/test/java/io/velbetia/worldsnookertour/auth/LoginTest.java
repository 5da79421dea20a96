/*
 * Covers logging in and out from the account screen. A successful log-in shows the user's name and
 * sends a "login-successful" broadcast, and the policy and delete-account links start browser
 * intents. Logging out through the confirmation dialog clears the session and the favourite
 * player, and sends "logout-successful". Failed log-ins show one message, and an unconfirmed user
 * is sent to the code screen. With biometrics enrolled, a log-in offers a fingerprint and later
 * logs in again with it.
 */
package io.velbetia.worldsnookertour.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.velbetia.worldsnookertour.App;
import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.ui.auth.ConfirmationCodeActivity;
import standin.Host;

public class LoginTest extends AccountSteps {

    /** Log in from Account (its web links open), then log out through its dialog: the session and the favourite player are gone. */
    @Test
    public void logInAndOutFromAccount() {
        existingUser("fan@example.test");
        // Collects the actions of the local broadcasts the app sends, so they can be checked after
        // each step.
        List<String> broadcasts = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        };
        // One receiver is registered twice, once per action, so both events land in the same list.
        LocalBroadcastManager.getInstance(context()).registerReceiver(receiver, new IntentFilter("login-successful"));
        LocalBroadcastManager.getInstance(context()).registerReceiver(receiver, new IntentFilter("logout-successful"));
        Activity account = openAccount();
        assertEquals(View.VISIBLE, account.findViewById(R.id.logged_out_container).getVisibility());
        click(account, R.id.login_button);
        Activity login = next(account);
        logIn(login, "fan@example.test", PASSWORD);
        returnTo(account, login);
        // The name comes from the given and family name attributes that existingUser signs up
        // with.
        assertEquals("Hi Ada Lovelace", ((TextView) account.findViewById(R.id.username)).getText().toString());
        assertTrue(broadcasts.contains("login-successful"));

        click(account, R.id.button_privacy_policy);
        // getNextStartedActivity also removes the intent it returns, so the next check sees only
        // the delete-account intent.
        assertEquals(context().getString(R.string.url_privacy_policy), Shadows.shadowOf(account).getNextStartedActivity().getDataString());
        click(account, R.id.button_delete_account);
        assertEquals(context().getString(R.string.url_delete_account), Shadows.shadowOf(account).getNextStartedActivity().getDataString());

        // Sets a favourite first, so the log-out's clearing of it can be seen.
        App.prefs.setFavouritePlayer(App.prefs.getPlayers().get(0));
        click(account, R.id.button_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's positive button starts the log-out; idling lets it finish before the
        // checks.
        Host.idle();
        assertEquals(View.VISIBLE, account.findViewById(R.id.logged_out_container).getVisibility());
        assertEquals(View.GONE, account.findViewById(R.id.logged_in_container).getVisibility());
        assertFalse(CognitoAuth.Companion.getInstance(context()).isUserLoggedIn());
        assertNull(App.prefs.getFavouritePlayer());
        assertTrue(broadcasts.contains("logout-successful"));
    }

    /** Wrong password and unknown user show CognitoAuth's message; an unconfirmed user is sent to the code screen. */
    @Test
    public void failedLogInsShowTheAppsMessages() {
        existingUser("fan@example.test");
        // Signed up but never confirmed, so logging in as this user needs a confirmation code.
        CognitoAuth.Companion.getInstance(context()).signUpInBackground("late@example.test", PASSWORD);
        Host.idle();
        Activity account = openAccount();
        click(account, R.id.login_button);
        Activity login = next(account);

        logIn(login, "fan@example.test", "Wr0ngPass!");
        assertEquals("Incorrect email address or password.", ShadowToast.getTextOfLatestToast());
        // Clearing the toast makes the next check see a new toast, not the previous one with the
        // same text.
        ShadowToast.reset();
        logIn(login, "nobody@example.test", PASSWORD);
        assertEquals("Incorrect email address or password.", ShadowToast.getTextOfLatestToast());
        // Failed attempts leave the log-in screen open.
        assertFalse(login.isFinishing());

        // The unconfirmed user gets a dialog; its positive button closes the log-in screen with a
        // result that makes Account open the code screen.
        logIn(login, "late@example.test", PASSWORD);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        returnTo(account, login);
        Activity confirmation = next(account);
        assertEquals(ConfirmationCodeActivity.class, confirmation.getClass());
        assertEquals("late@example.test",
                ((TextView) confirmation.findViewById(R.id.confirmation_email_value)).getText().toString());
    }

    /** With biometrics on the device, a log-in offers biometric log-in; after log-out it logs in again by fingerprint. */
    @Test
    public void biometricReLogin() {
        existingUser("fan@example.test");
        // Only with biometrics enrolled does a successful log-in prompt for them.
        biometrics(true);
        Activity account = openAccount();
        click(account, R.id.login_button);
        Activity login = next(account);
        logIn(login, "fan@example.test", PASSWORD);
        assertTrue(Host.waitFor(() -> ShadowBiometricPrompt.getCurrentPrompt() != null, 5000));
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        returnTo(account, login);
        // Logs out directly, keeping what the biometric step set up.
        CognitoAuth.Companion.getInstance(context()).logout();

        click(account, R.id.login_button);
        Activity again = next(account);
        // Visible on the second log-in because the first one enabled biometric log-in.
        assertEquals(View.VISIBLE, again.findViewById(R.id.biometric_login_container).getVisibility());
        click(again, R.id.biometric_login_button);
        assertTrue(Host.waitFor(() -> ShadowBiometricPrompt.getCurrentPrompt() != null, 5000));
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        returnTo(account, again);
        assertTrue(CognitoAuth.Companion.getInstance(context()).isUserLoggedIn());
    }
}
