/*
 * Logs every push response the library hands to this action and returns false for each.
 */
package com.belvodex.ths.push;

import com.evtanix.push.core.action.Action;
import com.evtanix.push.core.base.PushResponse;
import com.belvodex.ths.base.utils.LogUtils;

public class PushResponseLogger implements Action {
    @Override
    public boolean process(PushResponse pushResponse) {
        LogUtils.printError("demo receive response,%s", pushResponse.toString());
        return false;
    }
}
