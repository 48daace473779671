/*
 * Drives one whole app session as a single JUnit method, so that Robolectric's runner can host it.
 * The method starts the server and launches the app, then takes an initial shot. It then applies
 * each non-blank step from the "steps" system property in order and prints the activity stack
 * last. AppLauncher is the only caller, and it reads only pass or fail.
 */
package com.belvodex.ths.launch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * Not a test: the body that AppLauncher runs inside Robolectric's sandbox. Starts the backend stand-in,
 * lets Robolectric create the Application from the manifest, starts the launcher activity, then runs the
 * steps of the system property "steps" (separated by ";"), and prints the activity stack.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void launch() {
        // Routes Robolectric's log output to stdout, so the app's logging appears in the
        // launcher's console next to the step output.
        ShadowLog.stream = System.out;
        AppDriver.startServer();
        AppDriver driver = new AppDriver().launch();
        driver.shot(null);
        // An unset property gives an empty string, and splitting that yields one blank element.
        // Blank elements are skipped below, and each step is trimmed before it runs.
        for (String step : System.getProperty("steps", "").split(";")) {
            if (!step.trim().isEmpty()) driver.step(step.trim());
        }
        driver.printStack();
    }
}
