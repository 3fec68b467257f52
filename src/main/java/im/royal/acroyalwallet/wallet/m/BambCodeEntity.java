/*
 * Holds a message and one page of transfer records. totalCount and totalPage describe the full
 * result, while transfer holds only this page's rows.
 */
package im.royal.acroyalwallet.wallet.m;

import im.royal.acroyalwallet.base.BaseEntity;

import java.util.List;

public class BambCodeEntity extends BaseEntity {

    public String message;
    public DataBean data;

    public static class DataBean {

        public int totalCount;
        public int totalPage;
        public List<TransferBean> transfer;

        public static class TransferBean {

            public String transferId;
            public String fromAddress;
            public String toAddress;
            public String txid;
            public double vol;
            public double feeVol;
            public int timeStamp;
            public String accountName;
            public String feeAccountName;
            public String transferStatus;
            public String transferType;
            /**
             * Typed Object, so readers must check its runtime type before treating it as text.
             */
            public Object transferRemark;
        }
    }
}
