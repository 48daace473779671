/*
 * A bottom-anchored dialog fragment for typing a comment or reply with an emoticon keyboard.
 * `onCreateDialog` builds a `KeyboardDialog` once, inflates the edit text and keyboard, then sizes
 * the window and wires up the keyboard adapter, function keys and back key. `showCommentDialog`
 * shows the fragment, stores the article and comment ids, and after a delay fills in the text or a
 * hint. Submitting either goes to `submitListener` or builds a request sent through
 * `CommentModel`. On the result it toasts, dismisses, and passes the response to the finish
 * listeners. Every cancel or failure path gives `inputCancelListener` the text still in the box.
 */
package com.belvodex.ths.emotion.widget;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.belvodex.ths.R;
import com.belvodex.ths.base.manager.MainThreadRunner;
import com.belvodex.ths.base.net.work.BaseModel;
import com.belvodex.ths.base.net.work.BaseObserver;
import com.belvodex.ths.base.utils.ClickThrottle;
import com.belvodex.ths.base.utils.GrayManager;
import com.belvodex.ths.base.utils.GsonUtils;
import com.belvodex.ths.base.utils.LogUtils;
import com.belvodex.ths.base.utils.NetworkUtils;
import com.belvodex.ths.core.bean.CommentContentRequest;
import com.belvodex.ths.core.bean.CommentResponse;
import com.belvodex.ths.core.bean.ReplyRequest;
import com.belvodex.ths.core.model.CommentModel;
import com.belvodex.ths.emoticonskeyboard.EmoticonsKeyboard;
import com.belvodex.ths.emoticonskeyboard.data.EmoticonData;
import com.belvodex.ths.emoticonskeyboard.widgets.EmoticonsEditText;
import com.belvodex.ths.emoticonskeyboard.widgets.SoftKeyboardSizeWatchLayout;
import com.belvodex.ths.emotion.EmoticonKeyboardHelper;
import toast.ToastUtil;
import listener.ItemClickListener;

/**
 * 评论输入框 Dialog，带表情键盘
 */
public class CommentDialog extends DialogFragment {
    public static final String TAG = CommentDialog.class.getSimpleName();
    /**
     * `setInputText` does nothing unless the dialog is already showing, so it is posted this long
     * after `show`.
     */
    private static final long SHOW_DELAY_MS = 500;
    /**
     * Both ids default to "" and are replaced on each `showCommentDialog` call. `submitComment`
     * copies them into the request.
     */
    private String articleId ="";
    private String commentId ="";
    /**
     * When set, it takes over submission entirely and the built-in network request is skipped.
     */
    private CommentSubmitListener submitListener;
    private InputCancelListener inputCancelListener;
    private InputFinishListener inputFinishListener;
    private InputFinishReturnStringListener inputFinishReturnStringListener;
    private SocialInputFinishListener socialInputFinishListener;
    private SocialInputFinishReturnStringListener socialInputFinishReturnStringListener;
    /**
     * Created on the first `createDialog` call and reused afterwards, along with the content view
     * inside it.
     */
    private Dialog dialog;
    protected EmoticonsKeyboard emoticonKeyboard;//表情键盘
    protected EmoticonsEditText contentEditText;//用户编辑框 editText

    public interface SocialInputFinishListener {
        public void onResult(ReplyRequest result);
    }
    public interface SocialInputFinishReturnStringListener {
        public void onResult(String inputResult);
    }
    public interface CommentSubmitListener {
        public void onSubmit(String input);
    }
    public interface InputFinishListener {
        public void onResult(CommentResponse result);
    }

    public interface InputFinishReturnStringListener {
        public void onResult(String inputResult);
    }

    public interface InputCancelListener {
        public void onCancel(String input);
    }

    /**
     * Hides the soft keyboard for the focused text view before dismissing. `getCurrentFocus` may
     * be null, and then the instanceof check simply fails.
     */
    public class KeyboardDialog extends Dialog {
        public KeyboardDialog(Context context) {
            super(context);
        }

        public KeyboardDialog(Context context, int themeResId) {
            super(context, themeResId);
        }

        @Override
        public void dismiss() {
            View v = getCurrentFocus();
            if (v instanceof TextView) {
                toggleKeyboard(false, v);
            }
            super.dismiss();
        }
    }

    /**
     * 显示或隐藏键盘
     * 这里是改变text 的虚拟键盘
     */
    private void toggleKeyboard(boolean show, View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (show) {
                // Toggle forces the soft input to display if not showing.
                imm.toggleSoftInput(InputMethodManager.RESULT_UNCHANGED_SHOWN,
                        InputMethodManager.SHOW_FORCED);
                imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
            } else {
                view.clearFocus();
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * 完成评论写作，finish 为 false 时视为取消
     */
    private void finishComment(boolean finish) {
        // Only acts while attached to a fragment manager. The cancel callback fires only when
        // `finish` is false and the edit text exists, and it receives the text before dismissal.
        if (getFragmentManager() != null) {
            if (!finish && inputCancelListener != null&&contentEditText!=null) {
                inputCancelListener.onCancel(contentEditText.getText().toString());
            }
            dismiss();
        }
    }

    /**
     * 更新dialog 显示界面
     */
    private void setupDialog() {
        // Order matters for the later two steps, because the keyboard and back-key setup use
        // `contentEditText`, which `createContentView` sets. `updateWindowLayout` returns early
        // while `getDialog()` is still null, and `onResume` applies it again.
        updateWindowLayout();
        setupKeyboard();
        setupBackKeyListener();
    }
    /**
     * 创建功能键监听
     * 1 为提交评论，2 为取消评论
     */
    private EmoticonsKeyboard.OnFuncClickListener createFuncClickListener() {
        // Action 1 submits and action 2 cancels. Any other action value is ignored.
        return new EmoticonsKeyboard.OnFuncClickListener() {
            @Override
            public void onFuncClick(View v, int action, boolean commit) {
                LogUtils.printError(TAG, "EmoticonsKeyboard.onFuncClick() key = " + action + " show = " + commit);
                switch (action) {
                    case 1:
                        submitComment();
                        break;
                    case 2:
                        finishComment(false);
                        break;
                }
            }
        };
    }
    /**
     * 创建Dialog 并设置View，由 onCreateDialog 调用
     */
    private Dialog createDialog() {
        // `createContentView` runs only the first time, but `setupDialog` runs on every call
        // against the same views.
        if (dialog == null) {
            dialog = new KeyboardDialog(getActivity(), R.style.keyboardDialog);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setContentView(createContentView(), params);
        }
        setupDialog();
        return dialog;
    }
    /**
     * 设置键盘
     * 绑定输入框， 并设置Adapter 和 clicker
     */
    private void setupKeyboard() {
        EmoticonKeyboardHelper.addEmoticonFilter(contentEditText);
        emoticonKeyboard.setAdapter(EmoticonKeyboardHelper.getPageSetAdapter(getActivity(), emoticonClickListener));
        emoticonKeyboard.setOnFuncClick(createFuncClickListener());
    }

    /**
     * 设置返回键监听
     */
    private void setupBackKeyListener() {
        contentEditText.setOnBackKeyClickListener(new EmoticonsEditText.OnBackKeyClickListener() {
            @Override
            public void onBackKeyClick() {
                // The first back press with the emoticon keyboard showing only hides the keyboard.
                // A press with it hidden cancels and closes the dialog.
                if (isDialogShowing()) {
                    if (isKeyboardShowing()) {
                        if (contentEditText!=null) {
                            toggleKeyboard(false, contentEditText);
                        }
                    } else {
                        finishComment(false);
                    }
                }
            }
        });
    }

    /**
     * 返回当前的软键盘是否弹出
     *
     * @return 当前Dialog的键盘
     */
    private boolean isKeyboardShowing() {
        // This reports the emoticon keyboard view's own state, not the system soft input.
        return emoticonKeyboard.isShowing();
    }

    /**
     * 设置输入框的内容或提示，仅在Dialog显示时生效
     */
    private void setInputText(String comment, String replyName) {
        // Precondition: the dialog exists and is showing. Otherwise this returns without touching
        // the views.
        if (getDialog() == null) {
            return;
        }
        if (!getDialog().isShowing()) {
            return;
        }
        // Priority is existing text, then a reply hint, then the default hint. Example: comment
        // null and replyName "abc" gives the hint "回复 abc".
        if (!TextUtils.isEmpty(comment)) {
            contentEditText.setText(comment);
            // Places the cursor after the restored text.
            contentEditText.setSelection(comment.length());
        } else if (!TextUtils.isEmpty(replyName)) {
            contentEditText.setHint("回复 " + replyName);
        } else {
            contentEditText.setHint("欢迎大家积极评论，理性发言，友善评论");
        }

        if(contentEditText!=null){
            contentEditText.requestFocus();
            if( emoticonKeyboard != null){
                // Resets the emoticon keyboard so the next input starts from a clean keyboard
                // state, then forces the soft input open.
                emoticonKeyboard.reset();
            }
            InputMethodManager imm = (InputMethodManager)contentEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.RESULT_UNCHANGED_SHOWN,
                    InputMethodManager.SHOW_FORCED);
        }
    }
    /**
     * 更新Dialog 样式,此方法仅用于样式初始化和onResume 中使用
     */
    private void updateWindowLayout() {
        Dialog dialog = getDialog();
        if (dialog == null) return;

        Window window = dialog.getWindow();
        if (window == null) return;

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is the activity's visible frame height, with the window pinned to the bottom
        // across the full width.
        layoutParams.height = getVisibleHeight();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.horizontalMargin = 0;
        layoutParams.verticalMargin = 0;
        window.setAttributes(layoutParams);
    }

    /**
     * 显示评论Dialog
     */
    public void showCommentDialog(FragmentManager fragmentManager, String articleId, String commentId, String replyName, String commentInfo) {
        // Returns silently when the manager is destroyed or the tap comes too soon after the
        // previous one.
        if (fragmentManager.isDestroyed() || ClickThrottle.isFastClick()) return;
        try {
            // Removes this fragment before `show` so an instance already added is not added twice.
            // A failure is only logged, and the ids are still stored below.
            fragmentManager.beginTransaction().remove(this).commit();
            show(fragmentManager, "EmotionsKeyBoardDialog");
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }

        this.articleId = articleId;
        this.commentId = commentId;
        // `commentInfo` fills the box when non-empty. Otherwise `replyName` picks the hint.
        MainThreadRunner.postDelayed(() -> setInputText(commentInfo, replyName), SHOW_DELAY_MS);

    }

    /**
     * 显示评论Dialog
     */
    public void showCommentDialogWithoutContent(FragmentManager fragmentManager, String articleId, String commentId, String replyName) {
        showCommentDialog(fragmentManager, articleId, commentId, replyName, null);
    }

    /**
     * 评论回调
     */
    public void onReplyResult(BaseModel<ReplyRequest> responseModel) {
        // A null response counts as a failure: it toasts and cancels, passing the current text to
        // the cancel listener.
        if (responseModel == null) {
            ToastUtil.showToast(getActivity(), "请求失败", Toast.LENGTH_SHORT);
            finishComment(false);
            return;
        }
        if (responseModel.success()) {//评论成功
            // The text is cleared before dismissing, so a later show starts empty. The social
            // listeners get the raw data and its JSON form.
            contentEditText.setText("");
            finishComment(true);
            ToastUtil.showToast(getActivity(), "评论成功", Toast.LENGTH_SHORT);
            if (socialInputFinishListener != null) {
                socialInputFinishListener.onResult(responseModel.data);
            }
            if (socialInputFinishReturnStringListener != null) {
                socialInputFinishReturnStringListener.onResult(GsonUtils.toJson(responseModel.data));
            }
        } else {//评论失败
            ToastUtil.showToast(getActivity(), responseModel.msg, Toast.LENGTH_SHORT);
            finishComment(false);
        }
    }

    /**
     * 提交评论
     */
    protected void submitComment() {
        // With no network, this only toasts. The dialog stays open and the text is kept.
        if (!NetworkUtils.isNetworkAvailable()) {//网络状态不可用提示
            ToastUtil.showToast(getActivity(), getResources().getString(R.string.comment_send_net_unavailable), Toast.LENGTH_SHORT);
            return;
        }
        if (submitListener != null) {
            submitListener.onSubmit(String.valueOf(contentEditText.getText()));
        } else {
            CommentContentRequest requestBody = new CommentContentRequest();
            requestBody.setArticleID(articleId);
            requestBody.setCommentID(commentId);
            requestBody.setCommentContent(String.valueOf(contentEditText.getText()));
            // The request carries both ids and the typed text. The response string is parsed as
            // `BaseModel<CommentResponse>`.
            CommentModel.getInstance().deleteComment(requestBody)
                    .subscribe(new BaseObserver<String>() {
                        @Override
                        protected void dealOnNext(String responseStr) {
                            BaseModel<CommentResponse> responseModel = (BaseModel<CommentResponse>) GsonUtils.fromJsonType(responseStr, new TypeToken<BaseModel<CommentResponse>>() {
                            }.getType());
                            if (responseModel == null) {
                                ToastUtil.showToast(getActivity(), "请求失败", Toast.LENGTH_SHORT);
                                finishComment(false);
                                return;
                            }
                            // Success requires non-null data. The toast shows the data's own
                            // message, and `inputFinishReturnStringListener` receives the unparsed
                            // response string.
                            if (responseModel.success() && responseModel.data != null) {//评论成功
                                contentEditText.setText("");
                                finishComment(true);
                                ToastUtil.showToast(getActivity(), responseModel.data.getMsg(), Toast.LENGTH_SHORT);
                                if (inputFinishListener != null) {
                                    inputFinishListener.onResult(responseModel.data);
                                }
                                if (inputFinishReturnStringListener != null) {
                                    inputFinishReturnStringListener.onResult(responseStr);
                                }
                            } else {//评论失败
                                ToastUtil.showToast(getActivity(), responseModel.msg, Toast.LENGTH_SHORT);
                                finishComment(false);
                            }
                        }

                        @Override
                        protected void dealOnError(String errorMsg) {
                            // Network or server errors toast the message and cancel, leaving the
                            // typed text for the cancel listener.
                            super.dealOnError(errorMsg);
                            ToastUtil.showToast(getActivity(), errorMsg, Toast.LENGTH_SHORT);
                            finishComment(false);
                        }
                    });
        }
    }

    /**
     * 点击表情事件回调监听
     */
    ItemClickListener emoticonClickListener = new ItemClickListener() {
        @Override
        public void onItemClick(Object o, int actionType, boolean isDelBtn, View view) {
            if (isDelBtn) {
                // The delete key removes the last character through the helper, not the current
                // selection.
                EmoticonKeyboardHelper.deleteLastChar(contentEditText);
            } else {
                if (o == null) {
                    return;
                }
                String emoticonKey = null;
                // Only `EmoticonData` items insert anything. Other objects leave the key null and
                // return.
                if (o instanceof EmoticonData) {
                    emoticonKey = ((EmoticonData) o).getContent();
                }
                if (TextUtils.isEmpty(emoticonKey)) {
                    return;
                }
                // Inserts the emoticon code at the selection start, not at the end of the text.
                int index = contentEditText.getSelectionStart();
                Editable editable = contentEditText.getText();
                editable.insert(index, emoticonKey);
            }
        }
    };

    public View createContentView() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popupwin_lgt_post_new, null);
        GrayManager grayManager = GrayManager.INSTANCE;
        // When gray mode is enabled, the whole inflated tree is rendered in gray.
        if (grayManager.isGrayEnabled()) {
            grayManager.applyGray(contentView.getRootView());
        }
        emoticonKeyboard = contentView.findViewById(R.id.emoticon_keyboard);
        contentEditText = contentView.findViewById(R.id.post_content_send);

        emoticonKeyboard.setEditText(contentEditText);
        // Gives the keyboard the activity content height (0 if the content view is missing) and
        // the dialog's window (null before the dialog exists).
        emoticonKeyboard.setWindowCatcher(new SoftKeyboardSizeWatchLayout.WindowCatcher() {
            @Override
            public int getContentHeight() {
                View view = CommentDialog.this.getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
                return view != null ? view.getMeasuredHeight() : 0;
            }

            @Override
            public Window getWindow() {
                return getDialog() == null ? null : getDialog().getWindow();
            }
        });
        return contentView;
    }

    /**
     * Returns visible frame bottom minus top, or 0 when detached. Example: top 80 and bottom 2000
     * give 1920.
     */
    public int getVisibleHeight() {
        Activity activity = getActivity();
        int h = 0;
        if (activity != null) {
            Rect r = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            h = r.bottom - r.top;
        }
        return h;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return createDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies size and gravity each resume, since the first attempt in `onCreateDialog` may
        // have found no dialog yet.
        updateWindowLayout();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public boolean isDialogShowing() {
        Dialog d = this.getDialog();
        return d != null && d.isShowing();
    }

    public void setSubmitListener(CommentSubmitListener callback) {
        submitListener = callback;
    }

    public void setInputCancelListener(InputCancelListener inputCancelListener) {
        this.inputCancelListener = inputCancelListener;
    }

    public void setInputFinishListener(InputFinishListener inputFinishListener) {
        this.inputFinishListener = inputFinishListener;
    }

    public void setInputFinishReturnStringListener(InputFinishReturnStringListener inputFinishReturnStringListener) {
        this.inputFinishReturnStringListener = inputFinishReturnStringListener;
    }

    public void setSocialInputFinishListener(SocialInputFinishListener socialInputFinishListener) {
        this.socialInputFinishListener = socialInputFinishListener;
    }

    public void setSocialInputFinishReturnStringListener(SocialInputFinishReturnStringListener socialInputFinishReturnStringListener) {
        this.socialInputFinishReturnStringListener = socialInputFinishReturnStringListener;
    }
}
