/*
 * Declares the single entry call that room presenters expose and its asynchronous success-or-error
 * callback.
 */
package priratia.room;

import com.telnevio.liveaddons.core.base.ErrorInfo;

public interface RoomEnterer {

    interface EnterCallback<E> {
        void onSuccess(E result);

        void onError(ErrorInfo errorInfo);
    }

    void enterRoom(EnterCallback callback);
}
