/*
 * Holds the emoticon tables read from the app's assets and turns emoticon paths into drawables.
 * loadEmoticonData parses stemotion/emo.json into emoticonPathMap, which maps emoticon text to an
 * asset path, and into the emoji, cattle and xin lists that the keyboard pages show.
 * loadEmoticonDrawable rebuilds an asset path from the last two segments of a path and decodes the
 * PNG. replaceImageSpans swaps the ImageSpans in spanned text for EmoticonImageSpans sized to the
 * text.
 */
package com.belvodex.ths.emotion;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import androidx.collection.ArrayMap;

import com.belvodex.ths.R;
import com.belvodex.ths.YSApplication;
import com.belvodex.ths.base.utils.CommonUtils;
import com.belvodex.ths.base.utils.LogUtils;
import com.belvodex.ths.emoticonskeyboard.data.EmoticonData;
import com.belvodex.ths.emoticonskeyboard.utils.imageloader.ImageBase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 表情工具类
 * 负责解析表情图标
 * 负责显示表情图片
 */
public class EmoticonMap {

    private EmoticonMap() {
    }

    // assets路径下表情资源的文件夹
    public static final String emoticonDirPrefix = "stemotion/";
    // png格式后缀
    public static final String pngSuffix = ".png";


    /**
     * Read from emoticonDirPrefix followed by this name, giving stemotion/emo.json.
     */
    public static final String emoticonJsonName = "emo.json";

    /**
     * 存放表情对应的图片文件路径
     */
    public static final Map<String, String> emoticonPathMap = new ArrayMap<>();

    /**
     * 表情数据源
     */
    public static final ArrayList<EmoticonData> emojiList = new ArrayList<>();
    public static final ArrayList<EmoticonData> cattleList = new ArrayList<>();
    public static final ArrayList<EmoticonData> xinList = new ArrayList<>();
    /**
     * loadEmoticonData fills only the emoji, cattle and xin lists, and nothing in this class adds
     * to defaultList.
     */
    public static final ArrayList<EmoticonData> defaultList = new ArrayList<>();

    /**
     * emoji表情页导航图标uri
     */
    public static final String emojiIconUri = ImageBase.Scheme.ASSETS.toUri("stemotion/emoji/icon_emoji.png");
    /**
     * 牛表情页导航图标uri
     */
    public static final String cattleIconUri = ImageBase.Scheme.ASSETS.toUri("stemotion/cattle/icon_niu.png");
    /**
     * xin表情页导航图标uri
     */
    public static final String xinIconUri = ImageBase.Scheme.ASSETS.toUri("stemotion/xin/icon_xin1.png");

    public static final String defaultIconUri = ImageBase.Scheme.ASSETS.toUri("stemotion/default/f4.png");

    /**
     * A transparent ColorDrawable returned as the fallback, so callers of loadEmoticonDrawable get
     * a drawable and not null when a path is bad.
     */
    public static Drawable createEmptyDrawable() {
        return new ColorDrawable(0);
    }

    /**
     * Rebuilds the asset path from the last two segments: the folder, and the file name up to its
     * first dot. Example: "stemotion/xin/heart.png" splits into three parts and opens
     * stemotion/xin/heart.png, while "xin/heart.png" has only two parts and yields the empty
     * drawable. Any extension is swapped for .png, and a file name with no dot also yields the
     * empty drawable.
     */
    public static Drawable loadEmoticonDrawable(String fileName) {
        if (TextUtils.isEmpty(fileName))
            return createEmptyDrawable();
        String[] strings = fileName.split("/");
        if (strings.length <= 2) return createEmptyDrawable();
        String dirName = strings[strings.length - 2];
        String nameSuffix = strings[strings.length - 1];
        String name = "";
        if (!TextUtils.isEmpty(nameSuffix)) {
            String[] split = strings[strings.length - 1].split("\\.");
            if (split.length >= 2) {
                name = split[0];
            }
        }
        if (TextUtils.isEmpty(dirName) || TextUtils.isEmpty(name)) {
            return createEmptyDrawable();
        }
        Context context = YSApplication.getApplication();
        InputStream is = CommonUtils.openAsset(context, TextUtils.concat(emoticonDirPrefix, dirName, "/", name, pngSuffix).toString());
        // A missing asset gives the empty drawable instead of null.
        if (is == null) {
            return createEmptyDrawable();
        }
        Bitmap bitmap = BitmapFactory.decodeStream(is);
        BitmapDrawable bmpDrawable = new BitmapDrawable(context.getResources(), bitmap);
        return bmpDrawable;
    }

    /**
     * Expects a JSON object whose keys are groups and whose values are objects mapping emoticon
     * text to a path with no prefix or suffix. Every entry goes into emoticonPathMap whatever its
     * group, but only emoji, cattle and xin entries also become list items. A missing file returns
     * quietly, and an IO or JSON error is logged while the entries added before it are kept. A
     * second call appends duplicate list entries, while map keys are overwritten.
     */
    public static void loadEmoticonData() {
        Context context = YSApplication.getApplication();
        InputStream inputStream = CommonUtils.openAsset(context, emoticonDirPrefix + emoticonJsonName);
        if (inputStream == null) return;
        try {
            StringBuilder sb = new StringBuilder();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String jsonStr;
            // readLine drops the line breaks, which the JSON parser does not need.
            while ((jsonStr = bufferedReader.readLine()) != null) {
                sb.append(jsonStr);
            }
            bufferedReader.close();
            inputStream.close();
            JSONObject result = new JSONObject(sb.toString());
            // 第一个层级的key
            Iterator<String> jsonTypes = result.keys();
            while (jsonTypes.hasNext()) {
                String type = jsonTypes.next();
                JSONObject typeInfos = result.optJSONObject(type);
                if (typeInfos != null) {
                    Iterator<String> typeKeys = typeInfos.keys();
                    // 该层级下的所有key
                    while (typeKeys.hasNext()) {
                        String key = typeKeys.next();

                        String value = typeInfos.optString(key);
                        // A non-empty value becomes a full asset path, e.g. "xin/heart" becomes
                        // stemotion/xin/heart.png, while an empty value is stored empty. Text used
                        // as a key in two groups keeps the later group's path in the map.
                        if (!TextUtils.isEmpty(value)) {
                            value = emoticonDirPrefix + value + pngSuffix;
                        }
                        emoticonPathMap.put(key, value);

                        // 添加到对应的数据源列表中
                        if (TextUtils.equals(type, "emoji")) {
                            EmoticonData entity = new EmoticonData();
                            entity.setContent(key);
                            entity.setIconUri(value);
                            emojiList.add(entity);
                        } else if (TextUtils.equals(type, "cattle")) {
                            EmoticonData entity = new EmoticonData();
                            entity.setContent(key);
                            entity.setIconUri(value);
                            cattleList.add(entity);
                        } else if (TextUtils.equals(type, "xin")) {
                            EmoticonData entity = new EmoticonData();
                            entity.setContent(key);
                            entity.setIconUri(value);
                            xinList.add(entity);
                        }
                    }
                }
            }
        } catch (IOException e) {
            LogUtils.printStackTrace(e);
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
    }


    /**
     * 为文本设置表情效果
     * 将spanned中的ImageSpan替换为EmoticonImageSpan
     *
     * @param spanned
     * @param appContext
     */
    public static void applyEmoticonSpans(Spanned spanned, Context appContext) {
        // Both sizes are in pixels: the text size comes from dp_18 and the emoticon size from
        // sp_18.
        int textSize = appContext.getResources().getDimensionPixelSize(R.dimen.dp_18);
        int emotionSize = appContext.getResources().getDimensionPixelSize(R.dimen.sp_18);

        replaceImageSpans(spanned, appContext, textSize, emotionSize);
    }


    /**
     * 按照指定的emotionSize，重新生成SpannableStringBuilder的所有表情图标
     *
     * @param ssb
     * @param appContext
     * @param textSize    传入int类型字体大小
     * @param emotionSize 传入int类型尺寸,长宽固定相同
     */
    public static void replaceImageSpans(Spanned ssb, Context appContext, int textSize, int emotionSize) {
        // Only a SpannableStringBuilder is changed, and any other Spanned is left as it is. The
        // spans are gathered into an array first, so adding and removing spans inside the loop
        // does not disturb the iteration. Each span uses ALIGN_BASELINE, which EmoticonImageSpan
        // draws centred on the line.
        if (!(ssb instanceof SpannableStringBuilder)) return;
        int length = ssb.length();
        ImageSpan[] imageSpans = ssb.getSpans(0, length, ImageSpan.class);
        for (ImageSpan span : imageSpans) {
            int spanStart = ssb.getSpanStart(span);
            int spanEnd = ssb.getSpanEnd(span);
            Drawable drawable = span.getDrawable();
            // The drawable is reused, and EmoticonImageSpan resets its bounds to a height of
            // emotionSize with the drawable's own aspect ratio.
            EmoticonImageSpan imageSpan = new EmoticonImageSpan(appContext, drawable, emotionSize, ImageSpan.ALIGN_BASELINE, textSize);
            SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) ssb;
            // The new span covers the old span's range, and that start and end must be read while
            // the old span is still attached, so it is removed only afterwards.
            spannableStringBuilder.setSpan(imageSpan, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.removeSpan(span);
        }
    }

}
