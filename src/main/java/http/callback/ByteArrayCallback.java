/*
 * Reads the whole HTTP response body into a byte array through a ByteArrayConverter and closes the
 * response afterwards; subclasses supply onSuccess.
 */
package http.callback;

import com.evtanix.lib.http.convert.ByteArrayConverter;

import okhttp3.Response;

/**
 * <p>描述：获取返回数据为 byte[] </p>
 */
public abstract class ByteArrayCallback extends BaseHttpCallback<byte[]> {

    private ByteArrayConverter converter;

    public ByteArrayCallback() {
        converter = new ByteArrayConverter();
    }

    @Override
    public byte[] convertResponse(Response response) throws Throwable {
        byte[] pcmBytes = converter.convertResponse(response);
        response.close();
        return pcmBytes;
    }
}
