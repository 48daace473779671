/*
 * share wraps the url in WebpageContent and passes it to the shared send helper.
 */
package com.evtanix.social.core

/**
 * Shares a web page link.
 */
class WebPageShare(private val url: String) : Shareable {
    override fun share(block: ShareBuilder.() -> Unit) = send(WebpageContent(url), block)
}
