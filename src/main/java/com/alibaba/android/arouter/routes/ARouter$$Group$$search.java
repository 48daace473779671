/*
 * ARouter loads this group the first time a search path is asked for. One path starts the search
 * activity, and the other returns the search provider, which ARouter creates once and then reuses.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belvodex.ths.search.service.SearchService;
import com.belvodex.ths.search.view.SearchActivity;

import java.util.Map;

/**
 * The "search" group: the search page and the search provider (found by path through this table).
 */
public class ARouter$$Group$$search implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The ACTIVITY and PROVIDER entries share the group name "search", so both load together on
    // the first lookup of either path.
    atlas.put("/search/search_activity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/search/search_activity", "search", null, -1, Integer.MIN_VALUE));
    atlas.put("/search/search_service", RouteMeta.build(RouteType.PROVIDER, SearchService.class, "/search/search_service", "search", null, -1, Integer.MIN_VALUE));
  }
}
