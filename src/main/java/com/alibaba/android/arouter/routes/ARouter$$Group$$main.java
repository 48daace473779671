/*
 * ARouter loads this group the first time a main path is asked for; it holds the single route to
 * the main screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belvodex.ths.YSActivity;

import java.util.Map;

/**
 * Registers every "/main/..." route in the "main" group.
 */
public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // YSActivity declares this same path in its @Route annotation, so the two must change
    // together.
    atlas.put("/main/ys_activity", RouteMeta.build(RouteType.ACTIVITY, YSActivity.class, "/main/ys_activity", "main", null, -1, Integer.MIN_VALUE));
  }
}
