/*
 * A plain mutable holder for one room. Numeric fields default to 0, the flag to false and the text
 * fields to null, so a room whose status was never set reads as 0.
 */
package com.belvodex.ths.video.bean

/**
 * One live room as the live room screen shows it: status 0 upcoming, 1 live, 2 finished, 3
 * playback; url is its introduction page and playFileUrl the recording of a finished live.
 */
class LiveDetailListBean {
    var roomId: Int = 0
    var title: String? = null
    var cutImg: String? = null
    var time: String? = null
    var status: Int = 0
    var subscribeFlag: Boolean = false
    var subscribeNumStr: String? = null
    var peopleNumStr: String? = null
    var url: String? = null
    var playFileUrl: String? = null
}
