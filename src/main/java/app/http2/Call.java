/*
 * Contract for an HTTP call that runs through execute or enqueue and can be cancelled, cloned and
 * inspected.
 */
package app.http2;

import com.evtanix.lib.http.model.Response;
import com.evtanix.lib.http.request.base.Request;

import http.callback.HttpCallback;

public interface Call<T> {
    boolean isCanceled();

    void enqueue(HttpCallback<T> callback);

    Response<T> execute() throws Exception;

    void cancel();

    boolean isExecuted();

    Call<T> clone();

    Request getRequest();
}
