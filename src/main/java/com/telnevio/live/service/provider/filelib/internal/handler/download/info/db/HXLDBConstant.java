/*
 * Names shared by the download-info database: a prefix that the manager joins to a user id to form
 * one database per user, the schema version, the -1/0 result codes that the manager methods
 * return, and the table and column names used in its queries.
 */
package com.telnevio.live.service.provider.filelib.internal.handler.download.info.db;

/**
 * @desc 本地图文管理数据库的常量
 */

public class HXLDBConstant {
    /**
     * 数据库相关常量
     */
    // 数据库名称
    public static final String DB_NAME_ = "file_library_";
    /**
     * Passed to the open helper as the schema version recorded in each database file.
     */
    public static final int VERSION = 1;    // 数据库版本号
    public static final int DB_RESULT_FAILED = -1;  // 操作数据库失败
    public static final int DB_RESULT_SUCCESS = 0;  // 操作数据库成功
    // 文件临时列表数据表
    public static final String TB_DOWNLOAD_INFO = "download_info"; // 文件下载信息表
    // 文件下载信息表中的字段
    public static final String ID = "id"; //主键id
    /**
     * Each lookup, update and delete in the manager matches rows on this column through a literal
     * "url = ?" clause.
     */
    public static final String URL= "url"; //下载URL
    public static final String PATH = "path"; // 文件本地路径
    public static final String DOWNLOAD_BYTES = "download_bytes";//已下载字节
    public static final String TOTAL_BYTES = "total_bytes";//文件总字节
    public static final String STATUS = "status"; // 文件下载状态
}
