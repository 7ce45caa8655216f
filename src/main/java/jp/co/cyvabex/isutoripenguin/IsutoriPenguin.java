/*
 * Main game Activity that hosts the cocos2d-x surface and exposes static helpers for sharing,
 * leaderboards, vibration, the ads page and network checks. Every static helper reaches the
 * activity through the static field me, so onCreate must have run first. gamestartflg follows the
 * lifecycle: it is cleared in onPause and set again in onResume when the screen is not locked, or
 * when the unlock broadcast arrives. isSigned is updated by the sign-in callbacks and decides
 * whether scores are sent and whether showScore opens the leaderboard or starts sign-in.
 */
package jp.co.cyvabex.isutoripenguin;

import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.os.Bundle;
import android.os.Process;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.com.cyvabex.GifView;

import com.unicon_ltd.konect.sdk.IKonectNotificationsCallback;
import com.unicon_ltd.konect.sdk.KonectNotificationsAPI;

import jp.co.cyvabex.isutoripenguin.faceBook.FaceBookActivity;
import jp.co.cyvabex.isutoripenguin.twitter.TwitterActivity;
import jp.co.cyvabex.isutoripenguin.utils.RepeatSafeToast;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class IsutoriPenguin extends BaseGameActivity {

	// SDK連携に必要な情報
	// XXXXXXのところにSDK入手時に取得したIDを設定
	public static final String APPID = "YOUR_APP_ID";
	public static final String _CROSSROAD_APP_ID = "DUMMY-KEY";

	/**
	 * Latest created instance, replaced on each onCreate; every static helper dereferences it.
	 */
	public static BaseGameActivity me = null;

	private static Context mContext;

	private boolean isFirst = false;

	private static WebView mWebview;
	private static LinearLayout mWebviewLayout;

	// ADS作成flg
	private static int LOADED_ADS = 0;

	// ADS作成失敗フラグ
	private static boolean LOADED_ADS_FAIL = false;

	// ゲーム開始フラグ
	private static boolean gamestartflg = true;

	static private Display disp;
	static private float displayWidth;
	static private float displayHeight;
	static private Vibrator vibrator;

	// タグ名を取得
	private final String TAG = getClass().getSimpleName();

	// ブロードキャスト取得用インスタンス
	private MyBroadcastReceiver mReceiver = new MyBroadcastReceiver();

	// ゲームサービス
	static final String LEADERBOARD_ID_NORMAL = "YOUR_LEADERBOARD_ID";

	/**
	 * Not read by any of the code here.
	 */
	static private GifView _tmpGifView = null;
	static private GifView _crBtn = null;

	/**
	 * Request code passed with the leaderboard intent in showScore.
	 */
	static final int REQ_CODE = 5001;

	static private ProgressDialog mProgress;

	/**
	 * Written only by onSignInFailed and onSignInSucceeded, and read by postscore and showScore.
	 */
	private static boolean isSigned = false;

	static {
		// The native library must be loaded before any native method of this class is called.
		System.loadLibrary("cocos2dcpp");
	}

	public native static void replaceScene();

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Window features must be requested before content is added, so this runs before
		// super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		// 再生成時はシーンを置き換える
		boolean init_flag = false;
		// A non-null me means an earlier instance existed, so this is a re-creation and the native
		// scene is replaced once me points at the new activity.
		if ( me != null )
			init_flag = true;
		me = this;
		if ( init_flag )
			replaceScene();

		mContext = this;
		mProgress = new ProgressDialog(this);

		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		disp = wm.getDefaultDisplay();

		DisplayMetrics displayMetrics = new DisplayMetrics();
		disp.getMetrics(displayMetrics);

		displayWidth = displayMetrics.widthPixels;
		displayHeight = displayMetrics.heightPixels;

		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		// WebView表示用のレイアウトを追加
		mWebviewLayout = new LinearLayout(this);
		// addContentView lays this full-screen layout over the content already set.
		me.addContentView(mWebviewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		// 広告を作成
		new AdsViewHandler(this);

		// konect - ここから --------------------------------------------------
		// アプリの処理を行うクラスを設定
		// このクラスは、konectの処理をアプリに通知するのに使用する
		IKonectNotificationsCallback callback = new NotificationsCallback();

		// callbackを渡してkonect SDKの初期化
		KonectNotificationsAPI.initialize(this, callback);

		// プッシュ通知の設定をする
		KonectNotificationsAPI.setupNotifications();
		// konect - ここまで --------------------------------------------------
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Storing the new intent makes getIntent in onResume return it, so Konect processes the
		// intent that just arrived and not the launch intent.
		setIntent(intent);
	}

	// ブロードキャスターを設定する
	@Override
	protected void onResume() {
		super.onResume();

		// ブロードキャスターにインテントを追加
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_USER_PRESENT);
		// Registered here and unregistered in onPause, so each register has a matching unregister.
		registerReceiver(mReceiver, intentFilter);

		KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
		// If the lock screen is up, the flag stays false until ACTION_USER_PRESENT arrives when
		// the user unlocks.
		if (!keyguardManager.inKeyguardRestrictedInputMode()) {
			gamestartflg = true;
		}

		Intent messageIntent = getIntent();
		KonectNotificationsAPI.processIntent(messageIntent);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	// ブロードキャスターの設定を解除する
	@Override
	protected void onPause() {
		super.onPause();
		unregisterReceiver(mReceiver);
		gamestartflg = false;
	}

	private class MyBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {

			// Runs on the unlock broadcast and lets the game start again.
			gamestartflg = true;

		}
	}

	// Cocos2d-x
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		// The surface asks for 5-6-5 RGB, no alpha, a 16-bit depth buffer and an 8-bit stencil
		// buffer.
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// TestCpp should create stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}

	public static Object getJavaActivity() {
		return me;
	}

	public static boolean getStartGameFlg() {
		return gamestartflg;
	}

	/**
	 * Returns an empty string if the package lookup fails.
	 */
	public static String getVersionName(Context context) {
		PackageManager pm = context.getPackageManager();
		String versionName = "";
		try {
			PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
			versionName = packageInfo.versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	////////////////////////////////////////////////////////////////
	// 広告表示

	// 広告表示
	public static void displayWebview(int x, int y, int width, int height) {
	}

	// 広告非表示
	public static void visibileWebview() {
	}

	// 広告表示
	public static void showWebView() {
		// When offline, an alert is built on the UI thread, because showWebView may be called from
		// another thread; when online, the ads page activity is started.
		if (!isOnline()) {
			// 通信不可能の場合の処理
			me.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(me);

					alertDialog.setTitle("接続できません");
					alertDialog.setMessage("渋三あっぷすに接続できません。ネットワークの状態を確認してください。");
					alertDialog.setCancelable(true);

					alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// cancel, not dismiss, so tapping OK also reaches the cancel listener
							// below, just as backing out of the dialog does.
							dialog.cancel();
						}
					});

					// キャンセル時の処理
					alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							AdsViewHandler.isAidExist = true;
						}
					});

					// ダイアログを作成して表示
					alertDialog.create();
					alertDialog.show();
				}
			});

		} else {

			Intent intent = new Intent(getContext(), WebViewActivity.class);
			getContext().startActivity(intent);
		}
	}

	////////////////////////////////////////////////////////////////
	// Tweet

	// つぶやきダイアログを開く
	public static void openTweetDialog(String msg) {
		// ツイットインテントを作成して画面を開く
		Intent twitterIntent = new Intent(me, TwitterActivity.class);
		// The text is passed under the key shareMessage; the Facebook helper below uses the same
		// key.
		twitterIntent.putExtra("shareMessage", msg);
		me.startActivity(twitterIntent);
	}

	// FaceBookダイアログを開く
	public static void openFacebookDialog(String msg) {
		// フェイスブックインテントを作成して画面を開く
		Intent faceBookIntent = new Intent(me, FaceBookActivity.class);
		faceBookIntent.putExtra("shareMessage", msg);
		me.startActivity(faceBookIntent);
	}

	////////////////////////////////////////////////////////////////
	// Google Games Service

	@Override
	public void onSignInFailed() {
		isSigned = false;
	}

	@Override
	public void onSignInSucceeded() {
		isSigned = true;
	}

	// スコア投稿
	public static void postscore(final String score) {
		// Parsing and submitting happen on the UI thread; when not signed in, the score is
		// dropped.
		me.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// スコアを送信
				// score must be a decimal integer string within int range, or parseInt throws on
				// the UI thread.
				int iScore = Integer.parseInt(score);

				if (isSigned) {
					me.getGamesClient().submitScore(LEADERBOARD_ID_NORMAL,iScore);
				}
			}
		});
	}

	// リーダーボード表示
	public static void showScore() {

		// ネットワークチェック
		ConnectivityManager man = (ConnectivityManager) me.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = man.getActiveNetworkInfo();
		// With no active network only a toast is shown, and the method still goes on to the
		// sign-in or leaderboard step below.
		if (info == null) {
			me.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					RepeatSafeToast.show(getContext(),"ゲームセンターに接続できません。\nネットワークの状態を確認してください。", Toast.LENGTH_SHORT);
				}
			});

		}

		// Not signed in: start sign-in, and onSignInSucceeded sets isSigned so the next call opens
		// the leaderboard.
		if(!isSigned){
			me.beginUserInitiatedSignIn();

		}else{
			// リーダーボードを表示させる
			me.startActivityForResult(me.getGamesClient().getAllLeaderboardsIntent(), REQ_CODE);
		}
	}

	////////////////////////////////////////////////////////////////
	// Effect

	// バイブ
	public static void Vibrat() {
		// Vibrates for 200 milliseconds.
		vibrator.vibrate(200);
	}

	////////////////////////////////////////////////////////////////
	// Util

	public native static void pauseBGM();

	public native static void resumeBGM();

	public static native void goToTop();

	// ネットワークアクセスのチェック
	public static boolean isOnline() {
		ConnectivityManager conMan = (ConnectivityManager) me.getSystemService(Context.CONNECTIVITY_SERVICE);

		// Only mobile and Wi-Fi are checked. Any other connection type counts as offline.
		NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifiInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// A missing NetworkInfo leaves the state null, and null never equals CONNECTED.
		State mobile = mobileInfo != null ? mobileInfo.getState() : null;
		State wifi = wifiInfo != null ? wifiInfo.getState() : null;

		if (mobile == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTED) {
			return true;
		}
		return false;
	}

	// アプリ終了
	@Override
	protected void onDestroy() {
		// アプリの終了
		moveTaskToBack(true);

		// プロセスキル
		System.exit(0);
		Process.killProcess(Process.myPid());
		super.onDestroy();
	}

}
