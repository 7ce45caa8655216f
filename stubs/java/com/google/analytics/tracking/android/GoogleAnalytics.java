/*
 * Stand-in for the legacy Google Analytics SDK (this package is not served here): hands out a
 * Tracker for a tracking id, which logs each hit instead of sending it.
 */
package com.google.analytics.tracking.android;

import android.content.Context;

public class GoogleAnalytics {

	private static GoogleAnalytics sInstance;

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new GoogleAnalytics();
		}
		return sInstance;
	}

	public Tracker getTracker(String trackingId) {
		return new Tracker(trackingId);
	}
}
