/*
 * Loads topic lists for one module page by page. removeItem requests a page from
 * ContentRepository, converts each TopicBean into an ItemBean and merges the result into the
 * inherited items list, without going through fetchPage. Pages are numbered from 1.
 */
package com.belvodex.ths.core.pesenter;

import android.webkit.URLUtil;

import com.belvodex.ths.base.bean.ItemBean;
import com.belvodex.ths.base.net.work.BaseObserver;
import com.belvodex.ths.core.bean.TopicResponse;
import com.belvodex.ths.core.model.ContentRepository;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class TopicPresenter extends PagedListPresenter<ItemBean> {

    /**
     * Module whose topics are requested; it is set once in the constructor.
     */
    private int moduleId;


    public TopicPresenter(int id) {
        this.moduleId = id;
    }

    /**
     * Returns an empty list, not null, when the response list is null or empty.
     */
    private static List<ItemBean> toItemBeans(TopicResponse data) {
        List<ItemBean> itemList = new ArrayList<>();
        if (data.getList() != null && !data.getList().isEmpty()) {
            for (TopicResponse.TopicBean content : data.getList()) {
                ItemBean item = new ItemBean();
                item.title = content.getTopicName();
                item.time = content.getTime();
                item.imgUrl = content.getCover();
                // Uses newUrl when URLUtil accepts it as a valid URL, and falls back to url
                // otherwise.
                item.jumpUrl = URLUtil.isValidUrl(content.getNewUrl()) ?
                        content.getNewUrl() : content.getUrl();
                item.articleNum = content.getArticleNum();
                item.id = content.getTopicId();
                item.likeFlag = content.isLikeFlag();
                item.updateFlag = content.isUpdateFlag();
                item.setNewsType(content.getType());
                itemList.add(item);
            }
        }
        return itemList;
    }

    Observable<TopicResponse> requestTopics(int page) {
        return ContentRepository.getInstance().getTopicPageByModule(page, moduleId);//从1开始
    }


    @Override
    public void removeItem(final int page) {
        requestTopics(page).subscribe(new BaseObserver<TopicResponse>() {
            @Override
            protected void dealOnNext(TopicResponse data) {
                List<ItemBean> contents = toItemBeans(data);
                mView.setRefreshing(true);
                // An empty first page still clears items, but showItems is not called for it.
                if (page == getFirstPage()) {
                    items.clear();
                }
                if (!contents.isEmpty()) {
                    items.addAll(contents);
                    mView.showItems(items);
                    // After rows are shown, the refreshing flag follows hasNextPage. An empty page
                    // leaves it true from the call above.
                    mView.setRefreshing(data.isHasNextPage());
                }
                mView.hideLoading();
            }
            @Override
            protected void dealOnError(String type) {
                super.dealOnError(type);
                mView.hideLoading();
                mView.setRefreshing(false);
                // Only a failed first page turns load-more back on.
                if (page == getFirstPage()) {
                    mView.setLoadMoreEnabled(true);
                }
            }
        });
    }

    @Override
    Observable<List<ItemBean>> fetchPage(int page) {
        return null;
    }

    @Override
    int getFirstPage() {
        return 1;
    }


}
