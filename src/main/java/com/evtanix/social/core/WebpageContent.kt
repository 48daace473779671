/*
 * Content of a web-page share: the page url as given.
 */
package com.evtanix.social.core

class WebpageContent(val url: String)
