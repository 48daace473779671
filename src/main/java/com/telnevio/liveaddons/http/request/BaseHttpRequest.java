/*
 * Holds everything needed to send one request, and subclasses fix T, the type the answer is read
 * as. The sender reads the path, method, params, config and token flag through the getters.
 */
package com.telnevio.liveaddons.http.request;

import com.telnevio.liveaddons.http.HttpConfig;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request: a path under the config's base URL, its method, its params (query for GET, form
 * for POST) and the config it is sent with (null: the global one).
 */
public abstract class BaseHttpRequest<T> {

    private final String path;
    private final RequestMethod method;
    private final HttpConfig config;
    /**
     * LinkedHashMap keeps params in the order they were added, so the query or form lists them in
     * call order; adding a name twice replaces its value but keeps its first position.
     */
    private final Map<String, Object> params = new LinkedHashMap<>();
    /**
     * Starts false and changes only through setNeedToken.
     */
    private boolean needToken;

    protected BaseHttpRequest(String path, RequestMethod method, HttpConfig config) {
        this.path = path;
        this.method = method;
        this.config = config;
    }

    /**
     * A null value leaves the param out.
     */
    public void addParam(String name, Object value) {
        if (value != null) {
            params.put(name, value);
        }
    }

    public void addIntParam(String name, int value) {
        addParam(name, value);
    }

    public void addStringParam(String name, String value) {
        addParam(name, value);
    }

    public void setNeedToken(boolean needToken) {
        this.needToken = needToken;
    }

    public boolean isNeedToken() {
        return needToken;
    }

    public String getPath() {
        return path;
    }

    public RequestMethod getMethod() {
        return method;
    }

    public HttpConfig getConfig() {
        return config;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    @Override
    public String toString() {
        return method + " " + path + " " + params;
    }
}
