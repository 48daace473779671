/*
 * share wraps the image in ImageContent and passes it, with the caller's builder block, to the
 * shared send helper.
 */
package com.evtanix.social.core

import app.file.ImageSource

/**
 * Shares an image.
 */
class ImageShare(private val source: ImageSource) : Shareable {
    override fun share(block: ShareBuilder.() -> Unit) = send(ImageContent(source), block)
}
