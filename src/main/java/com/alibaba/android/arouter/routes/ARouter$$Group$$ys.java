/*
 * Registers the single "ys" group route, mapping "/ys/splash" to SplashActivity as an activity;
 * the router runs loadInto when a "/ys/..." path is first requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belvodex.ths.core.ui.SplashActivity;

import java.util.Map;

public class ARouter$$Group$$ys implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/ys/splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/ys/splash", "ys", null, -1, Integer.MIN_VALUE));
  }
}
