/*
 * Declares an Interceptor2 whose subclasses judge a response by its headers, request id and status
 * code.
 */
package app.http;

import com.telnevio.liveaddons.http.Headers;
import com.telnevio.liveaddons.http.Interceptor2;

public abstract class ResponseInterceptor implements Interceptor2
{
    public abstract boolean handleHeaders(Headers headers, String requestId, int code);
}
