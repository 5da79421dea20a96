/*
 * Stand-in for the AWS Cognito Identity Provider SDK (not served): the test-facing side of the
 * stand-in pool, which sends no e-mail. A test reads here the last code issued to a user (sign-up
 * confirmation or resend; password reset) and may shorten the lifetime of the id and access
 * tokens issued from then on (e.g. to see a session expire and be refreshed).
 */
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CognitoStandIn {
    static final Map<String, String> CONFIRMATION_CODES = new ConcurrentHashMap<>();
    static final Map<String, String> RESET_CODES = new ConcurrentHashMap<>();
    static volatile long tokenLifetimeSeconds = 3600;

    private CognitoStandIn() {
    }

    /** The last sign-up confirmation code issued to the user id, or null. */
    public static String lastConfirmationCode(String userId) {
        return CONFIRMATION_CODES.get(userId);
    }

    /** The last password reset code issued to the user id, or null. */
    public static String lastPasswordResetCode(String userId) {
        return RESET_CODES.get(userId);
    }

    /** Lifetime of the id and access tokens issued from now on (default 3600 s). */
    public static void setTokenLifetimeSeconds(long seconds) {
        tokenLifetimeSeconds = seconds;
    }
}
