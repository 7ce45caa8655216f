/*
 * Stand-in for the CrossRoad cross-promotion SDK (not in this repo): logs the conversion and each
 * wall or interstitial it is asked to show; interstitial-and-quit also finishes the activity.
 * No ad content is shown.
 */
package jp.co.cyvabex.crossroad;

import android.app.Activity;
import android.util.Log;

public class CrossRoad {

	private static final String TAG = "CrossRoad";

	private final String mAppId;

	public CrossRoad(Activity activity, String appId) {
		mAppId = appId;
	}

	public void sendConversion(Activity activity) {
		Log.i(TAG, "sendConversion " + mAppId);
	}

	public void showWall(Activity activity) {
		Log.i(TAG, "showWall " + mAppId);
	}

	public void showInterstitial(Activity activity) {
		Log.i(TAG, "showInterstitial " + mAppId);
	}

	public void showInterstitialAndQuit(Activity activity) {
		Log.i(TAG, "showInterstitialAndQuit " + mAppId);
		activity.finish();
	}
}
