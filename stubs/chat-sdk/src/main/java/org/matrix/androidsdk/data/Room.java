/* Stand-in for the chat SDK, which can't be had here: only the members the app calls. */
package org.matrix.androidsdk.data;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.matrix.androidsdk.MXSession;
import org.matrix.androidsdk.core.RestClient;
import org.matrix.androidsdk.core.callback.ApiCallback;
import org.matrix.androidsdk.rest.model.RoomMember;
import org.matrix.androidsdk.rest.model.User;
import org.matrix.androidsdk.rest.model.message.Message;

import java.util.ArrayList;
import java.util.List;

/** A chat room seen by a session: its members and its messages, read from the homeserver. */
public class Room {
    private final MXSession session;
    private final String roomId;

    public Room(MXSession session, String roomId) {
        this.session = session;
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    /** Every member with its membership; the users become known to the session's store. */
    public void getDisplayableMembersAsync(ApiCallback<List<RoomMember>> callback) {
        RestClient.async(() -> {
            List<RoomMember> members = new ArrayList<>();
            // The room id goes in a room_id query parameter here, while the Matrix client-server
            // API puts it in the path (rooms/{roomId}/members), so this stub only works with a
            // server that reads this form.
            for (JsonElement e : RestClient.call(session, "GET", "_matrix/client/r0/rooms/members", null, "room_id", roomId).getAsJsonArray("chunk")) {
                JsonObject event = e.getAsJsonObject();
                JsonObject content = event.getAsJsonObject("content");
                RoomMember member = new RoomMember(event.get("state_key").getAsString(), text(content, "membership"), text(content, "displayname"));
                members.add(member);
                User user = new User();
                user.user_id = member.getUserId();
                user.displayname = member.displayname;
                session.getDataHandler().getStore().storeUser(user);
            }
            return members;
        }, callback);
    }

    public void sendMessage(Message message, ApiCallback<Void> callback) {
        RestClient.async(() -> {
            // A message is sent here as a POST to rooms/send, while the Matrix API sends by PUT to
            // rooms/{roomId}/send/{eventType}/{txnId} and this stub passes no transaction id.
            RestClient.call(session, "POST", "_matrix/client/r0/rooms/send", message, "room_id", roomId);
            return null;
        }, callback);
    }

    /** The room's messages, oldest first, each with its sender. */
    public void getMessages(ApiCallback<List<Message>> callback) {
        RestClient.async(() -> {
            List<Message> messages = new ArrayList<>();
            for (JsonElement e : RestClient.call(session, "GET", "_matrix/client/r0/rooms/messages", null, "room_id", roomId).getAsJsonArray("chunk")) {
                JsonObject event = e.getAsJsonObject();
                Message message = RestClient.GSON.fromJson(event.get("content"), Message.class);
                message.sender = text(event, "sender");
                messages.add(message);
            }
            return messages;
        }, callback);
    }

    public void invite(String userId, ApiCallback<Void> callback) {
        JsonObject body = new JsonObject();
        body.addProperty("user_id", userId);
        RestClient.async(() -> {
            RestClient.call(session, "POST", "_matrix/client/r0/rooms/invite", body, "room_id", roomId);
            return null;
        }, callback);
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
