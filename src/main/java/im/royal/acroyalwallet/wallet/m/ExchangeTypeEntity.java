/*
 * Holds a message and a list of exchange pairs. Each pair names a source and a target account,
 * with an avaiablance value and the same limit and fee fields as CurrencyTypeEntity, but without
 * gWei tiers.
 */
package im.royal.acroyalwallet.wallet.m;

import im.royal.acroyalwallet.base.BaseEntity;

import java.util.List;

public class ExchangeTypeEntity extends BaseEntity {

    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public String accountName;
        public String targetAccountName;
        public double avaiablance;
        public double minTransferVol;
        public double maxTransferVol;
        public String feeAccountName;
        public double feeRate;
        public double minFee;
        public double maxFee;
        public double staticFee;
        public boolean disableStaticFee;
    }
}
