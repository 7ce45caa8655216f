/*
 * Stand-in for the Adcrop SDK's controller (the SDK is not served here): initialize keeps the
 * activity's application as the instance that isInstance reports.
 */
package net.talterel.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import net.talterel.sdk.exception.AdcSecurityException;

public class AdcController {

	private static Context sContext;

	public static void initialize(Activity activity) throws AdcSecurityException {
		sContext = activity.getApplicationContext();
		Log.i("AdcController", "initialize " + sContext.getPackageName());
	}

	public static boolean isInstance() {
		return sContext != null;
	}
}
