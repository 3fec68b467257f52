/*
 * Holds a message with a plain string as its data payload.
 */
package im.royal.acroyalwallet.wallet.m;

import im.royal.acroyalwallet.base.BaseEntity;

public class RoomurlEntity extends BaseEntity {

    public String message;
    public String data;
}
