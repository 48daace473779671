/*
 * Content of an image share; it wraps the ImageSource that ImageShare was given.
 */
package com.evtanix.social.core

import app.file.ImageSource

class ImageContent(val source: ImageSource)
