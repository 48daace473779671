/*
 * Registered with ARouter at /search/search_service, it hands other modules the home title bar
 * search fragment through ISearchService.
 */
package com.belvodex.ths.search.service

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.belvodex.ths.base.service.ISearchService
import com.belvodex.ths.search.view.FirstpageTitleBarSearchFragment

/**
 * 搜索的对接服务：首页头部的搜索框
 */
@Route(path = "/search/search_service")
class SearchService : ISearchService {

    /**
     * param becomes the fragment's arguments unchanged, including when it is null.
     */
    override fun createSearchFragment(param: Bundle?): Fragment {
        return FirstpageTitleBarSearchFragment().apply { arguments = param }
    }

    override fun init(context: Context?) {
    }
}
