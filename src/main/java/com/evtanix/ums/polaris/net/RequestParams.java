/*
 * An ordered map of form fields built by chained put calls; getParams hands out the live map, not
 * a copy.
 */
package com.evtanix.ums.polaris.net;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Form fields of a UMS request.
 */
public class RequestParams {
    private final Map<String, String> params = new LinkedHashMap<>();

    public RequestParams put(String key, String value) {
        // A repeated key replaces the value but keeps its first position.
        params.put(key, value);
        return this;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
