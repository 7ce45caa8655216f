/*
 * Same flow as the Facebook share screen, but it targets the Twitter package and takes its toast
 * text from a string resource.
 */
package jp.co.cyvabex.isutoripenguin.twitter;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import jp.co.cyvabex.isutoripenguin.R;
import jp.co.cyvabex.isutoripenguin.utils.ShareUtils;

/**
 * Hands the shareMessage extra to the installed Twitter app, or shows twitter_not_installed.
 */
public class TwitterActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (!ShareUtils.sendText(this, "com.twitter.android")) {
			Toast.makeText(this, R.string.twitter_not_installed, Toast.LENGTH_SHORT).show();
		}
		// Finishes even when nothing was started, so this screen never stays open.
		finish();
	}
}
