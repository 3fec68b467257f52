/*
 * Holds a message and one data object carrying one orderId string.
 */
package im.royal.acroyalwallet.wallet.m;

import im.royal.acroyalwallet.base.BaseEntity;

public class SendRedEntity extends BaseEntity {

    public String message;
    public DataBean data;

    public static class DataBean {

        public String orderId;
    }
}
