/*
 * Maps a WeChat SDK response to a WXRespStatus and a bracketed error message.
 */
package com.evtanix.social.wechat

import com.tencent.mm.opensdk.modelbase.BaseResp

internal fun BaseResp.toStatus() = when (errCode) {
    BaseResp.ErrCode.ERR_OK -> WXRespStatus.OK
    BaseResp.ErrCode.ERR_USER_CANCEL -> WXRespStatus.USER_CANCEL
    BaseResp.ErrCode.ERR_AUTH_DENIED -> WXRespStatus.AUTH_DENIED
    BaseResp.ErrCode.ERR_UNSUPPORT -> WXRespStatus.UN_SUPPORT
    else -> WXRespStatus.UN_KNOWN
}

/**
 * The error code comes first: errCode 5 with a null errStr and a default of "x" gives "[5]x".
 */
internal fun BaseResp.toMessage(defaultMessage: String = "") = "[$errCode]${errStr ?: defaultMessage}"
