/*
 * Holds a message and a list of entries, each carrying one roomId string.
 */
package im.royal.acroyalwallet.wallet.m;

import im.royal.acroyalwallet.base.BaseEntity;

import java.util.List;

public class RoomIdEntity extends BaseEntity {

    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public String roomId;
    }
}
