/*
 * The two methods a BaseHttpRequest can be sent with.
 */
package com.telnevio.liveaddons.http.request;

public enum RequestMethod {
    GET,
    POST
}
