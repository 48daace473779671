/*
 * Content of a pay request; payParams may be any object.
 */
package com.evtanix.social.core

class PayContent(val payParams: Any)
