package com.belvodex.ths.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer;

/**
 * Drives the app under Robolectric as a phone would: starts the launcher activity, follows every activity
 * that is started, drops finished ones (handing a result to the activity that asked for it), and acts as
 * the user's finger (open, click, type, back, wait, shot) and as the system's permission dialog and the
 * gallery and camera apps (allow, deny, picture). Used by the start command (LaunchApp) and by the tests.
 */
public final class AppDriver {
    public static final int SERVER_PORT = Integer.getInteger("ths.server.port", 18765);
    private static StubServer server;

    public final Application app = RuntimeEnvironment.getApplication();
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final File screens = new File(System.getProperty("screens.dir", "target/screens"));
    private int shots;
    private Dialog lastShotDialog;
    /** Each activity started for a result, with the activity that started it. */
    private final Map<Activity, Activity> callers = new HashMap<>();
    /** The latest intent for another app (gallery, camera) and the activity that sent it. */
    private Intent outside;
    private Activity outsideCaller;
    private final Set<ShadowActivity.PermissionsRequest> answered = new HashSet<>();

    /** The backend stand-in on this machine, once a JVM. */
    public static synchronized void startServer() {
        // another run on this machine may hold the port for a while: wait for it (up to 3 minutes)
        for (int i = 0; server == null; i++) {
            try {
                server = StubServer.start(SERVER_PORT);
            } catch (java.io.IOException | RuntimeException alreadyRunning) {
                if (i == 360) {
                    System.out.println("[app] stub server not started here: " + alreadyRunning.getMessage());
                    return;
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    /** Stops this JVM's stand-in (the network is down until startServer starts it again). */
    public static synchronized void stopServer() {
        if (server != null) server.stop();
        server = null;
    }

    /** The stand-in that startServer started in this JVM (null when another process holds the port). */
    public static synchronized StubServer server() {
        return server;
    }

    /** The stand-in and the app from its launcher, past the consent, at the main screen. */
    public static AppDriver toMainScreen() {
        startServer();
        return new AppDriver().launch().pastConsent(8000);
    }

    /**
     * The started app past the consent (an earlier test of this JVM may have given it) and, on a first start on
     * this stand-in, past the identity choice, confirmed with none chosen as by a user who skips it: the main screen.
     * The start's pages run for startMs in between.
     */
    public AppDriver pastConsent(long startMs) {
        try {
            step("click:cb_check");
            step("click:dialog_left_tv");
        } catch (IllegalArgumentException consentedBefore) {
            // the consent is kept in the app's preferences
        }
        settle(startMs);
        passIdentityChoice();
        return this;
    }

    /** A first start on this stand-in asks for the user's industries: confirm with none chosen, as a user who skips it. */
    public void passIdentityChoice() {
        if (top() != null && top().getClass().getSimpleName().equals("IdentitySelectActivity")) {
            step("click:tv_identity_confirm");
            settle(3000);
        }
    }

    /** The texts shown in a view and its children. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.isShown()) out.add(String.valueOf(((TextView) v).getText()));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** Starts the MAIN/LAUNCHER activity the way the home screen does. */
    public AppDriver launch() {
        // a phone has an ANDROID_ID (UMS derives its device id from it); Robolectric leaves it unset
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5f3a9c0e7d1b2a64");
        // a phone answers android_id read through Settings.System too (it is a key moved to Secure)
        android.provider.Settings.System.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5f3a9c0e7d1b2a64");
        // a phone's player plays any stream it is given; Robolectric's MediaPlayer knows none unless told
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(ds -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(600_000, 0));
        // a phone has its shared storage mounted
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
        start(launch, null);
        settle(1500);
        return this;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, Activity caller) {
        ComponentName c = intent.getComponent();
        if (c == null) {
            System.out.println("[app] intent for another app: " + intent);
            if (caller != null && Arrays.asList(Intent.ACTION_PICK, Intent.ACTION_GET_CONTENT, MediaStore.ACTION_IMAGE_CAPTURE).contains(intent.getAction())) {
                // the gallery or the camera, asked for a result: the picture step answers it
                outside = intent;
                outsideCaller = caller;
            }
            return;
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(c.getClassName());
            if (app.getPackageManager().getActivityInfo(c, 0).launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK) {
                // a singleTask activity that runs comes to the front with the new intent, the ones above it closing
                for (int i = stack.size() - 1; i >= 0; i--) {
                    if (stack.get(i).get().getClass() != cls || stack.get(i).get().isFinishing()) continue;
                    for (int j = i + 1; j < stack.size(); j++) stack.get(j).get().finish();
                    System.out.println("[app] new intent " + cls.getName() + " " + intent.getExtras());
                    stack.get(i).newIntent(intent);
                    return;
                }
            }
            System.out.println("[app] start " + cls.getName() + " " + intent.getExtras());
            ActivityController<? extends Activity> ctl = Robolectric.buildActivity(cls, intent);
            // the activity below leaves the foreground, as on a phone (it resumes when the new one finishes)
            if (!stack.isEmpty() && !top().isFinishing()) stack.get(stack.size() - 1).pause();
            stack.add(ctl);
            if (caller != null) callers.put(ctl.get(), caller);
            ctl.setup();
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper for about ms milliseconds of real time, following started and finished activities. */
    public void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            follow();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        } while (System.currentTimeMillis() < end);
        follow();
    }

    /** Runs the app until the condition holds (network replies on a loaded machine), at most maxMs. */
    public void settleUntil(java.util.function.BooleanSupplier done, long maxMs) {
        long end = System.currentTimeMillis() + maxMs;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) settle(100);
    }

    private void follow() {
        // one list of starts for the app and its activities, and beside it their request codes (0 or more asks for a result)
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            ShadowActivity.IntentForResult r;
            do {
                r = shadowOf(app).getNextStartedActivityForResult();
            } while (r != null && r.intent != next);
            start(next, r != null && r.requestCode >= 0 ? top() : null);
            shot(null);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (a.isFinishing() && !a.isDestroyed()) {
                System.out.println("[app] finish " + a.getClass().getName());
                stack.remove(i).pause().stop().destroy();
                Activity caller = callers.remove(a);
                if (caller != null && !caller.isDestroyed()) shadowOf(caller).receiveResult(a.getIntent(), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                if (i == stack.size() && top() != null) stack.get(stack.size() - 1).resume();
            }
        }
    }

    /** The latest showing dialog of the top activity (one left open on a page below stays there), or one of no activity. */
    private Dialog shownDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            android.content.Context c = d.getContext();
            while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) c = ((android.content.ContextWrapper) c).getBaseContext();
            if (d.isShowing() && (c == top() || !(c instanceof Activity))) return d;
        }
        return null;
    }

    /** The view with the given id name, in the showing dialog or popup window first, then in the top activity. */
    public View find(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) throw new IllegalArgumentException("no id " + idName);
        Dialog d = shownDialog();
        if (d != null && d.findViewById(id) != null) return d.findViewById(id);
        android.widget.PopupWindow p = shadowOf(app).getLatestPopupWindow();
        if (p != null && p.isShowing() && p.getContentView().findViewById(id) != null) return p.getContentView().findViewById(id);
        View v = top() == null ? null : top().findViewById(id);
        if (v == null) throw new IllegalArgumentException("no view " + idName + " on " + top());
        return v;
    }

    /** Clicks the first clickable view at or above the first shown TextView whose text is the given one. */
    private static boolean tapText(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            return v.performClick();
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (tapText(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** One step: open:ROUTE-or-class[?k=v&..], click:ID, tap:TEXT (dialog first), type:ID=TEXT, back, allow, deny, picture:PATH, wait:MS, shot:NAME. */
    public void step(String step) {
        System.out.println("[app] step " + step);
        int colon = step.indexOf(':');
        String verb = colon < 0 ? step : step.substring(0, colon);
        String arg = colon < 0 ? "" : step.substring(colon + 1);
        switch (verb) {
            case "open": open(arg); break;
            case "click": {
                // a finger's tap on a disabled view does nothing
                View v = find(arg);
                if (v.isEnabled()) v.performClick(); else System.out.println("[app] " + arg + " is disabled");
                break;
            }
            case "tap": {
                // a text in the showing dialog first (a bottom sheet's choices), then in the top activity
                Dialog d = shownDialog();
                if (d == null || d.getWindow() == null || !tapText(d.getWindow().getDecorView(), arg)) {
                    tapText(top().getWindow().getDecorView(), arg);
                }
                break;
            }
            case "type": {
                int eq = arg.indexOf('=');
                ((TextView) find(arg.substring(0, eq))).setText(arg.substring(eq + 1));
                break;
            }
            case "back": {
                Dialog d = shownDialog();
                if (d != null) d.onBackPressed(); else if (top() != null) top().onBackPressed();
                break;
            }
            case "allow": case "deny": answerPermission(verb.equals("allow")); break;
            case "picture": answerWithPicture(new File(arg).getAbsoluteFile()); break;
            case "wait": settle(Long.parseLong(arg)); return;
            case "shot": shot(arg); return;
            default: throw new IllegalArgumentException("unknown step " + step);
        }
        settle(1500);
        shot(null);
    }

    private void open(String target) {
        String path = target, query = "";
        int q = target.indexOf('?');
        if (q >= 0) {
            path = target.substring(0, q);
            query = target.substring(q + 1);
        }
        Intent extras = new Intent();
        for (String kv : query.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            extras.putExtra(kv.substring(0, eq), kv.substring(eq + 1));
        }
        if (path.startsWith("/")) {
            ARouter.getInstance().build(path).with(extras.getExtras()).navigation(top() != null ? top() : app);
        } else {
            String cls = app.getPackageName() + "." + path;
            try {
                Class.forName(cls);
            } catch (ClassNotFoundException fullName) {
                cls = path;
            }
            Intent i = new Intent().setClassName(app, cls);
            i.putExtras(extras);
            (top() != null ? top() : app).startActivity(i);
        }
    }

    /** The user's tap on the system's permission dialog: the latest unanswered request, granted or not, handed to the activity that asked. */
    private void answerPermission(boolean allow) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
            if (r == null || !answered.add(r)) continue;
            int[] results = new int[r.requestedPermissions.length];
            if (allow) {
                shadowOf(app).grantPermissions(r.requestedPermissions);
            } else {
                shadowOf(app).denyPermissions(r.requestedPermissions);
                Arrays.fill(results, PackageManager.PERMISSION_DENIED);
            }
            a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
            return;
        }
        throw new IllegalArgumentException("no permission request to answer");
    }

    /** The gallery's or camera's answer to the latest intent for another app: the picture's address, or the picture written to the given output. */
    private void answerWithPicture(File picture) {
        if (outside == null) throw new IllegalArgumentException("no gallery or camera intent to answer");
        Intent data = null;
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(outside.getAction())) {
            try (OutputStream out = app.getContentResolver().openOutputStream(outside.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                Files.copy(picture.toPath(), out);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        } else {
            data = new Intent().setData(Uri.fromFile(picture));
        }
        shadowOf(outsideCaller).receiveResult(outside, Activity.RESULT_OK, data);
        outside = null;
    }

    /** Saves the top activity's window (and a showing dialog, drawn over it) as target/screens/NN-name.png. */
    public File shot(String name) {
        Activity a = top();
        if (a == null) return null;
        View root = a.getWindow().getDecorView();
        if (root.getWidth() == 0 || root.getHeight() == 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog d = shownDialog();
        if (d != null) {
            Window w = d.getWindow();
            View dv = w == null ? null : w.getDecorView();
            if (dv != null && dv.getWidth() > 0) {
                canvas.drawARGB(110, 0, 0, 0);
                canvas.save();
                canvas.translate((root.getWidth() - dv.getWidth()) / 2f, (root.getHeight() - dv.getHeight()) / 2f);
                dv.draw(canvas);
                canvas.restore();
            }
            if (name == null && d == lastShotDialog && shots > 0) return null;
            lastShotDialog = d;
        }
        String label = String.format("%02d-%s", ++shots, name != null ? name : a.getClass().getSimpleName());
        File file = new File(screens, label + ".png");
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("[app] screen " + file.getPath());
        return file;
    }

    public void printStack() {
        System.out.println("[app] activity stack (bottom to top):");
        for (ActivityController<? extends Activity> c : stack) {
            System.out.println("[app]   " + c.get().getClass().getName());
        }
    }
}
