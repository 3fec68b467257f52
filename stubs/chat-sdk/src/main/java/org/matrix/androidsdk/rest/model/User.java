/* Stand-in for the chat SDK, which can't be had here: only the members the app calls. */
package org.matrix.androidsdk.rest.model;

/** A chat user as the homeserver's profile describes it. */
public class User {
    public String user_id;
    public String displayname;
    public String avatar_url;
}
