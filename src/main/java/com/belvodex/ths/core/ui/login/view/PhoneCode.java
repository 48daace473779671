/*
 * A six-slot verification code entry. An EditText from the phone_code layout takes the typing, and
 * each change is moved out of it into the codes list, which six TextViews show one character each
 * while six divider views turn activeColor for filled slots and inactiveColor for empty ones.
 * refreshCodeViews is the one place that redraws slots and dividers and then tells the
 * OnInputListener either the new count or, once all six are filled, the joined code. The delete
 * key, caught by both the EditText's key listener and the layout's onKeyDown, removes the last
 * character.
 */
package com.belvodex.ths.core.ui.login.view;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.belvodex.ths.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机验证码输入框
 */

public class PhoneCode extends RelativeLayout {
    private static final int SLOT_1 = 1;
    private static final int SLOT_2 = 2;
    private static final int SLOT_3 = 3;
    private static final int SLOT_4 = 4;
    private static final int SLOT_5 = 5;
    private static final int SLOT_6 = 6;

    private TextView codeView1;
    private TextView codeView2;
    private TextView codeView3;
    private TextView codeView4;
    private TextView codeView5;
    private TextView codeView6;

    private int activeColor;
    private int inactiveColor;
    /**
     * Entered characters, one string per slot, capped at six by onTextEntered and appendDigits;
     * the text views and divider colors are drawn from it.
     */
    private final List<String> codes = new ArrayList<>();
    private EditText codeInput;
    private OnInputListener inputListener;

    private final Context context;

    /**
     * Six dividers in slot order; their count is also the completion threshold in
     * notifyInputListener.
     */
    private final List<View> dividerViews = new ArrayList<>();

    public PhoneCode(Context context) {
        super(context);
        // context must be set before initView because bindViews reads colors through it.
        this.context = context;
        initView();
    }

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void notifyInputListener() {
        if (inputListener == null) {
            return;
        }
        // At six characters the listener receives onCodeCompleted instead of onCodeCountChanged,
        // so a count of 6 is never reported.
        if (codes.size() == dividerViews.size()) {
            inputListener.onCodeCompleted(getPhoneCode());
        } else {
            inputListener.onCodeCountChanged(codes.size());
        }
    }

    private void bindInputListeners() {
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                onTextEntered(editable);
            }
        });
        codeInput.setOnFocusChangeListener((view, focus) -> onEditFocusChanged(view, focus));
        codeInput.setOnKeyListener((view, keyCode, keyEvent) -> onEditKey(view, keyCode, keyEvent));
    }

    private void bindViews(View view) {
        codeView1 = view.findViewById(R.id.tv_code1);
        codeView2 = view.findViewById(R.id.tv_code2);
        codeView3 = view.findViewById(R.id.tv_code3);
        codeView4 = view.findViewById(R.id.tv_code4);
        codeView5 = view.findViewById(R.id.tv_code5);
        codeView6 = view.findViewById(R.id.tv_code6);
        codeInput = view.findViewById(R.id.et_code);
        View divider1 = view.findViewById(R.id.v1);
        View divider2 = view.findViewById(R.id.v2);
        View divider3 = view.findViewById(R.id.v3);
        View divider4 = view.findViewById(R.id.v4);
        View divider5 = view.findViewById(R.id.v5);
        View divider6 = view.findViewById(R.id.v6);
        Resources resources = context.getResources();
        activeColor = ResourcesCompat.getColor(resources, R.color.login_B3000000, null);
        inactiveColor = ResourcesCompat.getColor(resources, R.color.login_33000000, null);
        int codeTextColor = ResourcesCompat.getColor(resources, R.color.login_B3000000, null);
        codeView1.setTextColor(codeTextColor);
        codeView2.setTextColor(codeTextColor);
        codeView3.setTextColor(codeTextColor);
        codeView4.setTextColor(codeTextColor);
        codeView5.setTextColor(codeTextColor);
        codeView6.setTextColor(codeTextColor);

        dividerViews.add(divider1);
        dividerViews.add(divider2);
        dividerViews.add(divider3);
        dividerViews.add(divider4);
        dividerViews.add(divider5);
        dividerViews.add(divider6);
        refreshDividerColors();
    }

    private void onEditFocusChanged(View view, boolean focus) {
        // Gaining focus with nothing entered redraws the empty slots and reports a count of 0 to
        // the listener.
        if (focus && codes != null && codes.isEmpty()) {
            refreshCodeViews();
        }
    }

    private boolean onEditKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            if (!codes.isEmpty()) {
                codes.remove(codes.size() - 1);
                refreshCodeViews();
            }
        }
        // Returns false so the EditText still handles the key itself after the last character is
        // removed here.
        return false;
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates with this view as root, then binds views before listeners, because the
        // listeners are attached to codeInput.
        View layout = inflater.inflate(R.layout.phone_code, this);
        bindViews(layout);
        bindInputListeners();
    }

    private void onTextEntered(Editable editable) {
        if (editable != null && editable.length() > 0) {
            // Clearing the input runs afterTextChanged again with empty text, which the length
            // check ignores; the EditText stays empty and codes holds the entry.
            codeInput.setText("");
            // Once six characters are held, new input is dropped, though it has already been
            // cleared from the EditText.
            if (codes.size() < 6) {
                appendDigits(editable);
            }
        }
    }

    private void appendDigits(Editable editable) {
        String text = editable.toString().trim();
        // One typed character is appended; longer text, such as a pasted "12345678", replaces the
        // whole entry with its first six characters, "123456".
        if (text.length() <= 1) {
            codes.add(text);
        } else {
            codes.clear();
            for (int i = 0; i < text.length() && i < 6; i++) {
                codes.add("" + text.charAt(i));
            }
        }
        refreshCodeViews();
    }

    private void refreshDividerColors() {
        if (dividerViews.isEmpty()) {
            return;
        } else {
            // Needs codes to hold at most six entries and dividerViews to hold six; with two
            // codes, dividers 0 and 1 get activeColor and 5 down to 2 get inactiveColor.
            for (int i = 0; i < codes.size(); i++) {
                dividerViews.get(i).setBackgroundColor(activeColor);
            }
            for (int i = 5; i >= codes.size(); i--) {
                dividerViews.get(i).setBackgroundColor(inactiveColor);
            }
        }
    }

    private void refreshCodeViews() {
        String textFirst = "";
        String textSecond = "";
        String textThird = "";
        String textFourth = "";
        String textFifth = "";
        String textSixth = "";
        // Slot n shows codes[n-1] when at least n codes exist and an empty string otherwise, so
        // deleting a character blanks the last filled slot.
        if (codes != null && codes.size() >= SLOT_1) {
            textFirst = codes.get(0);
        }
        if (codes != null && codes.size() >= SLOT_2) {
            textSecond = codes.get(1);
        }
        if (codes != null && codes.size() >= 3) {
            textThird = codes.get(2);
        }
        if (codes != null && codes.size() >= 4) {
            textFourth = codes.get(3);
        }
        if (codes != null && codes.size() >= 5) {
            textFifth = codes.get(4);
        }
        if (codes != null && codes.size() >= 6) {
            textSixth = codes.get(5);
        }
        codeView1.setText(textFirst);
        codeView2.setText(textSecond);
        codeView3.setText(textThird);
        codeView4.setText(textFourth);
        codeView5.setText(textFifth);
        codeView6.setText(textSixth);
        // Dividers are redrawn before the listener runs, so the view is already current when the
        // listener reacts.
        refreshDividerColors();
        notifyInputListener();
    }

    public void clearCode() {
        // No redraw and no listener call when the entry is already empty.
        if (!codes.isEmpty()) {
            codes.clear();
            refreshCodeViews();
        }
    }

    public String getPhoneCode() {
        StringBuilder builder = new StringBuilder();
        // Joins the slots in order; ["1","2","3"] gives "123", and the result has fewer than six
        // characters while the entry is incomplete.
        for (String code : codes) {
            builder.append(code);
        }
        return builder.toString();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Delete on the layout removes the last character and consumes the event only when one
        // existed; otherwise the key goes to RelativeLayout's own handling.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!codes.isEmpty()) {
                codes.remove(codes.size() - 1);
                refreshCodeViews();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.inputListener = onInputListener;
    }

    /**
     * Gets progress from refreshCodeViews: counts 0 to 5 while typing or deleting, then the full
     * six-character code on completion.
     */
    public interface OnInputListener {
        void onCodeCountChanged(int count);

        void onCodeCompleted(String code);
    }

}
