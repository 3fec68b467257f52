/*
 * Holds a message and one data object with a side, a level, their two rates and an isBack flag.
 */
package im.royal.acroyalwallet.wallet.m;

import im.royal.acroyalwallet.base.BaseEntity;

public class AgentEntity extends BaseEntity {

    public String message;
    public DataBean data;

    public static class DataBean {

        public boolean isBack;
        public double sideRate;
        public double levelRate;
        public String side;
        public int level;
    }
}
