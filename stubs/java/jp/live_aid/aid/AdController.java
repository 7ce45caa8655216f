/*
 * Stand-in for the aid SDK's AdController (the SDK is not served here). It keeps the creative
 * style, counts the attempts to show each dialog type, asks the blocker, and shows a plain dialog
 * when not blocked. No ad content is shown: the dialog only names its type and style. Every dialog
 * has a Close button that dismisses it; the ON_EXIT dialog also has an Exit button that dismisses
 * it and finishes the activity that the controller was made with.
 */
package jp.live_aid.aid;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.util.Log;

import java.util.EnumMap;
import java.util.Map;

public class AdController {

	private static final String TAG = "AdController";

	public enum CreativeStyle {
		PLAIN_TEXT, POPUP_IMAGE
	}

	public enum DialogType {
		ON_DEMAND, ON_EXIT
	}

	public interface DialogBlocker {
		boolean shouldBlock(AdController ctrl, DialogType dialogType);
	}

	private final String mMediaCode;
	private final Activity mActivity;
	private final Map<DialogType, Integer> mAttempts = new EnumMap<DialogType, Integer>(DialogType.class);
	private CreativeStyle mCreativeStyle = CreativeStyle.PLAIN_TEXT;
	private DialogBlocker mDialogBlocker;

	public AdController(String mediaCode, Activity activity) {
		mMediaCode = mediaCode;
		mActivity = activity;
	}

	public void setCreativeStyle(CreativeStyle style) {
		mCreativeStyle = style;
	}

	public void startPreloading() {
		Log.i(TAG, "startPreloading " + mMediaCode + " " + mCreativeStyle);
	}

	public void setDialogBlocker(DialogBlocker blocker) {
		mDialogBlocker = blocker;
	}

	public int countAttemptsToShowDialogOfType(DialogType dialogType) {
		Integer count = mAttempts.get(dialogType);
		return count == null ? 0 : count;
	}

	public void showDialog(DialogType dialogType) {
		mAttempts.put(dialogType, countAttemptsToShowDialogOfType(dialogType) + 1);
		if (mDialogBlocker != null && mDialogBlocker.shouldBlock(this, dialogType)) {
			Log.i(TAG, "blocked " + dialogType);
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
				.setTitle(dialogType + " " + mCreativeStyle)
				.setNegativeButton("Close", null);
		if (dialogType == DialogType.ON_EXIT) {
			builder.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface d, int which) {
					mActivity.finish();
				}
			});
		}
		Dialog dialog = builder.create();
		dialogDidCreated(dialog);
		dialog.show();
		Log.i(TAG, "shown " + dialogType + " " + mCreativeStyle);
	}

	protected void dialogDidCreated(Dialog d) {
	}
}
