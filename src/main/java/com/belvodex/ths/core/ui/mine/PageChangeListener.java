/*
 * Callback for a login page change, with its parameters, or a reset.
 */
package com.belvodex.ths.core.ui.mine;

import com.belvodex.ths.core.ui.login.LoginPageChangeParam;

public interface PageChangeListener {

    void onPageChanged(LoginPageChangeParam param);

    void onPageReset();
}
