/*
 * Runs LaunchApp through JUnitCore from a plain main method, prints every failure's stack trace to
 * stderr, then prints OK or FAILED and exits with status 0 or 1 to match.
 */
package com.belvodex.ths.launch;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** main(): starts the app under Robolectric (see LaunchApp) and exits 0 on success. */
public final class AppLauncher {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(LaunchApp.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.out.println("[app] " + (result.wasSuccessful() ? "OK" : "FAILED"));
        // The exit status comes from the same result as the printed word, so callers can check
        // either one.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
