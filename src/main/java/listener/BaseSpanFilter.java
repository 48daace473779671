/*
 * Base for the emoticon filters of an input field: subclasses implement applyEmoticons, which
 * takes the edited text and the changed range. The static helpers turn an icon address into a
 * Drawable, and loadDrawable only delegates to getDrawable.
 */
package listener;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.EditText;

import com.belvodex.ths.emoticonskeyboard.utils.imageloader.ImageBase;

import java.io.IOException;
import java.io.InputStream;

/**
 * 输入框的表情过滤器：文字变化后把其中的表情代码换成图片。
 */
public abstract class BaseSpanFilter {

    public abstract void applyEmoticons(EditText editText, CharSequence text, int start, int lengthBefore, int lengthAfter);

    /**
     * 按图标地址加载图片；没有协议前缀的地址按 assets 中的路径处理，加载不到时返回 null。
     */
    public static Drawable getDrawable(Context context, String uri) {
        if (context == null || TextUtils.isEmpty(uri)) {
            return null;
        }
        // The scheme picks the source: a file address is read from the path left after crop, and
        // every other scheme is cropped and opened from the app's assets.
        ImageBase.Scheme scheme = ImageBase.Scheme.ofUri(uri);
        try {
            if (scheme == ImageBase.Scheme.FILE) {
                return Drawable.createFromPath(scheme.crop(uri));
            }
            try (InputStream in = context.getAssets().open(scheme.crop(uri))) {
                return new BitmapDrawable(context.getResources(), in);
            }
        } catch (IOException e) {
            // An asset that cannot be opened yields null, the same as a missing context or an
            // empty address.
            return null;
        }
    }

    public static Drawable loadDrawable(Context context, String uri) {
        return getDrawable(context, uri);
    }
}
