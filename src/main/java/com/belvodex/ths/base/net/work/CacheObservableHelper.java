/*
 * Wraps a network Observable so each result is cached on disk under a key. Unless cacheOnly is
 * set, a still-fresh cached copy is emitted first, so one request can yield two values: the cached
 * one, then the network one.
 */
package com.belvodex.ths.base.net.work;

import android.content.Context;

import io.reactivex.functions.Function;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

public class CacheObservableHelper {

    public static <T> Observable<T> withCache(final Context context, final String key, final long expiry, Observable<T> networkObservable, boolean cacheOnly) {
        Observable cacheObservable = Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> e) throws Exception {
                // A missing, expired or unreadable entry yields null; an expiry of 0 accepts any
                // age.
                Serializable serializable = ObjectCacheManager.readObject(context, key, expiry);
                if (serializable != null) {
                    // A cache hit emits the value and then completes so concat moves on to the
                    // network observable.
                    e.onNext((T) serializable);
                    e.onComplete();
                } else {
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        networkObservable = networkObservable.map(new Function<T, T>() {
            @Override
            public T apply(T t) throws Exception {
                // Every network item is written before it is passed on, so the next call finds it
                // in the cache; an item that is not Serializable fails the cast and ends the
                // stream with an error.
                ObjectCacheManager.writeObject(context, (Serializable) t, key);
                return t;
            }
        });
        if (cacheOnly) {
            return networkObservable;
        } else {
            return Observable.concat(cacheObservable, networkObservable);
        }
    }

}
