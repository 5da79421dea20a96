/*
 * Stand-in for the AWS Cognito Identity Provider SDK (not served): MFA continuation. The
 * stand-in's pool has no MFA, so it is only a type in the handler.
 */
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

public class MultiFactorAuthenticationContinuation {
}
