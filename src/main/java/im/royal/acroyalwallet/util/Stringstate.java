package im.royal.acroyalwallet.util;

import android.util.Patterns;

public class Stringstate {

    /**
     * Only digits.
     */
    public static boolean isNumeric(String str) {
        return str.matches("[0-9]+");
    }

    /**
     * A web address.
     */
    public static boolean check(String str) {
        return Patterns.WEB_URL.matcher(str).matches();
    }
}
