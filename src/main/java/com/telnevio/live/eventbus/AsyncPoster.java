/*
 * Delivers each event on its own executor task. Every enqueue adds one pending post and submits
 * one run, and every run polls exactly one post. Because the two stay paired, posts may be
 * delivered in parallel and in any order.
 */
package com.telnevio.live.eventbus;

class AsyncPoster implements Runnable, Poster {

    private final PendingPostQueue queue;
    private final EventBusManager eventBus;

    AsyncPoster(EventBusManager eventBus) {
        this.eventBus = eventBus;
        queue = new PendingPostQueue();
    }

    @Override
    public void enqueue(Subscription subscription, Object event) {
        PendingPost pendingPost = PendingPost.obtain(subscription, event);
        queue.enqueue(pendingPost);
        eventBus.getExecutorService().execute(this);
    }

    @Override
    public void run() {
        PendingPost pendingPost = queue.poll();
        if (pendingPost == null) {
            // A run finding the queue empty means the one-post-per-run pairing was broken.
            throw new IllegalStateException("No pending post available");
        }
        eventBus.invokeSubscriber(pendingPost);
    }
}
