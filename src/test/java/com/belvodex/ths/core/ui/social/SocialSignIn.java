package com.belvodex.ths.core.ui.social;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvodex.ths.base.net.RetrofitClient;
import com.belvodex.ths.base.utils.SharedPrefsUtils;
import com.belvodex.ths.core.bean.LoginRequest;
import com.belvodex.ths.launch.AppDriver;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The social tests' start: the app from its launcher and the consent, then an SMS sign-in through the
 * app's login requests (the code read from the stub server's log), saved under the keys the login page saves.
 */
final class SocialSignIn {
    private SocialSignIn() {
    }

    static AppDriver signedIn(String phone) {
        AppDriver.startServer();
        AppDriver d = new AppDriver().launch();
        // the consent shows on a first start (an earlier test of this JVM may have given it)
        if (shows(d, "cb_check")) {
            d.step("click:cb_check");
            d.step("click:dialog_left_tv");
        }
        d.settle(6000);
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override public void write(int b) { out.write(b); log.write(b); }
            @Override public void write(byte[] b, int o, int l) { out.write(b, o, l); log.write(b, o, l); }
        }, true));
        try {
            RetrofitClient.getBaseApi().requestLoginCode(new LoginRequest(phone, "")).blockingFirst();
        } finally {
            System.setOut(out);
        }
        Matcher m = Pattern.compile("SMS code for " + phone + ": (\\d{6})").matcher(log.toString());
        if (!m.find()) throw new AssertionError("no SMS code");
        String token = RetrofitClient.getBaseApi().verifyCodeLogin(new LoginRequest(phone, m.group(1))).blockingFirst().data.token;
        SharedPrefsUtils.putString2("user_id", phone);
        SharedPrefsUtils.putString2("user_token", token);
        return d;
    }

    private static boolean shows(AppDriver d, String idName) {
        try {
            return d.find(idName) != null;
        } catch (IllegalArgumentException none) {
            return false;
        }
    }

    /** Clicks the view named targetId in the list row that shows the given text (the row's own button). */
    static View clickBeside(AppDriver d, String text, String targetId) {
        int id = d.app.getResources().getIdentifier(targetId, "id", d.app.getPackageName());
        View v = findText(d.top().getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no text " + text);
        while (v.findViewById(id) == null) v = (View) v.getParent();
        View target = v.findViewById(id);
        target.performClick();
        d.settle(1500);
        return target;
    }

    private static View findText(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
