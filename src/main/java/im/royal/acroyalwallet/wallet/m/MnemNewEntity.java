/*
 * Holds a message and one data object carrying a single mnemonic string.
 */
package im.royal.acroyalwallet.wallet.m;

import im.royal.acroyalwallet.base.BaseEntity;

public class MnemNewEntity extends BaseEntity {

    public String message;
    public DataBean data;

    public static class DataBean {

        public String mnemonic;
    }
}
