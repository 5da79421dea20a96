/*
 * Stand-in for the AWS Cognito Identity Provider SDK (not served): callback of a request
 * that sends a code (resend of the sign-up confirmation code). Called on the main looper.
 */
package com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails;

public interface VerificationHandler {
    void onSuccess(CognitoUserCodeDeliveryDetails verificationCodeDeliveryMedium);

    void onFailure(Exception exception);
}
