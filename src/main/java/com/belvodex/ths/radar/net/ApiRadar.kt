/*
 * Builds one Retrofit client for the radar API on first use and returns it from getService. The
 * base URL comes from an app string resource. Gson parses the bodies, and calls can also return
 * RxJava 2 types.
 */
package com.belvodex.ths.radar.net

import com.belvodex.ths.base.net.interceptor.AuthHeaderInterceptor
import com.belvodex.ths.base.net.interceptor.AuthInterceptor
import com.belvodex.ths.base.net.interceptor.BaseUrlInterceptor
import com.belvodex.ths.radar.R
import com.belvodex.ths.radar.RadarApplication
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ApiRadar {
    /**
     * Built lazily, so the application and its resources must be ready before the first getService
     * call.
     */
    private val apiRadarService by lazy {
        val retrofit = Retrofit.Builder()
            .baseUrl(RadarApplication.getApplication().resources.getString(R.string.radar_base_ip_new))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(buildClient())
            .build()
        retrofit.create(RadarApi::class.java)
    }

    /**
     * Interceptors run in the order added: base URL, then auth header, then auth.
     */
    private fun buildClient(): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(BaseUrlInterceptor())
        .addInterceptor(AuthHeaderInterceptor())
        .addInterceptor(AuthInterceptor())
        .build()

    fun getService(): RadarApi {
        return apiRadarService
    }
}
