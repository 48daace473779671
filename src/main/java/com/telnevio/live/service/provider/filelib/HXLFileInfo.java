/*
 * Plain data holder for one file entry, with a getter and setter per field and no checks on any
 * value.
 */
package com.telnevio.live.service.provider.filelib;

/**
 * One shared file of a room's file library; fileUrl is also the key of its download.
 */
public class HXLFileInfo {

    private String fileId;
    private String fileName;
    /**
     * The size is kept as a String, not a number; nothing here parses or formats it.
     */
    private String fileSize;
    /**
     * A long whose unit is set by whoever fills it; it starts at 0.
     */
    private long uploadTime;
    /**
     * Per the class comment this also keys the download, so changing it changes which download the
     * entry matches.
     */
    private String fileUrl;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
