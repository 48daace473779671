/*
 * A single callback that carries the account id, user id and token together.
 */
package app.callback;

/**
 * 登录状态变更 回调
 */
public interface UserLoginListener {

  void onLoginChanged(String accountId, String userId, String token);
}
