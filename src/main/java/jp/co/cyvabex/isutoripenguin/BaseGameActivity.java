/*
 * Creates the Play Games client in onCreate, so before that getGamesClient gives null and
 * beginUserInitiatedSignIn throws a NullPointerException. The activity passes itself as the
 * sign-in listener, so the result reaches the subclass's two callbacks.
 */
package jp.co.cyvabex.isutoripenguin;

import android.os.Bundle;

import com.google.android.gms.games.GamesClient;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Base of the game activity: holds the Play Games client and reports the result of a sign-in
 * through onSignInSucceeded and onSignInFailed.
 */
public abstract class BaseGameActivity extends Cocos2dxActivity implements GamesClient.SignInListener {

	private GamesClient mGamesClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mGamesClient = new GamesClient();
	}

	public GamesClient getGamesClient() {
		return mGamesClient;
	}

	// ユーザー操作によるサインイン
	public void beginUserInitiatedSignIn() {
		mGamesClient.signIn(this);
	}

	public abstract void onSignInSucceeded();

	public abstract void onSignInFailed();
}
