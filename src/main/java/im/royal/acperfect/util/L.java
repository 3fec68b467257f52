package im.royal.acperfect.util;

import android.util.Log;

/**
 * Log shortcuts with one tag; a null message is logged as "null".
 */
public class L {

    private static final String TAG = "royal";

    public static void v(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }
}
