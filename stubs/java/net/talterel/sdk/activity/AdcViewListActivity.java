/*
 * Stand-in for the Adcrop SDK's list screen (the SDK is not served here): an empty Activity that
 * logs that it was opened. No ad content is shown.
 */
package net.talterel.sdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class AdcViewListActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("AdcViewListActivity", "list opened");
	}
}
