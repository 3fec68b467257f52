package im.royal.acperfect;

import im.royal.VectorApp;
import im.royal.acperfect.util.SPUtils;

public class LeeJack {

    /**
     * The stored "access_token" setting, already prefixed with "Bearer "; null when not logged in.
     */
    public static String getToken() {
        return SPUtils.getString(VectorApp.getInstance(), "access_token");
    }
}
