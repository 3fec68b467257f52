/*
 * Holds a message and a list of per-account transfer settings: amount limits, a fee account with
 * rate, bounds and a static fee, and gWeiConfigs tiers. Each tier pairs a gWei value with fee
 * bounds, a minute figure and a remark.
 */
package im.royal.acroyalwallet.wallet.m;

import im.royal.acroyalwallet.base.BaseEntity;

import java.util.List;

public class CurrencyTypeEntity extends BaseEntity {

    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public String accountName;
        public double minTransferVol;
        public double maxTransferVol;
        public String feeAccountName;
        public double feeRate;
        public double minFee;
        public double maxFee;
        public double staticFee;
        /**
         * The class enforces nothing; any check between these fields is left to readers.
         */
        public boolean disableStaticFee;
        public List<GWeiConfigsBean> gWeiConfigs;

        public static class GWeiConfigsBean {

            public int gWei;
            public double minFeeVol;
            public double maxFeeVol;
            public double minute;
            public String remark;
        }
    }
}
