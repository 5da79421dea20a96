/*
 * Stand-in for the AWS Cognito Identity Provider SDK (not served): callback of
 * CognitoUser.getSessionInBackground. Called on the main looper: onSuccess with a cached or
 * refreshed session, else getAuthenticationDetails, whose continuation checks the password and
 * ends in onSuccess or onFailure. The stand-in raises no MFA or custom challenges.
 */
package com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation;

public interface AuthenticationHandler {
    void onSuccess(CognitoUserSession userSession, CognitoDevice newDevice);

    void getAuthenticationDetails(AuthenticationContinuation authenticationContinuation, String userId);

    void getMFACode(MultiFactorAuthenticationContinuation continuation);

    void authenticationChallenge(ChallengeContinuation continuation);

    void onFailure(Exception exception);
}
