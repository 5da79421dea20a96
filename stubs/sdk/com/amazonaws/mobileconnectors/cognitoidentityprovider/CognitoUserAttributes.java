/*
 * Stand-in for the AWS Cognito Identity Provider SDK (not served): the attributes sent with a
 * sign-up (given_name, email, ...). They become claims of the user's id token.
 */
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import java.util.LinkedHashMap;
import java.util.Map;

public class CognitoUserAttributes {
    final Map<String, String> attributes = new LinkedHashMap<>();

    public void addAttribute(String attributeName, String attributeValue) {
        attributes.put(attributeName, attributeValue);
    }
}
