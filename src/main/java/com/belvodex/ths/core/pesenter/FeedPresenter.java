/*
 * Keeps one in-memory list of feed items for a list view and updates it from ContentRepository
 * responses. reportItem pages the feed in, where page 1 replaces the list and later pages append
 * to it. saveItems prepends new items, and searchItems trims the tail before handing polled items
 * to the view. toggleLike and praiseItem act on a single item by its position, so positions passed
 * in must index the current itemList. Every response arrives through a BaseObserver callback and
 * is reported back through mView.
 */
package com.belvodex.ths.core.pesenter;

import com.belvodex.ths.base.BaseMvpPresenter;
import com.belvodex.ths.base.bean.ItemBean;
import com.belvodex.ths.base.net.work.BaseModel;
import com.belvodex.ths.base.net.work.BaseObserver;
import com.belvodex.ths.base.utils.LogUtils;
import com.belvodex.ths.core.bean.LikeBean;
import com.belvodex.ths.core.contract.ItemListContract;
import com.belvodex.ths.core.model.ContentRepository;

import java.util.ArrayList;
import java.util.List;

public class FeedPresenter extends BaseMvpPresenter<com.belvodex.ths.core.contract.ItemListContract.ListView2> implements ItemListContract.Presenter {

    /**
     * Shared by all methods and passed whole to showItems, so its order is the display order and
     * the positions used by toggleLike index into it.
     */
    List<ItemBean> itemList = new ArrayList<>();

    /**
     * Fetches the server's like state for the item at position and stores it as a boolean on that
     * item. The callback indexes itemList again, so position must still be valid when the response
     * arrives.
     */
    public void toggleLike(final int position) {
        ContentRepository.getInstance()
                .getArticleLike(itemList.get(position).id)
                .subscribe(new BaseObserver<LikeBean>() {
                    @Override
                    protected void dealOnNext(LikeBean likeBean) {
                        if (likeBean != null && likeBean.getStatus() != null) {
                            // Only an exact match with the fixed status string counts as liked.
                            // Any other non-null status sets the flag to false, as does a null
                            // bean or a null status.
                            itemList.get(position).likeFlag = "已点赞".equals(likeBean.getStatus());
                        } else {
                            itemList.get(position).likeFlag = false;
                        }

                        mView.showItems(itemList);
                        mView.hideLoading();
                    }

                    @Override
                    protected void dealOnError(String message) {
                        super.dealOnError(message);

                        mView.showItems(itemList);
                        mView.hideLoading();
                        itemList.get(position).likeFlag = false;
                    }
                });

    }

    @Override
    public void praiseItem(Long articleId, int status, final int position) {
        ContentRepository.getInstance()
                .setArticleLike(articleId, status)
                .subscribe(new BaseObserver<BaseModel<Object>>() {
                    @Override
                    protected void dealOnNext(BaseModel<Object> objectResponseNew) {
                        // refresh(position) is requested only for a non-null successful response.
                        // A message is shown in every case: the server's msg, or a fixed fallback
                        // text when the response is null.
                        if (objectResponseNew != null && objectResponseNew.success()) {
                            mView.refresh(position);
                        }

                        mView.showMessage(objectResponseNew != null ? objectResponseNew.msg : "操作无效");
                    }
                });
    }

    /**
     * Inserts the whole batch at index 0 and keeps its internal order, so [c,d] plus [a,b] becomes
     * [a,b,c,d]. No duplicate check is made and the view is not notified here.
     */
    @Override
    public void saveItems(List<ItemBean> insertData) {
        //新数据插入列表头部
        itemList.addAll(0, insertData);
    }

    @Override
    public void reportItem(int page, String flag) {
        // Requests a fixed page size of 20 items, filtered by flag.
        ContentRepository.getInstance()
                .getFeedPage(page, 20, flag)
                .subscribe(new BaseObserver<List<ItemBean>>() {
                    @Override
                    protected void dealOnNext(List<ItemBean> itemBeans) {

                        // Page 1 means a reload, so the held items are dropped before the response
                        // is appended.
                        if (page == 1) {
                            itemList.clear();
                        }

                        // When the last held item and the first new item share a signDate, that
                        // day group spans the page break. Both boundary flags are cleared so the
                        // view treats them as one day. For example, an old last item dated D and a
                        // new first item dated D get isSomeDayLast false and isSomeDayFirst false.
                        if (itemBeans != null && itemBeans.size() > 0 && itemList.size() > 0) {
                            if (itemList.get(itemList.size() - 1).signDate.equals(itemBeans.get(0)
                                    .signDate)) {
                                itemList.get(itemList.size() - 1).isSomeDayLast = false;
                                itemBeans.get(0).isSomeDayFirst = false;
                            }
                        }

                        if (itemBeans != null && itemBeans.size() > 0) {
                            itemList.addAll(itemBeans);
                        }

                        mView.showItems(itemList);
                        mView.setRefreshing(false);
                        mView.hideLoading();
                    }

                    // On failure the list is left unchanged; only the refresh indicator and the
                    // loading state are reset.
                    @Override
                    protected void dealOnError(String message) {
                        super.dealOnError(message);
                        mView.setRefreshing(false);
                        mView.hideLoading();
                    }
                });

    }

    @Override
    public void searchItems(String startSignTime) {
        ContentRepository.getInstance()
                .getFeedSince(null, startSignTime)
                .subscribe(new BaseObserver<List<ItemBean>>() {
                    @Override
                    protected void dealOnNext(List<ItemBean> someData) {
                        LogUtils.printInfo("NewsPresent", "P 层收到接口响应");

                        // Removes one item from the end of itemList for each polled item, stopping
                        // early if the list empties; 3 polled items on a 10-item list leave 7. The
                        // polled items are not added here but passed to showPolledItems. Nothing
                        // happens when either list is empty.
                        if (someData != null && !someData.isEmpty() && !itemList.isEmpty()) {
                            for (int i = 0; i < someData.size() && !itemList.isEmpty(); i++) {
                                itemList.remove(itemList.size() - 1);
                            }

                            mView.showPolledItems(someData);
                        }
                    }
                });
    }
}
