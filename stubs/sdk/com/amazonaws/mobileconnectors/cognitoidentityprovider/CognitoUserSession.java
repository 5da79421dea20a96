/*
 * Stand-in for the AWS Cognito Identity Provider SDK (not served): the tokens of a signed-in
 * user: id and access tokens are JWTs with sub, iat and exp; the refresh token is opaque.
 */
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoAccessToken;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoIdToken;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoRefreshToken;

public class CognitoUserSession {
    private final CognitoIdToken idToken;
    private final CognitoAccessToken accessToken;
    private final CognitoRefreshToken refreshToken;

    public CognitoUserSession(CognitoIdToken idToken, CognitoAccessToken accessToken, CognitoRefreshToken refreshToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }

    public CognitoIdToken getIdToken() {
        return idToken;
    }

    public CognitoAccessToken getAccessToken() {
        return accessToken;
    }

    public CognitoRefreshToken getRefreshToken() {
        return refreshToken;
    }
}
