package com.belvodex.ths.core.contract;

import androidx.compose.runtime.internal.StabilityInferred;

import com.belvodex.ths.base.BaseView;
import com.belvodex.ths.base.ViewAttacher;
import com.belvodex.ths.core.bean.PushForumStruct;

import io.reactivex.z_2;

import java.util.List;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0006\b\u0007\u0018\u00002\u00020\u0001:\u0003\u0004\u0005\u0006B\u0007\u00a2\u0006\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0007"}, d2 = {"Lcom/belvodex/ths/core/contract/g;", "", "<init>", "()V", "a", "b", "c", "app_release"}, k = 1, mv = {1, 5, 1})
@StabilityInferred(parameters = PushForumContract.STABILITY)
public final class PushForumContract {

    public static final int STABILITY = 0;

    @Metadata(bv = {1, 0, 3}, d1 = {"\0\u0018\n\0\n\u0002\u0018\u0002\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J\u0016\u0010\u0006\u001a\u00020\u00052\f\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00030\u0002H&\u00a8\u0006\u0007"}, d2 = {"com/belvodex/ths/core/contract/g$c", "Lcom/belvodex/ths/base/d;", "", "Lcom/belvodex/ths/core/bean/PushForumStruct;", "forumList", "Lkotlin/u1;", "p", "app_release"}, k = 1, mv = {1, 5, 1})
    public interface View2 extends BaseView {

        void showForums(@x3.d_2 List<PushForumStruct> forumList);
    }

    @Metadata(bv = {1, 0, 3}, d1 = {"\0\u000e\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J\b\u0010\u0003\u001a\u00020\u0002H&\u00a8\u0006\u0004"}, d2 = {"com/belvodex/ths/core/contract/g$b", "Lcom/belvodex/ths/base/c;", "Lkotlin/u1;", "onDestroy", "app_release"}, k = 1, mv = {1, 5, 1})
    public interface Presenter extends ViewAttacher {

        void onDestroy();
    }

    @Metadata(bv = {1, 0, 3}, d1 = {"\0\"\n\0\n\u0002\u0010\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001J\u001c\u0010\u0007\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00060\u00050\u00042\u0006\u0010\u0003\u001a\u00020\u0002H&J$\u0010\n\u001a\b\u0012\u0004\u0012\u00020\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u00022\f\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u00020\bH&\u00a8\u0006\u000b"}, d2 = {"com/belvodex/ths/core/contract/g$a", "", "", "token", "Lio/reactivex/z;", "", "Lcom/belvodex/ths/core/bean/PushForumStruct;", "d", "", "forumIdList", "e", "app_release"}, k = 1, mv = {1, 5, 1})
    public interface Repository {

        @x3.d_2
        z_2<List<PushForumStruct>> fetchForumList(@x3.d_2 String token);

        @x3.d_2
        z_2<String> followForums(@x3.d_2 String token, @x3.d_2 List<String> forumIdList);
    }
}
