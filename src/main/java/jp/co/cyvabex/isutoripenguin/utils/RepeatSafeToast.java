package jp.co.cyvabex.isutoripenguin.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

public class RepeatSafeToast {

    private static final int DURATION = 2000;                   // duration in ms before the same message can be shown again
    /**
     * Keys are the Integer resource id or the text itself, so an id and a string never suppress
     * each other. Entries are never removed.
     */
    private static final Map<Object, Long> lastShown = new HashMap<Object, Long>();

    private static boolean isRecent(Object key) {
        boolean recent = false;
        Long lastShownTime = lastShown.get(key);
        if (lastShownTime != null) {
            long now = System.currentTimeMillis();
            // The window is inclusive: a message shown at 1000 ms stays suppressed through 3000
            // ms.
            recent = (lastShownTime + DURATION) >= now;
        }
        return recent;
    }

    /**
     * Shows a toast as long as the same message was not shown in the last DURATION milliseconds
     */
    public synchronized static void show(Context context, int resId, int length) {
        if (!isRecent(resId)) {
            Toast toast;
            // Toast.LENGTH_SHORT selects the short duration; any other value gives the long one.
            if (length == Toast.LENGTH_SHORT)
            {
                toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.BOTTOM, 0, 300);
            }
            else
            {
                toast = Toast.makeText(context, resId, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.BOTTOM, 0, 0);
            }

            toast.show();
            // Only shown toasts record a time, so suppressed calls do not extend the window.
            lastShown.put(resId, System.currentTimeMillis());
        }
    }

    public synchronized static void show(Context context, String text, int length) {
        if (!isRecent(text)) {
            Toast toast;
            if (length == Toast.LENGTH_SHORT)
            {
                toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.BOTTOM, 0, 200);
            }
            else
            {
                toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.BOTTOM, 0, 200);
            }


            toast.show();
            lastShown.put(text, System.currentTimeMillis());
        }
    }


}
