/* Stand-in for the chat SDK, which can't be had here: only the members the app calls. */
package org.matrix.androidsdk.rest.model;

/** One member of a room: its user id and membership ("join", "invite", "leave"). */
public class RoomMember {
    public String membership;
    public String displayname;
    private final String userId;

    public RoomMember(String userId, String membership, String displayname) {
        this.userId = userId;
        this.membership = membership;
        this.displayname = displayname;
    }

    public String getUserId() {
        return userId;
    }
}
