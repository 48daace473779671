/*
 * Built once through its Builder, which keeps keys in insertion order. A repeated key keeps its
 * first position but takes the last value. build hands over the Builder's own map rather than a
 * copy, so puts made after build also show in the built object.
 */
package com.evtanix.ums.polaris.base;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Extra key/value properties merged into an event or profile.
 */
public class ExtraParams {
    private final Map<String, Object> params;

    private ExtraParams(Map<String, Object> params) {
        this.params = params;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public static class Builder {
        private final Map<String, Object> params = new LinkedHashMap<>();

        public Builder put(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public ExtraParams build() {
            return new ExtraParams(params);
        }
    }
}
