/*
 * Turns a stream of BaseModel replies into a stream of their data. A successful code emits data
 * and then completes, code 402 becomes a TokenExpireException, and any other code becomes a
 * ServerException carrying the server message. The result subscribes on the io scheduler and
 * delivers on the Android main thread.
 */
package com.belvodex.ths.base.net.work;

import io.reactivex.functions.Function;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ResponseTransformer {
    private static <T> Observable<T> justOnNext(final T model) {
        return Observable.create((ObservableOnSubscribe<T>) emitter -> emitValue(model, emitter));
    }

    /**
     * Ignores values but keeps BaseObserver's dialog dismissal and error routing.
     */
    public static <T> Observer<T> emptyObserver() {
        return new BaseObserver<T>() {
            @Override
            protected void dealOnNext(T data) {
            }
        };
    }

    public static <T> ObservableTransformer<BaseModel<T>, T> responseTransformer() {
        return upstream -> applySchedulers(upstream);
    }

    private static void emitValue(Object object, ObservableEmitter emitter) throws Exception {
        try {
            // RxJava 2 emitters reject null, so a successful reply with null data arrives as a
            // NullPointerException error rather than a value.
            emitter.onNext(object);
            emitter.onComplete();
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    private static Observable handleModel(BaseModel model) throws Exception {
        // success() is checked first, so a code of 0 never reaches the token test.
        if (model.success()) {
            return justOnNext(model.data);
        } else {
            if (model.tokenExpire()) {
                return Observable.error(new RxException.TokenExpireException(model.msg));
            } else {
                return Observable.error(new RxException.ServerException(model.msg));
            }
        }
    }

    private static ObservableSource applySchedulers(Observable upstream) {
        return upstream
                .flatMap((Function<BaseModel, Observable>) model -> handleModel(model))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
