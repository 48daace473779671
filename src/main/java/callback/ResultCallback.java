/*
 * Only success also receives the response headers, and a network failure carries just a text
 * message, with no ResponseResult.
 */
package callback;

import com.telnevio.liveaddons.http.Headers;

import response.ResponseResult;

/**
 * Business outcome of an SDK request: success with the parsed result, a failure code from the
 * server, or a network failure.
 */
public interface ResultCallback<T> {

    void onBusinessSuccess(Headers headers, ResponseResult result);

    void onBusinessFailed(ResponseResult result);

    void onNetworkFailed(String message);
}
