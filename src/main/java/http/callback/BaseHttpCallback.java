/*
 * Default hooks for HTTP callbacks: onBefore and onFinish do nothing, and onError logs the
 * result's exception. Subclasses still supply onSuccess and convertResponse.
 */
package http.callback;

import com.evtanix.lib.http.model.HttpResult;
import com.evtanix.lib.http.request.base.Request;
import com.evtanix.lib.http.utils.HttpLogger;

/**
 * <p>描述：提供回调的默认实现</p>
 */
public abstract class BaseHttpCallback<T> implements HttpCallback<T> {

    @Override
    public void onBefore(Request<T, ? extends Request> request) {

    }

    @Override
    public void onError(HttpResult<T> result) {
        HttpLogger.printError(result.getException());
    }

    @Override
    public void onFinish() {

    }

}
