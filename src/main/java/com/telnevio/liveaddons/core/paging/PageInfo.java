/*
 * Holds the mutable state of one paged list: the page number, the page size, whether a request is
 * running, whether more pages exist, the ids of the first and last items of the latest result, and
 * a total. The loaders read and write it through the plain accessors; getPageCount is the only
 * accessor that applies a rule.
 */
package com.telnevio.liveaddons.core.paging;

/**
 * 分页实体
 */
public class PageInfo {

    /**
     * Returned by getPageCount whenever pageCount is 0, so a page created without a size still
     * asks for 20.
     */
    private final static int DEFAULT_PAGE_COUNT = 20;

    /** 页面请求的第一个数据ID */
    private String firstItemId;

    /** 页面请求的最后一个数据ID */
    private String lastItemId;

    /** 页面号  */
    private int pageNumber;

    /** 每页请求的数据个数，为 0 时使用默认值 */
    private int pageCount;

    /** 是否正在请求中 */
    private boolean requesting;

    /** 是否还能继续加载 */
    private boolean canLoadMore = false;

    /** 列表总数量 */
    private int totalSize;

    /*----------------------------方法区-----------------------------*/
    //region Set And Get Mehtod -----------------------------------

    public String getFirstItemId() {
        return firstItemId;
    }

    public String getLastItemId() {
        return lastItemId;
    }

    public int getPageCount() {
        // Only zero is replaced; a negative size is returned as set.
        return pageCount == 0 ? DEFAULT_PAGE_COUNT : pageCount;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getTotalSize() {
        return totalSize;
    }

    /**
     * Starts false, so a fresh page refuses load-more until its creator or a successful load sets
     * it.
     */
    public boolean isCanLoadMore() {
        return canLoadMore;
    }

    public boolean isRequesting() {
        return requesting;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public void setFirstItemId(String firstItemId) {
        this.firstItemId = firstItemId;
    }

    public void setLastItemId(String lastItemId) {
        this.lastItemId = lastItemId;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setRequesting(boolean requesting) {
        this.requesting = requesting;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    @Override
    public String toString() {
        // Prints the raw pageCount, so an unset size shows 0 here even though getPageCount returns
        // 20.
        return "HXLPage{" +
                "firstItemId='" + firstItemId + '\'' +
                ", lastItemId='" + lastItemId + '\'' +
                ", pageNumber=" + pageNumber +
                ", canLoadMore=" + canLoadMore +
                ", isRequesting=" + requesting +
                ", pageCount=" + pageCount +
                ", totalSize=" + totalSize +
                '}';
    }
    //endregion Set And Get Mehtod --------------------------------
}
