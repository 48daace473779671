/*
 * Empty marker interface; implementers gain no methods from it.
 */
package com.evtanix.social.core;


public interface SocialPlugin {
}
