/*
 * The constructor builds the banner, loads its page and adds it as the last child of the content
 * frame. The banner is kept in a static field, so showWebViewTopBanner and hideWebViewTopBanner
 * act on the newest banner and need a constructor call first.
 */
package jp.co.cyvabex.webViewTopBanner;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * A 320x50 dp web page at the top centre of the activity's content, hidden until shown.
 */
public class webViewTopBanner {

	private static WebView mWebView;

	public webViewTopBanner(Activity activity, String url) {
		// At density 2 this gives a 640x100 px banner.
		float density = activity.getResources().getDisplayMetrics().density;
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (320 * density),
				(int) (50 * density), Gravity.TOP | Gravity.CENTER_HORIZONTAL);

		mWebView = new WebView(activity);
		mWebView.setVisibility(View.INVISIBLE);
		mWebView.loadUrl(url);
		((FrameLayout) activity.findViewById(android.R.id.content)).addView(mWebView, params);
	}

	public static void showWebViewTopBanner() {
		mWebView.setVisibility(View.VISIBLE);
	}

	public static void hideWebViewTopBanner() {
		mWebView.setVisibility(View.INVISIBLE);
	}
}
