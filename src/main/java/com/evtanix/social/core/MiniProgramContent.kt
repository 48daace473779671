/*
 * Content of a mini-program request; the object may be null.
 */
package com.evtanix.social.core

class MiniProgramContent(val miniProgramObject: MiniProgramObject?)
