/*
 * Fragment base that is also a main-thread coroutine scope.
 */
package com.belvodex.ths.commonui.core

import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Base of the commonui fragments; a coroutine scope on the main thread, cancelled when the fragment is destroyed.
 */
open class CommonFragment : Fragment(), CoroutineScope by MainScope() {

    override fun onDestroy() {
        super.onDestroy()
        // Cancels at onDestroy, not onDestroyView, so coroutines launched here can outlive the
        // fragment's view and must check that it exists before touching it.
        cancel()
    }
}
