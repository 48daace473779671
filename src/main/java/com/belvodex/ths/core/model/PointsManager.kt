/*
 * Wraps two scoring requests from the base API as Completables that run on the IO scheduler and
 * report completion or error on the Android main thread.
 */
package com.belvodex.ths.core.model

import com.belvodex.ths.base.net.RetrofitClient
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object PointsManager {

    /**
     * Nothing is sent until the caller subscribes, and each call builds a fresh chain.
     */
    fun loginObservable(): Completable =
        RetrofitClient
            .getBaseApi()
            .getLoginScoring()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun shareObservable(): Completable =
        RetrofitClient
            .getBaseApi()
            .getShareScoring()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
