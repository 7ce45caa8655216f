/*
 * Stand-in for the Geniee SDK's touch types (the SDK is not served here).
 */
package jp.co.geniee.gnadsdk;

public enum GNTouchType {
	TAP_AND_FLICK
}
