/*
 * Stand-in for the AWS Cognito Identity Provider SDK (not served): callback of a request that
 * returns nothing (sign-up confirmation). Called on the main looper.
 */
package com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers;

public interface GenericHandler {
    void onSuccess();

    void onFailure(Exception exception);
}
