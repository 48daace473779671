/*
 * Resolves ARouter providers either by their interface type or by a route path. Any exception is
 * logged and turned into a null result, so callers only need a null check.
 */
package com.belvodex.ths.base.manager

import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.belvodex.ths.base.utils.LogUtils

object ProviderLookup {
    @JvmStatic
    inline fun <reified T : IProvider> getProvider(): T? {
        return try {
            ARouter.getInstance().navigation(T::class.java)
        } catch (e: Exception) {
            LogUtils.printStackTrace(e)
            null
        }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : IProvider> getProviderByPath(path: String): T? {
        if (path.isEmpty()) {
            return null
        }
        return try {
            val p = ARouter.getInstance().build(path).navigation()
            // T is erased here, so the cast only checks against IProvider; a result that is not an
            // IProvider becomes null.
            p as? T
        } catch (e: Exception) {
            LogUtils.printStackTrace(e)
            null
        }
    }
}
