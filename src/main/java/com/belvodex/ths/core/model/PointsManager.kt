package com.belvodex.ths.core.model

import com.belvodex.ths.base.net.RetrofitClient
import io.reactivex.a_2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.b_2

/**
 * Both observables share one chain shape and differ only in the endpoint, so keep them in step
 * when editing either.
 */
object PointsManager {

    fun loginObservable(): a_2 =
        RetrofitClient
            .getBaseApi()
            .notifyLogin()
            .J0(b_2.d())
            .n0(AndroidSchedulers.mainThread())

    fun shareObservable(): a_2 =
        RetrofitClient
            .getBaseApi()
            .notifyShare()
            .J0(b_2.d())
            .n0(AndroidSchedulers.mainThread())
}
