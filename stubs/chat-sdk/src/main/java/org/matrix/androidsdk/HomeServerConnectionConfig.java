/* Stand-in for the chat SDK, which can't be had here: only the members the app calls. */
package org.matrix.androidsdk;

import android.net.Uri;

/** Where the homeserver and the identity server are. */
public class HomeServerConnectionConfig {
    private final Uri homeServerUri;
    private final Uri identityServerUri;

    private HomeServerConnectionConfig(Uri homeServerUri, Uri identityServerUri) {
        this.homeServerUri = homeServerUri;
        this.identityServerUri = identityServerUri;
    }

    public Uri getHomeserverUri() {
        return homeServerUri;
    }

    public Uri getIdentityServerUri() {
        return identityServerUri;
    }

    public static class Builder {
        private Uri homeServerUri;
        private Uri identityServerUri;

        public Builder withHomeServerUri(Uri uri) {
            homeServerUri = uri;
            return this;
        }

        public Builder withIdentityServerUri(Uri uri) {
            identityServerUri = uri;
            return this;
        }

        /** Throws IllegalArgumentException when the home server URI is missing or not http(s). */
        public HomeServerConnectionConfig build() {
            if (homeServerUri == null || !("http".equals(homeServerUri.getScheme()) || "https".equals(homeServerUri.getScheme()))) {
                throw new IllegalArgumentException("Invalid home server URI: " + homeServerUri);
            }
            return new HomeServerConnectionConfig(homeServerUri, identityServerUri);
        }
    }
}
