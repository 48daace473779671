/*
 * Registers the one "yshot" group route, "/yshot/container_activity", to
 * YSHotListContainerActivity. The search root index maps the group "yshot" to this class, so the
 * route loads through that index.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belvodex.ths.search.view.YSHotListContainerActivity;

import java.util.Map;

public class ARouter$$Group$$yshot implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/yshot/container_activity", RouteMeta.build(RouteType.ACTIVITY, YSHotListContainerActivity.class, "/yshot/container_activity", "yshot", null, -1, Integer.MIN_VALUE));
  }
}
