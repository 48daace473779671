/*
 * Wraps an Android MediaFormat behind IMediaFormat, reading integer and string values by key and
 * building a debug string. A null wrapped format yields 0, null or the text "null" instead of a
 * call on the format.
 */
package com.telnevio.livestream.ijklib.player.misc;

import android.annotation.TargetApi;
import android.media.MediaFormat;
import android.os.Build;

/**
 * 将原生Java中的（{@link android.media.MediaFormat}）媒体格式进行封装
 *
 */
public class AndroidMediaFormat implements IMediaFormat {

	private final MediaFormat mMediaFormat;
	
	public AndroidMediaFormat(MediaFormat mediaFormat) {
		mMediaFormat = mediaFormat;
	}
	

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public int getInteger(String name) {
		// A missing format gives 0, which a caller cannot tell apart from a stored value of zero.
		if (mMediaFormat == null)
			return 0;
		
		return mMediaFormat.getInteger(name);
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public String getString(String name) {
		if (mMediaFormat == null)
			return null;
		
		return mMediaFormat.getString(name);
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public String toString() {
		StringBuilder out = new StringBuilder(128);
		
		// getClass().getName() reports the runtime class, so a subclass prints its own name before
		// the braces.
		out.append(getClass().getName());
		out.append('{');
		if (mMediaFormat != null)
			out.append(mMediaFormat.toString());
		else
			out.append("null");
		out.append('}');
		return out.toString();
	}
	
}
