/*
 * Content of a plain-text request.
 */
package com.evtanix.social.core

class TextContent(val text: String)
