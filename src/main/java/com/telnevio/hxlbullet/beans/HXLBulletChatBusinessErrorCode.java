/*
 * Maps each named business error to a fixed numeric code, which getErrorCode returns. The codes
 * fall into ranges: -1 for unknown, 4001 and 403 for access, the 5000s for system errors, 110001
 * for limits, the 2100xx codes for members and rooms, and the x10001 and x20001 codes for app ids.
 */
package com.telnevio.hxlbullet.beans;

public enum HXLBulletChatBusinessErrorCode {
    HXLBulletChatUnknownError(-1),

    HXLBulletChatAuthFailed(4001),
    HXLBulletChatNoPermission(403),

    HXLBulletChatSystemError(5000),
    HXLBulletChatParamError(5001),
    HXLBulletChatParamParseError(5002),
    HXLBulletChatMediaError(5003),
    HXLBulletChatRequestNotSupport(5004),
    HXLBulletChatSystemHandleError(5100),
    HXLBulletChatSystemException(5101),

    HXLBulletChatExceedLimit(110001),

    HXLBulletChatMemberMuted(210001),
    HXLBulletChatMemberBlocked(210002),
    HXLBulletChatRoomNotExist(210003),
    HXLBulletChatRoomMuted(210004),

    HXLBulletChatErrorAppID(310001),
    HXLBulletChatAppIDAuthFailed(310002),
    HXLBulletChatNoStatusForAppID(320001);

    private int errorCode;

    HXLBulletChatBusinessErrorCode(int value) {
        this.errorCode = value;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
