/*
 * Sets up the shared normal dialog layout with the default style and one middle button. The
 * button's text comes from the commonui string resources, and a click on it dismisses the dialog.
 * Callers fill the title and content through setTitleAndContent. They can change the alignment
 * through setContentGravity, which forwards to the base class's setGravity.
 */
package com.belvodex.ths.view.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.belvodex.ths.commonui.CommonuiApplication;
import com.belvodex.ths.commonui.R;
import com.belvodex.ths.commonui.dialog.base.BaseDialog;
import com.belvodex.ths.commonui.dialog.base.TextDialog;

/**
 * A title, a text and one button that closes the dialog.
 */
public class ConfirmDialog extends TextDialog<ConfirmDialog> {

    public ConfirmDialog(@NonNull Context context) {
        super(context);
        setStyle(DEFAULT_STYLE);
        setLayoutId(R.layout.commonui_dialog_normal);
        setMiddleText(CommonuiApplication.getApplication().getResources().getString(R.string.dialog_normal_right_btn));
        setMiddleListener(new OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                dismiss();
            }
        });
    }

    public void setContentGravity(int gravity) {
        setGravity(gravity);
    }

    public void setTitleAndContent(CharSequence title, CharSequence content) {
        setTitleText(title);
        setContentText(content);
    }
}
