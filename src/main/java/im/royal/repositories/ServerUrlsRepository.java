/*
 * Stores the homeserver and identity server URLs in a private SharedPreferences file. Each getter
 * returns the stored value when there is one, and otherwise the string resource. setDefaultUrls
 * writes both URLs together, and a null value deletes the stored one, so that URL falls back to
 * its resource.
 */
package im.royal.repositories;

import android.content.Context;
import android.content.SharedPreferences;

import im.royal.R;

/** The chat homeserver and identity server URLs: a setting when set, else the string resources. */
public final class ServerUrlsRepository {
    /**
     * The only instance, because the constructor is private.
     */
    public static final ServerUrlsRepository INSTANCE = new ServerUrlsRepository();

    /**
     * Name of the private preferences file that holds both URL keys.
     */
    public static final String PREFS_NAME = "server_urls";
    public static final String KEY_HOME_SERVER_URL = "home_server_url";
    public static final String KEY_IDENTITY_SERVER_URL = "identity_server_url";

    private ServerUrlsRepository() {
    }

    /** Sets both URLs; a null one goes back to its default. */
    public void setDefaultUrls(Context context, String homeServerUrl, String identityServerUrl) {
        SharedPreferences.Editor editor = prefs(context).edit();
        put(editor, KEY_HOME_SERVER_URL, homeServerUrl);
        put(editor, KEY_IDENTITY_SERVER_URL, identityServerUrl);
        // apply updates the in-memory preferences at once and writes the file to disk in the
        // background, so the getters see the new values right away.
        editor.apply();
    }

    public String getDefaultHomeServerUrl(Context context) {
        // The resource default is used only while KEY_HOME_SERVER_URL is missing from the file.
        return prefs(context).getString(KEY_HOME_SERVER_URL, context.getString(R.string.default_hs_server_url));
    }

    public String getDefaultIdentityServerUrl(Context context) {
        return prefs(context).getString(KEY_IDENTITY_SERVER_URL, context.getString(R.string.default_identity_server_url));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static void put(SharedPreferences.Editor editor, String key, String value) {
        // Removing the key, rather than storing null, is what makes the matching getter fall back
        // to its resource.
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
    }
}
