/*
 * Contract for turning an invite code into a SimpleRoomInfo, with the result delivered through
 * Callback2's success or failure method.
 */
package app.exchange;

import com.telnevio.liveaddons.core.base.Callback2;

import app.login.SimpleRoomInfo;

public interface Exchanger {

    class ExchangeParams {
        public String inviteCode;

        public ExchangeParams(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        @Override
        public String toString() {
            return "Params{" +
                    "inviteCode='" + inviteCode + '\'' +
                    '}';
        }
    }

    void exchange(ExchangeParams params, Callback2<SimpleRoomInfo> callback);

}
