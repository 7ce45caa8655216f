/*
 * Holds the fixed addresses the app opens: the home banner page, the app list page, and this
 * package's Play Store page.
 */
package jp.co.cyvabex.isutoripenguin.define;

public class Define {

	// ホーム画面上部に表示するバナーのURL
	public static final String SHIBUSAN_URL = "http://penguin-ads.example/banner/top_banner.html";

	// 渋三あっぷす のURL
	public static final String SHIBUSAN_APPS_URL = "http://penguin-ads.example/apps/index.html";

	// Play Storeのアプリページ
	public static final String PLAY_STORE_URL = "market://details?id=jp.co.cyvabex.isutoripenguin";
}
