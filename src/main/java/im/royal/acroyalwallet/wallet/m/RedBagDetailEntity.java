/*
 * Holds a message and one data object in two parts. order describes the packet itself: kind,
 * count, title, total, received count and sender. recv is one page of recipient rows.
 */
package im.royal.acroyalwallet.wallet.m;

import im.royal.acroyalwallet.base.BaseEntity;

import java.util.List;

public class RedBagDetailEntity extends BaseEntity {

    public String message;
    public DataBean data;

    public static class DataBean {

        public OrderBean order;
        public RecvBean recv;

        public static class OrderBean {

            public String orderType;
            /**
             * recvCount out of luckyCount shows how far the packet has been claimed, for example 3
             * of 10.
             */
            public int luckyCount;
            public String luckyTitle;
            public int timeStamp;
            public String accountName;
            public double totalVol;
            public int recvCount;
            public String userName;
            public String orderId;
            public boolean isSelf;
        }

        public static class RecvBean {

            public int totalCount;
            public int totalPage;
            public List<ListBean> list;

            /**
             * Each recipient row has its own vol and timeStamp. The order's totalVol is stored
             * separately, and nothing here checks that the rows add up to it.
             */
            public static class ListBean {

                public String userName;
                public String nickName;
                public double vol;
                public int timeStamp;
                public boolean isSelf;
            }
        }
    }
}
