/*
 * Maps a DingTalk response's error code to a DdRespStatus and formats the code plus message as
 * bracketed text.
 */
package com.evtanix.social.dd

import com.android.dingtalk.share.ddsharemodule.message.BaseResp

fun BaseResp.toStatus() = when (mErrCode) {
    -4 -> DdRespStatus.AUTH_DENIED
    -2 -> DdRespStatus.USER_CANCEL
    0 -> DdRespStatus.OK
    -5 -> DdRespStatus.UN_SUPPORT
    else -> DdRespStatus.UN_KNOWN
}

fun BaseResp.toErrorString() = "[$mErrCode]${mErrStr ?: ""}"
