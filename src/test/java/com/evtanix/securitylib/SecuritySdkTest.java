/*
 * Runs the app's SDK start-up on the Robolectric application, then round-trips a string through
 * the singleton's encrypt and decrypt calls, and a byte array through its save and read calls
 * under one key.
 */
package com.evtanix.securitylib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import com.belvodex.ths.YSApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

/** After the app starts the security SDK, its AES strings and encrypted storage give back what went in. */
@RunWith(RobolectricTestRunner.class)
public class SecuritySdkTest {

    @Test
    public void encryptedValuesComeBack() {
        Application app = RuntimeEnvironment.getApplication();
        // initSdks has to run before getInstance, so the singleton the test gets has already been
        // set up by the app's own start-up.
        YSApplication.initSdks(app);
        SecuritySdk sdk = SecuritySdk.getInstance();

        String secret = sdk.encryptString("13800000001");
        // Encryption must change the value, and decryption must restore it exactly.
        assertNotEquals("13800000001", secret);
        assertEquals("13800000001", sdk.decryptString(secret));

        byte[] token = "msg-token-1".getBytes(StandardCharsets.UTF_8);
        // Bytes are stored under a name and read back under the same name; assertArrayEquals
        // compares the contents, not the array reference.
        sdk.saveBytes(token, "push_token");
        assertArrayEquals(token, sdk.readBytes("push_token"));
    }
}
