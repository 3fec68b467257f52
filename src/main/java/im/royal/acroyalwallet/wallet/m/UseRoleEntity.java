/*
 * Holds a message and one data object with info and recommend. These two nested types declare
 * identical fields: level, role id and name, star level, pledge amount and status, redeem flag and
 * inviter count. Because they are separate classes, a change to one does not reach the other.
 */
package im.royal.acroyalwallet.wallet.m;

import im.royal.acroyalwallet.base.BaseEntity;

public class UseRoleEntity extends BaseEntity {

    public String message;
    public DataBean data;

    public static class DataBean {

        public InfoBean info;
        public RecommendBean recommend;

        public static class InfoBean {

            public int level;
            public String roleId;
            public String roleName;
            public double starLevel;
            public double pledgeVol;
            public boolean isRedeem;
            public String pledgeStatus;
            public int inviterCount;
        }

        public static class RecommendBean {

            public int level;
            public String roleId;
            public String roleName;
            public double starLevel;
            public double pledgeVol;
            public boolean isRedeem;
            public String pledgeStatus;
            public int inviterCount;
        }
    }
}
