/*
 * The three kinds of message from WeChat; SocialCallback receives one of these with each message.
 */
package com.evtanix.social.core;

/**
 * What a message from the WeChat app is.
 */
public enum Command {
    SHOWMESSAGE_FROM_WX, RECEIVE_REP_FROM_WX, RECEIVE_RESP_FROM_WX
}
