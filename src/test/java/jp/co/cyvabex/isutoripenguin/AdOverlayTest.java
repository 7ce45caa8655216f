/*
 * Robolectric tests of the ad overlay, driven through AdsViewHandler's static start and stop
 * calls. Each test starts a fresh game screen, makes the calls, and drains the main looper with
 * idle so that anything they posted has run. Only then does it check slot placement and visibility
 * and whether views were kept or replaced. Calls into the ad and analytics classes are seen only
 * through logCount, so each expected message must match the logged text exactly, tag included.
 */
package jp.co.cyvabex.isutoripenguin;

import static jp.co.cyvabex.isutoripenguin.GameScreenTest.idle;
import static jp.co.cyvabex.isutoripenguin.GameScreenTest.logCount;
import static jp.co.cyvabex.isutoripenguin.GameScreenTest.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cn.com.cyvabex.GifView;

import com.amoad.amoadsdk.AMoAdSdkWallActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import jp.co.cyvabex.isutoripenguin.define.Define;
import jp.co.geniee.gnadsdk.GNAdView;

import net.nend.android.NendAdIconLayout;
import net.talterel.sdk.activity.AdcViewListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

// A 720x1280 display at density 2, the one that AdsViewHandler's comments work through.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AdOverlayTest {

	private IsutoriPenguin activity;

	@Before
	public void start() {
		// Clears the static screen so that startGame makes a first launch. With a screen left over
		// from an earlier test, the new one would take the recreate path, which replaces the
		// scene.
		IsutoriPenguin.me = null;
		activity = startGame();
	}

	/**
	 * Reads margins and size as RelativeLayout parameters in pixels, so a slot held by another
	 * layout type fails with a ClassCastException. The slot must also be visible.
	 */
	private static void assertPlaced(View slot, int left, int top, int width, int height) {
		RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) slot.getLayoutParams();
		assertEquals(left, p.leftMargin);
		assertEquals(top, p.topMargin);
		assertEquals(width, p.width);
		assertEquals(height, p.height);
		assertEquals(View.VISIBLE, slot.getVisibility());
	}

	/** An icon slot is hidden on stop and shown again with the same, already loaded, icon. */
	private static void assertIconKept(ViewGroup slot, Runnable stop, Runnable start) {
		View icon = slot.getChildAt(0);
		// Only the first child is checked, and it must already be a loaded icon before the stop.
		assertTrue(icon instanceof NendAdIconLayout);
		stop.run();
		idle();
		assertEquals(View.INVISIBLE, slot.getVisibility());
		start.run();
		idle();
		assertEquals(View.VISIBLE, slot.getVisibility());
		// One child that is the very same instance shows that the restart reused the icon instead
		// of adding or reloading one.
		assertEquals(1, slot.getChildCount());
		assertSame(icon, slot.getChildAt(0));
	}

	@Test
	public void bannerSlotsStartWhereTheDisplayPutsThemAndStop() {
		// All four slots start before a single idle, so their posted work runs together before any
		// check.
		AdsViewHandler.startTopLeftBarView();
		AdsViewHandler.startBottomLeftBarView();
		AdsViewHandler.startBottomRightBarView();
		AdsViewHandler.startTopCenterBarView();
		idle();

		ViewGroup topLeft = activity.findViewById(R.id.top_left_banner_frame);
		ViewGroup bottomLeft = activity.findViewById(R.id.bottom_left_banner_frame);
		ViewGroup bottomRight = activity.findViewById(R.id.bottom_right_banner_frame);
		assertPlaced(topLeft, 36, 512, 140, 140);
		assertPlaced(bottomLeft, 36, 704, 140, 140);
		assertPlaced(bottomRight, 565, 704, 140, 140);
		// One load per icon slot, each with identical spot, key and display settings, gives
		// exactly three matching lines.
		assertEquals(3, logCount("NendAdIconLayout", "loadAd spot 0 key YOUR_NEND_API_KEY icons 1 space false title true color ffffffff"));
		assertIconKept(topLeft, AdsViewHandler::stopTopLeftBarView, AdsViewHandler::startTopLeftBarView);
		assertIconKept(bottomLeft, AdsViewHandler::stopBottomLeftBarView, AdsViewHandler::startBottomLeftBarView);
		assertIconKept(bottomRight, AdsViewHandler::stopBottomRightBarView, AdsViewHandler::startBottomRightBarView);

		FrameLayout topCenter = activity.findViewById(R.id.top_center_banner_frame);
		// 640x100 px is 320x50 dp at density 2, and a left margin of 40 centres it: (720 - 640) /
		// 2 = 40.
		assertPlaced(topCenter, 40, 0, 640, 100);
		View banner = topCenter.getChildAt(0);
		assertTrue(banner instanceof GNAdView);
		// Unlike the icon slots, this slot is emptied on stop and gets a new GNAdView on start.
		// The stop logs one stopAdLoop.
		AdsViewHandler.stopTopCenterBarView();
		idle();
		assertEquals(View.INVISIBLE, topCenter.getVisibility());
		assertEquals(0, topCenter.getChildCount());
		AdsViewHandler.startTopCenterBarView();
		idle();
		assertEquals(View.VISIBLE, topCenter.getVisibility());
		assertNotSame(banner, topCenter.getChildAt(0));
		assertEquals(1, logCount("GNAdView", "stopAdLoop YOUR_GENIEE_ID"));

		// Starting the bottom banner stops the top one's ad loop: they share one GNAdView.
		AdsViewHandler.startBottomCenterBarView();
		idle();
		FrameLayout bottomCenter = activity.findViewById(R.id.bottom_center_banner_frame);
		// A top margin of 1180 is 1280 - 100, which puts the 100 px banner against the bottom
		// edge.
		assertPlaced(bottomCenter, 0, 1180, 640, 100);
		assertTrue(bottomCenter.getChildAt(0) instanceof GNAdView);
		assertEquals(2, logCount("GNAdView", "stopAdLoop YOUR_GENIEE_ID"));
		AdsViewHandler.stopBottomCenterBarView();
		idle();
		assertEquals(0, bottomCenter.getChildCount());
	}

	@Test
	public void topRightIconFallsBackAndOpensTheWall() {
		AdsViewHandler.startTopRightBarView();
		idle();

		// This slot is itself a GifView rather than a container of one.
		GifView icon = activity.findViewById(R.id.top_right_banner_frame);
		assertPlaced(icon, 562, 512, 120, 120);
		// With no image fetched, the slot shows the bundled kyuukei_blue drawable. The shadow
		// reports which resource created it.
		assertEquals(R.drawable.kyuukei_blue, shadowOf(icon.getDrawable()).getCreatedFromResId());

		// A click opens the CrossRoad wall directly, and exactly one matching line shows a single
		// call.
		icon.performClick();
		assertEquals(1, logCount("CrossRoad", "showWall DUMMY-KEY"));
		AdsViewHandler.stopTopRightBarView();
		idle();
		assertEquals(View.INVISIBLE, icon.getVisibility());
	}

	@Test
	public void imageIsFetchedAsPngOrGif() throws Exception {
		Map<String, byte[]> files = new HashMap<String, byte[]>();
		// The relative path resolves against the working directory, so the test must run from the
		// module root.
		files.put("/png", Files.readAllBytes(Paths.get("src/main/res/drawable/kyuukei_blue.png")));
		// Bytes served under /gif. The test only checks that they are accepted.
		files.put("/gif", new byte[] { 'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0, 0, 0, (byte) 0xff,
				(byte) 0xff, (byte) 0xff, ',', 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 'D', 1, 0, ';' });
		files.put("/text", "not an image".getBytes("UTF-8"));
		// Port 0 lets the system choose a free port, which is read back below through getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = files.get(exchange.getRequestURI().getPath());
			// A positive length fixes the Content-Length, while 0 would switch to a chunked reply,
			// so every body must be non-empty. A path not in the map gives a null body and fails
			// here.
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		try {
			String base = "http://127.0.0.1:" + server.getAddress().getPort();
			GifView view = new GifView(activity, null);

			// For a PNG the same view comes back, and its drawable is set only after the main
			// looper has run.
			assertSame(view, new ImageViewSet(base + "/png").GifImageViewGet(view));
			idle();
			assertNotNull(view.getDrawable());

			assertSame(view, new ImageViewSet(base + "/gif").GifImageViewGet(view));
			// A body that is neither PNG nor GIF gives null instead of the view.
			assertNull(new ImageViewSet(base + "/text").GifImageViewGet(view));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void homeTopBannerShowsAndHides() {
		FrameLayout content = activity.findViewById(android.R.id.content);
		// The banner is the content frame's last child, after the layout and the ad overlay.
		WebView banner = (WebView) content.getChildAt(content.getChildCount() - 1);
		assertEquals(Define.SHIBUSAN_URL, shadowOf(banner).getLastLoadedUrl());
		assertEquals(View.INVISIBLE, banner.getVisibility());

		AdsViewHandler.startTopHomeCenterBarView();
		idle();
		assertEquals(View.VISIBLE, banner.getVisibility());
		AdsViewHandler.stopTopHomeCenterBarView();
		idle();
		assertEquals(View.INVISIBLE, banner.getVisibility());
	}

	@Test
	public void offerWallsOpen() {
		AdsViewHandler.startGFView();
		idle();
		assertEquals(1, logCount("GameFeat", "show wall"));

		AdsViewHandler.startTalterelView();
		idle();
		// The Talterel and AMoAd walls are activities, so they appear as started intents.
		// getNextStartedActivity removes each intent as it is read, so each check sees its own.
		assertEquals(AdcViewListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		AdsViewHandler.startAdmobView();
		idle();
		assertEquals(AMoAdSdkWallActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		AdsViewHandler.showCrossroadWall();
		AdsViewHandler.showCrossroadInterstitial();
		idle();
		assertEquals(1, logCount("CrossRoad", "showWall DUMMY-KEY"));
		assertEquals(1, logCount("CrossRoad", "showInterstitial DUMMY-KEY"));
		assertFalse(activity.isFinishing());

		// Only the quitting variant finishes the game screen.
		AdsViewHandler.showCrossroadInterstitialAndQuit();
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aidDialogsFollowTheBlockerRule() {
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());
		// The first on-demand attempt comes 3 s after start.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		Dialog first = ShadowDialog.getLatestDialog();
		assertTrue(first.isShowing());
		// The dialog is not cancelable, so back leaves it showing and only the negative button
		// closes it.
		assertFalse(shadowOf(first).isCancelable());
		first.onBackPressed();
		assertTrue(first.isShowing());
		((AlertDialog) first).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(first.isShowing());

		AdsViewHandler.startAidView();
		AdsViewHandler.startAidView();
		AdsViewHandler.startResultAidView();
		AdsViewHandler.resumeAidView();
		idle();
		// After that first dialog, the repeated start, result and resume requests show no new
		// dialog, so the count stays at 1.
		assertEquals(1, ShadowDialog.getShownDialogs().size());

		AdsViewHandler.startAidView();
		AdsViewHandler.exitAidView();
		AdsViewHandler.exitAidView();
		idle();
		// There are four dialogs in all but three AdController shown lines: the first on-demand
		// one and one for each exit call.
		assertEquals(4, ShadowDialog.getShownDialogs().size());
		assertEquals(1, logCount("AdController", "shown ON_DEMAND POPUP_IMAGE"));
		assertEquals(2, logCount("AdController", "shown ON_EXIT POPUP_IMAGE"));
		// The game stays up until the positive button of the latest dialog is clicked.
		assertFalse(activity.isFinishing());
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void analyticsHitsReachTheTracker() {
		AdsViewHandler.startGAView("title");
		AdsViewHandler.startGAEvent("category", "action", "label");
		idle();
		assertEquals(1, logCount("GoogleAnalytics", "YOUR_GA_TRACKER_ID view title"));
		// The tracker writes a missing value as null, so the event line ends with it.
		assertEquals(1, logCount("GoogleAnalytics", "YOUR_GA_TRACKER_ID event category action label null"));
	}
}
