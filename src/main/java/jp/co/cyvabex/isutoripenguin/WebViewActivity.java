/*
 * Full-screen activity that shows the page at Define.SHIBUSAN_APPS_URL in a WebView with
 * JavaScript turned on. It is started by IsutoriPenguin.showWebView when the device is online. On
 * create it reports a screen view through AdsViewHandler. Its two button handlers report a press
 * event and then either close the activity or open the Play Store URL.
 */
package jp.co.cyvabex.isutoripenguin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import jp.co.cyvabex.isutoripenguin.define.Define;

public class WebViewActivity extends Activity {

	private WebView mView_ads;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called before setContentView, because Android accepts window features only before
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_web_view);
		mView_ads = findViewById(R.id.web_view_ads);
		WebSettings webSettings = mView_ads.getSettings();
		// The SuppressLint annotation above silences the lint warning for this call.
		webSettings.setJavaScriptEnabled(true);
		mView_ads.loadUrl(Define.SHIBUSAN_APPS_URL);

		// 渋三あっぷす について
		AdsViewHandler.startGAView(this.getString(R.string.ga_view_shibuyasan));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.web_view, menu);
		return true;
	}

	//	------------------------------------------------------------
	//	閉じるボタンタッチ
	//	------------------------------------------------------------
	public void onClickBtnBack(View v){
		//閉じるボタンタッチイベント
		AdsViewHandler.startGAEvent(this.getString(R.string.ga_view_shibuyasan),this.getString(R.string.ga_tag_btn_press),this.getString(R.string.ga_view_shibuyasan_close_btn));

		// Finishing returns to the activity that started this one.
		finish(); // 画面を閉じる
	}

	//	------------------------------------------------------------
	//	Play Storeボタンタッチ
	//	------------------------------------------------------------
	public void onClickBtnPlayStore(View v){
		//Play Storeボタンタッチイベント
		AdsViewHandler.startGAEvent(this.getString(R.string.ga_view_shibuyasan),this.getString(R.string.ga_tag_btn_press),this.getString(R.string.ga_view_shibuyasan_store_btn));

		// ACTION_VIEW lets the system choose the app that opens the store URL, and this activity
		// stays open under it.
		Intent it = new Intent(Intent.ACTION_VIEW,Uri.parse(Define.PLAY_STORE_URL));
		startActivity(it);
	}
}
