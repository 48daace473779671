/*
 * Outcome of a WeChat request: success, user cancel, auth denied, unsupported or unknown.
 */
package com.evtanix.social.wechat

enum class WXRespStatus {
    OK, USER_CANCEL, AUTH_DENIED, UN_SUPPORT, UN_KNOWN
}
