/*
 * Receives Konect SDK events: app launch from a push notification, an ad request finishing, an ad
 * opening and an ad closing. IsutoriPenguin.onCreate hands an instance of it to
 * KonectNotificationsAPI.initialize. Each handler ignores its arguments and only writes a fixed
 * debug line under the tag KonectNotificationCallback.
 */
package jp.co.cyvabex.isutoripenguin;

import android.util.Log;

import com.unicon_ltd.konect.sdk.IKonectNotificationsCallback;

import org.json.JSONObject;

public class NotificationsCallback implements IKonectNotificationsCallback {

	@Override
	public void onLaunchFromNotification(String theTag, String theMessage, JSONObject theExtra) {
    // プッシュ通知を経由してアプリが起動された際に呼ばれます

    // ログの例
    Log.d("KonectNotificationCallback", "プッシュ通知から起動しました");
	}

	/**
	 * isSuccess is not read, so success and failure log the same line.
	 */
	@Override
	public void onCompleteAdRequest(String theTriggerName, boolean isSuccess) {
    // 広告リクエストが完了した際に呼ばれます

    // ログの例
    Log.d("KonectNotificationCallback", "ここで広告リクエストの成否を受け取る事が出来ます");

	}

	@Override
	public void onCloseAd(String theTriggerName, String theReason) {
    // 広告が閉じる際に呼ばれイベントを受け取ります

    // ログの例
    Log.d("KonectNotificationCallback", "ここで広告が閉じたイベントを受け取る事が出来ます");

	}

	@Override
	public void onShowAd(String theTriggerName) {
    // 広告が開く際に呼ばれイベントを受け取ります

    // ログの例
    Log.d("KonectNotificationCallback", "ここで広告が開いたイベントを受け取る事が出来ます");

	}
}
