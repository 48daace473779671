/*
 * Parameters of a subscribe request: scene, template id and an optional reserved string.
 */
package com.evtanix.social.core

class SubscribeParams(val scene: Int, val templateId: String, val reserved: String? = null)
