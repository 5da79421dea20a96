/*
 * Walks the registration flow through the app's real screens, from the account screen to the
 * greeting after login, and checks the refusals along the way. The click, type, next, returnTo,
 * openAccount, logIn, existingUser and PASSWORD names come from AccountSteps and the classes above
 * it. Each test follows the same pattern: click a button, then take the screen it started with
 * next. The local helpers fill the form, work the Material date picker in its text-input mode, and
 * read a field's text or error.
 */
package io.velbetia.worldsnookertour.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoStandIn;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.ui.auth.ConfirmationCodeActivity;
import io.velbetia.worldsnookertour.ui.auth.LoginActivity;
import io.velbetia.worldsnookertour.ui.auth.NewCodeActivity;
import io.velbetia.worldsnookertour.ui.auth.RegistrationActivity;
import standin.Host;

public class RegisterTest extends AccountSteps {

    /** Account -> Register -> code (a wrong one, then a new one) -> Log in -> the account shows the user. */
    @Test
    public void registerConfirmAndLogInFromAccount() {
        // The address has no account yet, so registration succeeds and a confirmation code is
        // issued for it.
        String email = "new.fan@example.test";
        Activity account = openAccount();
        click(account, R.id.register_button);
        Activity registration = next(account);
        assertEquals(RegistrationActivity.class, registration.getClass());
        fillForm(registration, email, PASSWORD);
        // the picker gives the day at midnight UTC: west of UTC it is still that day
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // The default zone belongs to the whole JVM, so it is put back in finally even if the
        // picker's assertion fails. pickDateOfBirth asserts 07/03/1990, so this run checks that
        // the day holds in a zone where midnight UTC falls on the previous local evening.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"));
        try {
            pickDateOfBirth(registration);
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
        click(registration, R.id.register_button);

        returnTo(account, registration);
        Activity confirmation = next(account);
        assertEquals(ConfirmationCodeActivity.class, confirmation.getClass());
        assertEquals(email, text(confirmation, R.id.confirmation_email_value));
        // The test types a code that differs from the issued one: 111111 if the issued code is
        // 000000, otherwise 000000.
        String code = CognitoStandIn.lastConfirmationCode(email);
        type(confirmation, R.id.confirmation_code_value, code.equals("000000") ? "111111" : "000000");
        click(confirmation, R.id.button_verify);
        // A wrong code leaves the confirmation screen open instead of moving on.
        assertFalse(confirmation.isFinishing());

        // The new-code screen's verify step leads back to a confirmation screen. The code read at
        // that point is the latest one for the email.
        click(confirmation, R.id.button_new_code);
        returnTo(account, confirmation);
        Activity newCode = next(account);
        assertEquals(NewCodeActivity.class, newCode.getClass());
        click(newCode, R.id.button_verify);
        returnTo(account, newCode);
        Activity again = next(account);
        type(again, R.id.confirmation_code_value, CognitoStandIn.lastConfirmationCode(email));
        click(again, R.id.button_verify);

        returnTo(account, again);
        Activity login = next(account);
        assertEquals(LoginActivity.class, login.getClass());
        logIn(login, email, PASSWORD);
        returnTo(account, login);
        assertEquals(View.VISIBLE, account.findViewById(R.id.logged_in_container).getVisibility());
        // The greeting is built from the first name and surname that fillForm typed.
        assertEquals("Hi First Last", text(account, R.id.username));
    }

    /** The form's own checks refuse an empty field and unequal passwords; the pool's refusals show its messages. */
    @Test
    public void registrationRefusesBadFormsWithTheAppsMessages() {
        // The address is registered beforehand so that the last attempt below meets the
        // duplicate-account refusal.
        existingUser("taken@example.test");
        Activity account = openAccount();
        click(account, R.id.register_button);
        Activity registration = next(account);

        fillForm(registration, "someone@example.test", PASSWORD);
        // The surname is emptied, the confirmation differs, and no date of birth has been picked
        // yet. One click must therefore show all three field errors at once.
        type(registration, R.id.register_field_surname_value, "");
        type(registration, R.id.register_field_password_confirm_value, "Other0ne!");
        click(registration, R.id.register_button);
        assertEquals("Required Field", error(registration, R.id.register_field_surname));
        assertEquals("Required Field", error(registration, R.id.register_field_dob));
        assertEquals("Passwords must match", error(registration, R.id.register_field_password_confirm));
        // No code for the address means the request never got past the form's own checks.
        assertNull(CognitoStandIn.lastConfirmationCode("someone@example.test"));

        // "password" passes the form's checks because both fields are filled and equal, so the
        // refusal comes from the pool. Refilling restores the surname and the confirmation, and
        // the date of birth must be picked here because fillForm does not set it.
        fillForm(registration, "someone@example.test", "password");
        pickDateOfBirth(registration);
        click(registration, R.id.register_button);
        assertEquals("The password does not meet the requirements.", text(registration, R.id.register_error));

        // The date of birth picked above stays in the field, so only the text fields are filled
        // again.
        fillForm(registration, "taken@example.test", PASSWORD);
        click(registration, R.id.register_button);
        assertEquals("An account with this email address already exists.", text(registration, R.id.register_error));
        // A refusal keeps the registration screen open so the user can correct the form.
        assertFalse(registration.isFinishing());
    }

    /**
     * Fills every text field except the date of birth, which only the picker sets. The
     * confirmation always gets the same password.
     */
    private static void fillForm(Activity registration, String email, String password) {
        type(registration, R.id.register_field_first_name_value, "First");
        type(registration, R.id.register_field_surname_value, "Last");
        type(registration, R.id.register_field_email_value, email);
        type(registration, R.id.register_field_country_value, "United Kingdom");
        type(registration, R.id.register_field_gender_value, "Female");
        type(registration, R.id.register_field_password_value, password);
        type(registration, R.id.register_field_password_confirm_value, password);
    }

    /** The date picker in its text-input mode: a date typed in the format its placeholder shows, then OK. */
    private static void pickDateOfBirth(Activity registration) {
        // Tapping the field shows the picker as a dialog fragment. The cast and requireDialog need
        // that fragment to exist under the tag REGISTER_DOB_PICKER.
        click(registration, R.id.register_field_dob_value);
        DialogFragment picker = (DialogFragment) ((AppCompatActivity) registration).getSupportFragmentManager()
                .findFragmentByTag("REGISTER_DOB_PICKER");
        View root = picker.requireDialog().getWindow().getDecorView();
        // The toggle switches the calendar to text input. Idling lets that switch finish before
        // the EditText is searched for.
        root.findViewById(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick();
        Host.idle();
        EditText date = find(root, EditText.class);
        String format = String.valueOf(((TextInputLayout) root.findViewById(
                com.google.android.material.R.id.mtrl_picker_text_input_date)).getPlaceholderText());
        // The placeholder follows the locale's order, and lowercasing lets both "MM/DD/YYYY" and
        // "mm/dd/yyyy" match. For "mm/dd/yyyy" the text becomes "03/07/1990", that is 7 March
        // 1990, which the field then shows as 07/03/1990.
        date.setText(format.toLowerCase().replace("mm", "03").replace("dd", "07").replace("yyyy", "1990"));
        Host.idle();
        root.findViewById(com.google.android.material.R.id.confirm_button).performClick();
        Host.idle();
        assertEquals("07/03/1990", text(registration, R.id.register_field_dob_value));
    }

    /**
     * A depth-first search that returns the view itself if it matches, otherwise the first match
     * among its children in order, or null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * String.valueOf turns a missing error into "null", so a field without an error fails the
     * comparison instead of throwing.
     */
    private static String error(Activity activity, int id) {
        return String.valueOf(((TextInputLayout) activity.findViewById(id)).getError());
    }
}
