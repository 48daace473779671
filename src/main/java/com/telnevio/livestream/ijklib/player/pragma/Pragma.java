package com.telnevio.livestream.ijklib.player.pragma;

/**
 * 包含了是否打开详细日志变量
 *
 */
public class Pragma {

	/**
	 * 是否开启详细的日志输出
	 */
	public static final boolean ENABLE_VERBOSE = true;
    
}
