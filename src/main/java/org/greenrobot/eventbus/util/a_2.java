/*
 * Runs c_2 tasks on an Executor and turns any Exception a task throws into a failure event object
 * handed to an EventBus. A b_2 builder gathers the executor, bus and failure event class, fills
 * defaults for any left unset, and builds an a_2 tied to an optional scope object. The failure
 * event class is resolved to its Throwable constructor when a_2 is built, and that constructor is
 * called on the worker thread each time a task fails.
 */
package org.greenrobot.eventbus.util;

import android.app.Activity;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Constructor;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Executes tasks asynchronously using a thread pool. Thrown exceptions are propagated by posting failure
 * events of a configurable class.
 */
public class a_2 {
    /**
     * Like Runnable but allowed to throw checked exceptions, which f turns into failure events.
     */
    public interface c_2 {
        void run() throws Exception;
    }

    /**
     * Shortcut for a builder with all defaults and a null scope.
     */
    public static a_2 e() {
        return new b_2().a();
    }

    public static b_2 d() {
        return new b_2();
    }

    public static class b_2 {
        private Executor a;
        private EventBus c;
        private Class<?> b;

        private b_2() {
        }

        public a_2 a() {
            return c(null);
        }

        /**
         * The scope is the Activity's class, not the Activity instance.
         */
        public a_2 b(Activity activity) {
            return c(activity.getClass());
        }

        /**
         * Defaults are stored back into the builder's fields, so every a_2 built from one builder
         * shares the same cached thread pool and bus.
         */
        public a_2 c(Object executionContext) {
            if (c == null) {
                c = EventBus.getDefault();
            }
            if (a == null) {
                a = Executors.newCachedThreadPool();
            }
            if (b == null) {
                b = ThrowableFailureEvent.class;
            }
            return new a_2(a, c, b, executionContext);
        }

        public b_2 d(EventBus eventBus) {
            this.c = eventBus;
            return this;
        }

        public b_2 e(Class<?> failureEventType) {
            this.b = failureEventType;
            return this;
        }

        public b_2 f(Executor threadPool) {
            this.a = threadPool;
            return this;
        }
    }

    private final Executor a;
    private final EventBus c;
    private final Constructor<?> b;
    private final Object d;

    private a_2(Executor executor, EventBus eventBus, Class<?> failureEventType, Object scope) {
        this.a = executor;
        this.c = eventBus;
        this.d = scope;
        try {
            // A class without a public constructor taking one Throwable fails here, when the a_2
            // is built, not later when a task fails.
            b = failureEventType.getConstructor(Throwable.class);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Failure event class must have a constructor with one parameter of type Throwable", e);
        }
    }

    public void f(final c_2 runnable) {
        a.execute(new Runnable() {
            @Override
            public void run() {
                // Only Exception is caught; an Error thrown by the task goes to the executor
                // without producing an event.
                try {
                    runnable.run();
                } catch (Exception e) {
                    Object event;
                    try {
                        event = b.newInstance(e);
                    } catch (Exception e1) {
                        String tag = EventBus.TAG;
                        // If the event cannot be created, this RuntimeException, wrapping the
                        // construction error, is thrown on the worker thread and no event is sent.
                        throw new RuntimeException("Could not create failure event", e1);
                    }
                    // Events that implement HasExecutionScope receive the scope given at build
                    // time, which is null when built through a() or e().
                    if (event instanceof HasExecutionScope) {
                        ((HasExecutionScope) event).setExecutionScope(d);
                    }
                    c.o(event);
                }
            }
        });
    }
}
