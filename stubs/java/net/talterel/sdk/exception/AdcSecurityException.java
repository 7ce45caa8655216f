/*
 * Stand-in for the Adcrop SDK's security exception (the SDK is not served here).
 */
package net.talterel.sdk.exception;

public class AdcSecurityException extends Exception {
}
