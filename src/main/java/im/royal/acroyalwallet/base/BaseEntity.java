/*
 * Base response model holding the result code that ViewCallBack results extend.
 */
package im.royal.acroyalwallet.base;

public class BaseEntity {

    public String code;
}
