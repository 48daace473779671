/*
 * Reads an HTTP response body as a String through a StringConverter, closing the response once it
 * is read; subclasses supply onSuccess.
 */
package http.callback;

import com.evtanix.lib.http.convert.StringConverter;

import okhttp3.Response;

/**
 * <p>描述：获取返回数据为 String</p>
 */
public abstract class StringCallback extends BaseHttpCallback<String> {

    private StringConverter converter;

    public StringCallback() {
        converter = new StringConverter();
    }

    @Override
    public String convertResponse(Response response) throws Throwable {
        String s = converter.convertResponse(response);
        response.close();
        return s;
    }
}
