/*
 * Holds a message and one data object with an account name, a day count and two amount limits.
 */
package im.royal.acroyalwallet.wallet.m;

import im.royal.acroyalwallet.base.BaseEntity;

public class AdpopuEntity extends BaseEntity {

    public String message;
    public DataBean data;

    public static class DataBean {

        public int expriedDays;
        public double minVolPerFriend;
        public String accountName;
        public double maxVol;
    }
}
