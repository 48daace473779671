package com.belvodex.ths.commonui.core

import androidx.fragment.app.Fragment

/**
 * Base of the commonui fragments.
 */
open class CommonFragment : Fragment()
