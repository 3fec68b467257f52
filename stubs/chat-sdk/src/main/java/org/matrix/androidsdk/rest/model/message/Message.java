/* Stand-in for the chat SDK, which can't be had here: only the members the app calls. */
package org.matrix.androidsdk.rest.model.message;

import java.util.HashMap;
import java.util.Map;

/**
 * A room message: its type ("m.text", ...), its text, and any extra content as key/value pairs
 * (e.g. a red packet's "orderid"). sender is filled in when a message is read back from a room.
 */
public class Message {
    public String msgtype;
    public String body;
    public Map<String, String> extra = new HashMap<>();
    public String sender;
}
