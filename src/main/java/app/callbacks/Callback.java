/*
 * Each step does all its work in init, which takes no arguments and returns nothing.
 */
package app.callbacks;

/**
 * One start-up step of the SDK; CallbackGroup runs a list of them in order.
 */
public interface Callback {

    void init();
}
