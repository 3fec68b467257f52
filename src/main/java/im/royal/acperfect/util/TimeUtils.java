package im.royal.acperfect.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Timestamps are epoch seconds as decimal text, shown in the device's time zone.
 */
public class TimeUtils {

    private static String format(String seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(Long.parseLong(seconds) * 1000L));
    }

    public static String utcfromLocal(String seconds) {
        return format(seconds, "yyyy-MM-dd HH:mm:ss");
    }

    public static String utcfromLocalshort(String seconds) {
        return format(seconds, "MM-dd HH:mm");
    }

    public static String utcfromredLocal(String seconds) {
        return format(seconds, "yyyy-MM-dd HH:mm");
    }

    /**
     * The current time in epoch seconds.
     */
    public static String getUTCtime() {
        return String.valueOf(System.currentTimeMillis() / 1000L);
    }
}
