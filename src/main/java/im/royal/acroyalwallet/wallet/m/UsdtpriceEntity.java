/*
 * Holds a message and a single double as its data payload.
 */
package im.royal.acroyalwallet.wallet.m;

import im.royal.acroyalwallet.base.BaseEntity;

public class UsdtpriceEntity extends BaseEntity {

    public String message;
    public double data;
}
