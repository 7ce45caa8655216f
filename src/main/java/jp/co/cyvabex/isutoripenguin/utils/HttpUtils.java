/*
 * Reports whether the device has a connected mobile or Wi-Fi network, returning false when the
 * connectivity service is absent or any query throws.
 */
package jp.co.cyvabex.isutoripenguin.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class HttpUtils {
    public static boolean internetAvailable(Context context) {
        boolean isOnline = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connectivityManager != null) {
                NetworkInfo mobileInfo = connectivityManager
                        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiInfo = connectivityManager
                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                // Either network in the CONNECTED state is enough; a network that is still
                // connecting, or any type other than mobile and Wi-Fi, counts as offline.
                if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED)
                        || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) {
                    Log.v("debug", "web view connected");
                    isOnline = true;
                }
            }
        } catch (Exception e) {
            // A failure while querying is logged and swallowed, so callers get false instead of an
            // exception.
            Log.v("debug", "web view Exception:" + e.getMessage());
            e.printStackTrace();
        }
        return isOnline;
    }
}
