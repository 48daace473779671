package com.evtanix.social.core

/**
 * An app message: extInfo comes back to this app when the message is opened in WeChat.
 */
class AppContent(val extInfo: String?, val filePath: String? = null, val fileData: ByteArray? = null)
