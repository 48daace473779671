/*
 * Identity adapter: returns the given Call unchanged and ignores the CacheSwitch.
 */
package app.http2;

public class DefaultCallAdapter<T> implements CallAdapter<T, Call<T>> {
    public DefaultCallAdapter() {
    }

    @Override
    public Call<T> adapt(Call<T> call, CacheSwitch cacheSwitch) {
        return call;
    }
}
