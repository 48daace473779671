/*
 * A variant of the comment dialog that inflates a layout without emoticons and skips gray mode. It
 * keeps the parent's keyboard wiring and window catcher. Submission goes to a
 * `CommentDialogActionListener` instead of the built-in network request.
 */
package com.belvodex.ths.emotion.widget;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import app.callback.CommentDialogActionListener;
import com.belvodex.ths.R;
import com.belvodex.ths.emoticonskeyboard.EmoticonsKeyboard;
import com.belvodex.ths.emoticonskeyboard.widgets.EmoticonsEditText;
import com.belvodex.ths.emoticonskeyboard.widgets.SoftKeyboardSizeWatchLayout;

public class CommentVideoDialog extends CommentDialog {

    /**
     * Must be set before the submit key is pressed, because `submitComment` calls it without a
     * check.
     */
    CommentDialogActionListener actionListener;
    
    public CommentDialogActionListener getActionListener() {
        return actionListener;
    }

    public void setActionListener(CommentDialogActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * 提交评论
     */
    @Override
    protected void submitComment() {
        // Skips the parent's network check and request, and does not dismiss. The listener
        // receives the raw text.
        actionListener.onSubmit(contentEditText.getText().toString());
    }

    @Override
    public View createContentView() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popupwin_lgt_post_new_no_emotion, null);
        // The layout must still contain both ids, since the parent's setup code uses these views.
        emoticonKeyboard = (EmoticonsKeyboard) contentView.findViewById(R.id.emoticon_keyboard);
        contentEditText = (EmoticonsEditText) contentView.findViewById(R.id.post_content_send);

        emoticonKeyboard.setEditText(contentEditText);
        emoticonKeyboard.setWindowCatcher(new SoftKeyboardSizeWatchLayout.WindowCatcher() {
            @Override
            public int getContentHeight() {
                View view = CommentVideoDialog.this.getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
                return view != null ? view.getMeasuredHeight() : 0;
            }

            @Override
            public Window getWindow() {
                Dialog dialog = CommentVideoDialog.this.getDialog();
                return dialog != null ? dialog.getWindow() : null;
            }
        });
        return contentView;
    }
}
