/*
 * Holds the flag in LiveData so that observers get the answer once it is posted.
 */
package com.belvodex.ths.core.model

import androidx.lifecycle.MutableLiveData

/**
 * Whether the signed-in user wants personalised recommendations; null until the server answered.
 */
class UserRecommendModel {
    val needRecommend = MutableLiveData<Boolean>()
}
