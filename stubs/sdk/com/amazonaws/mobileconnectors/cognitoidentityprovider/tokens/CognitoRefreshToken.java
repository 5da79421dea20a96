/*
 * Stand-in for the AWS Cognito Identity Provider SDK (not served): the refresh token of a
 * session, an opaque string the pool exchanges for new id and access tokens.
 */
package com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens;

public class CognitoRefreshToken {
    private final String token;

    public CognitoRefreshToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
