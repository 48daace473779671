/*
 * View contract for a paged list, which shows a loading state, a page of data with its PageInfo,
 * or an error.
 */
package ui.paging;

import com.telnevio.liveaddons.core.base.ErrorInfo;
import com.telnevio.liveaddons.core.paging.PageInfo;

import java.util.List;

public interface PagedView<T> {
	/**
	 * 显示加载提示
	 */
	void showLoading();
	/**
	 * 显示数据
	 */
	void showData(List<T> data, PageInfo info);

	/**
	 * 显示错误
	 */
	void showError(ErrorInfo error);
}
