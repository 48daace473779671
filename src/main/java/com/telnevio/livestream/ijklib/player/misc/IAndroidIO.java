/*
 * Declares a custom I/O source that is opened by URL, read into a buffer, positioned by offset and
 * whence, then closed.
 */
package com.telnevio.livestream.ijklib.player.misc;

import java.io.IOException;

/**
 * 自定义IO接口
 *
 */
public interface IAndroidIO {

	public int open(String url) throws IOException;

	public int read(byte[] buffer, int capacity) throws IOException;

	public long seek(long offset, int whence) throws IOException;

	public int close() throws IOException;

}
