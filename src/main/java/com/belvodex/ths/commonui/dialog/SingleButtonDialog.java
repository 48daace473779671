/*
 * Sets up a text dialog that fills only the middle button of the normal layout, reusing the normal
 * dialog's right-button label, and makes that button dismiss the dialog. DEFAULT_STYLE here
 * resolves to the constant inherited from BaseDialog.
 */
package com.belvodex.ths.commonui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.belvodex.ths.commonui.CommonuiApplication;
import com.belvodex.ths.commonui.R;
import com.belvodex.ths.commonui.dialog.base.BaseDialog;
import com.belvodex.ths.commonui.dialog.base.TextDialog;

/**
 * 只展示中间一个button
 */

public class SingleButtonDialog extends TextDialog<SingleButtonDialog> {
    public SingleButtonDialog(@NonNull Context context) {
        super(context);
        init();
    }

    private void init(){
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

}
