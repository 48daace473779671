/*
 * Declares a checked exception type for media player failures, carrying no extra state.
 */
package com.telnevio.livestream.ijklib.player.exceptions;

/**
 * 
 * 播放器异常
 *
 */
public class IjkMediaException extends Exception {

	private static final long serialVersionUID = 7234796519009099506L;
	
}
