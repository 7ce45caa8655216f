/*
 * Robolectric tests of the IsutoriPenguin activity and its static helpers, plus the helpers the
 * other test classes import. startGame runs a full launch. idle drains the main looper. logCount
 * counts exact messages under a tag. network fakes which connections are up. The activity keeps a
 * static instance in IsutoriPenguin.me, so each test clears it first. Otherwise a screen from an
 * earlier test would turn the next launch into a recreate.
 */
package jp.co.cyvabex.isutoripenguin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Vibrator;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.android.gms.games.GamesClient;
import com.unicon_ltd.konect.sdk.KonectNotificationsAPI;

import jp.co.cyvabex.isutoripenguin.define.Define;
import jp.co.cyvabex.isutoripenguin.utils.HttpUtils;
import jp.co.cyvabex.isutoripenguin.utils.RepeatSafeToast;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

	@Before
	public void firstLaunch() {
		IsutoriPenguin.me = null;
	}

	static IsutoriPenguin startGame() {
		// setup runs create, start, post-create, resume and visible, so the screen that comes back
		// is fully laid out.
		return Robolectric.buildActivity(IsutoriPenguin.class).setup().get();
	}

	static void idle() {
		// Runs every task that is already due on the main looper. Delayed tasks wait until the
		// clock is advanced, as idleFor does in AdOverlayTest.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static int logCount(String tag, String message) {
		int n = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			// Only exact matches count, so extra text or a different tag gives 0.
			if (item.msg.equals(message)) {
				n++;
			}
		}
		return n;
	}

	/** Sets which of mobile and Wi-Fi are connected; the active network follows them. */
	static void network(Context context, boolean mobile, boolean wifi) {
		ShadowConnectivityManager cm = shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
		NetworkInfo m = info(ConnectivityManager.TYPE_MOBILE, mobile);
		NetworkInfo w = info(ConnectivityManager.TYPE_WIFI, wifi);
		cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, m);
		cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, w);
		// Wi-Fi wins when both are connected, and with neither there is no active network at all.
		cm.setActiveNetworkInfo(wifi ? w : mobile ? m : null);
	}

	private static NetworkInfo info(int type, boolean connected) {
		// Both state fields follow the flag together. The subtype is always 0 and the network is
		// always reported available.
		return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
				type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
	}

	@Test
	public void gameScreenStarts() {
		IsutoriPenguin activity = startGame();

		assertSame(activity, IsutoriPenguin.getJavaActivity());
		assertSame(activity, Cocos2dxActivity.getContext());
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		// softInputMode also carries adjust flags, so only the state bits are compared.
		assertEquals(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN,
				activity.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);

		// GL view, web-view layout, ad overlay and the hidden top web banner, in that order.
		FrameLayout content = activity.findViewById(android.R.id.content);
		assertEquals(4, content.getChildCount());
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		// The ad overlay is found through one of its slots: child 2 is the parent of the top-right
		// slot.
		assertSame(content.getChildAt(2), activity.findViewById(R.id.top_right_banner_frame).getParent());
		WebView banner = (WebView) content.getChildAt(3);
		assertEquals(Define.SHIBUSAN_URL, shadowOf(banner).getLastLoadedUrl());

		assertEquals(1, logCount("AdController", "startPreloading YOUR_AID_MEDIA_CODE PLAIN_TEXT"));
		assertEquals(1, logCount("CrossRoad", "sendConversion DUMMY-KEY"));
		assertEquals(1, logCount("KonectNotificationsAPI", "setupNotifications jp.co.cyvabex.isutoripenguin"));
		// Start-up makes one call each for preloading, conversion and push set-up. A first launch
		// replaces no scene.
		assertEquals(0, logCount("cocos2dcpp", "replaceScene"));
	}

	@Test
	public void recreatedGameScreenReplacesTheScene() {
		startGame();
		IsutoriPenguin second = startGame();

		assertSame(second, IsutoriPenguin.me);
		// Only the second launch, made while the first screen is still set as me, replaces the
		// scene. After that, me points at the newer screen.
		assertEquals(1, logCount("cocos2dcpp", "replaceScene"));
	}

	@Test
	public void startGameFlagFollowsPauseResumeAndUnlock() {
		ActivityController<IsutoriPenguin> controller = Robolectric.buildActivity(IsutoriPenguin.class).setup();
		IsutoriPenguin activity = controller.get();

		controller.pause();
		// Pausing clears the flag, and resuming sets it again while the keyguard is not up.
		assertFalse(IsutoriPenguin.getStartGameFlg());
		controller.resume();
		assertTrue(IsutoriPenguin.getStartGameFlg());

		controller.pause();
		shadowOf((KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(true);
		controller.resume();
		// With the keyguard in restricted input mode, resume leaves the flag false until the
		// unlock.
		assertFalse(IsutoriPenguin.getStartGameFlg());

		activity.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		idle();
		// The user-present broadcast is delivered through the main looper, so the flag is set only
		// after idle.
		assertTrue(IsutoriPenguin.getStartGameFlg());
	}

	private static Intent push() {
		// A launch intent carrying the push extras that mark a start from a notification.
		return new Intent(Intent.ACTION_MAIN).putExtra(KonectNotificationsAPI.EXTRA_TAG, "tag")
				.putExtra(KonectNotificationsAPI.EXTRA_MESSAGE, "message").putExtra(KonectNotificationsAPI.EXTRA_JSON, "{\"k\":1}");
	}

	@Test
	public void launchFromPushReachesTheCallback() {
		ActivityController<IsutoriPenguin> controller = Robolectric.buildActivity(IsutoriPenguin.class, push()).setup();
		assertEquals(1, logCount("KonectNotificationCallback", "プッシュ通知から起動しました"));

		// Resuming again does not deliver the same notification twice; a new one arrives.
		controller.pause().resume();
		// newIntent brings a fresh push, which the resume after it reports, so the count reaches
		// 2.
		controller.pause().newIntent(push()).resume();
		assertEquals(2, logCount("KonectNotificationCallback", "プッシュ通知から起動しました"));
	}

	@Test
	public void versionNameComesFromTheManifest() {
		Context context = startGame();
		assertEquals("1.0", IsutoriPenguin.getVersionName(context));
		// A package that the package manager does not know gives no version name, and the call
		// does not throw.
		assertEquals("", IsutoriPenguin.getVersionName(new ContextWrapper(context) {
			@Override
			public String getPackageName() {
				return "no.such.package";
			}
		}));
	}

	@Test
	public void postScoreIsSubmittedOnlyWhenSignedIn() {
		IsutoriPenguin activity = startGame();
		activity.onSignInFailed();
		IsutoriPenguin.postscore("123");
		// While signed out the score is dropped. Once signed in, the string "123" is submitted as
		// the number 123.
		assertEquals(0, logCount("GamesClient", "submitScore YOUR_LEADERBOARD_ID 123"));

		activity.onSignInSucceeded();
		IsutoriPenguin.postscore("123");
		assertEquals(1, logCount("GamesClient", "submitScore YOUR_LEADERBOARD_ID 123"));
	}

	@Test
	public void showScoreSignsInThenOpensLeaderboards() {
		IsutoriPenguin activity = startGame();
		activity.onSignInFailed();
		network(activity, false, false);

		IsutoriPenguin.showScore();
		// Signed out and offline, showScore shows this toast, attempts one sign-in and opens
		// nothing.
		assertEquals("ゲームセンターに接続できません。\nネットワークの状態を確認してください。", ShadowToast.getTextOfLatestToast());
		assertEquals(1, logCount("GamesClient", "signIn"));
		assertNull(shadowOf(activity).getNextStartedActivityForResult());

		// The first call's sign-in succeeded, so this call opens the leaderboards with request
		// code 5001, even while still offline.
		IsutoriPenguin.showScore();
		IntentForResult leaderboards = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(5001, leaderboards.requestCode);
		assertEquals(GamesClient.ACTION_SHOW_LEADERBOARDS, leaderboards.intent.getAction());
	}

	@Test
	public void vibratesFor200ms() {
		IsutoriPenguin activity = startGame();
		IsutoriPenguin.Vibrat();
		// The shadow records the duration of the last vibrate call.
		assertEquals(200, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
	}

	@Test
	public void onlineWhenMobileOrWifiIsConnected() {
		IsutoriPenguin activity = startGame();
		network(activity, true, false);
		assertTrue(IsutoriPenguin.isOnline());
		assertTrue(HttpUtils.internetAvailable(activity));

		network(activity, false, true);
		assertTrue(IsutoriPenguin.isOnline());
		assertTrue(HttpUtils.internetAvailable(activity));

		network(activity, false, false);
		assertFalse(IsutoriPenguin.isOnline());
		assertFalse(HttpUtils.internetAvailable(activity));

		// With no network records at all, both checks still report offline. isOnline and
		// internetAvailable agree in every case.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();
		assertFalse(IsutoriPenguin.isOnline());
		assertFalse(HttpUtils.internetAvailable(activity));
	}

	@Test
	public void toastIsNotRepeatedWithinTwoSeconds() throws InterruptedException {
		Context context = startGame();
		RepeatSafeToast.show(context, R.string.btn_back, Toast.LENGTH_SHORT);
		RepeatSafeToast.show(context, R.string.btn_back, Toast.LENGTH_SHORT);
		// A repeat of the same text within two seconds is dropped, so two calls give one toast.
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());

		RepeatSafeToast.show(context, "text", Toast.LENGTH_LONG);
		RepeatSafeToast.show(context, "text", Toast.LENGTH_LONG);
		// A different text shows at once and keeps its long duration, while its own immediate
		// repeat is dropped.
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());

		// Waits 2001 ms of real time, just past the two-second window, after which both texts show
		// again and the count reaches 4.
		Thread.sleep(2001);
		RepeatSafeToast.show(context, R.string.btn_back, Toast.LENGTH_SHORT);
		RepeatSafeToast.show(context, "text", Toast.LENGTH_LONG);
		assertEquals(4, ShadowToast.shownToastCount());
	}
}
