/*
 * Stand-in for the nend SDK's icon ad layout (the SDK is not served here): an empty LinearLayout
 * that keeps its settings and logs each load. No ad content is shown.
 */
package net.nend.android;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

public class NendAdIconLayout extends LinearLayout {

	private static final String TAG = "NendAdIconLayout";

	private final int mSpotId;
	private final String mApiKey;
	private final int mIconCount;
	private boolean mIconSpaceEnabled;
	private boolean mTitleVisible;
	private int mTitleColor;

	public NendAdIconLayout(Context context, int spotId, String apiKey, int iconCount) {
		super(context);
		mSpotId = spotId;
		mApiKey = apiKey;
		mIconCount = iconCount;
	}

	public void setIconSpaceEnabled(boolean enabled) {
		mIconSpaceEnabled = enabled;
	}

	public void setTitleVisible(boolean visible) {
		mTitleVisible = visible;
	}

	public void setTitleColor(int color) {
		mTitleColor = color;
	}

	public void loadAd() {
		Log.i(TAG, "loadAd spot " + mSpotId + " key " + mApiKey + " icons " + mIconCount + " space "
				+ mIconSpaceEnabled + " title " + mTitleVisible + " color " + Integer.toHexString(mTitleColor));
	}
}
