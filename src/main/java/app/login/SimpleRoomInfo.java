/*
 * Pairs an account string with its login type; both are public and settable, but only the account
 * has a getter.
 */
package app.login;

import com.telnevio.priratia.lib.sdk.enumerate.HXLLoginType;

public class SimpleRoomInfo
{
    public String account;

    public HXLLoginType loginType;

    public String getAccount()
    {
        return account;
    }

    public void setLoginType(HXLLoginType loginType) {
        this.loginType = loginType;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
