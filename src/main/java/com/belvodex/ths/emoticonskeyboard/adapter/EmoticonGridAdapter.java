/*
 * Object-typed EmoticonsAdapter for one emoticon page grid. It adds nothing to the parent and only
 * passes its constructor arguments through.
 */
package com.belvodex.ths.emoticonskeyboard.adapter;

import android.content.Context;

import com.belvodex.ths.emoticonskeyboard.data.EmoticonPageEntity;

import listener.ItemClickListener;

/**
 * 表情页网格的数据源。EmoticonKeyboardHelper 通过反射取第一个公开构造方法创建它，所以只保留这一个。
 */
public class EmoticonGridAdapter extends EmoticonsAdapter<Object> {

    public EmoticonGridAdapter(Context context, EmoticonPageEntity pageEntity, ItemClickListener onEmoticonClickListener) {
        super(context, pageEntity, onEmoticonClickListener);
    }
}
