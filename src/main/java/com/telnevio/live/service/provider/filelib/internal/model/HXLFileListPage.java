/*
 * Serializable holder for one page of the shared-file list: the page's file entries, the server's
 * total count and a last-page flag. FileLibJSONParser fills it, and the paging loader reads it.
 */
package com.telnevio.live.service.provider.filelib.internal.model;

import com.telnevio.live.service.provider.filelib.HXLFileInfo;

import java.io.Serializable;
import java.util.List;

public class HXLFileListPage implements Serializable {
    public static final long serialVersionUID = -2724587694748584636L;

    /**
     * Null when the response list is absent, not an array, or empty.
     */
    public List<HXLFileInfo> fileInfoList;
    public int total;
    public boolean isLastPage;

    public List<HXLFileInfo> getFileInfoList() {
        return fileInfoList;
    }

    public int getTotal() {
        return total;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setFileInfoList(List<HXLFileInfo> fileInfoList) {
        this.fileInfoList = fileInfoList;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
