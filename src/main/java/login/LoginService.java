/*
 * Callers fill a LoginParams with room type, room id, account and password, then get a LoginResult
 * or error back through a Callback2.
 */
package login;

import com.telnevio.live.service.base.sdk.enumerate.HXLRoomType;
import com.telnevio.liveaddons.core.base.Callback2;

import app.login.LoginResult;

public interface LoginService {

    /**
     * Plain holder of public fields; it does no validation, and any field may be null.
     */
    class LoginParams {
        /**
         * 房间类型
         */
        public HXLRoomType roomType;

        public String roomId;

        public String account;

        public String password;
    }

    void login(LoginService.LoginParams params, Callback2<LoginResult> callback);
}
