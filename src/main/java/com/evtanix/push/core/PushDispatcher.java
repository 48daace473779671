/*
 * Singleton that sends lifecycle calls to the current list of PushStack instances. start stores
 * the stacks and the processor and then starts each stack. pause, resume, stop, destroy and both
 * register overloads apply the same call to every stack through execute, which does nothing until
 * start has supplied a non-empty list.
 */
package com.evtanix.push.core;

import androidx.core.util.Consumer;

import com.evtanix.push.core.base.PushStack;
import com.evtanix.push.core.utils.Log4Lib;

import java.util.List;

public class PushDispatcher {
    private static final PushDispatcher ourInstance = new PushDispatcher();

    public static PushDispatcher getInstance() {
        return ourInstance;
    }

    /**
     * Each start replaces this list wholesale and does not call stop on the earlier stacks.
     */
    private List<PushStack> stacks;
    private PushProcessor processor;

    public String description() {
        // Builds one line per stack, each followed by a newline.
        StringBuilder stringBuffer = new StringBuilder();
        for (PushStack item : this.stacks) {
            stringBuffer.append(item.description());
            stringBuffer.append("\n");
        }
        return stringBuffer.toString();
    }

    public void destroy() {
        execute((item) -> item.destroy());
    }

    /**
     * A null or empty list means no call is made; otherwise the stacks are visited in list order.
     */
    public void execute(Consumer<PushStack> dispatch) {
        if (null != stacks && stacks.size() > 0) {
            for (PushStack item : stacks) {
                dispatch.accept(item);
            }
        }
    }

    /**
     * Before start this logs a warning and still returns null.
     */
    public PushProcessor getPushProcessor() {
        if (processor == null) {
            Log4Lib.w("pushProcessor is null");
        }
        return processor;
    }

    public void pause() {
        execute((item) -> item.pause());
    }

    public void register(String token) {
        execute((item) -> item.register(token));
    }

    public void register(String token, String deviceid, String flag) {
        execute((item) -> item.register(token,deviceid,flag));
    }

    public void resume() {
        execute((item) -> item.resume());
    }

    public void start(List<PushStack> stacks, PushProcessor processor) {
        this.stacks = stacks;
        this.processor = processor;
        execute((item) -> item.start());
    }

    public void stop() {
        execute((item) -> item.stop());
    }

}
