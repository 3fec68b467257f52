/*
 * Holds a message and one data object with an id, an image string and a url string.
 */
package im.royal.acroyalwallet.wallet.m;

import im.royal.acroyalwallet.base.BaseEntity;

public class HomeAdpopEntity extends BaseEntity {

    public String message;
    public DataBean data;

    public static class DataBean {

        public String id;
        public String image;
        public String url;
    }
}
