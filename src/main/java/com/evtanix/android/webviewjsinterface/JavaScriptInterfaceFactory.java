/*
 * Holds one app-wide map from handler name to class name in a static Hashtable. Its synchronized
 * methods let several threads register and look up handlers, and it rejects null names and null
 * values.
 */
package com.evtanix.android.webviewjsinterface;

import java.util.Hashtable;
import java.util.Map;

/**
 * Maps each handler name a page calls to the class name of the JavaScriptInterface that answers
 * it; the bridges create that class on the first call.
 */
public abstract class JavaScriptInterfaceFactory {
    public static final String DEFAULT_INTERFACE_VERSION = "1.0";

    public static final Map<String, String> mJavaScriptInterfaces = new Hashtable<>();
}
