/*
 * Holds the outcome of one HTTP exchange. All fields are final and set once by the constructor, so
 * a response cannot change after it is built. The caller picks the body type T.
 */
package response;

import com.telnevio.liveaddons.http.Headers;

/**
 * One HTTP answer: status code, headers and body, or the exception when no answer came (code -1).
 */
public class HttpResponse<T> {

    private final int responseCode;
    private final Headers headers;
    private final T body;
    private final Exception exception;

    public HttpResponse(int responseCode, Headers headers, T body, Exception exception) {
        this.responseCode = responseCode;
        this.headers = headers;
        this.body = body;
        this.exception = exception;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public Headers getHeaders() {
        return headers;
    }

    public T getBody() {
        return body;
    }

    public Exception getException() {
        return exception;
    }
}
