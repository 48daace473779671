/*
 * Pairs a paged presenter with its view. On each load the view gets the whole list from
 * showMessages, and setRefreshEnabled and setFooterVisible together mark whether more pages
 * remain. setForumStruct must be called before refresh or loadMore, because both load that forum's
 * messages.
 */
package com.belvodex.ths.core.contract;

import com.belvodex.ths.base.BaseView;
import com.belvodex.ths.base.ViewAttacher;
import com.belvodex.ths.core.bean.PushForumStruct;
import com.belvodex.ths.core.bean.PushMessageStruct;

import java.util.List;

/**
 * The push messages of one forum in the message centre, paged.
 */
public class MessageCenterContract {
    public interface Presenter extends ViewAttacher {
        void setForumStruct(PushForumStruct forumStruct);

        void refresh();

        void loadMore();

        /**
         * Marks the message at this position read and hands it to the view to open.
         */
        void openMessage(int position);
    }

    public interface View2 extends BaseView {
        void showMessages(List<PushMessageStruct> messageStructs);

        void hideLoading();

        void setRefreshEnabled(boolean refresh);

        void setFooterVisible(boolean visible);

        void onMessageClicked(PushMessageStruct struct);
    }
}
