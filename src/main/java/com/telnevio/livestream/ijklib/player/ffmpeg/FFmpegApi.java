/*
 * Exposes a single static native method that Base64-encodes a byte array into a String.
 */
package com.telnevio.livestream.ijklib.player.ffmpeg;

/**
 * ffmpeg相关接口的封装类
 * 
 *
 */
public class FFmpegApi {
	
	public static native String av_base64_encode(byte [] bytes);

}
