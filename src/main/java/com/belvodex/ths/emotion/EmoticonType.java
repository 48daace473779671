/*
 * Action type codes passed as actionType to ItemClickListener.onItemClick.
 */
package com.belvodex.ths.emotion;

public class EmoticonType {
    /**
     * 点击监听回调中的动作类型
     */
    public static int TYPE_ITEM = 1;
    public static int TYPE_DELETE = 2;
}
