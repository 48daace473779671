/*
 * Adds one provider entry keyed by the ISearchService interface name, giving SearchService at
 * "/search/search_service" in group "search". The key names a base.service interface, while the
 * implementation sits in the search.service package.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.belvodex.ths.search.service.SearchService;

import java.util.Map;

public class ARouter$$Providers$$search implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.belvodex.ths.base.service.ISearchService", RouteMeta.build(RouteType.PROVIDER, SearchService.class, "/search/search_service", "search", null, -1, Integer.MIN_VALUE));
  }
}
