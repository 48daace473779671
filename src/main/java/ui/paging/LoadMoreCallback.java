/*
 * Callback for the outcome of a pull-up load-more request; each method receives the params object
 * P that started the request, along with the data, the error or a cancel notice.
 */
package ui.paging;

import com.telnevio.liveaddons.core.base.ErrorInfo;
import com.telnevio.liveaddons.core.paging.PageInfo;
import com.telnevio.liveaddons.core.paging.BaseLoadParams;

import java.util.List;

public interface LoadMoreCallback<P extends BaseLoadParams,T> {
	/**
	 * 上拉加载成功回调
	 */
	void onLoadMoreSuccess(P pager,List<T> data, PageInfo pageInfo);
	/**
	 * 上拉加载失败回调
	 */
	void onLoadMoreFailed(P pager,ErrorInfo error);
	/**
	 * 上拉加载取消
	 * @param pager
	 */
	void onLoadMoreCancel(P pager);
}
