package com.evtanix.social.core

/**
 * A WeChat mini program: to share (with a web page for old WeChat versions) or to launch.
 */
class MiniProgramObject(
    val userName: String,
    val path: String? = null,
    val miniprogramType: Int = 0,
    val webpageUrl: String? = null,
    val extData: String? = null
)
