/*
 * Runs the game's ad slots and analytics from one Activity. The constructor adds an overlay layout
 * to the content frame, sets up the ad and tracking controllers, and installs a static Handler.
 * Each static request method posts one message code to that Handler, so all view work runs on the
 * Looper of the thread that built the handler. Each corner slot is built on its first start
 * message and after that only shown or hidden. The two banner slots also drop their frame and the
 * shared GNAdView when stopped. Analytics requests carry their data in small holder objects set on
 * Message.obj.
 */
package jp.co.cyvabex.isutoripenguin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.com.cyvabex.GifView;

import com.amoad.amoadsdk.AMoAdSdkWallActivity;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import jp.basicinc.gamefeat.android.sdk.controller.GameFeatAppController;
import jp.co.geniee.gnadsdk.GNAdSize;
import jp.co.geniee.gnadsdk.GNAdView;
import jp.co.geniee.gnadsdk.GNTouchType;
import jp.co.cyvabex.crossroad.CrossRoad;
import jp.co.cyvabex.isutoripenguin.define.Define;
import jp.co.cyvabex.webViewTopBanner.webViewTopBanner;
import jp.live_aid.aid.AdController;

import net.talterel.sdk.AdcController;
import net.talterel.sdk.activity.AdcViewListActivity;
import net.talterel.sdk.exception.AdcSecurityException;
import net.nend.android.NendAdIconLayout;

public class AdsViewHandler {

	/**
	 * handleMessage switches on msg.what, so every code must be distinct. Most stop codes are
	 * their start code times ten plus one: 1→11, 2→21, 10→101.
	 */
	protected static final int TOP_CENTER_VIEW_START = 1;
	protected static final int TOP_LEFT_VIEW_START = 2;
	protected static final int TOP_RIGHT_VIEW_START = 3;
	protected static final int BOTTOM_CENTER_VIEW_START = 4;
	protected static final int BOTTOM_LEFT_VIEW_START = 5;
	protected static final int BOTTOM_RIGHT_VIEW_START = 6;
	protected static final int GF_VIEW_START = 7;
	protected static final int GA_VIEW_START = 8;
	protected static final int AID_VIEW_START = 9;
	protected static final int TOP_CENTER_HOME_VIEW_START = 10;

	protected static final int TOP_CENTER_VIEW_STOP = 11;
	protected static final int TOP_LEFT_VIEW_STOP = 21;
	protected static final int TOP_RIGHT_VIEW_STOP = 31;
	protected static final int BOTTOM_CENTER_VIEW_STOP = 41;
	protected static final int BOTTOM_LEFT_VIEW_STOP = 51;
	protected static final int BOTTOM_RIGHT_VIEW_STOP = 61;
	/**
	 * These two are start codes even though they sit among the stop values; they open full-screen
	 * activities and have no matching stop.
	 */
	protected static final int TALTEREL_VIEW_START = 71;
	protected static final int ADMOB_VIEW_START = 72;

	protected static final int GA_EVENT_START = 81;
	protected static final int AID_VIEW_EXIT = 91;
	protected static final int AID_VIEW_RESULT_START = 92;
	protected static final int AID_VIEW_RESUME = 93;
	protected static final int TOP_CENTER_HOME_VIEW_STOP = 101;

	/**
	 * The cross-promotion codes sit far above the slot codes, so new slot codes can be added
	 * without clashing.
	 */
	protected static final int CROSSROAD_WALL = 1001;
	protected static final int CROSSROAD_INTERSTITIAL = 1002;
	protected static final int CROSSROAD_INTERSTITIAL_AND_QUIT = 1003;

	/**
	 * The request methods read this field. It is null until the first AdsViewHandler is built, and
	 * each new instance replaces it.
	 */
	protected static Handler mHandler;
	protected static AdsViewHandler adsViewHandler;
	protected static boolean isAidExist = true;
	protected static boolean isFirstAid;

	public static boolean isTop = false;
	public static boolean isResult = false;

	private Activity mActivity;
	/**
	 * Inflated overlay that sits on top of the Activity's own content. It is kept only as the
	 * parent that gets added to mFramelayout.
	 */
	private ViewGroup adLayout;
	/**
	 * Fetched in the constructor; the GA cases fetch them again if they are null, so a tracker
	 * exists before sendView or sendEvent.
	 */
	private GoogleAnalytics mGaInstance;
	private Tracker mGaTracker;
	private FrameLayout mFramelayout;

	/* top */
	private FrameLayout topCenterBannerFrame = null;
	/**
	 * One GNAdView field serves both the top-center and bottom-center frames; genieeInit stops
	 * whatever it held before making a new one.
	 */
	private GNAdView adView;

	/* left top */
	private FrameLayout topLeftBannerFrame = null;

	/* right top */
	private GifView topRightBannerFrame = null;
	/**
	 * Holds the layout's GifView so it can stand in for the slot when ImageViewSet returns null.
	 */
	private static GifView _tmpGifView;

	/* right bottom */
	private FrameLayout bottomRightBannerFrame = null;

	/* left bottom */
	private FrameLayout bottomLeftBannerFrame = null;

	/* bottom */
	private FrameLayout bottomCenterBannerFrame = null;

	/**
	 * Set to null here, so the constructor always makes a new controller; GF_VIEW_START keeps the
	 * same null guard.
	 */
	private GameFeatAppController gameFeatAppController = null;

	private AdController _adController;
	private CrossRoad _crController;

	/**
	 * One listener for the top-right image; it needs _crController, which the constructor sets
	 * before any start message can run.
	 */
	private View.OnClickListener crossroadButtonOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			_crController.showWall(mActivity);
		}
	};

	/**
	 * Order matters: the overlay must be in the content frame before the handler looks up banner
	 * frames, and _adController must exist before the delayed task and the AID cases use it.
	 */
	public AdsViewHandler(final Activity activity) {
		mActivity = activity;

		mGaInstance = GoogleAnalytics.getInstance(mActivity);
		mGaTracker = mGaInstance.getTracker(mActivity
				.getString(R.string.ad_ga_tracker));
		// android.R.id.content is the Activity's root FrameLayout, so the overlay is drawn above
		// the game view.
		mFramelayout = mActivity.findViewById(android.R.id.content);

		// 広告枠
		adLayout = (ViewGroup) mActivity.getLayoutInflater().inflate(
				R.layout.ads_layout, null);
		mFramelayout.addView(adLayout);

		/*
		 * aid
		 */
		setUpAidAdController();
		// Plain-text creatives are used while preloading; the delayed task switches to popup
		// images once the first on-demand dialog has been requested.
		_adController.setCreativeStyle(AdController.CreativeStyle.PLAIN_TEXT);
		_adController.startPreloading();

		new webViewTopBanner(mActivity, Define.SHIBUSAN_URL);

		// 3秒後の起動イベントハンドラ
		Handler handlerTimer = new Handler();
		// Runs 3000 ms after construction on this thread's Looper. The DialogBlocker still decides
		// whether this on-demand request actually shows a dialog.
		handlerTimer.postDelayed(new Runnable() {
			@Override
			public void run() {
				_adController.showDialog(AdController.DialogType.ON_DEMAND);
				_adController.setCreativeStyle(AdController.CreativeStyle.POPUP_IMAGE);
			}
		}, 3000);

		if (null == gameFeatAppController) {
			gameFeatAppController = new GameFeatAppController();
		}

		// Built once per handler; the wall, interstitial and click listener all use this same
		// instance.
		_crController = new CrossRoad(mActivity, mActivity.getString(R.string.cross_road_app_id));

		_crController.sendConversion(mActivity);

		// This handler is made with no Looper argument, so it binds to the constructing thread.
		// Any request method called elsewhere has its work moved onto that thread.
		mHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case CROSSROAD_WALL:
					_crController.showWall(mActivity);
					break;
				case CROSSROAD_INTERSTITIAL:
					_crController.showInterstitial(mActivity);
					break;
				case CROSSROAD_INTERSTITIAL_AND_QUIT:
					_crController.showInterstitialAndQuit(mActivity);
					break;
				// Built once: it looks up the frame, sizes it and attaches an icon layout. Later
				// starts only make it visible again, so nendIconInit never adds a second icon to
				// the frame.
				case TOP_LEFT_VIEW_START: {
					if (topLeftBannerFrame == null) {
						/*
						 * left top
						 */
						topLeftBannerFrame = mActivity
								.findViewById(R.id.top_left_banner_frame);
						// 70 dp in pixels; at density 2.0 this is 140 px.
						int rectWH = (int) (70 * mActivity.getResources()
								.getDisplayMetrics().density);
						RelativeLayout.LayoutParams nend_layout_params = new RelativeLayout.LayoutParams(
								rectWH, rectWH);

						// 背景レイアウトサイズを取得
						int adsLayoutH = mActivity.getWindowManager()
								.getDefaultDisplay().getHeight();
						int adsLayoutW = mActivity.getWindowManager()
								.getDefaultDisplay().getWidth();

						// Margins are fractions of the display size. On a 1080×1920 display the
						// top margin is 768 px and the left margin is 54 px.
						int topMargin = (int) (adsLayoutH * 0.4);
						int leftMargin = (int) (adsLayoutW * 0.05);
						nend_layout_params.setMargins(leftMargin, topMargin, 0,
								0);
						topLeftBannerFrame.setLayoutParams(nend_layout_params);

						nendIconInit(
								mActivity,
								topLeftBannerFrame,
								Integer.valueOf(mActivity
										.getString(R.string.ad_nend_spot_id)),
								mActivity.getString(R.string.ad_nend_apik), 1);
					}
					topLeftBannerFrame.setVisibility(View.VISIBLE);
					break;
				}

				// The banner is 320×50 dp; genieeInit fills it with a fresh GNAdView. A stop
				// message nulls this frame, so the next start rebuilds it.
				case TOP_CENTER_VIEW_START: {
					if (topCenterBannerFrame == null) {
						/*
						 * top
						 */
						topCenterBannerFrame = mActivity
								.findViewById(R.id.top_center_banner_frame);
						RelativeLayout.LayoutParams adfurikun_layout_params = new RelativeLayout.LayoutParams(
								(int) (320 * mActivity.getResources()
										.getDisplayMetrics().density),
								(int) (50 * mActivity.getResources()
										.getDisplayMetrics().density));
						adfurikun_layout_params
								.addRule(RelativeLayout.ALIGN_TOP);
						// 背景レイアウトサイズを取得
						int adsLayoutW = (mActivity.getWindowManager()
								.getDefaultDisplay().getWidth());
						// Equal side margins center the banner. With a width of 1080 and density
						// 3, 320 dp is 960 px, so m = 60. On a display narrower than the banner, m
						// is negative.
						int m = (int) ((adsLayoutW - 320 * mActivity
								.getResources().getDisplayMetrics().density) * 0.5);
						adfurikun_layout_params.setMargins(m, 0, m, 0);
						topCenterBannerFrame.setVisibility(View.VISIBLE);
						topCenterBannerFrame
								.setLayoutParams(adfurikun_layout_params);

						genieeInit(topCenterBannerFrame);
					}
					topCenterBannerFrame.setVisibility(View.VISIBLE);

					break;
				}

				// The image is loaded from a URL whose query carries the app id and version name.
				// If no GifView comes back, a bundled drawable is shown in the layout's own view.
				case TOP_RIGHT_VIEW_START: {
					if (topRightBannerFrame == null) {
						/*
						 * right top
						 */
						String versionName = IsutoriPenguin.getVersionName(mActivity);
						String crossroad_image_url = "http://penguin-ads.example/img/image_show.php?appid="
								+ mActivity.getString(R.string.appid)
								+ "&v=" + versionName + "&device=1&tag=1";
						ImageViewSet ivs = new ImageViewSet(crossroad_image_url);
						_tmpGifView = mActivity
								.findViewById(R.id.top_right_banner_frame);
						topRightBannerFrame = ivs.GifImageViewGet(_tmpGifView);
						if (null == topRightBannerFrame) {
							// gif表示に失敗したケースの対応
							topRightBannerFrame = _tmpGifView;
							topRightBannerFrame.setImageResource(R.drawable.kyuukei_blue);
						}

						int rectWH = (int) (60 * mActivity.getResources()
								.getDisplayMetrics().density);
						RelativeLayout.LayoutParams layout_params = new RelativeLayout.LayoutParams(
								rectWH, rectWH);

						// 背景レイアウトサイズを取得
						int adsLayoutH = mActivity.getWindowManager()
								.getDefaultDisplay().getHeight();
						int adsLayoutW = mActivity.getWindowManager()
								.getDefaultDisplay().getWidth();

						int topMargin = (int) (adsLayoutH * 0.4);
						// Places the image's right edge at about 94.8% of the display width. With
						// a width of 1080 and density 2, rectWH is 120 and the left margin is
						// (int)(1023.84 − 120) = 903.
						int leftMargin = (int) (adsLayoutW * 0.948 - rectWH);
						layout_params.setMargins(leftMargin, topMargin, 0, 0);
						topRightBannerFrame.setLayoutParams(layout_params);

						topRightBannerFrame.setOnClickListener(crossroadButtonOnClickListener);
					}
					topRightBannerFrame.setVisibility(View.VISIBLE);

					break;
				}
				// Like the top banner, but the frame is put at the bottom of the display and
				// centered by rule instead of by margins.
				case BOTTOM_CENTER_VIEW_START: {
					if (bottomCenterBannerFrame == null) {
						bottomCenterBannerFrame = mActivity
								.findViewById(R.id.bottom_center_banner_frame);
						RelativeLayout.LayoutParams adfurikun_layout_params = new RelativeLayout.LayoutParams(
								(int) (320 * mActivity.getResources()
										.getDisplayMetrics().density),
								(int) (50 * mActivity.getResources()
										.getDisplayMetrics().density));
						adfurikun_layout_params
								.addRule(RelativeLayout.CENTER_HORIZONTAL);
						// 背景レイアウトサイズを取得
						int adsLayoutH = mActivity.getWindowManager()
								.getDefaultDisplay().getHeight();
						// Top margin is the display height minus the 50 dp banner height, so the
						// banner ends at the bottom. With a height of 1920 and density 3, top =
						// 1920 − 150 = 1770.
						int top = adsLayoutH
								- (int) (50 * mActivity.getResources()
										.getDisplayMetrics().density);
						adfurikun_layout_params.setMargins(0, top, 0, 0);
						bottomCenterBannerFrame
								.setLayoutParams(adfurikun_layout_params);

						genieeInit(bottomCenterBannerFrame);
					}
					bottomCenterBannerFrame.setVisibility(View.VISIBLE);

					break;
				}
				// Same size, spot id and key as the top-left icon, but 55% down the display
				// instead of 40%.
				case BOTTOM_LEFT_VIEW_START: {
					if (bottomLeftBannerFrame == null) {
						/*
						 * left bottom
						 */
						bottomLeftBannerFrame = mActivity
								.findViewById(R.id.bottom_left_banner_frame);
						int rectWH = (int) (70 * mActivity.getResources()
								.getDisplayMetrics().density);
						RelativeLayout.LayoutParams ast_layout_params = new RelativeLayout.LayoutParams(
								rectWH, rectWH);
						ast_layout_params.addRule(RelativeLayout.ALIGN_LEFT);
						// 背景レイアウトサイズを取得
						int adsLayoutH = mActivity.getWindowManager()
								.getDefaultDisplay().getHeight();
						int adsLayoutW = mActivity.getWindowManager()
								.getDefaultDisplay().getWidth();
						int topMargin = (int) (adsLayoutH * 0.55);
						int leftMargin = (int) (adsLayoutW * 0.05);
						ast_layout_params.setMargins(leftMargin, topMargin, 0,
								0);
						bottomLeftBannerFrame
								.setLayoutParams(ast_layout_params);
						nendIconInit(
								mActivity,
								bottomLeftBannerFrame,
								Integer.valueOf(mActivity
										.getString(R.string.ad_nend_spot_id)),
								mActivity.getString(R.string.ad_nend_apik), 1);
					}
					bottomLeftBannerFrame.setVisibility(View.VISIBLE);

					break;
				}
				case BOTTOM_RIGHT_VIEW_START: {
					if (bottomRightBannerFrame == null) {
						/*
						 * right bottom
						 */
						bottomRightBannerFrame = mActivity
								.findViewById(R.id.bottom_right_banner_frame);
						int rectWH = (int) (70 * mActivity.getResources()
								.getDisplayMetrics().density);

						RelativeLayout.LayoutParams nend_layout_params = new RelativeLayout.LayoutParams(
								rectWH, rectWH);
						nend_layout_params.addRule(RelativeLayout.ALIGN_LEFT);
						// 背景レイアウトサイズを取得
						int adsLayoutH = mActivity.getWindowManager()
								.getDefaultDisplay().getHeight();
						int adsLayoutW = mActivity.getWindowManager()
								.getDefaultDisplay().getWidth();
						int topMargin = (int) (adsLayoutH * 0.55);
						// Puts the icon's right edge at 98% of the display width; with a width of
						// 1080 and 140 px icons the left margin is (int)(1058.4 − 140) = 918.
						int leftMargin = (int) (adsLayoutW * 0.98 - rectWH);
						nend_layout_params.setMargins(leftMargin, topMargin, 0,
								0);
						bottomRightBannerFrame
								.setLayoutParams(nend_layout_params);

						nendIconInit(
								mActivity,
								bottomRightBannerFrame,
								Integer.valueOf(mActivity
										.getString(R.string.ad_nend_spot_id)),
								mActivity.getString(R.string.ad_nend_apik), 1);
					}
					bottomRightBannerFrame.setVisibility(View.VISIBLE);

					break;
				}

				case GF_VIEW_START: {
					if (null == gameFeatAppController) {
						gameFeatAppController = new GameFeatAppController();
					}
					// Activates the controller with all three flags false, then shows its screen;
					// both steps run on every GF_VIEW_START.
					gameFeatAppController.activateGF(mActivity, false, false,
							false);
					gameFeatAppController.show(mActivity);
					break;
				}

				case GA_VIEW_START: {
					if (null == mGaInstance) {
						mGaInstance = GoogleAnalytics.getInstance(mActivity);
					}

					if (null == mGaTracker) {
						mGaTracker = mGaInstance.getTracker(mActivity
								.getString(R.string.ad_ga_tracker));
					}

					// msg.obj must be a SetGAViewMessage, as startGAView provides; any other
					// payload throws ClassCastException here.
					SetGAViewMessage msgViewBody = (SetGAViewMessage) msg.obj;

					mGaTracker.sendView(msgViewBody.viewName);
					break;
				}

				case TALTEREL_VIEW_START: {

					// A failed initialize is only logged. The list activity opens only if
					// isInstance reports an instance, so a failure means nothing is shown.
					try {
						// adcrop初期化
						AdcController.initialize(mActivity);
					} catch (AdcSecurityException e) {
						e.printStackTrace();
					}

					// adcrop広告表示
					if (AdcController.isInstance()) {
						Intent intent = new Intent(mActivity,
								AdcViewListActivity.class);
						mActivity.startActivity(intent);
					}
					break;
				}

				case ADMOB_VIEW_START: {
					Intent intent = new Intent(mActivity,
							AMoAdSdkWallActivity.class);
					mActivity.startActivity(intent);

					break;
				}

				// Icon and image slots are only hidden on stop; their views and loaded ads stay in
				// place for the next start.
				case TOP_LEFT_VIEW_STOP: {
					if (topLeftBannerFrame != null) {
						topLeftBannerFrame.setVisibility(View.INVISIBLE);
					}

					break;
				}
				// This stop, unlike the icon stops, stops the frame's ad loop, removes the ad views
				// and nulls the frame. The next start then builds a fresh GNAdView.
				case TOP_CENTER_VIEW_STOP: {
					if (topCenterBannerFrame != null) {
						topCenterBannerFrame.setVisibility(View.INVISIBLE);
						// The parent check stops the shared adView only when it belongs to this
						// frame; if it was last placed in the bottom frame, that banner keeps
						// running.
						if (adView != null && adView.getParent() == topCenterBannerFrame) {
							adView.stopAdLoop();
							adView = null;
						}
						topCenterBannerFrame.removeAllViews();
						topCenterBannerFrame = null;
					}
					break;
				}
				// The web-view banner is driven by static methods on its class; these two codes
				// only toggle its visibility.
				case TOP_CENTER_HOME_VIEW_STOP: {
					webViewTopBanner.hideWebViewTopBanner();

					break;
				}
				case TOP_CENTER_HOME_VIEW_START: {
					webViewTopBanner.showWebViewTopBanner();

					break;
				}
				case TOP_RIGHT_VIEW_STOP: {
					if (topRightBannerFrame != null) {
						topRightBannerFrame.setVisibility(View.INVISIBLE);
					}

					break;
				}
				case BOTTOM_LEFT_VIEW_STOP: {
					if (bottomLeftBannerFrame != null) {
						bottomLeftBannerFrame.setVisibility(View.INVISIBLE);
					}

					break;
				}
				case BOTTOM_CENTER_VIEW_STOP: {
					if (bottomCenterBannerFrame != null) {
						bottomCenterBannerFrame.setVisibility(View.INVISIBLE);
						// Same parent check as the top banner, so stopping one banner frame leaves
						// the other one's ad loop alone.
						if (adView != null && adView.getParent() == bottomCenterBannerFrame) {
							adView.stopAdLoop();
							adView = null;
						}
						bottomCenterBannerFrame.removeAllViews();
						bottomCenterBannerFrame = null;
					}

					break;
				}
				case BOTTOM_RIGHT_VIEW_STOP: {
					if (bottomRightBannerFrame != null) {
						bottomRightBannerFrame.setVisibility(View.INVISIBLE);
					}

					break;
				}

				// The request goes through the DialogBlocker, so most on-demand requests do not
				// show a dialog.
				case AID_VIEW_START: {
					_adController.showDialog(AdController.DialogType.ON_DEMAND);
					break;
				}

				// ON_EXIT is the one type the blocker never holds back, so this dialog is shown on
				// every request.
				case AID_VIEW_EXIT: {
					_adController.showDialog(AdController.DialogType.ON_EXIT);
					break;
				}

				case GA_EVENT_START: {
					if (null == mGaInstance) {
						mGaInstance = GoogleAnalytics.getInstance(mActivity);
					}

					if (null == mGaTracker) {
						mGaTracker = mGaInstance.getTracker(mActivity
								.getString(R.string.ad_ga_tracker));
					}

					SetGAEventMessage msgEventBody = (SetGAEventMessage) msg.obj;

					// The event value is always sent as null; only category, action and label come
					// from the caller.
					mGaTracker.sendEvent(msgEventBody.category,
							msgEventBody.action, msgEventBody.label, null);
					break;
				}

				default: {
					break;
				}
				}

				// Runs after every case, including codes that reach default.
				super.handleMessage(msg);
			}
		};
	}

	/**
	 * Builds the controller only once. Any exception during setup is printed and leaves
	 * _adController null.
	 */
	protected void setUpAidAdController() {
		if (_adController == null) {
			try {
				_adController = new AdController(mActivity.getString(R.string.ad_aid_media_code), mActivity) {
					@Override
					protected void dialogDidCreated(Dialog d) {
						// Every dialog this controller creates is made non-cancelable before the
						// base class sees it.
						d.setCancelable(false);
						super.dialogDidCreated(d);
					}
				};
				_adController.setDialogBlocker(new AdController.DialogBlocker() {
					@Override
					public boolean shouldBlock(AdController ctrl, AdController.DialogType dialogType) {

						boolean result = false;

						// For every type except ON_EXIT, only attempt counts where count % 3 == 1
						// get through. Counts 1, 4 and 7 show a dialog; counts 2, 3, 5 and 6 are
						// blocked.
						if( dialogType != AdController.DialogType.ON_EXIT ) {
							int count = ctrl.countAttemptsToShowDialogOfType(dialogType);
							if( count % 3 != 1 ) {
								result = true;
							}
						}

						return result;
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Builds a vertical icon layout with white titles, starts loading and attaches it to the
	 * frame. Each call adds another child, so callers run it only when the frame is first built.
	 */
	private void nendIconInit(Context context, FrameLayout adFrameLayout,
			int spotID, String apiKey, int iconNum) {

		NendAdIconLayout iconLayout = new NendAdIconLayout(context, spotID,
				apiKey, iconNum);

		iconLayout.setOrientation(LinearLayout.VERTICAL);
		iconLayout.setIconSpaceEnabled(false);
		iconLayout.setTitleVisible(true);
		iconLayout.setTitleColor(Color.WHITE);
		iconLayout.loadAd();

		adFrameLayout.addView(iconLayout);
	}

	/**
	 * If an adView exists, it is stopped and the views of the frame passed in are removed before a
	 * new 320×50 view is created. At most one GNAdView runs its ad loop at a time.
	 */
	private void genieeInit(FrameLayout frame) {
		if (null != adView) {
			adView.setVisibility(View.INVISIBLE);
			adView.stopAdLoop();
			frame.removeAllViews();
			adView = null;
		}

		adView = new GNAdView(mActivity, GNAdSize.W320H50,
				GNTouchType.TAP_AND_FLICK);
		adView.setLogPriority(Log.INFO);
		adView.setAppId(mActivity.getString(R.string.ad_geniee_id));
		adView.setVisibility(View.VISIBLE);
		frame.addView(adView);
		// The loop is started only after the view is attached to the frame.
		adView.startAdLoop();
	}

	/**
	 * Each request method posts a new Message with one code and returns at once; the work happens
	 * later on the handler's thread. All of them throw NullPointerException if no AdsViewHandler
	 * has been built yet.
	 */
	public static void startTopLeftBarView() {
		Message msg = new Message();
		msg.what = TOP_LEFT_VIEW_START;
		mHandler.sendMessage(msg);
	}

	public static void stopTopLeftBarView() {
		Message msg = new Message();
		msg.what = TOP_LEFT_VIEW_STOP;
		mHandler.sendMessage(msg);
	}

	public static void startTopCenterBarView() {
		Message msg = new Message();
		msg.what = TOP_CENTER_VIEW_START;
		mHandler.sendMessage(msg);
	}

	/**
	 * Hide and show for the web-view top banner, separate from the top-center ad banner.
	 */
	public static void stopTopHomeCenterBarView() {
		Message msg = new Message();
		msg.what = TOP_CENTER_HOME_VIEW_STOP;
		mHandler.sendMessage(msg);
	}

	public static void startTopHomeCenterBarView() {
		Message msg = new Message();
		msg.what = TOP_CENTER_HOME_VIEW_START;
		mHandler.sendMessage(msg);
	}

	public static void stopTopCenterBarView() {
		Message msg = new Message();
		msg.what = TOP_CENTER_VIEW_STOP;
		mHandler.sendMessage(msg);
	}

	public static void startTopRightBarView() {
		Message msg = new Message();
		msg.what = TOP_RIGHT_VIEW_START;
		mHandler.sendMessage(msg);
	}

	public static void stopTopRightBarView() {
		Message msg = new Message();
		msg.what = TOP_RIGHT_VIEW_STOP;
		mHandler.sendMessage(msg);
	}

	public static void startBottomLeftBarView() {
		Message msg = new Message();
		msg.what = BOTTOM_LEFT_VIEW_START;
		mHandler.sendMessage(msg);
	}

	public static void stopBottomLeftBarView() {
		Message msg = new Message();
		msg.what = BOTTOM_LEFT_VIEW_STOP;
		mHandler.sendMessage(msg);
	}

	public static void startBottomCenterBarView() {
		Message msg = new Message();
		msg.what = BOTTOM_CENTER_VIEW_START;
		mHandler.sendMessage(msg);
	}

	public static void stopBottomCenterBarView() {
		Message msg = new Message();
		msg.what = BOTTOM_CENTER_VIEW_STOP;
		mHandler.sendMessage(msg);
	}

	public static void startBottomRightBarView() {
		Message msg = new Message();
		msg.what = BOTTOM_RIGHT_VIEW_START;
		mHandler.sendMessage(msg);
	}

	public static void stopBottomRightBarView() {
		Message msg = new Message();
		msg.what = BOTTOM_RIGHT_VIEW_STOP;
		mHandler.sendMessage(msg);
	}

	public static void startGFView() {
		Message msg = new Message();
		msg.what = GF_VIEW_START;
		mHandler.sendMessage(msg);
	}

	public static void startAdmobView() {
		Message msg = new Message();
		msg.what = ADMOB_VIEW_START;
		mHandler.sendMessage(msg);
	}

	public static void startTalterelView() {
		Message msg = new Message();
		msg.what = TALTEREL_VIEW_START;
		mHandler.sendMessage(msg);
	}

	/**
	 * The screen name travels in a SetGAViewMessage, which the GA_VIEW_START case casts back.
	 */
	public static void startGAView(String viewName) {
		Message msg = new Message();
		msg.what = GA_VIEW_START;
		msg.obj = new SetGAViewMessage(viewName);
		mHandler.sendMessage(msg);
	}

	/**
	 * All three strings travel in a SetGAEventMessage; the handler adds a null value when it sends
	 * the event.
	 */
	public static void startGAEvent(String category, String action, String label) {
		Message msg = new Message();
		msg.what = GA_EVENT_START;
		msg.obj = new SetGAEventMessage(category, action, label);
		mHandler.sendMessage(msg);
	}

	public static void startAidView() {
		Message msg = new Message();
		msg.what = AID_VIEW_START;
		mHandler.sendMessage(msg);
	}

	public static void startResultAidView() {
		Message msg = new Message();
		msg.what = AID_VIEW_RESULT_START;
		mHandler.sendMessage(msg);
	}

	/**
	 * Asks for the exit dialog, which the blocker never holds back.
	 */
	public static void exitAidView() {
		Message msg = new Message();
		msg.what = AID_VIEW_EXIT;
		mHandler.sendMessage(msg);

	}

	public static void resumeAidView() {
		Message msg = new Message();
		msg.what = AID_VIEW_RESUME;
		mHandler.sendMessage(msg);

	}

	public static void showCrossroadWall() {
		Message msg = new Message();
		msg.what = CROSSROAD_WALL;
		mHandler.sendMessage(msg);
	}

	public static void showCrossroadInterstitial() {
		Message msg = new Message();
		msg.what = CROSSROAD_INTERSTITIAL;
		mHandler.sendMessage(msg);
	}

	/**
	 * Hands the cross-promotion controller the interstitial-then-quit flow for this Activity.
	 */
	public static void showCrossroadInterstitialAndQuit() {
		Message msg = new Message();
		msg.what = CROSSROAD_INTERSTITIAL_AND_QUIT;
		mHandler.sendMessage(msg);
	}

	/**
	 * Payload for GA_VIEW_START, created in startGAView and read back in handleMessage.
	 */
	public static class SetGAViewMessage {
		public String viewName;

		public SetGAViewMessage(String viewName) {
			this.viewName = viewName;
		}
	}

	/**
	 * Payload for GA_EVENT_START; its three fields are passed straight to sendEvent.
	 */
	public static class SetGAEventMessage {
		public String category;
		public String action;
		public String label;

		public SetGAEventMessage(String category, String action,
				String label) {
			this.category = category;
			this.action = action;
			this.label = label;
		}
	}
}
