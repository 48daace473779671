/*
 * An unchecked exception for event bus errors, with constructors taking a message, a cause, or
 * both, passed unchanged to RuntimeException.
 */
package com.telnevio.live.eventbus;

public class EventBusException extends RuntimeException {
    private static final long serialVersionUID = -2912559384646531479L;

    public EventBusException(String message) {
        super(message);
    }

    public EventBusException(Throwable cause) {
        super(cause);
    }

    public EventBusException(String message, Throwable cause) {
        super(message, cause);
    }

}
