/*
 * Follow search screen: each edit of the search box resets to page 0 and searches for the new
 * text. Pull-down and load-more repeat the search for the stored keyword at page 0 or the next
 * page. The keyboard opens shortly after setup. Cancel and back both close the screen with
 * slide-up animations.
 */
package com.belvodex.ths.core.ui.radar.focus;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.belvodex.ths.R;
import com.belvodex.ths.core.presenter.FocusPresenter;
import com.belvodex.ths.view.titlebar.TitleBar;

import org.b.a.e;

public class SearchFocusActivity extends FocusActivity {


    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.cancel)
    TextView cancel;

    /**
     * Holds the latest search text, so refresh and load-more reuse it. Before any typing it is
     * null, and that is what search receives.
     */
    public String keyword;

    /**
     * Zero-based here, unlike the one-based paging of the other follow screens.
     */
    private int pageIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_focus;
    }

    @Override
    protected void initView() {
        super.initView();
        empty_view.setTxt("未找到相关结果");
        empty_view.setImg(R.mipmap.search_no_data);
        cancel.setOnClickListener(this::onCancelClick);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every keystroke restarts from page 0 with the full current text.
                pageIndex = 0;
                keyword = charSequence.toString();
                ((FocusPresenter)getPresenter()).search(pageIndex, keyword);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Handler() uses the main looper here. After a 500 ms delay, the layout is up before focus
        // is requested and the keyboard is shown.
        new Handler().postDelayed(() -> showKeyboard(), 500);

    }

    private void onCancelClick(View v) {
        onBackPressed();
    }

    private void showKeyboard() {
        et_search.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(et_search, 0);
    }

    @Override
    public void onRefresh(int mode) {
        if(mode == 1) {
            pull_to_refresh_page.setRequestTimeBefore(System.currentTimeMillis());
            // Pull-down repeats the current keyword from page 0. Mode 2 then asks for 1, 2 and so
            // on.
            pageIndex = 0;
            ((FocusPresenter)getPresenter()).search(pageIndex, keyword);
        }
        if(mode == 2) {
            pageIndex++;
            ((FocusPresenter)getPresenter()).search(pageIndex, keyword);
        }
    }

    @e
    @Override
    public TitleBar createTitleBar() {
        TitleBar titleBar = new TitleBar();
        // The back arrow is hidden, and the cancel text is the way out.
        titleBar.setBackVisible(false);
        return titleBar;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super, so the slide animations apply to the closing transition.
        overridePendingTransition(R.anim.slide_up_in, R.anim.slide_up_out);
    }
}
