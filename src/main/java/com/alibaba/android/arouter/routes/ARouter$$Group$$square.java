/*
 * ARouter loads this group the first time a square path is asked for. It maps two paths to
 * activities in the social square view package, without parameters and with the default priority
 * and extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belvodex.ths.core.ui.social.square.view.SocialSquareActivity;
import com.belvodex.ths.core.ui.social.square.view.SquareSearchActivity;

import java.util.Map;

/**
 * Registers every "/square/..." route in the "square" group.
 */
public class ARouter$$Group$$square implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each key matches its stored path, which is what ARouter compares when it starts navigation.
    atlas.put("/square/search", RouteMeta.build(RouteType.ACTIVITY, SquareSearchActivity.class, "/square/search", "square", null, -1, Integer.MIN_VALUE));
    atlas.put("/square/square", RouteMeta.build(RouteType.ACTIVITY, SocialSquareActivity.class, "/square/square", "square", null, -1, Integer.MIN_VALUE));
  }
}
