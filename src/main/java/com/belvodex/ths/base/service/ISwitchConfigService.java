/*
 * Each added callback stays registered until it is removed; the three queries return plain
 * booleans, so a caller cannot tell a default from a value the server sent.
 */
package com.belvodex.ths.base.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import app.callback.SwitchConfigCallback;

/**
 * The client switches of the search metadata, and listeners told when they arrive.
 */
public interface ISwitchConfigService extends IProvider {
    void addConfigCallback(SwitchConfigCallback callback);

    void removeConfigCallback(SwitchConfigCallback callback);

    boolean isShowHomeHotListIcon();

    boolean isSearchHotEnabled();

    boolean isSearchFindEnabled();
}
