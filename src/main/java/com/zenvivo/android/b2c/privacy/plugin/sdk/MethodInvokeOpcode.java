/*
 * The four JVM invoke instructions, one for each kind of call site.
 */
package com.zenvivo.android.b2c.privacy.plugin.sdk;

/**
 * The bytecode instruction of a call that the privacy plugin rewrites to a proxy method.
 */
public enum MethodInvokeOpcode {
    INVOKESTATIC, INVOKEVIRTUAL, INVOKEINTERFACE, INVOKESPECIAL
}
