/*
 * Mutable mode-and-code pair given to the room creation methods; both fields start null.
 */
package com.telnevio.priratia.lib.sdk.room;

import com.telnevio.priratia.lib.sdk.enumerate.HXLPriraTiaRoomMode;

public class HXLPriraTiaRoomParams {

    public HXLPriraTiaRoomMode mode;
    public String code;

}
