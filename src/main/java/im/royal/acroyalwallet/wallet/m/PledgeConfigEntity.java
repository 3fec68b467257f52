/*
 * Holds a message and a list of role levels. Each has a role id and name, a star level, a pledge
 * amount tied to accountName, an inviter count, and achieve and redeem flags.
 */
package im.royal.acroyalwallet.wallet.m;

import im.royal.acroyalwallet.base.BaseEntity;

import java.util.List;

public class PledgeConfigEntity extends BaseEntity {

    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public int level;
        public String roleId;
        public String accountName;
        public String roleName;
        public double starLevel;
        public double pledgeVol;
        public boolean isAchieve;
        public boolean isRedeem;
        public int inviterCount;
    }
}
