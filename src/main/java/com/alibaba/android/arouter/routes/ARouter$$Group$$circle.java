/*
 * ARouter calls loadInto the first time a path of this group is asked for, and it adds one
 * RouteMeta per path to its shared route table. Both entries here start activities.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belvodex.ths.core.ui.socialcircle.searchcircle.view.CircleSearchActivity;
import com.belvodex.ths.core.ui.socialcircle.totalcircle.view.TotalCircleActivity;

import java.util.Map;

/**
 * Registers every "/circle/..." route in the "circle" group.
 */
public class ARouter$$Group$$circle implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A priority of -1 and an extra of Integer.MIN_VALUE are the values ARouter uses when @Route
    // sets neither; null means no injected parameters.
    atlas.put("/circle/search", RouteMeta.build(RouteType.ACTIVITY, CircleSearchActivity.class, "/circle/search", "circle", null, -1, Integer.MIN_VALUE));
    atlas.put("/circle/total", RouteMeta.build(RouteType.ACTIVITY, TotalCircleActivity.class, "/circle/total", "circle", null, -1, Integer.MIN_VALUE));
  }
}
