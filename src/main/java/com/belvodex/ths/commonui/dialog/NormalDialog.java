/*
 * Sets up a two-button text dialog on the normal layout, with left and right labels read from
 * application string resources and a left button that dismisses. It is all set in the constructor,
 * before any view exists, so TextDialog stores the values and applies them in onCreate.
 */
package com.belvodex.ths.commonui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.belvodex.ths.commonui.CommonuiApplication;
import com.belvodex.ths.commonui.R;
import com.belvodex.ths.commonui.dialog.base.BaseDialog;
import com.belvodex.ths.commonui.dialog.base.TextDialog;

public class NormalDialog extends TextDialog<NormalDialog> {
    private static final int DEFAULT_STYLE = BaseDialog.DEFAULT_STYLE;
    private static final int DELAY_MS = 250;

    public NormalDialog(@NonNull Context context) {
        super(context);
        init();
    }

    /**
     * The right button gets no listener here, so onCreate gives it TextDialog's empty fallback
     * unless a caller sets one.
     */
    private void init(){
        setStyle(DEFAULT_STYLE);
        setLayoutId(R.layout.commonui_dialog_normal);
        setRightText(CommonuiApplication.getApplication().getResources().getString(R.string.dialog_normal_right_btn));
        setLeftText(CommonuiApplication.getApplication().getResources().getString(R.string.dialog_normal_left_btn));
        setLeftListener(new OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                dismiss();
            }
        });
        setDelay(DELAY_MS);
    }

}
