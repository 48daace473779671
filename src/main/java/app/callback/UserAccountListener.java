/*
 * A single callback that carries both the new account id and the new user id.
 */
package app.callback;

/**
 * 账号变更 回调
 */
public interface UserAccountListener {

  void onAccountChanged(String accountId, String userId);
}
