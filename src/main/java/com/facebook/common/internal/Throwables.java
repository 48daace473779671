/*
 * Static helpers for walking a throwable's cause chain, turning its stack trace into a string, and
 * rethrowing it as is when it matches a given type. The propagate family is built from
 * propagateIfInstanceOf, which throws only on a type match and otherwise returns.
 */
package com.facebook.common.internal;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

public final class Throwables {
    private Throwables() {
    }

    /**
     * For A caused by B caused by C this returns the unmodifiable list [A, B, C], starting from
     * the given throwable.
     */
    public static List<Throwable> getCausalChain(Throwable th) {
        Preconditions.checkNotNull(th);
        ArrayList arrayList = new ArrayList(4);
        while (th != null) {
            arrayList.add(th);
            th = th.getCause();
        }
        return Collections.unmodifiableList(arrayList);
    }

    /**
     * Follows getCause until it reaches null; a throwable with no cause is returned itself.
     */
    public static Throwable getRootCause(Throwable th) {
        while (true) {
            Throwable cause = th.getCause();
            if (cause == null) {
                return th;
            }
            th = cause;
        }
    }

    public static String getStackTraceAsString(Throwable th) {
        StringWriter stringWriter = new StringWriter();
        th.printStackTrace(new PrintWriter(stringWriter));
        return stringWriter.toString();
    }

    /**
     * Errors and RuntimeExceptions are rethrown unchanged and anything else is wrapped. The return
     * type lets callers write "throw propagate(e)" so the compiler sees the branch end.
     */
    public static RuntimeException propagate(Throwable th) {
        propagateIfPossible(Preconditions.checkNotNull(th));
        throw new RuntimeException(th);
    }

    public static <X extends Throwable> void propagateIfInstanceOf(
            @Nullable Throwable th,
            Class<X> cls) throws X {
        // A null throwable or a type mismatch returns without doing anything.
        if (th != null && cls.isInstance(th)) {
            throw cls.cast(th);
        }
    }

    /**
     * Rethrows only unchecked throwables and leaves checked ones for the caller to handle.
     */
    public static void propagateIfPossible(@Nullable Throwable th) {
        propagateIfInstanceOf(th, Error.class);
        propagateIfInstanceOf(th, RuntimeException.class);
    }

    public static <X extends Throwable> void propagateIfInstanceOfOrPossible(
            @Nullable Throwable th,
            Class<X> cls) throws X {
        propagateIfInstanceOf(th, cls);
        propagateIfPossible(th);
    }

    public static <X1 extends Throwable, X2 extends Throwable> void
    propagateIfEither(@Nullable Throwable th, Class<X1> cls, Class<X2> cls2) throws X1, X2 {
        // Only cls2 is checked for null here; a null cls fails later inside cls.isInstance if th
        // is not null.
        Preconditions.checkNotNull(cls2);
        propagateIfInstanceOf(th, cls);
        propagateIfInstanceOfOrPossible(th, cls2);
    }
}
