/*
 * ARouter loads this group on the first request for a live path. Both entries start activities,
 * and each declares one injected parameter.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import com.belvodex.ths.core.ui.live.view.LiveListActivity;
import com.belvodex.ths.core.ui.live.view.PlaybackListActivity;

import java.util.Map;

/**
 * Registers every "/live/..." route in the "live" group.
 */
public class ARouter$$Group$$live implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each map declares moduleId as an extra that ARouter injects into the activity, with 8 as its
    // ARouter type code. Both routes use the same declaration, so a type change must be made in
    // both.
    atlas.put("/live/playback_list", RouteMeta.build(RouteType.ACTIVITY, PlaybackListActivity.class, "/live/playback_list", "live", new java.util.HashMap<String, Integer>(){{put("moduleId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/live/yuyue_list", RouteMeta.build(RouteType.ACTIVITY, LiveListActivity.class, "/live/yuyue_list", "live", new java.util.HashMap<String, Integer>(){{put("moduleId", 8); }}, -1, Integer.MIN_VALUE));
  }
}
