/*
 * Describes a Matrix "m.sticker" event with preset defaults, so a new instance already has body,
 * msgtype and url filled in. info and thumbnail_info start null, so they must be created before
 * their own defaults exist.
 */
package im.royal.acroyalwallet.wallet.m;

public class StickerEntity {

    public String body = "大吉大利，今晚吃鸡";
    public InfoBean info;
    public String msgtype = "m.sticker";
    public String url = "mxc://matrix.example/clWbWEcpJGzWkChlXFOpgIUI";

    public static class InfoBean {

        public int h = 155;
        public String mimetype = "image/png";
        public long size = 6720;
        public ThumbnailInfoBean thumbnail_info;
        public String thumbnail_url = "mxc://matrix.example/clWbWEcpJGzWkChlXFOpgIUI";
        public int w = 453;

        public static class ThumbnailInfoBean {

            public int h = 155;
            public String mimetype = "image/png";
            public long size = 12497;
            public int w = 453;
        }
    }
}
