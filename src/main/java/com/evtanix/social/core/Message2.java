/*
 * Plain bean of two strings, type and target, both null until set. ShareBuilder extends it and,
 * through setAction, sets both to the same value.
 */
package com.evtanix.social.core;

/**
 * A request to a social platform: its target names the handler that takes it (the types in
 * HandlerChain.getSupportedTypes), its type says what kind of content it carries.
 */
public class Message2 {
    private String type;
    private String target;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
