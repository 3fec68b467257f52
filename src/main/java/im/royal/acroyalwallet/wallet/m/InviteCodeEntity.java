/*
 * Holds a message and one page of invited users. teamCount and inviteTime appear on the data
 * object and on each row, and totalCount and totalPage describe the full result.
 */
package im.royal.acroyalwallet.wallet.m;

import im.royal.acroyalwallet.base.BaseEntity;

import java.util.List;

public class InviteCodeEntity extends BaseEntity {

    public String message;
    public DataBean data;

    public static class DataBean {

        public int teamCount;
        public String inviteTime;
        public int totalCount;
        public int totalPage;
        public List<ListBean> list;

        public static class ListBean {

            public String inviteTime;
            public int teamCount;
            public String userId;
        }
    }
}
