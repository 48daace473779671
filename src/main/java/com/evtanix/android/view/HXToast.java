/*
 * Static entry point that builds toast content and hands it to an HxToastView made by a shared
 * factory. The factory is chosen once, either when setContextProvider runs or lazily on the first
 * show. Each text call follows one path: makeText to makeTextAtYOffset to makeTextWithGravity to
 * makeTypedText, which inflates the layout and sets the icon, then to showViewWithGravity, which
 * creates the toast. Only one toast is tracked, and creating a new one cancels the previous one.
 * The returned toast is configured but not yet shown, so callers still call show().
 */
package com.evtanix.android.view;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.IntRange;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class HXToast {
    /**
     * The offset is in dp: ToastImpl multiplies it by the display density, so 50 becomes 150 px at
     * density 3.
     */
    public static final int DEFAULT_Y_OFFSET = 50;
    /**
     * Durations are in milliseconds. ToastImpl shows DURATION_MEDIUM once and keeps re-showing the
     * toast for any other value until that time has passed.
     */
    public static final int DURATION_LONG = 4 * 1000;
    public static final int DURATION_MEDIUM = 2 * 1000;
    public static final int DURATION_SHORT = 1000;
    public static final int TYPE_ALERT = 3;
    public static final int TYPE_DEFAULT = 1;
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_TIPS = 2;
    public static final int TYPE_ERROR = 4;
    public static final int TYPE_VIP = 5;
    /**
     * Set only through setContextProvider; makeTypedText uses it to swap an Application context
     * for an activity context.
     */
    private static ContextProvider contextProvider;
    /**
     * The last toast created by showViewWithGravity; it is cancelled when the next one is created
     * or when cancelCurrent runs.
     */
    private static HxToastView currentToast;
    /**
     * Read by ToastImpl.show; when it is set and reports disabled, show does nothing.
     */
    private static EnabledChecker customChecker;
    /**
     * Stays null until setContextProvider or the first showViewWithGravity call runs initFactory.
     */
    private static HxToastFactory factory;

    private HXToast() {
    }

    /**
     * Does nothing when no toast is tracked; otherwise it cancels the toast and forgets it, so a
     * later cancelCurrent is a no-op.
     */
    public static void cancelCurrent() {
        if (currentToast != null) {
            currentToast.cancel();
            currentToast = null;
        }
    }

    private static void ensureFactory(Context context) {
        if (factory == null) {
            initFactory(context);
        }
    }

    public static EnabledChecker getCustomChecker() {
        return customChecker;
    }

    /**
     * Re-chooses the factory on every call, using the provider's application context.
     */
    public static void setContextProvider(ContextProvider contextProvider2) {
        contextProvider = contextProvider2;
        initFactory(contextProvider2.getAppContext());
    }

    private static void initFactory(Context context) {
        // On API level 25 the DefaultHxToastFactory is used whatever the device or notification
        // state; elsewhere DefaultToastFactory is used only when HxToastUtils.isMiui or
        // isNotificationEnabled returns true.
        if (Build.VERSION.SDK_INT == 25) {
            factory = new DefaultHxToastFactory();
        } else if (HxToastUtils.isMiui(context) || HxToastUtils.isNotificationEnabled(context)) {
            factory = new DefaultToastFactory();
        } else {
            factory = new DefaultHxToastFactory();
        }
    }

    public static HxToastView showView(Context context, View view, @IntRange(from = 1000) int duration) {
        return showViewAtYOffset(context, view, duration, DEFAULT_Y_OFFSET);
    }

    public static HxToastView showViewAtYOffset(Context context, View view, @IntRange(from = 1000) int duration, int yOffset) {
        return showViewWithGravity(context, view, duration, Gravity.BOTTOM, yOffset);
    }

    public static HxToastView showViewWithGravity(Context context, View view, @IntRange(from = 1000) int duration, int gravity, int yOffset) {
        // A null context yields a NoOpToast, so callers can still chain setDuration and show
        // without null checks.
        if (context == null) {
            return new NoOpToast();
        }
        // The exception is caught right away and only its stack trace is printed, so an
        // Application context still goes on to create a toast.
        try {
            if (context instanceof Application) {
                throw new IllegalArgumentException("cannot use Application context to show Toast!");
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Builds the factory from the application context if it does not exist yet.
        ensureFactory(context.getApplicationContext());
        // The previous toast is cancelled before it is replaced, so at most one toast from this
        // class is live.
        if (currentToast != null) {
            currentToast.cancel();
        }
        currentToast = factory.createToast(context, gravity, yOffset);
        currentToast.setView2(view);
        currentToast.setDuration(duration);
        return currentToast;
    }

    public static HxToastView makeText(Context context, CharSequence text, @IntRange(from = 1000) int duration) {
        // makeText passes TYPE_NORMAL as the type, which gives no icon, bottom gravity and
        // DEFAULT_Y_OFFSET by the end of the chain.
        return makeTextAtYOffset(context, text, duration, TYPE_NORMAL);
    }

    public static HxToastView makeTextAtYOffset(Context context, CharSequence text, @IntRange(from = 1000) int duration, int type) {
        return makeTextWithGravity(context, text, duration, type, DEFAULT_Y_OFFSET);
    }

    public static HxToastView makeTextWithGravity(Context context, CharSequence text, @IntRange(from = 1000) int duration, int type, int yOffset) {
        return makeTypedText(context, text, duration, type, Gravity.BOTTOM, yOffset);
    }

    public static HxToastView makeTypedText(Context context, final CharSequence text, @IntRange(from = 1000) int duration, @ToastFlag int type, int gravity, int yOffset) {
        if (context == null) {
            return new NoOpToast();
        }
        // The activity context is used only when an Application context is given and the provider
        // returns an activity; otherwise the context is kept as it is.
        if ((context instanceof Application) && contextProvider != null && contextProvider.getActivityContext() != null) {
            context = contextProvider.getActivityContext();
        }
        View contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.hxtoast_view_toast, null);
        ImageView icon = contentView.findViewById(R.id.icon);
        // Types 1 to 4 show their own drawable. TYPE_VIP inflates a different layout and drops the
        // first one with its icon. TYPE_NORMAL and any unknown value hide the icon.
        switch (type) {
            case TYPE_DEFAULT:
                icon.setVisibility(View.VISIBLE);
                icon.setImageResource(R.drawable.hxtoast_default_icon);
                break;
            case TYPE_TIPS:
                icon.setVisibility(View.VISIBLE);
                icon.setImageResource(R.drawable.hxtoast_tips_icon);
                break;
            case TYPE_ALERT:
                icon.setVisibility(View.VISIBLE);
                icon.setImageResource(R.drawable.hxtoast_alert_icon);
                break;
            case TYPE_ERROR:
                icon.setVisibility(View.VISIBLE);
                icon.setImageResource(R.drawable.hxtoast_err_icon);
                break;
            case TYPE_VIP:
                contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.hxtoast_vip_view_toast, null);
                break;
            default:
                icon.setVisibility(View.GONE);
                break;
        }
        // The message view is looked up in whichever layout was kept, so the VIP layout must also
        // contain R.id.message.
        TextView session = contentView.findViewById(R.id.message);
        session.setText(text);
        return showViewWithGravity(context, contentView, duration, gravity, yOffset);
    }

    public static void setCustomChecker(EnabledChecker checker) {
        customChecker = checker;
    }

    public interface ContextProvider {
        Context getActivityContext();

        Context getAppContext();
    }

    public interface EnabledChecker {
         boolean isEnabled();
    }

    /**
     * Source-only IntDef, so lint can check the type argument of makeTypedText against the six
     * TYPE_ constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE_NORMAL, TYPE_DEFAULT, TYPE_TIPS, TYPE_ALERT, TYPE_ERROR, TYPE_VIP})
    public @interface ToastFlag {
    }
}
