/*
 * Receives a changed switch configuration bean through one callback method.
 */
package app.callback;

import com.belvodex.ths.base.bean.SwitchConfigBean;

/**
 * switch 变更 回调
 */
public interface SwitchConfigCallback {

    void onSwitchConfig(SwitchConfigBean configBean);
}
