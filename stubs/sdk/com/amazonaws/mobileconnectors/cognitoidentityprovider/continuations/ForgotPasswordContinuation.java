/*
 * Stand-in for the AWS Cognito Identity Provider SDK (not served): handed to
 * ForgotPasswordHandler.getResetCode once a reset code is issued. The app confirms the new password
 * with CognitoUser.confirmPasswordInBackground, so it carries nothing.
 */
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

public class ForgotPasswordContinuation {
}
