/*
 * Lets a login page receive a LoginPageChangeParam; LoginPage implements it.
 */
package com.belvodex.ths.core.ui.login;

public interface PreParamReceiver {
    void setPreParam(LoginPageChangeParam data);
}
