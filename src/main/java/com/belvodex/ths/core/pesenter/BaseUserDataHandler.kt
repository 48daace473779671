/*
 * Gives row handlers one entry point: invoke lets an instance be called like a function and
 * forwards to handle, which by default forwards to showEditDialog.
 */
package com.belvodex.ths.core.pesenter

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.belvodex.ths.core.bean.UserDataSettingResponse

/**
 * Handles a tap on one row of the user-data screen. The callback gets true when the row's value
 * changed and the screen should reload. Requests run in the owner's lifecycle scope.
 */
abstract class BaseUserDataHandler(val lifecycleOwner: LifecycleOwner) {

    operator fun invoke(context: Context, bean: UserDataSettingResponse, callback: (Boolean) -> Unit) {
        handle(context, bean, callback)
    }

    /**
     * By default a tap opens the row's editor.
     */
    open fun handle(context: Context, bean: UserDataSettingResponse, callback: (Boolean) -> Unit) {
        showEditDialog(context, bean, callback)
    }

    /**
     * Empty by default, so a handler that overrides neither method ignores the tap and never calls
     * the callback.
     */
    open fun showEditDialog(context: Context, bean: UserDataSettingResponse, callback: (Boolean) -> Unit) {
    }
}
