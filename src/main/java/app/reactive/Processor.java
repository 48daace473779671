/*
 * Combines Subscriber of T and Publisher of R into one type.
 */
package app.reactive;

public interface Processor<T, R> extends Subscriber<T>, Publisher<R> {
}
