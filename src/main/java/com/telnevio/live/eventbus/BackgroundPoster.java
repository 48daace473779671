/*
 * Delivers events one after another on a single executor task at a time. enqueue submits a run
 * only when the queued flag is false. The run drains the queue, waiting up to a second for more
 * posts before stopping. Both enqueue and the stopping check take the same lock, so a post added
 * while the worker is finishing still gets delivered.
 */
package com.telnevio.live.eventbus;

import java.util.logging.Level;

final class BackgroundPoster implements Runnable, Poster {

    private final PendingPostQueue queue;
    private final EventBusManager eventBus;

    private volatile boolean queued;

    BackgroundPoster(EventBusManager eventBus) {
        this.eventBus = eventBus;
        queue = new PendingPostQueue();
    }

    @Override
    public void enqueue(Subscription subscription, Object event) {
        PendingPost pendingPost = PendingPost.obtain(subscription, event);
        synchronized (this) {
            queue.enqueue(pendingPost);
            if (!queued) {
                queued = true;
                eventBus.getExecutorService().execute(this);
            }
        }
    }

    @Override
    public void run() {
        try {
            try {
                while (true) {
                    // A wait of up to 1000 ms lets a burst of posts reuse the same worker instead
                    // of starting a new task.
                    PendingPost pendingPost = queue.poll(1000);
                    if (pendingPost == null) {
                        synchronized (this) {
                            // Check again, this time in synchronized
                            pendingPost = queue.poll();
                            if (pendingPost == null) {
                                queued = false;
                                return;
                            }
                        }
                    }
                    eventBus.invokeSubscriber(pendingPost);
                }
            } catch (InterruptedException e) {
                eventBus.getLogger().log(Level.WARNING, Thread.currentThread().getName() + " was interruppted", e);
            }
        } finally {
            // The flag is cleared on interruption or when a subscriber throws, so the next enqueue
            // can start a worker.
            queued = false;
        }
    }

}
