package http.callback;

import com.evtanix.lib.http.model.HttpResult;
import com.evtanix.lib.http.request.base.Request;

import okhttp3.Response;

/**
 * <p>描述：请求回调接口，实现方法回调</p>
 */
public interface HttpCallback<T> {
    /** 请求成功的回调 */
    void onSuccess(HttpResult<T> t);

    /** 请求失败的回调 */
    void onError(HttpResult<T> t);

    /** 将响应转换为所需的数据 */
    T convertResponse(Response response) throws Throwable;

    /** 请求之前的回调 */
    void onBefore(Request<T, ? extends Request> request);

    /** 请求结束的回调 */
    void onFinish();
}
