/*
 * Stand-in for the AMoAd SDK's offer wall screen (the SDK is not served here): an empty Activity
 * that logs that it was opened. No ad content is shown.
 */
package com.amoad.amoadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class AMoAdSdkWallActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Shows no wall here, unlike the SDK.
		Log.i("AMoAdSdk", "wall opened");
	}
}
