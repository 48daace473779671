/*
 * Outcome of a DingTalk request: success, user cancel, auth denied, unsupported or unknown.
 */
package com.evtanix.social.dd

enum class DdRespStatus {
    OK, USER_CANCEL, AUTH_DENIED, UN_SUPPORT, UN_KNOWN
}
