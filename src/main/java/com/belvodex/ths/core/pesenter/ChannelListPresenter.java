/*
 * Loads the channel list for a channel view. loadChannels subscribes to this presenter's own
 * repository and hands the response's channelBeanList to showChannels. On failure it shows the
 * empty state first and then runs the base error handling.
 */
package com.belvodex.ths.core.pesenter;

import com.belvodex.ths.base.BaseMvpPresenter;
import com.belvodex.ths.base.net.work.BaseObserver;
import com.belvodex.ths.core.bean.ChannelListResponse;
import com.belvodex.ths.core.contract.ChannelContract;
import com.belvodex.ths.core.model.ContentRepository;

public class ChannelListPresenter extends BaseMvpPresenter<ChannelContract.ListView2> implements ChannelContract.Presenter {

    /**
     * Created in the constructor for each presenter rather than taken from
     * ContentRepository.getInstance().
     */
    ContentRepository model;
    public ChannelListPresenter() {
        model = new ContentRepository();
    }

    @Override
    public void loadChannels() {
        model.getChannelList().subscribe(new BaseObserver<ChannelListResponse>() {
            @Override
            protected void dealOnNext(ChannelListResponse channelBeanList) {
                mView.showChannels(channelBeanList.channelBeanList);
            }

            @Override
            protected void dealOnError(String errorMsg) {
                mView.showEmpty();
                super.dealOnError(errorMsg);
            }
        });
    }

    @Override
    public void loadChannelPage(int channel, int page) {

    }
}
