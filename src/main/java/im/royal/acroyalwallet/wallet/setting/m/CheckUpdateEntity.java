/*
 * Update-check response read by SettingPresenter, which compares version_code against the
 * installed version.
 */
package im.royal.acroyalwallet.wallet.setting.m;

import im.royal.acroyalwallet.base.BaseEntity;

public class CheckUpdateEntity extends BaseEntity {


    public DataBean data;
    public String message;

    public static class DataBean {
        public String update_content;
        /**
         * Must hold a decimal integer string, since Integer.parseInt reads it.
         */
        public String version_code;
        public String apk_url;
        public String version;
        public boolean is_obliged;
    }
}
