/*
 * Builds a plain-text send intent pinned to one package and starts it only when an activity of
 * that package can take it.
 */
package jp.co.cyvabex.isutoripenguin.utils;

import android.app.Activity;
import android.content.Intent;

public class ShareUtils {
    /**
     * Hands the activity's shareMessage extra to the app of the given package as plain text.
     * Returns false, starting nothing, when that app is not installed.
     */
    public static boolean sendText(Activity activity, String appPackage) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(appPackage);
        intent.putExtra(Intent.EXTRA_TEXT, activity.getIntent().getStringExtra("shareMessage"));

        // Checking first avoids the ActivityNotFoundException that startActivity throws when the
        // app is missing.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        activity.startActivity(intent);
        return true;
    }
}
