/*
 * Implements Call by forwarding execution, cancellation and the state queries to one CachePolicy
 * chosen in the constructor. That policy is the request's own if it has one, otherwise a
 * DefaultCachePolicy wrapping the request. A RealCall keeps no state besides the request and that
 * policy, so its canceled and executed state is the policy's state.
 */
package app.http2;

import com.evtanix.lib.http.cache.policy.CachePolicy;
import com.evtanix.lib.http.cache.policy.DefaultCachePolicy;
import com.evtanix.lib.http.model.Response;
import com.evtanix.lib.http.request.base.Request;
import com.evtanix.lib.http.utils.HttpUtils;

import http.callback.HttpCallback;

public class RealCall<T> implements Call<T> {
    private CachePolicy<T> cachePolicy;
    private Request<T, ? extends Request> request;

    public RealCall(Request<T, ? extends Request> request) {
        this.cachePolicy = null;
        this.request = request;
        // createCachePolicy writes the field itself as well, so the null set just above is
        // replaced before the constructor returns.
        this.cachePolicy = this.createCachePolicy();
    }

    private CachePolicy<T> createCachePolicy() {
        // The default is built first so the field is set even when the request supplies no policy;
        // a non-null request policy then replaces it.
        this.cachePolicy = new DefaultCachePolicy<>(this.request);
        if (this.request.getCachePolicy() != null) {
            this.cachePolicy = this.request.getCachePolicy();
        }
        HttpUtils.checkNotNull(this.cachePolicy, "policy == null");
        return this.cachePolicy;
    }

    @Override
    public void enqueue(HttpCallback<T> callback) {
        HttpUtils.checkNotNull(callback, "callback == null");
        this.cachePolicy.requestAsync(callback);
    }

    @Override
    public void cancel() {
        this.cachePolicy.cancel();
    }

    @Override
    public Response<T> execute() {
        return this.cachePolicy.requestSync();
    }

    @Override
    public Request getRequest() {
        return this.request;
    }

    @Override
    public boolean isCanceled() {
        return this.cachePolicy.isCanceled();
    }

    @Override
    public boolean isExecuted() {
        return this.cachePolicy.isExecuted();
    }

    @Override
    public Call<T> clone() {
        // The clone shares this Request object but gets its own policy from createCachePolicy
        // rather than reusing this call's policy object.
        return new RealCall<>(this.request);
    }
}
