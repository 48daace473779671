/*
 * A non-cancelable privacy-policy prompt built on TextDialog with the dialog_privacy_policy
 * layout. It uses bold button text and link-clickable content, with a right "同意并继续" button and a
 * left "不同意" button that only dismisses.
 */
package com.belvodex.ths.view.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.method.LinkMovementMethod;

import androidx.annotation.NonNull;

import com.belvodex.ths.R;
import com.belvodex.ths.commonui.dialog.base.BaseDialog;
import com.belvodex.ths.commonui.dialog.base.TextDialog;

public class PrivacyPolicyDialog extends TextDialog<PrivacyPolicyDialog> {

    /**
     * Static and non-final, so one value is shared by every instance created after it is set.
     */
    private static int dialogStyle = BaseDialog.DEFAULT_STYLE;

    public PrivacyPolicyDialog(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        setStyle(dialogStyle);
        setLayoutId(R.layout.dialog_privacy_policy);
        setRightText("同意并继续");
        setLeftText("不同意");
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        setMovementMethod(LinkMovementMethod.getInstance());
        setCancelable(false);

        setLeftListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                dismiss();
            }
        });
    }

}
