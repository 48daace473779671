/*
 * Keeps one static list of push responses for the whole process. addMessage skips a response
 * already equal to one in the list. getMessage passes each entry to a callback in insertion order,
 * and removeMessage drops the first equal entry. PushMessage does not override equals, so for it
 * both the duplicate check and removal compare identity.
 */
package com.evtanix.push.core.toolbox;

import com.evtanix.push.core.base.PushResponse;

import java.util.ArrayList;

public class PushMessageCache {

    static ArrayList<PushResponse> lastMessage = new ArrayList<>();

    public static void addMessage(PushResponse response) {
        if (!lastMessage.contains(response)) {
            lastMessage.add(response);
        }
    }

    /**
     * The callback must not add or remove entries while this loop runs, because ArrayList's
     * iterator then throws ConcurrentModificationException.
     */
    public static void getMessage(MessageProcess process) {
        for (PushResponse response : lastMessage) {
            process.process(response);
        }
    }

    public static void removeMessage(PushResponse response) {
        lastMessage.remove(response);
    }

    public interface MessageProcess<T extends PushResponse> {
        void process(T response);
    }
}
