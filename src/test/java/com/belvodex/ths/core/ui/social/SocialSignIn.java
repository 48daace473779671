/*
 * Prepares a signed-in app for the social tests and gives them helpers that act on what is on
 * screen. signedIn starts one stub server per JVM on a free port and points the three host
 * preferences at it. It signs the user in on that server, starts the driver's own fixed-port
 * server and launches the app past the consent. The click helpers find a shown text depth-first,
 * walk up to the wanted view, click it and let the app run for 1500 ms.
 */
package com.belvodex.ths.core.ui.social;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvodex.ths.base.utils.SharedPrefsUtils;
import com.belvodex.ths.launch.AppDriver;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import stubserver.SignIn;
import stubserver.StubServer;

/**
 * The social tests' start: the app's hosts on this JVM's own stub server (so its state is the test's), the
 * app from its launcher and the consent, with a user signed in (under the keys the login page saves).
 */
final class SocialSignIn {
    private SocialSignIn() {
    }

    /**
     * Static, so every test in the JVM reuses the first server started and its state.
     */
    private static StubServer server;

    static AppDriver signedIn(String phone) {
        try {
            // Port 0 lets the system pick a free port; port() gives the one chosen.
            if (server == null) server = StubServer.start(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        String url = "http://127.0.0.1:" + server.port();
        // All three host keys get the same local address, so every kind of request goes to this
        // server.
        for (String host : new String[]{"base_ip", "base_ip_new", "base_ip_push"}) SharedPrefsUtils.putString(host, url);
        SignIn.as(server, phone);
        AppDriver.startServer();
        AppDriver d = new AppDriver().launch().pastConsent(6000);
        // Signs in a second time after the launch and the start pages have run, with the same
        // server and phone.
        SignIn.as(server, phone);
        return d;
    }

    /** Clicks the view named targetId in the list row that shows the given text (the row's own button). */
    static View clickBeside(AppDriver d, String text, String targetId) {
        // getIdentifier gives 0 for an unknown id name.
        int id = d.app.getResources().getIdentifier(targetId, "id", d.app.getPackageName());
        View v = findText(d.top().getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no text " + text);
        while (v.findViewById(id) == null) v = (View) v.getParent();
        View target = v.findViewById(id);
        target.performClick();
        d.settle(1500);
        return target;
    }

    /** Clicks the shown text (or its clickable parent) in a dialog's window. */
    static void tapInDialog(AppDriver d, String text) {
        View v = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no text " + text + " in the dialog");
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        d.settle(1500);
    }

    /**
     * Depth-first in child order; only a shown TextView whose whole text equals the given one
     * matches, and the first match wins.
     */
    static View findText(View v, String text) {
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
