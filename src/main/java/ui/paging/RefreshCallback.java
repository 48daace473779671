/*
 * Callback for a pull-down refresh, shaped like LoadMoreCallback: success with data and PageInfo,
 * failure with ErrorInfo, or cancel, each with the originating params P.
 */
package ui.paging;

import com.telnevio.liveaddons.core.base.ErrorInfo;
import com.telnevio.liveaddons.core.paging.PageInfo;
import com.telnevio.liveaddons.core.paging.BaseLoadParams;

import java.util.List;

public interface RefreshCallback<P extends BaseLoadParams,T> {
    /**
     * 下拉刷新成功回调
     */
    void onRefreshSuccess(P pager,List<T> data, PageInfo pageInfo);
    /**
     * 下拉刷新失败回调
     */
    void onRefreshFailed(P pager,ErrorInfo error);
    /**
     * 下拉刷新取消
     * @param pager
     */
    void onRefreshCancel(P pager);
}
