/*
 * Stand-in for the AWS Cognito Identity Provider SDK (not served): custom auth challenge
 * continuation. The stand-in raises no challenges, so it is only a type in the handler.
 */
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

public class ChallengeContinuation {
}
