/*
 * Stand-in for the AWS Cognito Identity Provider SDK (not served): handed to
 * AuthenticationHandler.getAuthenticationDetails; continueTask() checks the details set on it and
 * answers the same handler (on the main looper).
 */
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

import java.util.function.Consumer;

public class AuthenticationContinuation {
    private final Consumer<AuthenticationDetails> signIn;
    private AuthenticationDetails details;

    public AuthenticationContinuation(Consumer<AuthenticationDetails> signIn) {
        this.signIn = signIn;
    }

    public void setAuthenticationDetails(AuthenticationDetails authenticationDetails) {
        this.details = authenticationDetails;
    }

    public void continueTask() {
        signIn.accept(details);
    }
}
