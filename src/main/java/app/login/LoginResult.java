/*
 * Holds a login outcome: role, the host app's user id, this service's user id, username and phone
 * number. Fields are public and set without checks; the host-app id has a setter but no getter.
 */
package app.login;

import com.telnevio.live.service.base.sdk.enumerate.HXLRoleType;

public class LoginResult
{
    public HXLRoleType roleType;

    public String userIdFromHostApp;

    public String userId;

    public String username;

    public String phoneNumber;

    public String getPhoneNumber()
    {
        return phoneNumber;
    }

    public void setRoleType(HXLRoleType roleType) {
        this.roleType = roleType;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getUserId()
    {
        return userId;
    }

    public void setUserIdFromHostApp(String userIdFromHostApp) {
        this.userIdFromHostApp = userIdFromHostApp;
    }

    public HXLRoleType getRoleType()
    {
        return roleType;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public String getUsername()
    {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Labels itself LoginInfo and prints all five fields, the phone number included, showing unset
     * ones as null.
     */
    @Override
    public String toString()
    {
        return "LoginInfo{" +
                "userIdFromHostApp='" + userIdFromHostApp + '\'' +
                ", userId='" + userId + '\'' +
                ", username='" + username + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", roleType=" + roleType +
                '}';
    }
}
