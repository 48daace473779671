/*
 * Screen that reports the installed version and any pending update. onCreate applies the gray
 * filter when it is enabled, registers the activity with the activity stack and binds the views.
 * It then fills them from update info stored in shared preferences as JSON. The update button
 * starts an update check, and the back button closes the screen.
 */
package com.belvodex.ths.core.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belvodex.ths.R;
import com.belvodex.ths.base.utils.manager.ActivityStackManager;
import com.belvodex.ths.base.utils.CommonUtils;
import com.belvodex.ths.base.utils.GrayManager;
import com.belvodex.ths.base.utils.GsonUtils;
import com.belvodex.ths.base.utils.LogUtils;
import com.belvodex.ths.base.utils.SharedPrefsUtils;
import com.belvodex.ths.update.AppUpdateManager;

public class CheckVersionActivity extends AppCompatActivity implements View.OnClickListener {

    private View updateButton;
    private TextView contentText;
    private View backButton;
    private TextView currentVersionText;
    private TextView newestVersionText;
    private TextView noNewVersionText;

    /**
     * Reads the JSON saved under key_update_version_info. With nothing saved, it shows the
     * no-new-version text and hides the newest-version line and the update button.
     */
    private void showVersionInfo() {
        try {
            currentVersionText.setText("当前版本: V" + CommonUtils.getVersionName());
            String ori = SharedPrefsUtils.getString("key_update_version_info", null);
            if (!TextUtils.isEmpty(ori)) {
                AppUpdateManager.UpdateInfo updateInfo = GsonUtils.fromJsonClass(ori, AppUpdateManager.UpdateInfo.class);
                // If parsing gives null, the text views keep their layout defaults. Any exception
                // in this block is only logged.
                if (updateInfo != null) {
                    contentText.setText(updateInfo.getUpgradeCopy());
                    newestVersionText.setText("最新版本: V" + updateInfo.getLatestVersion());
                }
            } else {
                noNewVersionText.setVisibility(View.VISIBLE);
                newestVersionText.setVisibility(View.GONE);
                updateButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    @Override
    public void onClick(View v) {
        // The two buttons are told apart by identity against the stored views, so both must be
        // bound before any click arrives.
        if (v == updateButton) {
            AppUpdateManager.getInstance().checkForUpdate(false);
        } else if (v == backButton) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gray is applied to the decor view before the content view is set.
        if (GrayManager.INSTANCE.isGrayEnabled()) {
            GrayManager.INSTANCE.applyGray(getWindow().getDecorView());
        }
        ActivityStackManager.getInstance().push(this);
        LinearLayout container = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_check_version, null);
        setContentView(container);
        updateButton = findViewById(R.id.tvCheckVersion);
        updateButton.setOnClickListener(this);
        contentText = (TextView) findViewById(R.id.tvContent);
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText(getResources().getString(R.string.txt_check_version));
        currentVersionText = findViewById(R.id.tvCurrentVersion);
        newestVersionText = findViewById(R.id.tvNewestVersion);
        noNewVersionText = findViewById(R.id.tvNoNewVersion);
        // Runs last because it needs every text view and the update button already bound.
        showVersionInfo();
    }
}
