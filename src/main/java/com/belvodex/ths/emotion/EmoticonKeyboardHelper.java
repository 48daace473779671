/*
 * Static helpers for the emoticon keyboard and for showing text that contains emoticons. To
 * display text, the content goes through EmoticonSpanFilter.replaceEmoticons at the TextView's
 * font height. On the keyboard side, each page set gets a view factory that builds an
 * EmoticonPageView with an EmoticonGridAdapter, and its EmoticonItemBinder sends cell clicks to an
 * ItemClickListener. The listener made by createEditTextClickListener turns those clicks into
 * edits of an EditText. EmoticonMap.loadEmoticonData must fill EmoticonMap's lists before the page
 * sets are built, or the lists handed to them are still empty at that point.
 */
package com.belvodex.ths.emotion;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belvodex.ths.base.utils.LogUtils;
import com.belvodex.ths.emoticonskeyboard.adapter.EmoticonGridAdapter;
import com.belvodex.ths.emoticonskeyboard.adapter.PageSetAdapter;
import com.belvodex.ths.emoticonskeyboard.data.EmoticonData;
import com.belvodex.ths.emoticonskeyboard.data.EmoticonPageEntity;
import com.belvodex.ths.emoticonskeyboard.data.EmoticonPageSetEntity;
import com.belvodex.ths.emoticonskeyboard.utils.EmoticonSizeUtils;
import com.belvodex.ths.emoticonskeyboard.widgets.EmoticonPageView;
import com.belvodex.ths.emoticonskeyboard.widgets.EmoticonsEditText;
import com.belvodex.ths.emotion.filter.EmoticonSpanFilter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import listener.EmoticonBinder;
import listener.EmoticonViewFactory;
import listener.ItemClickListener;

/**
 * 表情键盘相关工具方法
 */
public class EmoticonKeyboardHelper {

/**
 * Sends a synthetic DEL key-down so the deletion follows the EditText's normal backspace handling
 * instead of cutting characters from the text directly.
 */
public static void deleteLastChar(EditText editText) {
    editText.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
}

/**
 * Matches an img tag whose class is snsface, followed later by a title holding one bracketed word
 * of word characters. Group 1 captures that title with its brackets, and class has to come before
 * title.
 */
public static Pattern snsFacePattern = Pattern.compile("<img[^>]*\\s*class=\"snsface\"\\s*title=\"(\\[\\w*\\])\"[^>]*>");

/**
 * Replaces each matched tag with its captured title, e.g. <img class="snsface" title="[smile]"/>
 * becomes [smile]. This pattern always has one group, and the title holds only brackets and word
 * characters, so no $ or backslash reaches appendReplacement. Input with no match comes back as
 * the same text.
 */
public static String replaceSnsFaces(CharSequence rawStr) {
    Matcher matcher = snsFacePattern.matcher(rawStr);
    StringBuffer sb = new StringBuffer();
    while (matcher.find()) {
        if (matcher.groupCount() == 1) {
            matcher.appendReplacement(sb, matcher.group(1));
        }
    }
    matcher.appendTail(sb);
    return sb.toString();
}

/**
 * 缓存的表情图标分页数据源，不为null时直接返回
 */
public static PageSetAdapter cachedPageSetAdapter;

/**
 * 显示表情
 *
 * @param tv_content    显示文本的TextView
 * @param preSpanned    拼接在前面的文本，可为null
 * @param content       需要处理的字符串
 * @param emotionSize   表情尺寸（未使用）
 * @param appendLength  从开头起加粗显示的长度
 */
public static void setPrefixedTextWithEmoticons(final TextView tv_content, Spanned preSpanned, CharSequence content, int emotionSize, final int appendLength) {
    // Empty or null content returns at once and leaves the TextView's old text in place.
    // appendLength must lie between 0 and the length of content, or setSpan throws. The bold span
    // is set on ssb before ssb goes to replaceEmoticons, and when preSpanned is given it is copied
    // in front of the result.
    if (TextUtils.isEmpty(content)) return;
    SpannableStringBuilder ssb = new SpannableStringBuilder(content);
    ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, appendLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    Spannable spannable = EmoticonSpanFilter.replaceEmoticons(tv_content.getContext(), ssb, content, EmoticonSizeUtils.getFontHeight(tv_content), null);
    if (preSpanned == null) {
        tv_content.setText(spannable);
    } else {
        SpannableStringBuilder textBuilder = new SpannableStringBuilder(preSpanned);
        textBuilder.append(spannable);
        tv_content.setText(textBuilder);
    }
}

/**
 * 显示表情
 *
 * @param tv_content
 * @param content
 * @param emotionSize
 */
public static void setTextWithEmoticons(final TextView tv_content, CharSequence content, int emotionSize) {
    // Same as setPrefixedTextWithEmoticons but with no bold or prefix. The emoticon size comes
    // from the TextView's font height, not from emotionSize.
    if (TextUtils.isEmpty(content)) return;
    SpannableStringBuilder ssb = new SpannableStringBuilder(content);
    Spannable spannable = EmoticonSpanFilter.replaceEmoticons(tv_content.getContext(), ssb, content, EmoticonSizeUtils.getFontHeight(tv_content), null);
    tv_content.setText(spannable);
}

/**
 * 创建表情点击监听：删除按钮删除一个字符，表情则在光标处插入对应文本
 *
 * @param editText
 */
public static ItemClickListener createEditTextClickListener(final EditText editText) {
    return new ItemClickListener() {
        @Override
        public void onItemClick(Object obj, int actionType, boolean isDelBtn, View view) {
            if (isDelBtn) {
                deleteLastChar(editText);
            } else {
                if (obj == null) return;
                // Only TYPE_ITEM clicks on an EmoticonData with non-empty content change the text.
                // Other objects and action types are ignored.
                if (actionType == EmoticonType.TYPE_ITEM) {
                    String text = null;
                    if (obj instanceof EmoticonData) {
                        EmoticonData entity = ((EmoticonData) obj);
                        text = entity.getContent();
                    }
                    if (TextUtils.isEmpty(text)) return;
                    // The text is inserted at the start of the selection, so when a range is
                    // selected the emoticon text goes in front of it and does not replace it.
                    int index = editText.getSelectionStart();
                    Editable editable = editText.getText();
                    // 在光标处追加表情对应的字符串
                    editable.insert(index, text);
                }
            }
        }
    };
}

/**
 * Adds the emoji page set: pages of 3 rows by 8 columns over EmoticonMap.emojiList, with the
 * delete button in the last cell and emojiIconUri as the navigation icon. The cattle, default and
 * xin methods below repeat this shape, and only the list and the icon change.
 */
public static void addEmojiPages(final PageSetAdapter pageSetAdapter, final Context context, final ItemClickListener emoticonClickListener) {
    pageSetAdapter.addPageSetEntity(new EmoticonPageSetEntity.Builder<>()
            .setRowCount(3)
            .setColumnCount(8)
            .setEmoticonList(EmoticonMap.emojiList)
            .setViewFactory(new EmoticonViewFactory<EmoticonPageEntity>() {
                @Override
                public View createView(ViewGroup parent, int position, EmoticonPageEntity o) {
                    // The page view is built once per page entity and stored on it, so later calls
                    // return the same view. It is stored before the adapter is made, so if adapter
                    // setup throws, the error is logged and an empty page view is still returned.
                    if (o.getRootView() == null) {
                        EmoticonPageView newView = new EmoticonPageView(parent.getContext());
                        newView.setNumColumns(o.getNumColumns());
                        o.setRootView(newView);
                        try {
                            EmoticonGridAdapter gridAdapter = new EmoticonGridAdapter(parent.getContext(), o, emoticonClickListener);
                            gridAdapter.setItemHeightRatio(1.8d);
                            // Cells are bound by an EmoticonItemBinder of type TYPE_ITEM, so their
                            // clicks reach emoticonClickListener with that action type.
                            gridAdapter.setEmoticonBinder(createItemDisplayListener(emoticonClickListener));
                            newView.getEmoticonsGridView().setAdapter(gridAdapter);
                        } catch (Exception e) {
                            LogUtils.printStackTrace(e);
                        }
                    }
                    return o.getRootView();
                }
            })
            .setDelBtnStatus(EmoticonPageEntity.DelBtnStatus.LAST)
            .setIconUri(EmoticonMap.emojiIconUri)
            .build());
}

/**
 * Same as addEmojiPages, but over cattleList with cattleIconUri.
 */
public static void addCattlePages(final PageSetAdapter pageSetAdapter, final Context context, final ItemClickListener emoticonClickListener) {
pageSetAdapter.addPageSetEntity(new EmoticonPageSetEntity.Builder<>()
        .setRowCount(3)
        .setColumnCount(8)
        .setEmoticonList(EmoticonMap.cattleList)
        .setViewFactory(new EmoticonViewFactory<EmoticonPageEntity>() {
            @Override
            public View createView(ViewGroup parent, int position, EmoticonPageEntity o) {
                if (o.getRootView() == null) {
                    EmoticonPageView newView = new EmoticonPageView(parent.getContext());
                    newView.setNumColumns(o.getNumColumns());
                    o.setRootView(newView);
                    try {
                        EmoticonGridAdapter gridAdapter = new EmoticonGridAdapter(parent.getContext(), o, emoticonClickListener);
                        gridAdapter.setItemHeightRatio(1.8d);
                        gridAdapter.setEmoticonBinder(createItemDisplayListener(emoticonClickListener));
                        newView.getEmoticonsGridView().setAdapter(gridAdapter);
                    } catch (Exception e) {
                        LogUtils.printStackTrace(e);
                    }
                }
                return o.getRootView();
            }
        })
        .setDelBtnStatus(EmoticonPageEntity.DelBtnStatus.LAST)
        .setIconUri(EmoticonMap.cattleIconUri)
        .build());
}

/**
 * Same as addEmojiPages, but over defaultList with defaultIconUri. getPageSetAdapter does not add
 * this set.
 */
public static void addDefaultPages(final PageSetAdapter pageSetAdapter, final Context context, final ItemClickListener emoticonClickListener) {
    pageSetAdapter.addPageSetEntity(new EmoticonPageSetEntity.Builder<>()
            .setRowCount(3)
            .setColumnCount(8)
            .setEmoticonList(EmoticonMap.defaultList)
            .setViewFactory(new EmoticonViewFactory<EmoticonPageEntity>() {
                @Override
                public View createView(ViewGroup parent, int position, EmoticonPageEntity o) {
                    if (o.getRootView() == null) {
                        EmoticonPageView newView = new EmoticonPageView(parent.getContext());
                        newView.setNumColumns(o.getNumColumns());
                        o.setRootView(newView);
                        try {
                            EmoticonGridAdapter gridAdapter = new EmoticonGridAdapter(parent.getContext(), o, emoticonClickListener);
                            gridAdapter.setItemHeightRatio(1.8d);
                            gridAdapter.setEmoticonBinder(createItemDisplayListener(emoticonClickListener));
                            newView.getEmoticonsGridView().setAdapter(gridAdapter);
                        } catch (Exception e) {
                            LogUtils.printStackTrace(e);
                        }
                    }
                    return o.getRootView();
                }
            })
            .setDelBtnStatus(EmoticonPageEntity.DelBtnStatus.LAST)
            .setIconUri(EmoticonMap.defaultIconUri)
            .build());
}

/**
 * Same as addEmojiPages, but over xinList with xinIconUri.
 */
public static void addXinPages(final PageSetAdapter pageSetAdapter, final Context context, final ItemClickListener emoticonClickListener) {
    pageSetAdapter.addPageSetEntity(new EmoticonPageSetEntity.Builder<>()
            .setRowCount(3)
            .setColumnCount(8)
            .setEmoticonList(EmoticonMap.xinList)
            .setViewFactory(new EmoticonViewFactory<EmoticonPageEntity>() {
                @Override
                public View createView(ViewGroup parent, int position, EmoticonPageEntity o) {
                    if (o.getRootView() == null) {
                        EmoticonPageView newView = new EmoticonPageView(parent.getContext());
                        newView.setNumColumns(o.getNumColumns());
                        o.setRootView(newView);
                        try {
                            EmoticonGridAdapter gridAdapter = new EmoticonGridAdapter(parent.getContext(), o, emoticonClickListener);
                            gridAdapter.setItemHeightRatio(1.8d);
                            gridAdapter.setEmoticonBinder(createItemDisplayListener(emoticonClickListener));
                            newView.getEmoticonsGridView().setAdapter(gridAdapter);
                        } catch (Exception e) {
                            LogUtils.printStackTrace(e);
                        }
                    }
                    return o.getRootView();
                }
            })
            .setDelBtnStatus(EmoticonPageEntity.DelBtnStatus.LAST)
            .setIconUri(EmoticonMap.xinIconUri)
            .build());
}

/**
 * 创建包含emoji、牛、xin表情页的pageSetAdapter数据源
 *
 * @param context              上下文
 * @param emoticonClickListener 表情点击监听
 * @return
 */
public static PageSetAdapter getPageSetAdapter(Context context, ItemClickListener emoticonClickListener) {
    // Once cachedPageSetAdapter is set, it is returned as it is and both arguments are ignored, so
    // a different click listener has no effect. Otherwise a new adapter gets the emoji, cattle and
    // xin sets, added in that order.
    if (cachedPageSetAdapter != null) {
        return cachedPageSetAdapter;
    }
    PageSetAdapter pageSetAdapter = new PageSetAdapter();
    addEmojiPages(pageSetAdapter, context, emoticonClickListener);
    addCattlePages(pageSetAdapter, context, emoticonClickListener);
    addXinPages(pageSetAdapter, context, emoticonClickListener);

    return pageSetAdapter;
}

/**
 * 将编辑框设为表情过滤模式
 *
 * @param etContent 可输入文本框
 */
public static void addEmoticonFilter(EmoticonsEditText etContent) {
    etContent.addEmoticonFilter(new EmoticonSpanFilter());
}

/**
 * Calls the entry at the given index in getConstructors, which lists only public constructors,
 * with obj as its arguments. A bad index throws ArrayIndexOutOfBoundsException, mismatched
 * arguments throw IllegalArgumentException, and an exception inside the constructor arrives
 * wrapped in InvocationTargetException.
 */
public static Object newInstanceByIndex(Class clazz, int index, Object... obj) throws Exception {
    return clazz.getConstructors()[index].newInstance(obj);
}

public static Object newInstance2(Class clazz, Object... obj) throws Exception {
    return newInstanceByIndex(clazz, 0, obj);
}

/**
 * No binder is passed, so setEmoticonBinder is never called on the adapters this factory makes.
 */
public static EmoticonViewFactory<EmoticonPageEntity> createPageFactory(final Class clazz, ItemClickListener onEmoticonClickListener) {
    return createConfiguredPageFactory(clazz, onEmoticonClickListener, null);
}

/**
 * Builds plain EmoticonGridAdapter pages with no click listener, so cell behaviour comes only from
 * the given binder.
 */
public static EmoticonViewFactory<EmoticonPageEntity> createDefaultPageFactory(final EmoticonBinder<Object> emoticonDisplayListener) {
    return createConfiguredPageFactory(EmoticonGridAdapter.class, null, emoticonDisplayListener);
}

/**
 * clazz is built by reflection with (Context, EmoticonPageEntity, ItemClickListener), so its first
 * public constructor must accept those arguments and the result must be an EmoticonGridAdapter.
 * Any failure is logged, and the page stays an empty EmoticonPageView. Unlike the add…Pages
 * factories, this one sets no item height ratio.
 */
public static EmoticonViewFactory<EmoticonPageEntity> createConfiguredPageFactory(final Class clazz, final ItemClickListener emoticonClickListener, final EmoticonBinder<Object> emoticonBinder) {
    return new EmoticonViewFactory<EmoticonPageEntity>() {
        @Override
        public View createView(ViewGroup parent, int position, EmoticonPageEntity o) {
            if (o.getRootView() == null) {
                EmoticonPageView newView = new EmoticonPageView(parent.getContext());
                newView.setNumColumns(o.getNumColumns());
                o.setRootView(newView);
                try {
                    EmoticonGridAdapter gridAdapter = (EmoticonGridAdapter) newInstance2(clazz, parent.getContext(), o, emoticonClickListener);
                    if (emoticonBinder != null) {
                        gridAdapter.setEmoticonBinder(emoticonBinder);
                    }
                    newView.getEmoticonsGridView().setAdapter(gridAdapter);
                } catch (Exception e) {
                    LogUtils.printStackTrace(e);
                }
            }
            return o.getRootView();
        }
    };
}

/**
 * Binder for ordinary emoticon cells. Its clicks carry TYPE_ITEM, which
 * createEditTextClickListener requires before it inserts text.
 */
public static EmoticonBinder<Object> createItemDisplayListener(final ItemClickListener emoticonClickListener) {
    return createItemBinder(emoticonClickListener, EmoticonType.TYPE_ITEM);
}

/**
 * type becomes the actionType passed to onItemClick for every cell this binder binds.
 */
public static EmoticonBinder<Object> createItemBinder(final ItemClickListener onEmoticonClickListener, final int type) {
    return new EmoticonItemBinder(onEmoticonClickListener, type);
}
}
