/*
 * Callbacks from the news title bar tabs and refresh.
 */
package com.belvodex.ths.core.ui.news.titlebar;

public interface NewsTitleBarListener {

    void onTagAllSelected();

    void onTagImportantSelected();

    void onTitleBarRefresh();
}
