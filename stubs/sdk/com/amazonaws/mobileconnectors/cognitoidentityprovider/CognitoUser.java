/*
 * Stand-in for the AWS Cognito Identity Provider SDK (not served): a user of the stand-in pool
 * (CognitoUserPool keeps the users on the device). Handlers are called on the main looper.
 * getSessionInBackground answers with the cached session while its id token is valid, else
 * refreshes it with the refresh token, else asks the handler for the password
 * (getAuthenticationDetails) and checks it: unknown user -> UserNotFoundException, wrong password
 * -> NotAuthorizedException, unconfirmed user -> UserNotConfirmedException.
 */
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.VerificationHandler;
import com.amazonaws.services.cognitoidentityprovider.model.InvalidParameterException;
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotConfirmedException;

import org.json.JSONException;
import org.json.JSONObject;

public class CognitoUser {
    private final CognitoUserPool pool;
    private final String userId;

    CognitoUser(CognitoUserPool pool, String userId) {
        this.pool = pool;
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void getSessionInBackground(AuthenticationHandler callback) {
        // The work runs at once on the calling thread, holding the pool's lock, and only the
        // handler call is posted to the main looper; the SDK instead does its work on a background
        // thread.
        pool.request(() -> {
            JSONObject record = pool.load(userId);
            if (record != null && record.getBoolean("confirmed")) {
                // The session comes from tokens stored in the record on the device and is
                // refreshed without any network call, unlike the SDK, which refreshes through the
                // Cognito service.
                CognitoUserSession session = pool.cachedSession(record);
                if (session == null) {
                    session = pool.newSession(userId, record, true);
                }
                if (session != null) {
                    pool.setLastAuthUser(userId);
                    CognitoUserSession found = session;
                    return () -> callback.onSuccess(found, null);
                }
            }
            AuthenticationContinuation continuation =
                    new AuthenticationContinuation(details -> signIn(details, callback));
            return () -> callback.getAuthenticationDetails(continuation, userId);
        }, callback::onFailure);
    }

    private void signIn(AuthenticationDetails details, AuthenticationHandler callback) {
        pool.request(() -> {
            if (details == null) {
                throw new InvalidParameterException("Missing required parameter USERNAME");
            }
            String id = details.getUserId() != null ? details.getUserId() : userId;
            JSONObject record = pool.existing(id);
            // The password is checked against a salted SHA-256 hash kept in the device's
            // preferences, whereas the SDK proves it to the service with an SRP exchange.
            if (!pool.passwordMatches(record, details.getPassword())) {
                throw new NotAuthorizedException("Incorrect username or password.");
            }
            if (!record.getBoolean("confirmed")) {
                throw new UserNotConfirmedException("User is not confirmed.");
            }
            CognitoUserSession session = pool.newSession(id, record, false);
            pool.setLastAuthUser(id);
            return () -> callback.onSuccess(session, null);
        }, callback::onFailure);
    }

    /** forcedAliasCreation is ignored: the stand-in keeps no aliases. */
    public void confirmSignUpInBackground(String confirmationCode, boolean forcedAliasCreation, GenericHandler callback) {
        pool.request(() -> {
            JSONObject record = pool.existing(userId);
            if (record.getBoolean("confirmed")) {
                throw new NotAuthorizedException("User cannot be confirmed. Current status is CONFIRMED");
            }
            pool.useCode(record, "confirmationCode", confirmationCode);
            record.put("confirmed", true);
            pool.save(userId, record);
            return callback::onSuccess;
        }, callback::onFailure);
    }

    public void resendConfirmationCodeInBackground(VerificationHandler callback) {
        pool.request(() -> {
            JSONObject record = pool.existing(userId);
            if (record.getBoolean("confirmed")) {
                throw new InvalidParameterException("User is already confirmed.");
            }
            CognitoUserCodeDeliveryDetails delivery = pool.issueCode(userId, record, "confirmationCode");
            pool.save(userId, record);
            return () -> callback.onSuccess(delivery);
        }, callback::onFailure);
    }

    /** Issues a password reset code (read by tests through CognitoStandIn) and calls getResetCode. */
    public void forgotPasswordInBackground(ForgotPasswordHandler callback) {
        pool.request(() -> {
            JSONObject record = pool.existing(userId);
            if (!record.getBoolean("confirmed")) {
                throw new InvalidParameterException(
                        "Cannot reset password for the user as there is no registered/verified email or phone_number");
            }
            pool.issueCode(userId, record, "resetCode");
            pool.save(userId, record);
            return () -> callback.getResetCode(new ForgotPasswordContinuation());
        }, callback::onFailure);
    }

    public void confirmPasswordInBackground(String verificationCode, String newPassword, ForgotPasswordHandler callback) {
        pool.request(() -> {
            JSONObject record = pool.existing(userId);
            pool.useCode(record, "resetCode", verificationCode);
            pool.checkPasswordPolicy(newPassword);
            pool.setPassword(record, newPassword);
            pool.save(userId, record);
            return callback::onSuccess;
        }, callback::onFailure);
    }

    /** Forgets the cached tokens of this user on the device; the pool then has no current user. */
    public void signOut() {
        try {
            JSONObject record = pool.load(userId);
            if (record != null) {
                pool.clearSession(record);
                pool.save(userId, record);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (userId != null && userId.equals(pool.lastAuthUser())) {
            pool.setLastAuthUser(null);
        }
    }
}
