/*
 * Implemented by pages that supply a TitleBarStruct for their bar and, if they choose, their own
 * back-button handler.
 */
package com.belvodex.ths.commonui.titlebar;

import android.view.View;

/**
 * A page that describes its title bar; null for none.
 */
public interface TitleBarStructProvider {
    TitleBarStruct getTitleBarStruct();

    /** What the back button does; null to close the page. */
    View.OnClickListener getBackListener();
}
