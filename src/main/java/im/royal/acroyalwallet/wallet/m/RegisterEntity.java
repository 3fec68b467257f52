/*
 * Carries no readable payload: data is private and its type declares no fields.
 */
package im.royal.acroyalwallet.wallet.m;

import im.royal.acroyalwallet.base.BaseEntity;

public class RegisterEntity extends BaseEntity{

    private DataBean data;

    public static class DataBean {
    }
}
