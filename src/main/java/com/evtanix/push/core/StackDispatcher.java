/*
 * Subclasses supply the list of push channels to create, and createStack returns it.
 */
package com.evtanix.push.core;

import com.evtanix.push.core.base.PushStack;

import java.util.List;

/**
 * Chooses the push stacks that start() runs.
 */
public abstract class StackDispatcher {
    public abstract List<PushStack> createStack();
}
