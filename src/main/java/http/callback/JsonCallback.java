/*
 * Parses an HTTP response body into a JSONObject through a JsonConverter and closes the response;
 * subclasses supply onSuccess.
 */
package http.callback;

import com.evtanix.lib.http.convert.JsonConverter;

import okhttp3.Response;

import org.json.JSONObject;

/**
 * <p>描述：获取返回数据为 JSONObject</p>
 */
public abstract class JsonCallback extends BaseHttpCallback<JSONObject> {

    private JsonConverter converter;

    public JsonCallback() {
        converter = new JsonConverter();
    }

    @Override
    public JSONObject convertResponse(Response response) throws Throwable {
        JSONObject jsonObject = converter.convertResponse(response);
        response.close();
        return jsonObject;
    }
}
