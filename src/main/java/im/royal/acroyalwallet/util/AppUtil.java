package im.royal.acroyalwallet.util;

import android.os.Build;
import android.view.View;

public class AppUtil {

    /**
     * The Android release, e.g. "10".
     */
    public static String getVersionRelease() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The device model name.
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static void hideKeyboard(View view) {
        KeyboardUtils.hideKeyboard(view);
    }
}
