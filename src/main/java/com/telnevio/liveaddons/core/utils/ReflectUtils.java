/*
 * Reflection helper that loads a class by name and calls one of its public constructors.
 */
package com.telnevio.liveaddons.core.utils;

import java.lang.reflect.Constructor;

/**
 * Creates objects by class name.
 */
public class ReflectUtils {

    /**
     * Builds an instance of className through the constructor with the given parameter types.
     */
    public static Object newInstance(String className, Class[] paramTypes, Object[] params) throws Exception {
        // getConstructor finds only a public constructor with exactly these parameter types; a
        // missing class or constructor throws.
        Constructor<?> constructor = Class.forName(className).getConstructor(paramTypes);
        return constructor.newInstance(params);
    }
}
