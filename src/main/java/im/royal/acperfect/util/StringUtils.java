package im.royal.acperfect.util;

public class StringUtils {

    /**
     * True for null, "" and text made only of whitespace.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean textIsNumber(String str) {
        return str.matches("[0-9]*");
    }

    /**
     * Letters and digits only; symbols are rejected.
     */
    public static boolean isPasswordCharacter(String str) {
        return str.matches("[a-zA-Z0-9]*");
    }

    public static boolean textIsChinese(String str) {
        return str.matches("[\\u4e00-\\u9fa5]*");
    }
}
