/*
 * Task that, when run, sends one ShareEvent through the UmsManager singleton.
 */
package com.evtanix.ums.polaris.task;

import com.evtanix.ums.polaris.UmsManager;
import com.evtanix.ums.polaris.base.BaseTask;

import event.ShareEvent;

public class RegisterExtraTask extends BaseTask {

    @Override
    protected void execute() {
        UmsManager.getInstance().send(new ShareEvent());
    }
}
