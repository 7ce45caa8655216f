/*
 * Does all its work in onCreate and shows no layout of its own.
 */
package jp.co.cyvabex.isutoripenguin.faceBook;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import jp.co.cyvabex.isutoripenguin.utils.ShareUtils;

/**
 * Hands the shareMessage extra to the installed Facebook app, or shows a toast.
 */
public class FaceBookActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (!ShareUtils.sendText(this, "com.facebook.katana")) {
			Toast.makeText(this, "Facebookアプリがインストールされていません", Toast.LENGTH_SHORT).show();
		}
		// Finishes whether or not the share started, so the user lands back on the previous
		// screen.
		finish();
	}
}
