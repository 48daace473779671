/*
 * Keeps process-wide lists of Action and Error handlers and runs each list as a first-wins chain.
 * The chain walks the list in insertion order and stops at the first handler that returns true.
 * Copy-on-write lists let handlers be added or removed during a walk, and that walk still sees the
 * list as it was when it began.
 */
package com.evtanix.push.core;

import com.evtanix.push.core.action.Action;
import com.evtanix.push.core.action.Error;
import com.evtanix.push.core.base.PushResponse;
import com.evtanix.push.core.base.PushResult;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PushActionRegistry {
    /**
     * Duplicates are allowed, and remove drops only the first equal entry.
     */
    private static final List<Action> actions = new CopyOnWriteArrayList<>();
    private static final List<Error> errors = new CopyOnWriteArrayList<>();
    public static void addAction(Action action) {
        actions.add(action);
    }

    public static void addError(Error error) {
        errors.add(error);
    }


    /**
     * An empty list returns false, and BasicPushProcessor then shows its default notification.
     */
    static boolean processActions(PushResponse pushResponse) {
        for (Action action : actions) {
            if (action.process(pushResponse)) {
                return true;
            }
        }
        return false;
    }

    static boolean processErrors(PushResult pushResult) {
        for (Error error : errors) {
            if (error.process(pushResult)) {
                return true;
            }
        }
        return false;
    }

    public static void removeAction(Action action) {
        actions.remove(action);
    }

    public static void removeError(Error error) {
        errors.remove(error);
    }
    
}
