/*
 * Holds the room returned by the detail request. room stays null until something sets it.
 */
package com.belvodex.ths.video.bean

/**
 * Answer of the live detail request: the live room.
 */
class LiveDetailBean {
    var room: LiveDetailListBean? = null
}
