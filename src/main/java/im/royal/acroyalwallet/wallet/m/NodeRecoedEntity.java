/*
 * Holds a message and one page of period entries, each with a periodId and two flags, hasClean and
 * clean. totalCount and totalPage describe the full result.
 */
package im.royal.acroyalwallet.wallet.m;

import im.royal.acroyalwallet.base.BaseEntity;

import java.util.List;

public class NodeRecoedEntity extends BaseEntity {

    public String message;
    public DataBean data;

    public static class DataBean {

        public int totalCount;
        public int totalPage;
        public List<ListBean> list;

        public static class ListBean {

            public int periodId;
            public boolean hasClean;
            public boolean clean;
        }
    }
}
