/*
 * Stand-in for the konect push SDK (not served here). No push server is reached: a notification
 * reaches the app as a launch Intent whose extras EXTRA_TAG, EXTRA_MESSAGE and EXTRA_JSON (a JSON
 * object) hold it, and processIntent hands it once to the callback.
 */
package com.unicon_ltd.konect.sdk;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class KonectNotificationsAPI {

	private static final String TAG = "KonectNotificationsAPI";

	public static final String EXTRA_TAG = "com.unicon_ltd.konect.sdk.TAG";
	public static final String EXTRA_MESSAGE = "com.unicon_ltd.konect.sdk.MESSAGE";
	public static final String EXTRA_JSON = "com.unicon_ltd.konect.sdk.EXTRA";

	private static Context sContext;
	private static IKonectNotificationsCallback sCallback;

	public static void initialize(Context context, IKonectNotificationsCallback callback) {
		sContext = context;
		sCallback = callback;
		Log.i(TAG, "initialize " + context.getPackageName());
	}

	public static void setupNotifications() {
		Log.i(TAG, "setupNotifications " + sContext.getPackageName());
	}

	/**
	 * Delivers the notification that the intent carries, and removes it from the intent so a later
	 * resume does not deliver it again. Any other intent is left alone.
	 */
	public static void processIntent(Intent intent) {
		if (intent == null || !intent.hasExtra(EXTRA_TAG)) {
			return;
		}
		String tag = intent.getStringExtra(EXTRA_TAG);
		String message = intent.getStringExtra(EXTRA_MESSAGE);
		String json = intent.getStringExtra(EXTRA_JSON);
		intent.removeExtra(EXTRA_TAG);
		intent.removeExtra(EXTRA_MESSAGE);
		intent.removeExtra(EXTRA_JSON);

		JSONObject extra = new JSONObject();
		if (json != null) {
			try {
				extra = new JSONObject(json);
			} catch (JSONException e) {
				Log.w(TAG, "extra is not a JSON object: " + json);
			}
		}
		sCallback.onLaunchFromNotification(tag, message, extra);
	}
}
