package com.belvodex.ths.core.ui.mine.activityrecommend

/**
 * One page of recommended items for the swipe list.
 *
 * Each page holds at most [MAX_ITEM_NUMBER_OF_ONE_PAGE] items.
 */
class RecommendPages {

    /** Items on this page (up to [MAX_ITEM_NUMBER_OF_ONE_PAGE] entries). */
    val pageData: MutableList<RecommendItem> = ArrayList(MAX_ITEM_NUMBER_OF_ONE_PAGE)

    // ─── Companion ────────────────────────────────────────────────────

    companion object {
        const val MAX_ITEM_NUMBER_OF_ONE_PAGE = 2

        /**
         * Split [beanList] into pages of [MAX_ITEM_NUMBER_OF_ONE_PAGE] items;
         * the last page may hold fewer. A null or empty list gives no pages.
         */
        fun splitIntoPages(beanList: List<RecommendItem>?): List<RecommendPages> {
            // Returning early avoids building a zero-length result list and keeps null and empty
            // input the same.
            if (beanList.isNullOrEmpty()) return emptyList()

            val totalUsed = beanList.size
            // Ceiling division, so a short last page still gets its own page. For example, 5 items
            // give 5 / 2 + 1 = 3 pages, and 4 items give exactly 2.
            val splitCount = if (totalUsed % MAX_ITEM_NUMBER_OF_ONE_PAGE == 0)
                totalUsed / MAX_ITEM_NUMBER_OF_ONE_PAGE
            else
                totalUsed / MAX_ITEM_NUMBER_OF_ONE_PAGE + 1

            val pages = ArrayList<RecommendPages>(splitCount)
            for (idx in 0 until splitCount) {
                val page = RecommendPages()
                val start = idx * MAX_ITEM_NUMBER_OF_ONE_PAGE
                // Clamp to the list size so the last page stops at the final item. With 5 items,
                // page 2 covers indices 4 until 5.
                val end = minOf(start + MAX_ITEM_NUMBER_OF_ONE_PAGE, totalUsed)
                // addAll copies the elements out of the subList view, so each page keeps its own
                // list.
                page.pageData.addAll(beanList.subList(start, end))
                pages.add(page)
            }
            return pages
        }
    }
}
