/*
 * Runs a first-launch guide: onCreate loads the guide pages into a ViewPager, and attaching the
 * window opens a privacy dialog whose message links to the policy page. A page that is a
 * FocusFirstSelectPage reports back through onComplete, which asks for storage permissions. A
 * grant sets is_first to false and closes the activity, while a denial only closes it. Permission
 * results and the settings return go to PermissionManager. A static flag with a two-second timer
 * turns one back press into a warning and a second into closing every activity.
 */
package com.belvodex.ths.core.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belvodex.ths.R;
import com.belvodex.ths.a.c.PermissionHelper;
import com.belvodex.ths.a.c.PermissionManager;
import com.belvodex.ths.base.c.OpenWebEvent;
import com.belvodex.ths.base.d.AppActivityManager;
import com.belvodex.ths.base.d.PreferenceUtil;
import com.belvodex.ths.base.f.EventTracker;
import com.belvodex.ths.base.f.TrackEvents;
import com.belvodex.ths.core.ui.radar.focus.FocusFirstSelectPage;
import com.belvodex.ths.view.dialog.DialogBuilder;
import com.belvodex.ths.view.dialog.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class GuideActivity extends AppCompatActivity implements FocusFirstSelectPage.OnCompleteListener {

    /**
     * Pages appear in this array order, with one view inflated per entry, so reordering the array
     * reorders the guide.
     */
    private static final int[] GUIDE_LAYOUTS = new int[]{R.layout.layout_guid_view3, R.layout.layout_guid_view2,
            R.layout.layout_guid_view1, R.layout.layout_guid_view4};

    /**
     * Static, so the pending-quit state is shared by every GuideActivity instance; the timer sets
     * it back to false two seconds after it is set.
     */
    private static Boolean quitTipShown = false;

    /**
     * The d() call runs before setContentView and is skipped when d() returns null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (d() != null) {
            d().n();
        }
        setContentView(R.layout.activity_guide);
        initViewPager();
    }

    /**
     * The dialog opens here rather than in onCreate, so it appears once the window is attached;
     * each new attachment opens another one.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        showPrivacyDialog();
    }

    /**
     * The negative button only dismisses the dialog and leaves the guide open, while the positive
     * button finishes the activity.
     */
    private void showPrivacyDialog() {
        new DialogBuilder(this)
                .setTitle(getResources().getString(R.string.privacy_policy))
                .setMessage(makePrivacySpan(getResources().getString(R.string.privacy_policy_txt)))
                .setNegativeButton(new BaseDialog.OnDialogButtonListener() {
                    @Override
                    public void onClick(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(new BaseDialog.OnDialogButtonListener() {
                    @Override
                    public void onClick(BaseDialog dialog) {
                        finish();
                    }
                })
                .show();
    }

    /**
     * Only the first occurrence of the full-width bracketed marker becomes clickable; if it is
     * absent, indexOf gives -1 and the text comes back without spans. Example: if the marker
     * starts at index 4, the span covers 4 to 10, since the marker is six characters long.
     */
    public SpannableString makePrivacySpan(String content) {
        SpannableString spannableString = new SpannableString(content);
        int start = content.indexOf("（隐私协议）");
        if (!TextUtils.isEmpty("（隐私协议）") && start != -1) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // A highlight color of 0 (fully transparent) hides the tint a TextView draws
                    // behind a tapped link.
                    if (widget instanceof TextView) {
                        ((TextView) widget).setHighlightColor(0);
                    }
                    // The address is base_ip followed directly by privacy_policy_url with nothing
                    // added between them, so any separator must already be in those strings.
                    org.greenrobot.eventbus.c_2.a().f(new OpenWebEvent(1,
                            getResources().getString(R.string.base_ip) + getResources().getString(R.string.privacy_policy_url),
                            GuideActivity.this.getResources().getString(R.string.privacy_policy)));
                    EventTracker.getInstance().track(TrackEvents.PRIVACY_POLICY_CLICK);
                }

                // Replaces the default link look: no underline, and the blue color resource.
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.setColor(getResources().getColor(R.color.blue));
                }
            }, start, start + "（隐私协议）".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    /**
     * Every page is inflated up front and kept for the adapter's lifetime; with a null parent, the
     * root's XML layout parameters are not applied.
     */
    private void initViewPager() {
        ViewPager vpGuide = (ViewPager) findViewById(R.id.vp_guide);
        List<View> listViews = new ArrayList<>();

        for (int i = 0; i < GUIDE_LAYOUTS.length; i++) {
            View contentView = LayoutInflater.from(this).inflate(GUIDE_LAYOUTS[i], null);
            // Only FocusFirstSelectPage views get this activity as listener, so only they can
            // start the permission step.
            if (contentView instanceof FocusFirstSelectPage) {
                ((FocusFirstSelectPage) contentView).setListener(this);
            }
            listViews.add(contentView);
        }

        vpGuide.setAdapter(new GuidePagerAdapter(listViews));
    }

    @Override
    public void onComplete() {
        requestStoragePermission();
    }

    /**
     * Asks for read and write external storage in one request, with permission_open_app as the
     * explanation text.
     */
    private void requestStoragePermission() {
        PermissionHelper.request(this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                getString(R.string.permission_open_app),
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        EventTracker.getInstance().track(TrackEvents.PERMISSION_GRANTED);
                        // is_first is written only on a grant, so a denial leaves the stored value
                        // as it was.
                        PreferenceUtil.putBoolean("is_first", false);
                        finish();
                    }

                    @Override
                    public void onDenied() {
                        // A denial closes the guide without tracking an event or changing
                        // preferences.
                        finish();
                    }
                }
        );
    }

    // Back has to be pressed twice within two seconds to quit
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back is handled; every key, including back, returns false below.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Timer timer = new Timer();
            // The first press sets the flag, shows the tip and schedules the reset 2000 ms later
            // on the Timer thread. Example: presses at 0 ms and 1500 ms quit, while presses at 0
            // ms and 2500 ms show the tip twice.
            if (!quitTipShown) {
                quitTipShown = true;
                Toast.makeText(this, getResources().getString(R.string.quit_tip), Toast.LENGTH_SHORT).show();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        quitTipShown = false;
                    }
                }, 2000);
            } else {
                // A second press within the window finishes this activity, then every activity
                // tracked by AppActivityManager.
                finish();
                AppActivityManager.getInstance().finishAll();
            }
        }
        return false;
    }

    /**
     * All results go to the PermissionManager singleton; super is not called.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] strings, int[] grantResults) {
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, strings, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 3001 reaches handleSettingsResult, and every result still goes on to
        // super afterward.
        if (requestCode == 3001) {
            PermissionManager.getInstance().handleSettingsResult();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Serves the pre-built views directly, using each view itself as the page key object.
     */
    private class GuidePagerAdapter extends PagerAdapter {

        private List<View> views;

        public GuidePagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages instead of throwing.
            return views == null ? 0 : views.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view from the container but keeps it in the list, so instantiateItem can
            // add the same instance back later.
            container.removeView(views.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position), 0);
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // An identity check is enough because instantiateItem returns the very view it added.
            return arg0 == arg1;
        }

    }
}
