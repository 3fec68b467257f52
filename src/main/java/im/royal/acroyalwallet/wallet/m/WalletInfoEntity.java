/*
 * Holds a message and a list of per-account wallet entries. Each has an address, available and
 * frozen amounts, a cny value, and flags that disable transfer-out, recharge and exchange.
 */
package im.royal.acroyalwallet.wallet.m;

import im.royal.acroyalwallet.base.BaseEntity;

import java.util.List;

public class WalletInfoEntity extends BaseEntity {

    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public String address;
        public boolean disableTransferout;
        public boolean disableRecharge;
        public double cny;
        public double availableAsset;
        public double frozenAsset;
        public String accountName;
        public boolean disableExchange;
    }
}
