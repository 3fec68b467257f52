/*
 * Holds a message, sent and received totals, and one page of red-packet rows. RedBagRecordAdapter
 * reads totalVol, recvCount and luckyCount in send mode, vol and nickName otherwise, and orderType
 * and timeStamp in both modes.
 */
package im.royal.acroyalwallet.wallet.m;

import im.royal.acroyalwallet.base.BaseEntity;

import java.util.List;

public class RedBagRecordEntity extends BaseEntity {

    public String message;
    public DataBean data;

    public static class DataBean {

        public double recvTotalVol;
        public double sendTotalVol;
        public int maxVolCount;
        public int totalCount;
        public int totalPage;
        public List<ListBean> list;

        public static class ListBean {

            public String orderType;
            public int luckyCount;
            public String luckyTitle;
            public int timeStamp;
            public String accountName;
            public String userName;
            public double totalVol;
            public double vol;
            public String orderId;
            public int recvCount;
            public boolean isSelf;
            public String nickName;
        }
    }
}
