/*
 * Drives one channel's news feed. loadItems fetches a page of channel data and turns it into
 * ItemBeans with convertToItems. On page 1 it resets the feed and scans the modules, starting a
 * banner fetch for each type-1 module and a polling fetch for each type-2 module. Items of other
 * module types accumulate in items across pages and are pushed to the view, while banners and
 * polling results arrive through their own subscriptions. The sysTime from page 1 goes with later
 * pages, and pendingRefresh plus pollingItems decide whether a polling result counts as changed.
 */
package com.belvodex.ths.core.pesenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.belvodex.ths.R;
import com.belvodex.ths.YSApplication;
import com.belvodex.ths.base.BaseMvpPresenter;
import com.belvodex.ths.base.bean.ItemBean;
import com.belvodex.ths.base.net.work.BaseObserver;
import com.belvodex.ths.base.router.Router;
import com.belvodex.ths.base.utils.SharedPrefsUtils;
import com.belvodex.ths.base.utils.UserAccountUtils;
import com.belvodex.ths.core.bean.AdBannerResponse;
import com.belvodex.ths.core.bean.ChannelDataResponse;
import com.belvodex.ths.core.bean.ChannelInfo;
import com.belvodex.ths.core.bean.LikeBean;
import com.belvodex.ths.core.contract.HomeFeedContract;
import com.belvodex.ths.core.model.ContentRepository;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtil;

public class ChannelNewsPresenter extends BaseMvpPresenter<HomeFeedContract.ListView2> implements HomeFeedContract.Presenter {

    /**
     * Holds the non-banner, non-polling items of every page loaded since the last page 1. It is
     * cleared when page 1 arrives, and toggleLike indexes into it by position.
     */
    private final List<ItemBean> items = new ArrayList<>();
    /**
     * Channel id and name stamped onto each converted item; both fields stay null until
     * setChannelInfo replaces this object.
     */
    private ChannelInfo channelInfo = new ChannelInfo(null, null);
    /**
     * Last polling result; updatePollingItems compares each new result against it by size and ids.
     */
    private List<ItemBean> pollingItems = new ArrayList<>();
    /**
     * Set when page 1 contains a type-2 module; while it is false, refreshItems sends no request.
     */
    private boolean hasPollingModule = false;
    /** 是否需要刷新全部 */
    private boolean pendingRefresh = false;
    /**
     * Server time from the last page 1 response, sent with every later page.
     */
    private String sysTime = "";

    /**
     * Maps each bean of the response's list to an ItemBean. jumpUrl takes newUrl when URLUtil
     * accepts it as valid and otherwise falls back to url. The response-level token goes onto
     * every item, and the channel id and name come from channelInfo, so channelInfo must not be
     * null.
     */
    public static List<ItemBean> convertToItems(ChannelDataResponse channelDataResponse, ChannelInfo channelInfo) {
        List<ItemBean> itemBeanList = new ArrayList<>();
        for (ChannelDataResponse.ChannelDataBean channelDataBean : channelDataResponse.getList()) {
            ItemBean item = new ItemBean();
            item.title = channelDataBean.getTitle();
            item.time = channelDataBean.getTime();
            item.imgUrl = channelDataBean.getImg();
            item.jumpUrl = URLUtil.isValidUrl(channelDataBean.getNewUrl()) ? channelDataBean.getNewUrl() : channelDataBean.getUrl();
            item.id = channelDataBean.getArticleTopicId();
            item.likeFlag = channelDataBean.isLikeFlag();
            item.moduleTypeId = channelDataBean.getModuleTypeId();
            item.moduleId = channelDataBean.getModuleId();
            item.iconFlag = channelDataBean.getIconFlag();
            item.source = channelDataBean.getArticleSource();
            item.token = channelDataResponse.getToken();
            item.duration = channelDataBean.getDuration();
            item.commentSwitch = channelDataBean.getCommentSwitch();
            item.articleSource = channelDataBean.getArticleSource();
            item.signTime = channelDataBean.getSignTime();
            item.articleTypeId = channelDataBean.getArticleTypeId();
            item.setLiveStatus(channelDataBean.getStatus());
            item.setSubscribeNum(channelDataBean.getSubscribeNum());
            item.setRoomId(channelDataBean.getRoomId());
            item.setPeopleNumStr(channelDataBean.getPeopleNumStr());
            item.setSubscribeNumStr(channelDataBean.getSubscribeNumStr());
            item.setNewsType(channelDataBean.getType());
            item.setContainVideoFlag(channelDataBean.isContainVideoFlag());
            item.setSubscribeFlag(channelDataBean.isSubscribeFlag());
            item.setIfShare(channelDataBean.getIfShare());
            item.setShareTitle(channelDataBean.getShareTitle());
            item.setShareDescription(channelDataBean.getShareDescription());
            item.setChannelId(channelInfo.getChannelId());
            item.setChannelName(channelInfo.getChannelName());
            itemBeanList.add(item);
        }
        return itemBeanList;
    }

    /**
     * Fetches the ad banner for the given module id and passes its list to showBanners; loadItems
     * calls it once for each type-1 module on page 1.
     */
    @Override
    public void deleteItem(int moduleId) {
        ContentRepository.getInstance().getAdBanner(moduleId).subscribe(new BaseObserver<AdBannerResponse>() {
            @Override
            protected void dealOnNext(AdBannerResponse adBannerResponse) {
                mView.showBanners(adBannerResponse.list);
            }
        });
    }

    @Override
    public void refreshItems() {
        // With no polling module in the last page 1 there is nothing to poll, so this returns
        // before any request.
        if (!hasPollingModule) {
            return;
        }
        ContentRepository.getInstance().getFeedSince(null, null).subscribe(new BaseObserver<List<ItemBean>>() {
            @Override
            protected void dealOnNext(List<ItemBean> itemBeanList) {
                boolean updated = updatePollingItems(itemBeanList);
                // The view is told to refresh everything when page 1 was just loaded or the
                // polling ids changed. Clearing pendingRefresh afterwards means only the first
                // result after page 1 forces it; for example, a later poll returning the same
                // three ids passes false.
                mView.showItemsWithMore(itemBeanList, pendingRefresh || updated);
                pendingRefresh = false;
            }

            @Override
            protected void dealOnError(String errorMsg) {
                super.dealOnError(errorMsg);
                // On failure the view gets null with no refresh.
                mView.showItemsWithMore(null, false);
            }
        });
    }

    @Override
    public void loadItems(int channel, int page) {
        // Page 1 sends an empty time; later pages send the sysTime saved from the last page 1, so
        // loadItems(5, 3) reuses page 1's time.
        ContentRepository.getInstance().getChannelData(channel, page, page == 1 ? "" : sysTime).subscribe(new BaseObserver<ChannelDataResponse>() {
            @Override
            protected void dealOnNext(ChannelDataResponse channelDataResponse) {
                List<ItemBean> currItem = convertToItems(channelDataResponse, channelInfo);
                mView.setLoadMoreEnabled(true);
                mView.setErrorVisible(false);
                // 动态刷新
                if (page == 1) {
                    sysTime = channelDataResponse.getSysTime();
                    // Page 1 replaces the feed, so earlier items and the polling flag are dropped
                    // before the new modules are scanned.
                    items.clear();
                    hasPollingModule = false;
                    // 下一个refreshItems结果会刷新全部
                    pendingRefresh = true;
                    // 判断是否含有banner和轮询模块
                    boolean showBanner = false;
                    // Each matching module starts its own request, so two type-1 modules mean two
                    // banner fetches and two type-2 modules mean two polls.
                    for (int i = 0; i < currItem.size(); i++) {
                        if (currItem.get(i).moduleTypeId == 1) {
                            showBanner = true;
                            // 如果是广告的实例就刷新广告的数据
                            int moduleId = currItem.get(i).moduleId;
                            deleteItem(moduleId);
                        }
                        if (currItem.get(i).moduleTypeId == 2) {
                            // The flag must be set before refreshItems, because refreshItems
                            // returns early while it is false.
                            hasPollingModule = true;
                            refreshItems();
                        }
                    }
                    // Clears the banner area when page 1 has no banner module, and the polling
                    // area when it has no polling module.
                    if (!showBanner) {
                        mView.showBanners(null);
                    }
                    if (!hasPollingModule) {
                        mView.showItemsWithMore(null, false);
                    }
                }
                // Banner and polling modules are shown through their own requests, so on every
                // page only other module types join items.
                for (int j = 0; j < currItem.size(); j++) {
                    if (currItem.get(j).moduleTypeId == 1 || currItem.get(j).moduleTypeId == 2) {
                        continue;
                    }
                    items.add(currItem.get(j));
                }
                // Gets both the whole accumulated list and this page's raw items, module entries
                // included.
                mView.showCombinedItems(items, currItem);
                mView.showItems(items);
                mView.hideLoading();
                // Load more is switched off only when this page has items and the response reports
                // no next page; an empty page leaves it enabled from the call above. The first
                // item's token, if not empty, is saved as user_token.
                if (!currItem.isEmpty()) {
                    if (!channelDataResponse.isHasNextPage()) {
                        mView.setLoadMoreEnabled(false);
                    }
                    if (!TextUtils.isEmpty(currItem.get(0).token)) {
                        SharedPrefsUtils.putString("user_token", currItem.get(0).token);
                    }
                }
            }

            @Override
            protected void dealOnError(String errorMsg) {
                super.dealOnError(errorMsg);
                mView.hideLoading();
                mView.setLoadMoreEnabled(false);
                // The error text is matched against the tip_token_expire string. A match clears
                // the account and opens LoginActivity with an Activity extra of WebActivity/. Any
                // other error shows a toast and the error view only on page 1, so later pages fail
                // quietly apart from disabling load more.
                if (TextUtils.equals(errorMsg, YSApplication.getApplication().getResources().getString(R.string.tip_token_expire))) {
                    UserAccountUtils.clearUserData();
                    Bundle bundle = new Bundle();
                    bundle.putString("Activity", "WebActivity/");
                    Router.getInstance().navigate("LoginActivity", bundle);
                } else {
                    if (page == 1) {
                        ToastUtil.showToast(YSApplication.getApplication(), errorMsg, Toast.LENGTH_LONG);
                        mView.setErrorVisible(true);
                    }
                }
            }
        });
    }

    public boolean hasPollingModule() {
        return hasPollingModule;
    }

    /**
     * Returns true and adopts the new list when nothing is stored yet, the sizes differ, or a
     * stored non-null id differs from the new id at the same index. For example, stored ids [a, b]
     * against new [a, c] return true. Stored null ids are not compared.
     */
    public boolean updatePollingItems(List<ItemBean> items) {
        // 如果没更新过或者数据不一样,pollingItems就更新
        if (pollingItems.isEmpty() || items.size() != pollingItems.size()) {
            pollingItems = items;
            return true;
        } else {
            //判断每条id是否一致
            for (int i = 0; i < pollingItems.size(); i++) {
                String itemId = pollingItems.get(i).id;
                if (itemId != null && !itemId.equals(items.get(i).id)) {
                    pollingItems = items;
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * position indexes items, not the raw page list. likeFlag becomes true only when the status
     * text equals 已点赞, and a null bean or status sets it to false.
     */
    public void toggleLike(final int position) {
        ContentRepository.getInstance().getArticleLike(items.get(position).id).subscribe(new BaseObserver<LikeBean>() {
            @Override
            protected void dealOnNext(LikeBean likeBean) {
                if (likeBean == null || likeBean.getStatus() == null) {
                    items.get(position).likeFlag = false;
                } else {
                    items.get(position).likeFlag = "已点赞".equals(likeBean.getStatus());
                }
                mView.showItems(items);
                mView.hideLoading();
            }

            @Override
            protected void dealOnError(String errorMsg) {
                super.dealOnError(errorMsg);
                mView.showItems(items);
                mView.hideLoading();
                items.get(position).likeFlag = false;
            }
        });
    }

    public void setChannelInfo(ChannelInfo channelInfo) {
        this.channelInfo = channelInfo;
    }

    /**
     * Reloads page 1 of the given channel, which resets items, sysTime and module state.
     */
    public void refreshChannel(int channelId) {
        loadItems(channelId, 1);
    }

}
