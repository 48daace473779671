package ui.paging;

import com.telnevio.liveaddons.core.base.ErrorInfo;
import com.telnevio.liveaddons.core.paging.PageInfo;

import java.util.List;

/**
 * Callbacks for a list load: loading state, loaded data with paging info, or an error.
 */
public interface ListLoadCallback<T>{
	/**
	 * 加载成功
	 * @param data 内容
	 */
	void onDataLoaded(List<T> data, PageInfo pageInfo);

	/**
	 * 加载中
	 */
	void onLoading();
	/**
	 * 加载错误
	 * @param error 错误信息
	 */
	void onError(ErrorInfo error);
}
