package com.evtanix.social.core

/**
 * What a sign-in request asks for.
 */
class AuthParams(val scope: String?, val state: String?, val extData: String? = null)
