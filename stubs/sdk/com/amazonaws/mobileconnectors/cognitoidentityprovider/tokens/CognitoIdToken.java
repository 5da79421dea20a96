/*
 * Stand-in for the AWS Cognito Identity Provider SDK (not served): the id token of a session,
 * a JWT (header.payload.signature, base64url).
 */
package com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens;

public class CognitoIdToken {
    private final String jwtToken;

    public CognitoIdToken(String jwtToken) {
        this.jwtToken = jwtToken;
    }

    public String getJwtToken() {
        return jwtToken;
    }
}
