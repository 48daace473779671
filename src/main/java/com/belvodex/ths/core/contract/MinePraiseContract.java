/*
 * Contract for the user's praise list. The presenter takes forwarded activity results, whose
 * Intent may be null, and cancels a praise by list position. The view lists MinePraiseBean items.
 */
package com.belvodex.ths.core.contract;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.belvodex.ths.base.ViewAttacher;
import com.belvodex.ths.core.bean.MineCommentPraiseResponse;

public class MinePraiseContract {
    public interface Presenter extends ViewAttacher {
        void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);

        void cancelPraise(int position);

    }

    public interface ListView2 extends com.belvodex.ths.core.contract.ListView2<MineCommentPraiseResponse.MinePraiseBean> {
        
    }
}
