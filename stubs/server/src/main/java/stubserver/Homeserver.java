/* Part of the stand-in server (stubs/server): the chat homeserver the chat-SDK stand-in talks to. */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * The chat homeserver part of the stand-in server: password login, user name availability, profiles,
 * and rooms (create, join, invite, members, send and read messages). Ids go in query or body
 * parameters (e.g. rooms/messages?room_id=...), since routes are exact paths. A refusal is an HTTP
 * error with {errcode, error}. The account is the one behind the chat access token, given as the
 * access_token query parameter or "Authorization: Bearer".
 */
final class Homeserver {
    static final String API = "_matrix/client/r0/";

    /** One room: members (user id → "join" or "invite") and messages, oldest first. */
    static final class Room {
        final String id;
        final boolean open;
        final Map<String, String> members = new LinkedHashMap<>();
        final List<Map<String, Object>> events = new ArrayList<>();

        Room(String id, boolean open) {
            this.id = id;
            this.open = open;
        }
    }

    /** Each server's rooms, by its Data. */
    private static final Map<Data, Map<String, Room>> ROOMS = Collections.synchronizedMap(new WeakHashMap<>());

    private Homeserver() {
    }

    static Map<String, Room> rooms(Data data) {
        return ROOMS.computeIfAbsent(data, d -> new LinkedHashMap<>());
    }

    /** A new room that the creator has joined; an open room can be joined without an invitation. */
    static Room newRoom(Data data, Data.Account creator, boolean open) {
        Map<String, Room> rooms = rooms(data);
        Room room = new Room("!room" + (rooms.size() + 1) + ":" + Data.DOMAIN, open);
        room.members.put(creator.userId, "join");
        rooms.put(room.id, room);
        return room;
    }

    static void register(StubServer server) {
        // Unlike a Matrix homeserver, whose login reply also carries a device_id, this stub's
        // reply has only user_id, access_token and home_server, and the token is the account's
        // fixed chat token, so every login returns the same one.
        server.route(API + "login", call -> {
            if (!"m.login.password".equals(call.param("type"))) {
                throw fail(400, "M_UNKNOWN", "Unknown login type");
            }
            String user = call.param("user");
            JsonElement identifier = call.body.get("identifier");
            if (identifier != null && identifier.isJsonObject() && identifier.getAsJsonObject().has("user")) {
                user = identifier.getAsJsonObject().get("user").getAsString();
            }
            Data.Account a = account(call.server.data, user);
            if (a == null || !a.chatPassword.equals(call.param("password"))) {
                throw fail(403, "M_FORBIDDEN", "Invalid password");
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("user_id", a.userId);
            reply.put("access_token", a.chatToken);
            reply.put("home_server", Data.DOMAIN);
            return reply;
        });
        server.route(API + "register/available", call -> {
            String name = localpart(call.param("username"));
            if (name == null || !name.matches("[a-z0-9._=/-]+")) {
                throw fail(400, "M_INVALID_USERNAME", "Invalid username");
            }
            if (call.server.data.byName(name) != null) {
                throw fail(400, "M_USER_IN_USE", "User ID already taken");
            }
            return Collections.singletonMap("available", true);
        });
        server.route(API + "profile", call -> {
            Data.Account a = call.server.data.byUserId(String.valueOf(call.param("user_id")));
            if (a == null) {
                throw fail(404, "M_NOT_FOUND", "Profile was not found");
            }
            return Collections.singletonMap("displayname", a.nickname);
        });
        server.route(API + "createRoom", call -> {
            Data.Account me = auth(call);
            List<Data.Account> invitees = new ArrayList<>();
            JsonElement invite = call.body.get("invite");
            if (invite != null && invite.isJsonArray()) {
                for (JsonElement id : invite.getAsJsonArray()) {
                    invitees.add(known(call.server.data, id.getAsString()));
                }
            }
            Room room = newRoom(call.server.data, me, "public".equals(call.param("visibility")));
            for (Data.Account a : invitees) {
                room.members.putIfAbsent(a.userId, "invite");
            }
            return Collections.singletonMap("room_id", room.id);
        });
        server.route(API + "join", call -> {
            Data.Account me = auth(call);
            String id = call.param("room_id_or_alias");
            // Only room ids are looked up here, so a room alias, which a Matrix homeserver would
            // resolve to its room, is refused as an unknown room.
            Room room = room(call, id == null ? call.param("room_id") : id);
            if (!room.open && !room.members.containsKey(me.userId)) {
                throw fail(403, "M_FORBIDDEN", "You are not invited to this room.");
            }
            room.members.put(me.userId, "join");
            return Collections.singletonMap("room_id", room.id);
        });
        server.route(API + "rooms/invite", call -> {
            Room room = joinedRoom(call);
            Data.Account a = known(call.server.data, call.param("user_id"));
            if ("join".equals(room.members.get(a.userId))) {
                throw fail(403, "M_FORBIDDEN", a.userId + " is already in the room.");
            }
            room.members.put(a.userId, "invite");
            return new LinkedHashMap<>();
        });
        server.route(API + "rooms/members", call -> {
            Room room = joinedRoom(call);
            List<Map<String, Object>> chunk = new ArrayList<>();
            for (Map.Entry<String, String> m : room.members.entrySet()) {
                Map<String, Object> content = new LinkedHashMap<>();
                content.put("membership", m.getValue());
                content.put("displayname", call.server.data.byUserId(m.getKey()).nickname);
                Map<String, Object> event = new LinkedHashMap<>();
                event.put("type", "m.room.member");
                event.put("state_key", m.getKey());
                event.put("content", content);
                chunk.add(event);
            }
            return Collections.singletonMap("chunk", chunk);
        });
        // A Matrix client sends each message with a transaction id so that a retried request is
        // stored once; this stub takes none and stores every request as a new event with a fresh
        // event id.
        server.route(API + "rooms/send", call -> {
            Room room = joinedRoom(call);
            JsonObject content = call.body.deepCopy();
            if (!content.has("msgtype")) {
                throw fail(400, "M_BAD_JSON", "Missing msgtype");
            }
            Map<String, Object> event = new LinkedHashMap<>();
            event.put("event_id", "$" + UUID.randomUUID());
            event.put("type", "m.room.message");
            event.put("room_id", room.id);
            event.put("sender", auth(call).userId);
            event.put("origin_server_ts", System.currentTimeMillis());
            event.put("content", content);
            room.events.add(event);
            return Collections.singletonMap("event_id", event.get("event_id"));
        });
        // Matrix /messages pages through history from a from token in the direction given by dir
        // and returns start and end tokens; this stub ignores those parameters and returns every
        // message, oldest first, with no tokens.
        server.route(API + "rooms/messages", call -> Collections.singletonMap("chunk", new ArrayList<>(joinedRoom(call).events)));
    }

    /** The account behind the chat access token. */
    private static Data.Account auth(StubServer.Call call) {
        String token = call.query.get("access_token");
        String header = call.header("Authorization");
        if (token == null && header != null && header.regionMatches(true, 0, "Bearer ", 0, 7)) {
            token = header.substring(7).trim();
        }
        if (token == null) {
            throw fail(401, "M_MISSING_TOKEN", "Missing access token");
        }
        Data.Account a = call.server.data.byChatToken(token);
        if (a == null) {
            throw fail(401, "M_UNKNOWN_TOKEN", "Unrecognised access token");
        }
        return a;
    }

    private static Room room(StubServer.Call call, String id) {
        Room room = id == null ? null : rooms(call.server.data).get(id);
        if (room == null) {
            throw fail(404, "M_NOT_FOUND", "Unknown room " + id);
        }
        return room;
    }

    /** The room named by room_id, which the caller must have joined. */
    private static Room joinedRoom(StubServer.Call call) {
        Data.Account me = auth(call);
        Room room = room(call, call.param("room_id"));
        if (!"join".equals(room.members.get(me.userId))) {
            throw fail(403, "M_FORBIDDEN", "You are not in this room.");
        }
        return room;
    }

    /** By user id; an id with another server part ("@name:other") names the account of that name. */
    private static Data.Account known(Data data, String userId) {
        Data.Account a = userId == null ? null : data.byUserId(userId);
        a = a != null || userId == null ? a : data.byName(userId.replaceFirst("^@", "").replaceFirst(":.*$", ""));
        if (a == null) {
            throw fail(404, "M_NOT_FOUND", "Unknown user " + userId);
        }
        return a;
    }

    /** A login name: "name" or "@name:domain". */
    private static Data.Account account(Data data, String user) {
        return user == null ? null : user.startsWith("@") ? data.byUserId(user) : data.byName(user);
    }

    /** "name", "@name" or "@name:domain" → "name" (lower case). */
    private static String localpart(String user) {
        if (user == null) {
            return null;
        }
        String s = user.trim().toLowerCase();
        s = s.startsWith("@") ? s.substring(1) : s;
        return s.endsWith(":" + Data.DOMAIN) ? s.substring(0, s.length() - Data.DOMAIN.length() - 1) : s;
    }

    private static StubServer.HttpError fail(int status, String errcode, String error) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("errcode", errcode);
        body.put("error", error);
        return new StubServer.HttpError(status, body);
    }
}
