/*
 * Holds a message and one page of exchange orders. totalCount and totalPage describe the full
 * result, and transfer holds this page's rows.
 */
package im.royal.acroyalwallet.wallet.m;

import im.royal.acroyalwallet.base.BaseEntity;

import java.util.List;

public class ExchangeCodeEntity extends BaseEntity {

    public String message;
    public DataBean data;

    public static class DataBean {

        public int totalCount;
        public int totalPage;
        public List<TransferBean> transfer;

        /**
         * Each order records a source account and vol, a target account and targetVol, the
         * exchangePrice used, and a feeRate with its own fee account and feeVol.
         */
        public static class TransferBean {

            public String exchangeOrderId;
            public String userId;
            public String accountName;
            public String targetAccountName;
            public double targetVol;
            public double vol;
            public double exchangePrice;
            public double feeRate;
            public String feeAccountName;
            public double feeVol;
            public String orderStatus;
            public String remark;
            public String mark;
            public int timeStamp;
        }
    }
}
