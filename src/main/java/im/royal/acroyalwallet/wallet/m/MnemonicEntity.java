/*
 * Holds a message and one data object pairing a mnemonic string with an addressId.
 */
package im.royal.acroyalwallet.wallet.m;

import im.royal.acroyalwallet.base.BaseEntity;

public class MnemonicEntity extends BaseEntity {

    public String message;
    public DataBean data;

    public static class DataBean {

        public String mnemonic;
        public String addressId;
    }
}
