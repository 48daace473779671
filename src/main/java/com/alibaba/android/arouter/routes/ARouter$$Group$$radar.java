/*
 * ARouter loads this group on the first request for a radar path. It mixes route types: for a
 * FRAGMENT route, navigation returns a new fragment instance, and for a PROVIDER route it returns
 * one shared service.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belvodex.ths.radar.service.RadarService;
import com.belvodex.ths.radar.view.RadarFirstPageFragment;

import java.util.Map;

/**
 * The "radar" group: the radar home page (a fragment) and the radar provider (found by path through
 * this table).
 */
public class ARouter$$Group$$radar implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A FRAGMENT route starts nothing itself; the caller has to place the returned
    // RadarFirstPageFragment in its own container.
    atlas.put("/radar/home_page", RouteMeta.build(RouteType.FRAGMENT, RadarFirstPageFragment.class, "/radar/home_page", "radar", null, -1, Integer.MIN_VALUE));
    atlas.put("/radar/radar_service", RouteMeta.build(RouteType.PROVIDER, RadarService.class, "/radar/radar_service", "radar", null, -1, Integer.MIN_VALUE));
  }
}
