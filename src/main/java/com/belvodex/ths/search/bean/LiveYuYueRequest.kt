/*
 * Carries only roomId, which stays 0 until a caller sets it.
 */
package com.belvodex.ths.search.bean

import androidx.annotation.Keep

/**
 * 直播预约或取消预约（服务端切换状态）
 */
@Keep
class LiveYuYueRequest {
    var roomId: Int = 0
}
