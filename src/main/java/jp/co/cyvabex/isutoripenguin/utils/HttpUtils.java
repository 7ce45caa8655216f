package jp.co.cyvabex.isutoripenguin.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class HttpUtils {
    /**
     * Returns false when the service is missing, neither network is connected, or any exception is
     * thrown. It never throws.
     */
    public static boolean internetAvailable(Context context) {
        boolean isOnline = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connectivityManager != null) {
                NetworkInfo networkInfo1 = connectivityManager
                        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo networkInfo2 = connectivityManager
                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                // Only mobile and Wi-Fi are checked, so any other transport counts as offline.
                // CONNECTING is not enough.
                if ((networkInfo1 != null && networkInfo1.getState() == NetworkInfo.State.CONNECTED)
                        || (networkInfo2 != null && networkInfo2.getState() == NetworkInfo.State.CONNECTED)) {
                    Log.v("debug", "web view connected");
                    isOnline = true;
                }
            }
        } catch (Exception e) {
            Log.v("debug", "web view Exception:" + e.getMessage());
            e.printStackTrace();
        }
        return isOnline;
    }
}
