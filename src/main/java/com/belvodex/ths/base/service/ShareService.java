/*
 * Empty ARouter implementation of IShareService at "/service/share"; its init does nothing.
 */
package com.belvodex.ths.base.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/service/share")
public class ShareService implements IShareService {

    @Override
    public void init(Context context) {
    }
}
