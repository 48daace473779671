/*
 * Marker ARouter provider for sharing; it adds nothing beyond IProvider's init.
 */
package com.belvodex.ths.base.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IShareService extends IProvider {
}
