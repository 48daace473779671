/*
 * Turns a Call and a CacheSwitch into a result of type R.
 */
package app.http2;

public interface CallAdapter<T, R> {
    R adapt(Call<T> call, CacheSwitch cacheSwitch);
}
