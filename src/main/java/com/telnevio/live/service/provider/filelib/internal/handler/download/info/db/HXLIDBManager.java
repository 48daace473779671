package com.telnevio.live.service.provider.filelib.internal.handler.download.info.db;

import com.telnevio.live.service.provider.filelib.HXLDownloadInfo;
import com.telnevio.live.service.provider.filelib.enumerate.HXLFileDownloadState;

/**
 * Download records are keyed by URL. Int methods return DB_RESULT_SUCCESS or DB_RESULT_FAILED from
 * HXLDBConstant.
 */
public interface HXLIDBManager {
    /**
     * 关闭指定的数据库
     */
    void closeDB();

    /**
     * 删除下载信息
     * @param url 下载地址
     */
    int deleteDownloadInfo(String url);

    /**
     * 获取下载信息
     * @param url 下载地址
     */
    HXLDownloadInfo getDownloadInfo(String url);

    /**
     * 插入下载信息
     * @param downloadInfo 下载信息
     */
    int insertDownloadInfo(HXLDownloadInfo downloadInfo);

    /**
     * 修改下载文件大小
     * @param url 下载地址
     * @param downloadBytes 已下载字节
     * @param totalBytes 总字节
     * @param downloadState 下载状态
     */
    int updateDownloadBytes(String url, long downloadBytes, long totalBytes, HXLFileDownloadState downloadState);

    /**
     * 修改下载状态
     * @param url 下载地址
     * @param downloadState 下载状态
     */
    int updateDownloadStatus(String url, HXLFileDownloadState downloadState);

    /**
     * 修改下载状态和地址
     * @param url 下载地址
     * @param downloadState 下载状态
     * @param filePath 文件保存路径
     */
    int updateDownloadStatusAndPath(String url, HXLFileDownloadState downloadState, String filePath);
}
