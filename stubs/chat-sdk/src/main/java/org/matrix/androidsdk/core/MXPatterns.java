/* Stand-in for the chat SDK, which can't be had here: only the members the app calls. */
package org.matrix.androidsdk.core;

import java.util.regex.Pattern;

/** User ids look like "@localpart:domain" (an optional ":port" after the domain). */
public final class MXPatterns {
    public static final Pattern PATTERN_CONTAIN_MATRIX_USER_IDENTIFIER =
            Pattern.compile("@[a-z0-9._=/+\\-]+:[a-z0-9.\\-]+(?::[0-9]{1,5})?", Pattern.CASE_INSENSITIVE);

    private MXPatterns() {
    }

    public static boolean isUserId(String s) {
        return s != null && PATTERN_CONTAIN_MATRIX_USER_IDENTIFIER.matcher(s).matches();
    }
}
