/*
 * Stand-in for the AWS Cognito Identity Provider SDK (not served): where a code was sent
 * (the user's e-mail). The stand-in sends nothing: tests read the code from CognitoStandIn.
 */
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

public class CognitoUserCodeDeliveryDetails {
    private final String destination;
    private final String deliveryMedium;
    private final String attributeName;

    public CognitoUserCodeDeliveryDetails(String destination, String deliveryMedium, String attributeName) {
        this.destination = destination;
        this.deliveryMedium = deliveryMedium;
        this.attributeName = attributeName;
    }
}
