/*
 * Names the keys of room state values. These are the current and total viewer counts, the like
 * count, and a size and version pair for each of products, files, float windows and red envelopes.
 */
package com.telnevio.bullet.business;

public class RoomStateKeys {

    public static final String ROOM_STATE = "room_state";

    // 当前观看人数
    public static final String CURRENT_USER_NUM = "current_user_num";

    // 累计观看人数
    public static final String WATCH_TOTAL_USER_NUM = "watch_total_user_num";

    // 点赞次数
    public static final String LIKE = "like";

    // 商品数量
    public static final String PRODUCT_SIZE = "product_size";

    // 商品版本号
    public static final String PRODUCT_VERSION = "product_version";

    // 文件资源数量
    public static final String FILE_SIZE = "file_size";

    // 文件资源版本号
    public static final String FILE_VERSION = "file_version";

    // 浮窗数量
    public static final String FLOAT_WINDOW_SIZE = "float_window_size";

    // 浮窗版本号
    public static final String FLOAT_WINDOW_VERSION = "float_window_version";

    // 红包数量
    public static final String RED_ENVELOPE_SIZE = "red_envelope_size";

    // 红包版本号
    public static final String RED_ENVELOPE_VERSION = "red_envelope_version";

}
