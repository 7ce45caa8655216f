/*
 * Stand-in for the Geniee SDK's banner view (the SDK is not served here): an empty View that logs
 * its settings when its ad loop starts or stops. No ad content is shown.
 */
package jp.co.geniee.gnadsdk;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class GNAdView extends View {

	private static final String TAG = "GNAdView";

	private final GNAdSize mSize;
	private final GNTouchType mTouchType;
	private int mLogPriority = Log.INFO;
	private String mAppId;

	public GNAdView(Context context, GNAdSize size, GNTouchType touchType) {
		super(context);
		mSize = size;
		mTouchType = touchType;
	}

	public void setLogPriority(int priority) {
		mLogPriority = priority;
	}

	public void setAppId(String appId) {
		mAppId = appId;
	}

	public void startAdLoop() {
		Log.println(mLogPriority, TAG, "startAdLoop " + mAppId + " " + mSize + " " + mTouchType);
	}

	public void stopAdLoop() {
		Log.println(mLogPriority, TAG, "stopAdLoop " + mAppId);
	}
}
