/*
 * Holds a message and one data object with an address, a download url, an upgrade flag, a mnemonic
 * string and an isRumc flag.
 */
package im.royal.acroyalwallet.wallet.m;

import im.royal.acroyalwallet.base.BaseEntity;

public class UpAdressEntity extends BaseEntity {

    public String message;
    public DataBean data;
    public static class DataBean {

        public String address;
        public String downloadUrl;
        public boolean upgrade;
        public String mnemonic;
        public boolean isRumc;

    }
}
