/*
 * Copies two fields from the host's user info onto the login result, changing it in place.
 */
package user;

import app.login.LoginResult;

import com.telnevio.priratia.lib.sdk.HXLPriraTiaUserInfo;

/**
 * Completes a login result with what the host app said about its user: the host's user id and
 * the role, which the login answer does not carry.
 */
public class UserInfoSetter {

    public static void apply(LoginResult loginResult, HXLPriraTiaUserInfo userInfo) {
        // If either argument is null, the login result is left untouched, so callers may pass null
        // without checking.
        if (loginResult == null || userInfo == null) {
            return;
        }
        loginResult.setUserIdFromHostApp(userInfo.userIdFromHostApp);
        loginResult.setRoleType(userInfo.roleType);
    }
}
