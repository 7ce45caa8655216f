/*
 * Robolectric tests of the screens the game opens: the apps web page, its offline alert, and the
 * Twitter and Facebook share screens. The share tests run in two steps. The game's static call
 * starts a share screen, and share then builds that screen from the started intent. Along the way
 * it can register a fake app that accepts plain-text sends, and it returns whatever the screen
 * passed on.
 */
package jp.co.cyvabex.isutoripenguin;

import static jp.co.cyvabex.isutoripenguin.GameScreenTest.idle;
import static jp.co.cyvabex.isutoripenguin.GameScreenTest.logCount;
import static jp.co.cyvabex.isutoripenguin.GameScreenTest.network;
import static jp.co.cyvabex.isutoripenguin.GameScreenTest.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.WebView;

import jp.co.cyvabex.isutoripenguin.define.Define;
import jp.co.cyvabex.isutoripenguin.faceBook.FaceBookActivity;
import jp.co.cyvabex.isutoripenguin.twitter.TwitterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	private IsutoriPenguin game;

	@Before
	public void start() {
		IsutoriPenguin.me = null;
		game = startGame();
	}

	@Test
	public void webViewOpensOnlineAndAlertsOffline() {
		network(game, true, false);
		IsutoriPenguin.showWebView();
		assertEquals(WebViewActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());

		network(game, false, false);
		// Cleared first so the check after the click proves that the alert's positive button sets
		// it.
		AdsViewHandler.isAidExist = false;
		IsutoriPenguin.showWebView();
		idle();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("接続できません", shadowOf(alert).getTitle());
		// Offline, only the alert appears and no screen is started.
		assertNull(shadowOf(game).getNextStartedActivity());
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(AdsViewHandler.isAidExist);
	}

	@Test
	public void webPageLoadsAndItsButtonsWork() {
		WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class).setup().get();
		idle();
		assertEquals(Define.SHIBUSAN_APPS_URL, shadowOf((WebView) page.findViewById(R.id.web_view_ads)).getLastLoadedUrl());
		// Opening the page logs one screen view named after the page.
		assertEquals(1, logCount("GoogleAnalytics", "YOUR_GA_TRACKER_ID view 渋三あっぷす"));

		RoboMenu menu = new RoboMenu(page);
		// Returning true is what lets the menu, with its action_settings item, be shown.
		assertTrue(page.onCreateOptionsMenu(menu));
		assertNotNull(menu.findItem(R.id.action_settings));

		page.findViewById(R.id.btn_play_store).performClick();
		idle();
		Intent store = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(Define.PLAY_STORE_URL, store.getDataString());
		// The Play Store button opens the market link with a view intent and logs one button
		// event.
		assertEquals(1, logCount("GoogleAnalytics", "YOUR_GA_TRACKER_ID event 渋三あっぷす ボタン押下 Play Storeボタン null"));

		page.findViewById(R.id.btn_back).performClick();
		idle();
		assertTrue(page.isFinishing());
		// The back button finishes the page and logs its own event.
		assertEquals(1, logCount("GoogleAnalytics", "YOUR_GA_TRACKER_ID event 渋三あっぷす ボタン押下 閉じるボタン null"));
	}

	/** Opens the share screen the game started and returns what it handed on, or null. */
	private Intent share(Class<? extends Activity> screen, String appPackage, boolean installed) throws Exception {
		// Takes the intent the game just started, which must target the expected share screen.
		Intent started = shadowOf(game).getNextStartedActivity();
		assertEquals(screen.getName(), started.getComponent().getClassName());
		if (installed) {
			ShadowPackageManager pm = shadowOf(game.getPackageManager());
			ComponentName composer = new ComponentName(appPackage, appPackage + ".Composer");
			pm.addActivityIfNotPresent(composer);
			IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
			filter.addCategory(Intent.CATEGORY_DEFAULT);
			filter.addDataType("text/plain");
			// The default category and the text/plain type are needed for ShareUtils'
			// resolveActivity to match the fake composer.
			pm.addIntentFilterForActivity(composer, filter);
		}
		Activity activity = Robolectric.buildActivity(screen, started).setup().get();
		// The share screen does all its work in onCreate and must finish at once either way.
		assertTrue(activity.isFinishing());
		// Null when no app was registered, since nothing was started.
		return shadowOf(activity).getNextStartedActivity();
	}

	private static void assertHandedOn(Intent send, String appPackage) {
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(appPackage, send.getPackage());
		assertEquals("text/plain", send.getType());
		assertEquals("スコア 123", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void tweetGoesToTheTwitterApp() throws Exception {
		IsutoriPenguin.openTweetDialog("スコア 123");
		assertNull(share(TwitterActivity.class, "com.twitter.android", false));
		assertEquals(game.getString(R.string.twitter_not_installed), ShadowToast.getTextOfLatestToast());

		// Each share needs a fresh start from the game, because share consumes the started intent.
		IsutoriPenguin.openTweetDialog("スコア 123");
		assertHandedOn(share(TwitterActivity.class, "com.twitter.android", true), "com.twitter.android");
	}

	@Test
	public void facebookPostGoesToTheFacebookApp() throws Exception {
		IsutoriPenguin.openFacebookDialog("スコア 123");
		assertNull(share(FaceBookActivity.class, "com.facebook.katana", false));
		assertEquals("Facebookアプリがインストールされていません", ShadowToast.getTextOfLatestToast());

		IsutoriPenguin.openFacebookDialog("スコア 123");
		assertHandedOn(share(FaceBookActivity.class, "com.facebook.katana", true), "com.facebook.katana");
	}
}
