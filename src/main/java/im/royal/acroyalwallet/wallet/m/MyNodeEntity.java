/*
 * Holds a message and one data object of node figures. Its amounts and rates share names with the
 * row types in DownNodeListEntity and NodeMyRecoedEntity. It has currentPeriod in place of their
 * periodId, userId, billId and clean flags.
 */
package im.royal.acroyalwallet.wallet.m;

import im.royal.acroyalwallet.base.BaseEntity;

public class MyNodeEntity extends BaseEntity {

    public String message;
    public DataBean data;

    public static class DataBean {

        public double betAmount;
        public double totalResult;
        public double realResult;
        public String side;
        public double backRate;
        public double backAmount;
        public double rolling;
        public double rollingAmount;
        public int currentPeriod;
        public double sideRate;
        public double levelRate;
        public double payLevel;
        public double payRolling;
        public int count;
        public double resultAmount;
        public int level;
    }

}
