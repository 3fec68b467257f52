/* Stand-in for the chat SDK, which can't be had here: only the members the app calls. */
package org.matrix.androidsdk;

import com.google.gson.JsonObject;

import org.matrix.androidsdk.core.RestClient;
import org.matrix.androidsdk.core.callback.ApiCallback;
import org.matrix.androidsdk.data.Room;
import org.matrix.androidsdk.rest.model.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A logged-in chat account: its credentials, its profile, and the rooms and users it has seen. */
public class MXSession {

    public static class Credentials {
        public String userId;
        public String accessToken;
        public String homeServer;
    }

    public class DataHandler {
        public Store getStore() {
            return store;
        }
    }

    public class Store {
        private final Map<String, Room> rooms = new ConcurrentHashMap<>();
        private final Map<String, User> users = new ConcurrentHashMap<>();

        /** The room with this id (the homeserver decides later whether this account may use it). */
        public Room getRoom(String roomId) {
            // Any non-null id gives a Room here, made and kept on first use, while the SDK's
            // in-memory store returns null for a room it does not already hold.
            return roomId == null ? null : rooms.computeIfAbsent(roomId, id -> new Room(MXSession.this, id));
        }

        /** A user this session has seen (itself, or a member of a room it listed); null otherwise. */
        public User getUser(String userId) {
            return userId == null ? null : users.get(userId);
        }

        public void storeUser(User user) {
            users.put(user.user_id, user);
        }
    }

    private final HomeServerConnectionConfig config;
    private final Credentials credentials;
    private final User myUser;
    private final Store store = new Store();
    private final DataHandler dataHandler = new DataHandler();

    public MXSession(HomeServerConnectionConfig config, Credentials credentials, User myUser) {
        this.config = config;
        this.credentials = credentials;
        this.myUser = myUser;
        store.storeUser(myUser);
    }

    /** Logs in with a user name (or user id) and password, then reads the account's profile. */
    public static void login(HomeServerConnectionConfig config, String user, String password, ApiCallback<MXSession> callback) {
        String hs = config.getHomeserverUri().toString();
        RestClient.async(() -> {
            JsonObject identifier = new JsonObject();
            identifier.addProperty("type", "m.id.user");
            identifier.addProperty("user", user);
            JsonObject body = new JsonObject();
            body.addProperty("type", "m.login.password");
            body.add("identifier", identifier);
            body.addProperty("password", password);
            JsonObject reply = RestClient.call(hs, null, "POST", "_matrix/client/r0/login", body);
            Credentials c = new Credentials();
            c.userId = reply.get("user_id").getAsString();
            c.accessToken = reply.get("access_token").getAsString();
            c.homeServer = reply.has("home_server") ? reply.get("home_server").getAsString() : null;
            User me = RestClient.GSON.fromJson(RestClient.call(hs, c.accessToken, "GET", "_matrix/client/r0/profile", null, "user_id", c.userId), User.class);
            me.user_id = c.userId;
            return new MXSession(config, c, me);
        }, callback);
    }

    public HomeServerConnectionConfig getHomeServerConfig() {
        return config;
    }

    public Credentials getCredentials() {
        return credentials;
    }

    public String getMyUserId() {
        return credentials.userId;
    }

    public User getMyUser() {
        return myUser;
    }

    /**
     * Here a session counts as alive only while its credentials hold an access token, while the
     * SDK's session answers from its own alive flag, which it clears when the session is closed.
     */
    public boolean isAlive() {
        return credentials.accessToken != null;
    }

    public DataHandler getDataHandler() {
        return dataHandler;
    }

    /** Creates a room that this account joins and the given users are invited to; returns its id. */
    public void createRoom(List<String> inviteeIds, ApiCallback<String> callback) {
        JsonObject body = new JsonObject();
        body.add("invite", RestClient.GSON.toJsonTree(inviteeIds == null ? new ArrayList<String>() : inviteeIds));
        RestClient.async(() -> RestClient.call(this, "POST", "_matrix/client/r0/createRoom", body).get("room_id").getAsString(), callback);
    }

    /** Joins a room (open, or one this account is invited to); returns its id. */
    public void joinRoom(String roomIdOrAlias, ApiCallback<String> callback) {
        RestClient.async(() -> RestClient.call(this, "POST", "_matrix/client/r0/join", null,
                "room_id_or_alias", roomIdOrAlias).get("room_id").getAsString(), callback);
    }
}
