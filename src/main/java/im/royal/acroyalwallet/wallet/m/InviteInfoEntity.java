/*
 * Holds a message and one data object with an invite code, an invite count and a reward amount.
 */
package im.royal.acroyalwallet.wallet.m;

import im.royal.acroyalwallet.base.BaseEntity;

public class InviteInfoEntity extends BaseEntity {

    public String message;
    public DataBean data;

    public static class DataBean {

        public int inviteCount;
        public double inviteReward;
        public String inviteCode;
    }
}
