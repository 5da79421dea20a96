/*
 * Wraps the AndroidX biometric prompt so that a user's email and password can be saved after a
 * setup prompt succeeds and handed back after a later authentication prompt succeeds. The
 * credentials are encrypted with Crypto and kept in private SharedPreferences, beside a flag that
 * marks biometric login as active. Each prompt shares one callback, so activePrompt records which
 * kind is showing and routes the outcome to the matching listener method, then is reset to -1. The
 * constructor runs the availability check once, so getBiometricSupportMessage has a value before
 * any other call.
 */
package io.velbetia.worldsnookertour.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.Executor;

public class BiometricHelper {

    private static final String TAG = "BiometricHelper";
    private static final String BIOMETRIC_PREFS = "BIOMETRIC_PREFS";
    private static final String BIOMETRIC_USER_EMAIL = "BIOMETRIC_USER_EMAIL";
    private static final String BIOMETRIC_USER_PASSWORD = "BIOMETRIC_USER_PASSWORD";
    private static final String BIOMETRIC_AUTHENTICATION_ACTIVE = "BIOMETRIC_AUTHENTICATION_ACTIVE";

    /**
     * Values of activePrompt; -1 means no prompt is showing, and then neither switch case in the
     * callback matches.
     */
    private static final int SETUP_PROMPT = 0;
    private static final int AUTHENTICATION_PROMPT = 1;

    private Context context;
    private FragmentActivity activity;
    private SharedPreferences sharedPrefs;
    private BiometricHelperListener callback;
    private Executor executor;
    private String biometricSupportMessage;
    private int activePrompt = -1;
    private String key = "YOUR_ENCRYPTION_KEY";
    private String iv = "yVmYq3t6w9y$B&E)";
    /**
     * Held from setupBiometricLogin until the setup prompt succeeds, then encrypted and stored.
     */
    private String userEmail;
    private String userPassword;

    public interface BiometricHelperListener {
        public void onBiometricSetupSucceeded();
        public void onBiometricAuthenticationSucceeded(String userEmail, String userPassword);
        public void onBiometricSetupError();
        public void onBiometricAuthenticationError();
    }

    public BiometricHelper(FragmentActivity activity, final BiometricHelperListener callback) {

        this.activity = activity;
        this.callback = callback;
        this.context = activity.getApplicationContext();
        this.executor = ContextCompat.getMainExecutor(this.context);
        this.sharedPrefs = this.context.getSharedPreferences(BIOMETRIC_PREFS, Context.MODE_PRIVATE);

        // The return value is ignored here; the call only fills biometricSupportMessage.
        this.biometricsAvailable();
    }

    /**
     * Builds a new prompt for each request, with callbacks run on the main executor, and shares
     * the dispatch on activePrompt.
     */
    private BiometricPrompt biometricPrompt() {
        return new BiometricPrompt(activity, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);

                switch (activePrompt) {
                    case SETUP_PROMPT:
                        callback.onBiometricSetupError();
                        break;

                    case AUTHENTICATION_PROMPT:
                        callback.onBiometricAuthenticationError();
                        break;
                }

                activePrompt = -1;
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);

                switch (activePrompt) {
                    case SETUP_PROMPT:
                        // The flag is written first, and storeUserDetails writes it false if
                        // encryption throws, so rereading it decides the outcome: after such an
                        // exception the listener gets onBiometricSetupError.
                        setBiometricAuthenticationActive(true);
                        storeUserDetails(userEmail, userPassword);
                        if (sharedPrefs.getBoolean(BIOMETRIC_AUTHENTICATION_ACTIVE, false)) {
                            callback.onBiometricSetupSucceeded();
                        } else {
                            callback.onBiometricSetupError();
                        }
                        break;

                    case AUTHENTICATION_PROMPT:
                        // decryptUserDetail gives null when a value was never stored or fails to
                        // decrypt, and either null reports an authentication error.
                        String storedEmail = decryptUserDetail(BIOMETRIC_USER_EMAIL);
                        String storedPassword = decryptUserDetail(BIOMETRIC_USER_PASSWORD);
                        if (storedEmail == null || storedPassword == null) {
                            callback.onBiometricAuthenticationError();
                        } else {
                            callback.onBiometricAuthenticationSucceeded(storedEmail, storedPassword);
                        }
                        break;
                }

                activePrompt = -1;
            }

            @Override
            public void onAuthenticationFailed() {
                // Called for a non-matching attempt; the prompt stays open and activePrompt is
                // left unchanged.
                super.onAuthenticationFailed();

                // At this point an unauthorised user will try again
                Toast.makeText(context, "Auth failed", Toast.LENGTH_SHORT).show();

            }
        });
    }

    public void setupBiometricLogin(String userEmail, String userPassword) {
        this.userEmail = userEmail;
        this.userPassword = userPassword;

        // Setup biometric login
        BiometricPrompt.PromptInfo.Builder promtInfoBuilder = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("Biometric Login")
                .setSubtitle("Would you like to use Biometric login in future?")
                .setNegativeButtonText("Later");

        // activePrompt is set so the shared callback routes this prompt's result to the setup
        // listener methods.
        biometricPrompt().authenticate(promtInfoBuilder.build());
        activePrompt = SETUP_PROMPT;
    }

    public void authenticate() {

        BiometricPrompt.PromptInfo.Builder promtInfoBuilder = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("Verify your identity")
                .setSubtitle("Login using your biometric credentials")
                .setNegativeButtonText("Cancel");

        biometricPrompt().authenticate(promtInfoBuilder.build());
        activePrompt = AUTHENTICATION_PROMPT;
    }

    public String getBiometricSupportMessage() {
        return this.biometricSupportMessage;
    }

    /**
     * Checks BIOMETRIC_WEAK and returns true only on BIOMETRIC_SUCCESS; every outcome overwrites
     * biometricSupportMessage.
     */
    public boolean biometricsAvailable() {

        BiometricManager biometricManager = BiometricManager.from(context);

        switch (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                this.biometricSupportMessage = "App can authenticate using Biometrics";
                return true;

            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                this.biometricSupportMessage = "No biometric features available for this device";
                break;

            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                this.biometricSupportMessage = "Biometric features are currently unavailable";
                break;

            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                this.biometricSupportMessage = "Need to register at least one fingerprint";
                break;

            default:
                this.biometricSupportMessage = "Unknown case";
        }

        return false;
    }

    /**
     * Opens the system enrollment screen, limited to the same BIOMETRIC_WEAK class that
     * biometricsAvailable checks.
     */
    public void biometricEnroll() {
        Intent enrollIntent = new Intent(Settings.ACTION_BIOMETRIC_ENROLL);
        enrollIntent.putExtra(Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                BiometricManager.Authenticators.BIOMETRIC_WEAK);

        activity.startActivity(enrollIntent);
    }

    /**
     * Both values use the same key and IV, and the ciphertext is trimmed before storage. apply
     * writes asynchronously. Any exception leaves the stored credentials unchanged and turns the
     * active flag off.
     */
    private void storeUserDetails(String userEmail, String userPassword) {

        try {
            Crypto cp = new Crypto();
            String encryptedEmail = cp.encryptPlainText(userEmail, this.key, this.iv).trim();
            String encryptedPassword = cp.encryptPlainText(userPassword, this.key, this.iv).trim();

            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putString(BIOMETRIC_USER_EMAIL, encryptedEmail);
            editor.putString(BIOMETRIC_USER_PASSWORD, encryptedPassword);
            editor.apply();

        } catch (Exception ex) {
            ex.printStackTrace();
            setBiometricAuthenticationActive(false);
        }
    }

    /**
     * The parameter names the preference entry and shadows the field, so this.key is the
     * encryption key. Returns null when the entry is absent or decryption throws.
     */
    public String decryptUserDetail(String key) {

        String encrypted = sharedPrefs.getString(key, null);
        String decrypted = null;

        if (encrypted != null) {
            try{
                Crypto cp = new Crypto();
                decrypted = cp.decryptCipherText(encrypted, this.key, this.iv);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return decrypted;
    }

    /**
     * True only when biometrics are available and either login is not yet active or the stored
     * email differs from newUsername. For example, stored "a@x" with new "b@x" gives true, and a
     * matching email gives false.
     */
    public boolean checkBiometricAuthentication(String newUsername) {

        if (biometricsAvailable()) {

            // First check whether biometric authentication has not been set up yet
            if (!this.isBiometricAuthenticationActive()) {
                return true;
            }

            // Otherwise, check whether the email entered has changed
            if (checkForUsernameChange(newUsername)) {
                return true;
            }
        }

        return false;
    }

    /**
     * False when either value is null, so no stored email never counts as a change. The comparison
     * is case-sensitive: "A@x" versus "a@x" counts as a change.
     */
    public boolean checkForUsernameChange(String newUsername) {

        String currentUsername = decryptUserDetail(BiometricHelper.BIOMETRIC_USER_EMAIL);

        return (newUsername != null && currentUsername != null && !newUsername.equals(currentUsername));
    }

    /**
     * Removes every entry in BIOMETRIC_PREFS, the active flag included; commit writes
     * synchronously.
     */
    public void clearBiometrics() {
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.clear();
        editor.commit();
    }

    // Determines whether the user should be prompted for biometric authentication
    public boolean isBiometricAuthenticationActive() {
        // Also needs the device to pass the availability check now, so removed enrollment makes
        // this false even if the flag is still set.
        return this.biometricsAvailable() && sharedPrefs.getBoolean(BIOMETRIC_AUTHENTICATION_ACTIVE, false);
    }

    /**
     * commit is synchronous, so the onAuthenticationSucceeded reread that follows sees this value.
     */
    private void setBiometricAuthenticationActive(boolean active) {
        Log.d(TAG, "setBiometricAuthenticationActive: " + active);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean(BIOMETRIC_AUTHENTICATION_ACTIVE, active);
        editor.commit();
    }

}
