/*
 * Builds a comment input bar with an emoticon panel on a layout that watches the soft-keyboard
 * size. The constructor inflates the bar into itself and builds the panel separately. It registers
 * the panel with funcLayout under a private type key, then wires the buttons. The pager links the
 * panel parts: a page change reports the page and its set, which moves the dots and the toolbar
 * selection, and a toolbar tap jumps the pager to that set's first page. The soft keyboard and the
 * panel exclude each other, so showing one hides the other.
 */
package com.belvodex.ths.emoticonskeyboard;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.belvodex.ths.databinding.EmoticonKeyboardFuncEmotionViewBinding;
import com.belvodex.ths.databinding.EmoticonKeyboardLayoutBinding;
import com.belvodex.ths.emoticonskeyboard.adapter.PageSetAdapter;
import com.belvodex.ths.emoticonskeyboard.data.EmoticonPageSetEntity;
import com.belvodex.ths.emoticonskeyboard.widgets.EmoticonsEditText;
import com.belvodex.ths.emoticonskeyboard.widgets.SoftKeyboardSizeWatchLayout;

/**
 * 评论输入栏加表情面板。发送回调 action 1，点击输入栏上方的空白处回调 action 2（取消）。
 */
public class EmoticonsKeyboard extends SoftKeyboardSizeWatchLayout {

    /**
     * These are the action codes passed to OnFuncClickListener. Submit always comes with commit
     * true and cancel with commit false.
     */
    public static final int FUNC_ACTION_SUBMIT = 1;
    public static final int FUNC_ACTION_CANCEL = 2;
    /**
     * Key under which the emoticon panel is registered with funcLayout and later toggled.
     */
    private static final int FUNC_TYPE_EMOTION = -1;
    /**
     * Used only in the counter text, as in "12/300"; updateInputState does not limit the input to
     * it.
     */
    private static final int MAX_LENGTH_TIP = 300;

    public interface OnFuncClickListener {
        void onFuncClick(View v, int action, boolean commit);
    }

    /**
     * Bar views, inflated and attached directly into this layout.
     */
    protected final EmoticonKeyboardLayoutBinding binding;
    /**
     * Panel views, inflated without a parent and attached only through funcLayout.addFuncView.
     */
    protected final EmoticonKeyboardFuncEmotionViewBinding emotionBinding;
    protected EmoticonsEditText editText;
    private OnFuncClickListener onFuncClickListener;

    public EmoticonsKeyboard(Context context) {
        this(context, null);
    }

    public EmoticonsKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = EmoticonKeyboardLayoutBinding.inflate(inflater, this, true);
        emotionBinding = EmoticonKeyboardFuncEmotionViewBinding.inflate(inflater);
        binding.funcLayout.addFuncView(FUNC_TYPE_EMOTION, emotionBinding.getRoot());
        binding.picContainer.setVisibility(GONE);
        binding.faceButton.setOnClickListener(v -> toggleEmotionPanel());
        binding.sendButton.setOnClickListener(v -> {
            if (onFuncClickListener != null) {
                onFuncClickListener.onFuncClick(v, FUNC_ACTION_SUBMIT, true);
            }
        });
        binding.fullView.setOnClickListener(v -> {
            if (onFuncClickListener != null) {
                onFuncClickListener.onFuncClick(v, FUNC_ACTION_CANCEL, false);
            }
        });
        emotionBinding.funcView.setOnEmoticonsPageViewListener(this::onPageSelected);
        emotionBinding.toolBarView.setOnToolBarItemClickListener(emotionBinding.funcView::setCurrentPageSet);
        // Called last so that the watcher, the click listener and the counter hook onto the bar's
        // own input only after both bindings exist.
        setEditText(binding.contentEditText);
    }

    public void setEditText(EmoticonsEditText editText) {
        // Returning early on the same instance keeps a second TextWatcher and click listener from
        // being added to it. Listeners already on a previously set editor are not removed.
        if (this.editText == editText) {
            return;
        }
        this.editText = editText;
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateInputState(s.length());
            }
        });
        // Tapping the text hides the emoticon panel so the soft keyboard can take its place.
        editText.setOnClickListener(v -> binding.funcLayout.hideAllFuncView());
        // Sets the counter and send button from the current text, because the watcher only fires
        // on later changes.
        updateInputState(editText.length());
    }

    private void updateInputState(int length) {
        // For example, length 0 gives "0/300" and a disabled send button, and any text at all
        // enables sending.
        binding.contentLengthText.setText(length + "/" + MAX_LENGTH_TIP);
        binding.sendButton.setEnabled(length > 0);
    }

    public void setAdapter(PageSetAdapter pageSetAdapter) {
        // Null and the adapter already in place are ignored, so toolbar items are not added twice.
        // Items are added before the pager gets the adapter because setAdapter reports the current
        // page at once and selects its set on the toolbar.
        if (pageSetAdapter == null || emotionBinding.funcView.getPageSetAdapter() == pageSetAdapter) {
            return;
        }
        for (EmoticonPageSetEntity entity : pageSetAdapter.getPageSetEntityList()) {
            emotionBinding.toolBarView.addToolItem(entity);
        }
        emotionBinding.funcView.setAdapter(pageSetAdapter);
    }

    private void onPageSelected(int position, EmoticonPageSetEntity pageSetEntity) {
        PageSetAdapter adapter = emotionBinding.funcView.getPageSetAdapter();
        // Turns the global page position into an index within its set. For example, with sets of 3
        // and 2 pages, position 4 minus the second set's start of 3 gives 1, so the second dot is
        // lit.
        int indexInSet = position - adapter.getPageSetStartPosition(pageSetEntity);
        emotionBinding.indicatorView.playTo(indexInSet, pageSetEntity);
        emotionBinding.toolBarView.setSelected(pageSetEntity);
    }

    public void setOnFuncClick(OnFuncClickListener listener) {
        this.onFuncClickListener = listener;
    }

    /**
     * 表情面板显示时收起它并弹出软键盘，否则收起软键盘并显示表情面板
     */
    protected void toggleEmotionPanel() {
        // The return value tells whether the panel is now shown. If it is, the keyboard is hidden;
        // otherwise the editor gets focus back and the keyboard is shown.
        boolean shown = binding.funcLayout.toggleFuncView(FUNC_TYPE_EMOTION);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (shown) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } else {
            editText.requestFocus();
            imm.showSoftInput(editText, 0);
        }
    }

    /**
     * 软键盘或表情面板是否正在显示
     */
    public boolean isShowing() {
        return isSoftKeyboardPop() || binding.funcLayout.isFuncShowing();
    }

    public void reset() {
        binding.funcLayout.hideAllFuncView();
    }

    @Override
    protected void onSoftKeyboardChanged(boolean pop, int height) {
        // A rising keyboard hides the panel so the two never show together, while a falling
        // keyboard leaves the panel as it is.
        if (pop) {
            binding.funcLayout.hideAllFuncView();
        }
    }
}
