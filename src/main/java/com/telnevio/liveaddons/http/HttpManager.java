/*
 * Static holder of the global config that HttpClient falls back to, plus instance methods that
 * manage that config's interceptor list.
 */
package com.telnevio.liveaddons.http;

/**
 * Holds the global HttpConfig, used by every request that carries no config of its own, and its
 * interceptors.
 */
public class HttpManager {

    private static final HttpManager instance = new HttpManager();

    /**
     * volatile so a config set by init on one thread is seen by request threads.
     */
    private static volatile HttpConfig config;

    public static void init(HttpConfig httpConfig) {
        // Replacing the config drops the interceptors added to the old one, since each config owns
        // its list.
        config = httpConfig;
    }

    public static HttpConfig getConfig() {
        return config;
    }

    public static HttpManager getInstance() {
        return instance;
    }

    /**
     * Adds to the global config; before init there is none, and nothing is added.
     */
    public void addInterceptor(Interceptor2 interceptor) {
        HttpConfig c = config;
        // A null or already present interceptor is ignored; contains compares with equals.
        if (c != null && interceptor != null && !c.getInterceptors().contains(interceptor)) {
            c.getInterceptors().add(interceptor);
        }
    }

    public void removeInterceptor(Interceptor2 interceptor) {
        HttpConfig c = config;
        if (c != null) {
            // Removing one that isn't in the list does nothing.
            c.getInterceptors().remove(interceptor);
        }
    }
}
