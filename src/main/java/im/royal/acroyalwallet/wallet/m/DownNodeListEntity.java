/*
 * Holds a message and one page of per-user node rows. totalCount and totalPage describe the full
 * result, and list holds this page's rows.
 */
package im.royal.acroyalwallet.wallet.m;

import im.royal.acroyalwallet.base.BaseEntity;

import java.util.List;

public class DownNodeListEntity extends BaseEntity {

    public String message;
    public DataBean data;

    public static class DataBean {

        public int totalCount;
        public int totalPage;
        public List<ListBean> list;

        /**
         * Each row mixes amounts, rates, ids and three clean flags. NodeMyRecoedEntity.ListBean
         * declares the same field set, so a change here may need matching there.
         */
        public static class ListBean {

            public double betAmount;
            public String userId;
            public int periodId;
            public double totalResult;
            public double realResult;
            public String side;
            public double backRate;
            public double backAmount;
            public double rolling;
            public double rollingAmount;
            public double levelRate;
            public double payLevel;
            public int count;
            public double resultAmount;
            public int billId;
            public double payRolling;
            public double sideRate;
            public boolean hasClean;
            public boolean userClean;
            public boolean inviterClean;
            public int level;
        }
    }
}
