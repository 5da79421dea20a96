/*
 * Stand-in for the AWS Cognito Identity Provider SDK (not served): callback of
 * CognitoUser.forgotPasswordInBackground (getResetCode once a reset code is issued) and of
 * CognitoUser.confirmPasswordInBackground (onSuccess once the new password is set). Called on the
 * main looper.
 */
package com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation;

public interface ForgotPasswordHandler {
    void onSuccess();

    void getResetCode(ForgotPasswordContinuation continuation);

    void onFailure(Exception exception);
}
