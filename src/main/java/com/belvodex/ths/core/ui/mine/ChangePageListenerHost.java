/*
 * Lets a host accept a PageChangeListener through a single setter.
 */
package com.belvodex.ths.core.ui.mine;

public interface ChangePageListenerHost {
    void setChangePageListener(PageChangeListener listener);
}
