/*
 * Stand-in for the AWS Cognito Identity Provider SDK (not served): the service error the
 * stand-in pool raises for this case; the app maps it to its own message.
 */
package com.amazonaws.services.cognitoidentityprovider.model;

public class UserNotConfirmedException extends RuntimeException {
    public UserNotConfirmedException(String message) {
        super(message);
    }
}
