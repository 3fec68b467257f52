/*
 * Holds a message and a single boolean as its data payload.
 */
package im.royal.acroyalwallet.wallet.m;

import im.royal.acroyalwallet.base.BaseEntity;

public class upAccountEntity extends BaseEntity {

    public String message;
    public boolean data;
}
