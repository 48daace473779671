/*
 * Holds a user id and a host-app user id with no checks; only userId can be read back through a
 * getter.
 */
package app.login;

public class AccountInfo
{
    public String userIdFromHostApp;

    public String userId;

    public String getUserId()
    {
        return userId;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public void setUserIdFromHostApp(String userIdFromHostApp) {
        this.userIdFromHostApp = userIdFromHostApp;
    }
}
