/*
 * Property delegate that reads and writes one key of a named preferences file through
 * SharedPrefsUtils. The default's runtime type chooses the getter, and each assigned value's
 * runtime type chooses the setter. Only Long, String, Int, Boolean and Float are handled, and any
 * other type, including null, throws IllegalArgumentException.
 */
package com.belvodex.ths.base.utils.extensions

import android.annotation.SuppressLint
import com.belvodex.ths.base.utils.SharedPrefsUtils
import kotlin.reflect.KProperty

class SharedPrefsProperty<T>(private val spName: String, private val key: String, private val default: T) {

    @Suppress("UNCHECKED_CAST")
    private fun readPreference(spName: String, key: String, default: T): T {
        // For example, a default of 0L reads with getLongInSp, while a default of 0 is an Int and
        // reads with getIntInSp, so the literal type of the default decides how the key is read.
        val findValue = when (default) {
            is Long -> SharedPrefsUtils.getLongInSp(spName, key, default)
            is String -> SharedPrefsUtils.getStringInSp(spName, key, default)
            is Int -> SharedPrefsUtils.getIntInSp(spName, key, default)
            is Boolean -> SharedPrefsUtils.getBooleanInSp(spName, key, default)
            is Float -> SharedPrefsUtils.getFloatInSp(spName, key, default)
            else -> throw IllegalArgumentException("This type can't be saved into Preferences")
        }
        return findValue as T
    }

    @SuppressLint("CommitPrefEdits")
    private fun writePreference(spName: String, key: String, value: T) {
        when (value) {
            is Long -> SharedPrefsUtils.putLongInSp(spName, key, value)
            is String -> SharedPrefsUtils.putStringInSp(spName, key, value)
            is Int -> SharedPrefsUtils.putIntInSp(spName, key, value)
            is Boolean -> SharedPrefsUtils.putBooleanInSp(spName, key, value)
            is Float -> SharedPrefsUtils.putFloatInSp(spName, key, value)
            else -> throw IllegalArgumentException("This type can't be saved into Preferences")
        }
    }
    /**
     * thisRef and property are ignored and the key fixed at construction is used, so two delegates
     * built with the same file and key share one stored value.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return readPreference(spName, key, default)
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        writePreference(spName, key, value)
    }

}
