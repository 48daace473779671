/*
 * Receives a subscription, then values, then an error or completion.
 */
package app.reactive;

public interface Subscriber<T> {

    void onSubscribe(Subscription subscription);

    void onNext(T t);

    void onError(Throwable t);

    void onComplete();
}
