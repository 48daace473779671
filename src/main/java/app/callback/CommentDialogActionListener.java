/*
 * Sending text and closing the dialog arrive through separate methods, and both close methods
 * receive the dialog itself.
 */
package app.callback;

import android.app.DialogFragment;

/**
 * Callbacks of a comment input dialog: the text sent, and the dialog cancelled or dismissed.
 */
public interface CommentDialogActionListener {

    void onSubmit(String content);

    void onCancel(DialogFragment dialogFragment);

    void onDismiss(DialogFragment dialogFragment);
}
