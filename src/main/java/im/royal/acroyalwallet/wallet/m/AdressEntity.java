/*
 * Holds a message and a list of entries, each pairing a receive address with a remark.
 */
package im.royal.acroyalwallet.wallet.m;

import im.royal.acroyalwallet.base.BaseEntity;

import java.util.List;

public class AdressEntity extends BaseEntity {

    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public String receiveAddress;
        public String remark;
    }
}
