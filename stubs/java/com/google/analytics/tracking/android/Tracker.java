/*
 * Stand-in for the legacy Google Analytics SDK's Tracker: each hit is logged with the tracking id
 * under the tag "GoogleAnalytics" instead of being sent.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

public class Tracker {

	private static final String TAG = "GoogleAnalytics";

	private final String mTrackingId;

	Tracker(String trackingId) {
		mTrackingId = trackingId;
	}

	public void sendView(String appScreen) {
		// Only logs here. The real Tracker sends the hit to Google Analytics.
		Log.i(TAG, mTrackingId + " view " + appScreen);
	}

	public void sendEvent(String category, String action, String label, Long value) {
		Log.i(TAG, mTrackingId + " event " + category + " " + action + " " + label + " " + value);
	}
}
