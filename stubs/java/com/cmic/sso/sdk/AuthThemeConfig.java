// Stand-in for the China Mobile one-key login SDK (com.cmic.sso.sdk), which no registry serves: it
// answers as a phone without that operator's service does, so no number is taken and no auth page opens.
package com.cmic.sso.sdk;

import com.cmic.sso.sdk.auth.BackPressedListener;
import com.cmic.sso.sdk.auth.CheckBoxListener;
import com.cmic.sso.sdk.auth.LoginClickListener;

/** The look of the operator's auth page, which the stand-in never shows. */
public class AuthThemeConfig {

    /**
     * Every setter ignores its arguments and returns the same builder, so build() always gives a
     * config with no settings, whereas the SDK's builder keeps each value for its auth page.
     */
    public static class Builder {
        public Builder setAuthLayoutResID(int resId) { return this; }
        public Builder setBackPressedListener(BackPressedListener l) { return this; }
        public Builder setLogBtnClickListener(LoginClickListener l) { return this; }
        public Builder setCheckBoxListener(CheckBoxListener l) { return this; }
        public Builder setStatusBar(int color, boolean lightColor) { return this; }
        public Builder setFitsSystemWindows(boolean fits) { return this; }
        public Builder setClauseLayoutResID(int resId, String returnId) { return this; }
        public Builder setNavTextSize(int size) { return this; }
        public Builder setNavTextColor(int color) { return this; }
        public Builder setNavColor(int color) { return this; }
        public Builder setNumberSize(int size, boolean bold) { return this; }
        public Builder setNumberColor(int color) { return this; }
        public Builder setNumFieldOffsetY(int offsetY) { return this; }
        public Builder setLogBtnText(String text) { return this; }
        public Builder setLogBtnText(String text, int color, int size, boolean bold) { return this; }
        public Builder setLogBtnTextColor(int color) { return this; }
        public Builder setLogBtnImgPath(String path) { return this; }
        public Builder setLogBtnOffsetY(int offsetY) { return this; }
        public Builder setLogBtn(int width, int height) { return this; }
        public Builder setLogBtnMargin(int left, int right) { return this; }
        public Builder setCheckTipText(String text) { return this; }
        public Builder setCheckedImgPath(String path) { return this; }
        public Builder setUncheckedImgPath(String path) { return this; }
        public Builder setCheckBoxImgPath(String checked, String unchecked, int width, int height) { return this; }
        public Builder setPrivacyState(boolean checked) { return this; }
        public Builder setPrivacyAlignment(String text, String clause1, String url1, String clause2, String url2,
                                           String clause3, String url3, String clause4, String url4) { return this; }
        public Builder setPrivacyText(int size, int textColor, int clauseColor, boolean gravityCenter, boolean bold) { return this; }
        public Builder setClauseColor(int baseColor, int clauseColor) { return this; }
        public Builder setPrivacyMargin(int left, int right) { return this; }
        public Builder setPrivacyOffsetY_B(int offsetY) { return this; }
        public Builder setCheckBoxLocation(int location) { return this; }
        public Builder setAppLanguageType(int type) { return this; }
        public Builder setPrivacyBookSymbol(boolean symbol) { return this; }

        public AuthThemeConfig build() {
            return new AuthThemeConfig();
        }
    }
}
