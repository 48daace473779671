/*
 * Defines read access to media format values by key, with width, height and mime as shared key
 * names.
 */
package com.telnevio.livestream.ijklib.player.misc;

/**
 * 针对Java提供的（{@link android.media.MediaFormat}）对象封装
 *
 */
public interface IMediaFormat {
    String KEY_WIDTH = "width";
    String KEY_HEIGHT = "height";
    String KEY_MIME = "mime";
    
	public int getInteger(String name);

	public String getString(String name);
	
}
