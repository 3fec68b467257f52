/*
 * Subclass of the Matrix SDK Message that adds no fields or methods.
 */
package im.royal.acroyalwallet.util;

import org.matrix.androidsdk.rest.model.message.Message;

public class newMessage extends Message {
}
