/*
 * Holds a message and one data object of five double rates. They are named in snake_case, unlike
 * the camelCase levelRate and backRate on the node record types.
 */
package im.royal.acroyalwallet.wallet.m;

import im.royal.acroyalwallet.base.BaseEntity;

public class NodeConfigEntity extends BaseEntity {

    public String message;
    public DataBean data;

    public static class DataBean {

        public double level_rate;
        public double back_rate;
        public double double_rate;
        public double single_l_rate;
        public double single_w_rate;
    }
}
