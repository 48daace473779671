/*
 * Receives the user's authentication info bean through one callback method.
 */
package app.callback;

import com.belvodex.ths.base.bean.UserAuthInfoBean;

/**
 * 用户认证信息 回调
 */
public interface UserAuthCallback {

  void onUserAuthInfo(UserAuthInfoBean authInfo);
}
