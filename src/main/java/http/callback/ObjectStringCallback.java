/*
 * A concrete, raw-typed callback that reads the body as a String, returns it as Object, and
 * ignores success. It can therefore be used where a request's result is not needed.
 */
package http.callback;

import com.evtanix.lib.http.convert.StringConverter;
import com.evtanix.lib.http.model.HttpResult;

import okhttp3.Response;

/**
 * <p>描述：获取返回数据为字符串，成功回调为空实现</p>
 */
public class ObjectStringCallback extends BaseHttpCallback {

    private StringConverter converter;

    public ObjectStringCallback() {
        converter = new StringConverter();
    }

    @Override
    public Object convertResponse(Response response) throws Throwable {
        String s = converter.convertResponse(response);
        response.close();
        return s;
    }

    @Override
    public void onSuccess(HttpResult stringCacheResult) {

    }
}
