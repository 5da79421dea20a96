/*
 * Stand-in for the AWS Cognito Identity Provider SDK (not served): callback of
 * CognitoUserPool.signUpInBackground. Called on the main looper.
 */
package com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails;

public interface SignUpHandler {
    void onSuccess(CognitoUser user, boolean userConfirmed, CognitoUserCodeDeliveryDetails codeDeliveryDetails);

    void onFailure(Exception exception);
}
