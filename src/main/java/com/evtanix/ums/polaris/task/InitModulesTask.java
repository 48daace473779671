/*
 * Task that, when run, sends a LoginEvent and then a PageEndEvent through the UmsManager
 * singleton, in that order.
 */
package com.evtanix.ums.polaris.task;

import com.evtanix.ums.polaris.UmsManager;
import com.evtanix.ums.polaris.base.BaseTask;

import event.LoginEvent;
import event.PageEndEvent;

/**
 * 分发初始化事件
 */

public class InitModulesTask extends BaseTask {


    @Override
    protected void execute() {
        UmsManager.getInstance().send(new LoginEvent());
        UmsManager.getInstance().send(new PageEndEvent());
    }
}
