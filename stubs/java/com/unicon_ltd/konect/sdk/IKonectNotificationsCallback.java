/*
 * Stand-in for the konect push SDK's callback interface (the SDK is not served here).
 */
package com.unicon_ltd.konect.sdk;

import org.json.JSONObject;

public interface IKonectNotificationsCallback {

	void onLaunchFromNotification(String theTag, String theMessage, JSONObject theExtra);

	void onCompleteAdRequest(String theTriggerName, boolean isSuccess);

	void onCloseAd(String theTriggerName, String theReason);

	void onShowAd(String theTriggerName);
}
