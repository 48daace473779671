/*
 * Declares the token refresh call, which takes only a user id inside RefreshParams and returns
 * nothing directly. RefreshResult wraps the AccountInfo that carries the token.
 */
package token;

import app.login.AccountInfo;

/**
 * Requests the SDK token of the bullet channel (bullet/sdkToken); the result carries it as the
 * account's userId.
 */
public interface TokenApi {

    void refreshToken(RefreshParams params);

    class RefreshParams {
        public String userId;

        public RefreshParams(String userId) {
            this.userId = userId;
        }

        @Override
        public String toString() {
            return "RefreshParams{userId='" + userId + "'}";
        }
    }

    class RefreshResult {
        public AccountInfo account;

        public RefreshResult(AccountInfo account) {
            this.account = account;
        }
    }
}
