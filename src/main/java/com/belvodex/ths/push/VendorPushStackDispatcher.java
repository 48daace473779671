/*
 * Chooses the push channel the library uses by returning a list with exactly one stack: HwStack on
 * EMUI, MiStack on MIUI, HxStack on any other ROM. EMUI is checked first, so a device reported as
 * both gets HwStack.
 */
package com.belvodex.ths.push;

import com.evtanix.push.core.StackDispatcher;
import com.evtanix.push.core.base.PushStack;
import com.evtanix.push.core.utils.RomUtils;
import com.evtanix.push.hw.HwStack;
import com.evtanix.push.mi.MiStack;
import com.evtanix.push.own.HxStack;

import java.util.ArrayList;
import java.util.List;

public class VendorPushStackDispatcher extends StackDispatcher {

    public void addStack(ArrayList<PushStack> stacks, PushStack stack) {
        stacks.add(stack);
    }

    @Override
    public List<PushStack> createStack() {
        ArrayList<PushStack> stacks = new ArrayList<>();
        if (RomUtils.isEmui()) {
            stacks.add(new HwStack());
        } else if (RomUtils.isMiui()) {
            stacks.add(new MiStack());
        } else {
            stacks.add(new HxStack());
        }
        return stacks;
    }
}
