/*
 * Provides liked-article pages to the paged list presenter, loading each from the shared content
 * repository.
 */
package com.belvodex.ths.core.pesenter

import com.belvodex.ths.base.bean.ItemBean
import com.belvodex.ths.core.model.ContentRepository
import io.reactivex.Observable

class LikeListPresenter : PagedListPresenter<ItemBean>() {
    override fun fetchPage(page: Int): Observable<MutableList<ItemBean>> {
        return ContentRepository.getInstance().getChannelArticlePage(page, 20)
    }

    /**
     * Page numbering starts at 1, not 0.
     */
    override fun getFirstPage(): Int {
        return 1
    }
}
