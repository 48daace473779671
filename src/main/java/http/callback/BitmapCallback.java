/*
 * Decodes an HTTP response body into a Bitmap through a BitmapConverter, which is built once per
 * callback from the constructor's limits. Subclasses supply only onSuccess.
 */
package http.callback;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.evtanix.lib.http.convert.BitmapConverter;

import okhttp3.Response;

/**
 * <p>描述：获取返回数据为 Bitmap</p>
 */
public abstract class BitmapCallback extends BaseHttpCallback<Bitmap> {

    private BitmapConverter converter;

    public BitmapCallback() {
        converter = new BitmapConverter();
    }

    /**
     * maxWidth and maxHeight are passed to the converter as the size bounds for the decoded image.
     */
    public BitmapCallback(int maxWidth, int maxHeight) {
        converter = new BitmapConverter(maxWidth, maxHeight);
    }

    public BitmapCallback(int maxWidth, int maxHeight, Bitmap.Config config, ImageView.ScaleType scaleType) {
        converter = new BitmapConverter(maxWidth, maxHeight, config, scaleType);
    }

    @Override
    public Bitmap convertResponse(Response response) throws Throwable {
        // The response is closed only after the converter has read the body, so the stream is
        // still open while it decodes.
        Bitmap bitmap = converter.convertResponse(response);
        response.close();
        return bitmap;
    }
}
