/*
 * Stand-in for the AWS Cognito Identity Provider SDK (not served): the service error the
 * stand-in pool raises for this case; the app maps it to its own message.
 */
package com.amazonaws.services.cognitoidentityprovider.model;

public class LimitExceededException extends RuntimeException {
    public LimitExceededException(String message) {
        super(message);
    }
}
