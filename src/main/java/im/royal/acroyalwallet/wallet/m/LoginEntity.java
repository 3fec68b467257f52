/*
 * Plain holder of login and token fields that, unlike its neighbours, does not extend BaseEntity.
 */
package im.royal.acroyalwallet.wallet.m;

public class LoginEntity {

    public String MyNode;
    public String Account;
    public String Password;
    public String access_token;
    public String token_type;
    public int expires_in;
}
