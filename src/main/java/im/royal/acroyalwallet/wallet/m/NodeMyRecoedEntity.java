/*
 * Holds a message and one page of node record rows. totalCount and totalPage describe the full
 * result, and list holds this page's rows.
 */
package im.royal.acroyalwallet.wallet.m;

import im.royal.acroyalwallet.base.BaseEntity;

import java.util.List;

public class NodeMyRecoedEntity extends BaseEntity {

    public String message;
    public DataBean data;

    public static class DataBean {

        public int totalCount;
        public int totalPage;
        public List<ListBean> list;

        /**
         * Declares the same field set as DownNodeListEntity.ListBean in a different order, so the
         * two shapes should be changed together.
         */
        public static class ListBean {

            public int periodId;
            public boolean hasClean;
            public double betAmount;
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
            public boolean userClean;
            public int billId;
            public double payRolling;
            public double sideRate;
            public boolean inviterClean;
            public int level;
            public String userId;
        }
    }
}
