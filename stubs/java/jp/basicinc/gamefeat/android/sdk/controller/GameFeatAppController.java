/*
 * Stand-in for the GameFeat SDK's controller (the SDK is not served here): logs activation and
 * each request to show the offer wall. No ad content is shown.
 */
package jp.basicinc.gamefeat.android.sdk.controller;

import android.app.Activity;
import android.util.Log;

public class GameFeatAppController {

	private static final String TAG = "GameFeat";

	public void activateGF(Activity activity, boolean isIconAd, boolean isPopupAd, boolean isFullScreenAd) {
		Log.i(TAG, "activateGF " + isIconAd + " " + isPopupAd + " " + isFullScreenAd);
	}

	public void show(Activity activity) {
		Log.i(TAG, "show wall");
	}
}
