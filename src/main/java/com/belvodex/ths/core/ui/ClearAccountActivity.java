/*
 * Hosts the account-deletion flow as pages swapped inside one LinearLayout. onPageChanged inflates
 * the requested page, or the default first page, wires it back to this activity and replaces the
 * container's child. Back presses step from the validation page to the first page and otherwise
 * fall through to the default handling.
 */
package com.belvodex.ths.core.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.belvodex.ths.R;
import com.belvodex.ths.base.utils.manager.ActivityStackManager;
import com.belvodex.ths.base.utils.GrayManager;
import com.belvodex.ths.core.ui.clearaccount.ClearAccount;
import com.belvodex.ths.core.ui.clearaccount.ClearAccountValidation;
import com.belvodex.ths.core.ui.login.LoginPageChangeParam;
import com.belvodex.ths.core.ui.login.PreParamReceiver;
import com.belvodex.ths.core.ui.mine.ChangePageListenerHost;
import com.belvodex.ths.core.ui.mine.PageChangeListener;

/**
 * 注销账号主页面
 */
public class ClearAccountActivity extends AppCompatActivity implements PageChangeListener {
    /**
     * Root layout. After onCreate it holds the current page as its only child.
     */
    private LinearLayout container;

    @Override
    public void onPageChanged(LoginPageChangeParam pageChangeParam) {
        View target = null;
        // A null param or a non-positive layout id falls back to the first page. A positive id
        // with any page mode other than 0 is ignored, and the current page stays.
        if (pageChangeParam != null && pageChangeParam.getLayoutResId() > 0) {
            if (pageChangeParam.getPageMode() == 0) {
                target = LayoutInflater.from(this).inflate(pageChangeParam.getLayoutResId(), container, false);
            } else {
                return;
            }
        } else {
            target = LayoutInflater.from(this).inflate(R.layout.page_clear_account, container, false);
        }
        if(target instanceof ChangePageListenerHost) {
            ChangePageListenerHost host = (ChangePageListenerHost) target;
            host.setChangePageListener(this);
        }

        // Receivers get a new param carrying only the extra, so the layout id and page mode are
        // not passed on.
        if(target instanceof PreParamReceiver) {
            LoginPageChangeParam param = new LoginPageChangeParam();
            if(pageChangeParam != null) {
                param.setExtra(pageChangeParam.getExtra());
            }
            ((PreParamReceiver) target).setPreParam(param);
        }
        container.removeAllViews();
        container.addView(target);
    }

    /**
     * Returns true only when it handles the step, going from ClearAccountValidation back to
     * page_clear_account. The first page, any other page or an empty container return false, so
     * the default back handling runs.
     */
    public boolean popPage() {
        if(container != null && container.getChildAt(0) != null) {
            LoginPageChangeParam param = new LoginPageChangeParam();
            param.setPageMode(0);

            if (container.getChildAt(0) instanceof ClearAccount) {
                return false;
            }
            if(container.getChildAt(0) instanceof ClearAccountValidation) {
                param.setLayoutResId(R.layout.page_clear_account);  // 注销流程的第一个页面
                onPageChanged(param);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onPageReset() {
        // Reset reuses back handling, so from the validation page it returns to the first page.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if(!popPage()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(GrayManager.INSTANCE.isGrayEnabled()) {
            GrayManager.INSTANCE.applyGray(getWindow().getDecorView());
        }
        ActivityStackManager.getInstance().push(this);
        container = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_clear_account, null);
        setContentView(container);
        // Null loads the default first page.
        onPageChanged(null);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

    }
}
