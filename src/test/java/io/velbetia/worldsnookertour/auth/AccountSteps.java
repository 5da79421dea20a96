package io.velbetia.worldsnookertour.auth;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.hardware.biometrics.BiometricManager;
import android.widget.TextView;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoStandIn;

import org.junit.Before;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBiometricManager;

import io.velbetia.worldsnookertour.AppTest;
import io.velbetia.worldsnookertour.R;
import standin.Host;

/** Steps the account tests share: typing, clicking, screens that answer for a result, a user in the pool. */
public abstract class AccountSteps extends AppTest {
    static final String PASSWORD = "Passw0rd!";

    /**
     * The app's singletons outlive Robolectric's per-test application: each test starts without them, on a
     * device without biometrics (LoginTest turns them on where it needs them).
     */
    @Before
    public void freshSingletons() {
        CognitoAuth.Companion.setINSTANCE(null);
        biometrics(false);
    }

    static void biometrics(boolean enrolled) {
        ShadowBiometricManager device = Shadow.extract(context().getSystemService(BiometricManager.class));
        device.setCanAuthenticate(enrolled);
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Host.idle();
    }

    /** The screen that started `child` for a result gets the result `child` finished with. */
    static void returnTo(Activity parent, Activity child) {
        assertTrue(Host.waitFor(child::isFinishing, 10000));
        ShadowActivity shadow = Shadows.shadowOf(child);
        Shadows.shadowOf(parent).receiveResult(child.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        Host.idle();
    }

    /** Home's account button, from a returning user's Home: the account screen. */
    static Activity openAccount() {
        Activity main = startReturning();
        assertTrue(Host.waitFor(() -> main.findViewById(R.id.toolbar_button_account) != null, 10000));
        click(main, R.id.toolbar_button_account);
        return next(main);
    }

    /** A confirmed user in the stand-in pool, signed up through the app's CognitoAuth. */
    static void existingUser(String email) {
        CognitoAuth auth = CognitoAuth.Companion.getInstance(context());
        auth.addAttribute("given_name", "Ada");
        auth.addAttribute("family_name", "Lovelace");
        auth.addAttribute("email", email);
        auth.signUpInBackground(email, PASSWORD);
        Host.idle();
        auth.confirmUser(email, CognitoStandIn.lastConfirmationCode(email));
        Host.idle();
    }

    /** Fills the log-in form and sends it. */
    static void logIn(Activity login, String email, String password) {
        type(login, R.id.login_field_email_value, email);
        type(login, R.id.login_field_password_value, password);
        click(login, R.id.button_login);
    }
}
