/*
 * Lets a subscriber request n more values or cancel.
 */
package app.reactive;

public interface Subscription {
    
    void request(long n);
    
    void cancel();
}
