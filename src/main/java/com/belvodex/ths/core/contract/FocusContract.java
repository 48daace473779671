/*
 * Contract for a focus list. The presenter loads entries, adds one by int id and name, and removes
 * one by id. The view shows FocusBean items through ListView2.
 */
package com.belvodex.ths.core.contract;

import com.belvodex.ths.base.ViewAttacher;
import com.belvodex.ths.core.bean.FocusBean;

public class FocusContract {

    public interface Presenter extends ViewAttacher {
        //加载关注列表数据
        void loadFocus();

        void addFocus(int objectId, String objectName);

        void removeFocus(int objectId);
    }



    public interface ListView2 extends com.belvodex.ths.core.contract.ListView2<FocusBean> {

    }

}
