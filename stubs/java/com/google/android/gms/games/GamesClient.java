/*
 * Stand-in for the Play Games client (sign-in and leaderboards), which is not served here:
 * sign-in always succeeds, scores are logged with their leaderboard, and the leaderboards screen
 * is a plain Intent.
 */
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

public class GamesClient {

	private static final String TAG = "GamesClient";

	public static final String ACTION_SHOW_LEADERBOARDS = "com.google.android.gms.games.SHOW_LEADERBOARDS";

	public interface SignInListener {
		void onSignInSucceeded();

		void onSignInFailed();
	}

	public void signIn(SignInListener listener) {
		Log.i(TAG, "signIn");
		// Never fails here, unlike real Play Games sign-in, which can fail.
		listener.onSignInSucceeded();
	}

	public void submitScore(String leaderboardId, int score) {
		Log.i(TAG, "submitScore " + leaderboardId + " " + score);
	}

	public Intent getAllLeaderboardsIntent() {
		return new Intent(ACTION_SHOW_LEADERBOARDS);
	}
}
