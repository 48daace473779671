/*
 * Contract for a checked state. loadStatus feeds setChecked on the view, while isChecked answers
 * synchronously for a given potionId.
 */
package com.belvodex.ths.core.contract;

import com.belvodex.ths.base.BaseView;
import com.belvodex.ths.base.ViewAttacher;

public class CheckContract {

    public interface Presenter extends ViewAttacher {
        void loadStatus();

        boolean isChecked(int potionId);
    }

    public interface View2 extends BaseView {
        void setChecked(boolean status);
    }

}
