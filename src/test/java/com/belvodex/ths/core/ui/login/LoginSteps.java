/*
 * Shared steps for the account tests. captureLog tees System.out into an in-memory buffer. smsCode
 * scans that buffer for the codes the stub server prints. codeAfter, requestCode and fromStart
 * chain these into a full sign-in. The one static LOG lives for the whole JVM, so codes from
 * earlier requests stay in it; codeAfter copes by waiting for a code different from the one seen
 * before its step.
 */
package com.belvodex.ths.core.ui.login;

import static org.junit.Assert.assertNotNull;

import com.belvodex.ths.base.utils.UserAccountUtils;
import com.belvodex.ths.core.ui.LoginActivity;
import com.belvodex.ths.launch.AppDriver;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The account tests' way in: the SMS codes the stand-in server prints, and the sign-in from the start. */
public final class LoginSteps {
    /**
     * Never cleared; every read and write locks on LOG itself, because the tee may be written from
     * whatever thread prints.
     */
    private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();

    /** Tees System.out, where the stand-in server prints the codes it sends. */
    public static synchronized void captureLog() {
        // The current stream is captured and wrapped, so each call nests another tee: after two
        // calls every printed byte reaches LOG twice. smsCode keeps only the last match, so a
        // doubled line yields the same code.
        final PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                synchronized (LOG) { LOG.write(b); }
            }

            @Override
            public void write(byte[] b, int off, int len) {
                out.write(b, off, len);
                synchronized (LOG) { LOG.write(b, off, len); }
            }
        }, true));
    }

    /** The last SMS code the server logged for the phone, or null. */
    public static String smsCode(String phone) {
        String log;
        synchronized (LOG) { log = LOG.toString(); }
        // Exactly six digits must follow the phone; a digit-only phone needs no quoting in the
        // regex. Example: a log holding ": 123456" and then ": 654321" for the same phone yields
        // 654321.
        Matcher m = Pattern.compile("SMS code for " + phone + ": (\\d{6})").matcher(log);
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }

    /** Started app, consent given, main screen open. */
    public static AppDriver startApp() {
        captureLog();
        return AppDriver.toMainScreen();
    }

    /** Runs the app until the condition holds (the stand-in answers at the pace of a busy machine), at most 20 s. */
    public static void await(AppDriver driver, BooleanSupplier condition) {
        // Forty rounds of settle(500) make the 20 s ceiling; a condition that is true after three
        // rounds returns after 1.5 s. On timeout it returns quietly and leaves failing to the
        // caller's asserts.
        for (int i = 0; i < 40 && !condition.getAsBoolean(); i++) driver.settle(500);
    }

    /** Runs the step, then waits for the new SMS code it has the server send, and returns it. */
    public static String codeAfter(AppDriver driver, String step, String phone) {
        // Read before the step so that a code already in the log from an earlier request is not
        // taken as the new one.
        String before = smsCode(phone);
        driver.step(step);
        // A new code that equals the previous one reads as "not yet sent", so the wait would run
        // the full 20 s and then return that same code.
        await(driver, () -> smsCode(phone) != null && !smsCode(phone).equals(before));
        String code = smsCode(phone);
        assertNotNull("the server sent a code", code);
        return code;
    }

    /** On the login page's number step: the phone number, the privacy box, the code request. */
    public static String requestCode(AppDriver driver, String phone) {
        driver.step("type:etPhoneNumber=" + phone);
        driver.step("click:vCbCheckClickArea");
        return codeAfter(driver, "click:btObtainSMS", phone);
    }

    /** From the start to signed in: the mine tab opens the login, phone state refused, the SMS code typed. */
    public static AppDriver fromStart(String phone) {
        AppDriver driver = startApp();
        driver.step("tap:我的");
        // The left button of the phone-state notice refuses it, which leaves the login on the SMS
        // number page.
        driver.step("click:dialog_left_tv");
        driver.step("type:et_code=" + requestCode(driver, phone));
        await(driver, () -> UserAccountUtils.isLoggedIn() && !(driver.top() instanceof LoginActivity));
        return driver;
    }
}
