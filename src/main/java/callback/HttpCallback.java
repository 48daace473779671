/*
 * One method receives the whole HttpResponse, typed by the request's result type T.
 */
package callback;

import com.evtanix.lib.http.model.HttpResponse;

/**
 * The answer to a com.evtanix.lib.http request, on the main thread.
 */
public interface HttpCallback<T> {
    void onResponse(HttpResponse<T> response);
}
