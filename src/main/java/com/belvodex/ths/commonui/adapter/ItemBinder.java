/*
 * Callback that fills one item's view binding from its data and position.
 */
package com.belvodex.ths.commonui.adapter;


public interface ItemBinder<T, VB> {
    void bindItem(VB viewBinding, T data, int index);
}
