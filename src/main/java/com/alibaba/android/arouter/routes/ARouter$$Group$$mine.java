/*
 * ARouter fills in this group the first time a mine path is asked for. It maps two paths to
 * activities in the mine UI package, and neither of them declares injected parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import com.belvodex.ths.core.ui.mine.MinePublishActivity;
import com.belvodex.ths.core.ui.mine.MineRadarFocusActivity;
import java.util.Map;

/**
 * Registers every "/mine/..." route in the "mine" group.
 */
public class ARouter$$Group$$mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the stored path are the same string, so navigation and RouteMeta.getPath agree.
    atlas.put("/mine/publish", RouteMeta.build(RouteType.ACTIVITY, MinePublishActivity.class, "/mine/publish", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/radar_focus", RouteMeta.build(RouteType.ACTIVITY, MineRadarFocusActivity.class, "/mine/radar_focus", "mine", null, -1, Integer.MIN_VALUE));
  }
}
