/*
 * Contract for the user's own comments. The presenter receives forwarded activity results and
 * deletes a comment by list position. The view lists MineCommentBean items.
 */
package com.belvodex.ths.core.contract;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.belvodex.ths.base.ViewAttacher;
import com.belvodex.ths.core.bean.MineCommentResponse;

public class MineCommentContract {
    public interface Presenter extends ViewAttacher {
        void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);

        void deleteComment(int positon);
    }

    public interface ListView2 extends com.belvodex.ths.core.contract.ListView2<MineCommentResponse.MineCommentBean> {
    }
}
