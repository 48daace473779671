/*
 * Loads a room's shared file list page by page for the paging base class. createPage starts at
 * page 1 with the configured page size, and ifLoadParamsLegal allows a load only when a room id is
 * given. pageLoad posts the request through FileLibRequest. A successful response is unpacked and
 * sorted by upload time on a background executor, then handed back on the main executor via
 * dealOnPageLoadSucceed. Business and network failures go straight to dealOnPageLoadFailed with an
 * ErrorInfo, and getId keys items by file id.
 */
package com.telnevio.live.service.provider.filelib.internal.handler.paging;

import android.text.TextUtils;

import com.telnevio.live.service.base.sdk.config.HXLServiceRoomConfig;
import com.telnevio.live.service.base.sdk.config.HXLServiceUserConfig;
import com.telnevio.live.service.provider.filelib.HXLFileInfo;
import com.telnevio.live.service.provider.filelib.HXLFileLibConfig;
import com.telnevio.live.service.provider.filelib.internal.model.HXLFileListPage;
import com.telnevio.live.service.provider.filelib.internal.network.FileLibRequest;
import com.telnevio.liveaddons.core.base.ErrorInfo;
import com.telnevio.liveaddons.core.paging.PageInfo;
import com.telnevio.liveaddons.core.paging.BasePagingLoader;
import com.telnevio.liveaddons.core.utils.AppExecutors;
import com.telnevio.liveaddons.core.utils.ListUtil;
import com.telnevio.liveaddons.core.utils.Logger;
import com.telnevio.liveaddons.http.Headers;

import callback.ResultCallback;

import response.ResponseResult;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FileLibPagingLoader extends BasePagingLoader<FileLibPagingLoaderParams, HXLFileInfo> {
    public HXLServiceUserConfig mUserConfig;
    /**
     * Supplies the room id that pageLoad sends to the server.
     */
    public HXLServiceRoomConfig mRoomConfig;
    /**
     * pageSize from here sets each page's count; this may be null, in which case createPage leaves
     * the count unset.
     */
    public HXLFileLibConfig mFileLibConfig;

    // Newest upload first
    public Comparator<HXLFileInfo> mFileInfoComparator = new Comparator<HXLFileInfo>() {
        @Override
        public int compare(HXLFileInfo o1, HXLFileInfo o2) {
            long a = o1.getUploadTime();
            long b = o2.getUploadTime();
            // Reversing the comparison gives descending order: times 200 and 100 return -1, so 200
            // sorts first. Ties return 0, and because Collections.sort is stable they keep their
            // server order.
            if (a > b) {
                return -1;
            } else if (a < b) {
                return 1;
            } else {
                return 0;
            }
        }
    };

    public FileLibPagingLoader(HXLServiceUserConfig userConfig, HXLServiceRoomConfig roomConfig, HXLFileLibConfig fileLibConfig) {
        mUserConfig = userConfig;
        mRoomConfig = roomConfig;
        mFileLibConfig = fileLibConfig;
    }

    @Override
    public PageInfo createPage(FileLibPagingLoaderParams loadParams) {
        PageInfo curPage = new PageInfo();
        // Paging is 1-based; the page count is taken from the file-lib config only when one was
        // supplied, and otherwise PageInfo keeps its own default.
        curPage.setPageNumber(1);
        if (mFileLibConfig != null) {
            curPage.setPageCount(mFileLibConfig.pageSize);
        }
        return curPage;
    }

    @Override
    public String getId(HXLFileInfo item) {
        // A null item maps to a null id rather than throwing.
        return item != null ? item.getFileId() : null;
    }

    @Override
    public boolean ifLoadParamsLegal(FileLibPagingLoaderParams loadParams) {
        if (loadParams == null) {
            Logger.warn(TAG, "ifLoadParamsLegal params is null !");
            return false;
        }

		// TextUtils.isEmpty rejects both null and "" room ids.
		if (TextUtils.isEmpty(loadParams.roomId)) {
            Logger.warn(TAG, "ifLoadParamsLegal roomId is null!");
            return false;
        }

        return true;
    }

    @Override
    public void pageLoad(final FileLibPagingLoaderParams params, final PageInfo page, final boolean isRefresh) {
        // 根据参数来组装网络请求参数
        final FileLibRequest.GetFileListParams requestParams = new FileLibRequest.GetFileListParams();
        // The room id comes from the room config, not from params, while page number and size come
        // from the PageInfo built by createPage.
        requestParams.roomId = mRoomConfig.roomId;
        requestParams.pageNumber = page.getPageNumber();
        requestParams.pageSize = page.getPageCount();

        FileLibRequest.getFileList(requestParams, new ResultCallback() {
            @Override
            public void onBusinessFailed(ResponseResult responseResult) {
                // -10000 is the fallback code, with a null message, when the server result is
                // null.
                int errCode = -10000;
                String errMsg = null;

                if (responseResult != null) {
                    errCode = responseResult.getCode();
                    errMsg = responseResult.getMessage();
                }

                dealOnPageLoadFailed(params, new ErrorInfo(errCode, errMsg), page, isRefresh);
            }

            @Override
            public void onBusinessSuccess(Headers headers, ResponseResult responseResult) {
                // Unpacking and sorting run on the fixed executor, and the result is then posted
                // to the main executor, so dealOnPageLoadSucceed runs on the main thread.
                AppExecutors.getInstance().getFixedExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        List<HXLFileInfo> fileInfoList = null;

                        if (responseResult != null) {
                            Object data = responseResult.getData();
                            HXLFileListPage fileListPage = null;
                            // If data is not an HXLFileListPage, the list stays null and the page
                            // total is left unchanged, but the load is still reported as
                            // succeeded.
                            if (data instanceof HXLFileListPage
                                && (fileListPage = (HXLFileListPage)data) != null) {
                                fileInfoList = fileListPage.getFileInfoList();
                                if (ListUtil.isListNotEmpty(fileInfoList)) {
                                    // Sorts the parsed list in place, so each page is ordered
                                    // newest first; the ordering holds within a page only, not
                                    // across pages.
                                    Collections.sort(fileInfoList, mFileInfoComparator);
                                }
                                // Records the server's total count on the shared PageInfo before
                                // the hand-off to the main thread.
                                page.setTotalSize(fileListPage.getTotal());
                            }
                        }

                        // Copied to a final local so the inner Runnable can capture it.
                        final List<HXLFileInfo> list = fileInfoList;
                        AppExecutors.getInstance().getMainExecutor().execute(new Runnable() {
                            @Override
                            public void run() {
                                dealOnPageLoadSucceed(params, list, page, isRefresh);
                            }
                        });
                    }
                });
            }

            @Override
            public void onNetworkFailed(String err) {
                // The error text is ignored; code -10001 with a fixed message is reported instead.
                dealOnPageLoadFailed(params, new ErrorInfo(-10001, "network error"), page, isRefresh);
            }
        });
    }
}
