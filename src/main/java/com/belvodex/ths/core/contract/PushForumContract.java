/*
 * Contract for forum selection built on RxJava. The Repository returns Observables that fetch the
 * forum list for a token and follow a list of forum ids. The view shows the forums, and the
 * presenter has an onDestroy hook. The class is final and only groups these interfaces.
 */
package com.belvodex.ths.core.contract;

import androidx.annotation.NonNull;
import androidx.compose.runtime.internal.StabilityInferred;

import com.belvodex.ths.base.BaseView;
import com.belvodex.ths.base.ViewAttacher;
import com.belvodex.ths.core.bean.PushForumStruct;

import io.reactivex.Observable;

import java.util.List;


/**
 * The annotation reads its parameter from the STABILITY constant, so that field must stay a
 * compile-time constant.
 */
@StabilityInferred(parameters = PushForumContract.STABILITY)
public final class PushForumContract {

    public static final int STABILITY = 0;

    public interface View2 extends BaseView {

        void showForums(@NonNull List<PushForumStruct> forumList);
    }

    public interface Presenter extends ViewAttacher {

        void onDestroy();
    }

    public interface Repository {

        @NonNull
        Observable<List<PushForumStruct>> fetchForumList(@NonNull String token);

        @NonNull
        Observable<String> followForums(@NonNull String token, @NonNull List<String> forumIdList);
    }
}
