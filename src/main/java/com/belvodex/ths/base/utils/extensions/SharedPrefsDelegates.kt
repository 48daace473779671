/*
 * Builds a SharedPrefsProperty for use with `by`, with "Yin_Shi_SP" as the default file.
 */
package com.belvodex.ths.base.utils.extensions

object SharedPrefsDelegates {
    fun <T> preference(spName: String = "Yin_Shi_SP",
                       key: String,
                       default: T): SharedPrefsProperty<T>{
        return SharedPrefsProperty(spName,key, default)
    }
}
