/*
 * Groups the checked exception types the network layer signals, each carrying only a message.
 */
package com.belvodex.ths.base.net.work;

public class RxException {
    /**
     * Raised by ResponseTransformer for any failed status other than 402, with the server's
     * status_msg.
     */
    public static class ServerException extends Exception {
        public ServerException(String errorMessage) {
            super(errorMessage);
        }
    }

    public static class LoginFailException extends Exception {
        public LoginFailException(String errorMessage) {
            super(errorMessage);
        }
    }

    public static class LowVersionException extends Exception {
        public LowVersionException(String errorMessage) {
            super(errorMessage);
        }
    }

    /**
     * Raised by ResponseTransformer for status code 402.
     */
    public static class TokenExpireException extends Exception {
        public TokenExpireException(String errorMessage) {
            super(errorMessage);
        }
    }

}
