package im.royal.acroyalwallet;

/**
 * Data for one guide page; unset fields stay null or 0.
 */
public class Guidentity {
    public String mTitle;  // 引导页顶部文字
    public int mResimage;   // 图片 ID
    public String mSpc;   //引导页底部文字
}
