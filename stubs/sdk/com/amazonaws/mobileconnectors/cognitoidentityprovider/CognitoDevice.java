/*
 * Stand-in for the AWS Cognito Identity Provider SDK (not served): a remembered device. The
 * stand-in tracks no devices and passes null where the SDK passes a new device.
 */
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

public class CognitoDevice {
}
