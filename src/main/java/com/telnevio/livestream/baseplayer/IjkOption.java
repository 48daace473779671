/*
 * Immutable holder of one ijk option; the constructor chosen fixes valueType, and a reader checks
 * getValueType before it takes getLongValue or getStringValue.
 */
package com.telnevio.livestream.baseplayer;

/**
 * One ijk player option set by the host on top of the player's defaults: its category (1 format,
 * 2 codec, 4 player), its name and a long (valueType 0) or string (valueType 1) value.
 */
public class IjkOption {

    private final int category;
    private final String name;
    private final int valueType;
    private final long longValue;
    private final String stringValue;

    public IjkOption(int category, String name, long value) {
        this.category = category;
        this.name = name;
        // Long form: the string slot stays null.
        this.valueType = 0;
        this.longValue = value;
        this.stringValue = null;
    }

    public IjkOption(int category, String name, String value) {
        this.category = category;
        this.name = name;
        // String form: the long slot stays 0, so a 0 from getLongValue carries no meaning here.
        this.valueType = 1;
        this.longValue = 0;
        this.stringValue = value;
    }

    public int getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public int getValueType() {
        return valueType;
    }

    public long getLongValue() {
        return longValue;
    }

    public String getStringValue() {
        return stringValue;
    }
}
