/*
 * Walks the forgotten-password flow from Account through Login. An unknown address is refused, and
 * a known one makes the code step appear. The code is read from the test pool. A new password that
 * fails validation is rejected in its field, and a wrong code fails the reset. The mailed code
 * with a valid password succeeds, closes the screen, and the new password then logs in on the
 * screen below.
 */
package io.velbetia.worldsnookertour.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoStandIn;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.ui.auth.ForgottenPasswordActivity;

public class ForgottenPasswordTest extends AccountSteps {

    /** Login's link: an unknown address is refused; a code is sent, the new password is set with it and logs in; a bad password or code is refused. */
    @Test
    public void resetThePasswordWithTheMailedCode() {
        existingUser("fan@example.test");
        Activity account = openAccount();
        click(account, R.id.login_button);
        Activity login = next(account);
        click(login, R.id.forgotten_password_button);
        Activity forgotten = next(login);
        assertEquals(ForgottenPasswordActivity.class, forgotten.getClass());

        type(forgotten, R.id.forgotten_password_email_value, "nobody@example.test");
        click(forgotten, R.id.continue_button);
        // The failure toast appears, and the code entry stays hidden, so the form does not move
        // on.
        assertEquals("Password reset failed", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, forgotten.findViewById(R.id.enter_code_container).getVisibility());

        type(forgotten, R.id.forgotten_password_email_value, "fan@example.test");
        click(forgotten, R.id.continue_button);
        assertEquals(View.VISIBLE, forgotten.findViewById(R.id.enter_code_container).getVisibility());
        // The code step repeats the address the code was sent to.
        assertEquals("fan@example.test",
                ((TextView) forgotten.findViewById(R.id.forgotten_password_email_2_value)).getText().toString());
        String code = CognitoStandIn.lastPasswordResetCode("fan@example.test");

        // This password differs from the accepted one only in having no capital letters, and the
        // field's validation rejects it before any reset is sent.
        setPassword(forgotten, code, "n3wpassword!");
        assertEquals("Password invalid", String.valueOf(
                ((TextInputLayout) forgotten.findViewById(R.id.forgotten_password_new_password)).getError()));
        // Picks whichever of two codes differs from the mailed one, so the reset reaches the pool
        // and fails there.
        setPassword(forgotten, code.equals("000000") ? "111111" : "000000", "N3wPassword!");
        assertEquals("Password reset failed", ShadowToast.getTextOfLatestToast());
        // After a failed reset the screen stays open for another try.
        assertFalse(forgotten.isFinishing());

        setPassword(forgotten, code, "N3wPassword!");
        assertEquals("Password reset success", ShadowToast.getTextOfLatestToast());
        assertTrue(forgotten.isFinishing());

        // The log-in screen is still open beneath the finished reset screen, so the form is filled
        // there again.
        logIn(login, "fan@example.test", "N3wPassword!");
        returnTo(account, login);
        assertTrue(CognitoAuth.Companion.getInstance(context()).isUserLoggedIn());
    }

    private static void setPassword(Activity forgotten, String code, String password) {
        type(forgotten, R.id.forgotten_password_code_value, code);
        type(forgotten, R.id.forgotten_password_new_password_value, password);
        type(forgotten, R.id.forgotten_password_new_password_repeat_value, password);
        click(forgotten, R.id.set_password_button);
    }
}
