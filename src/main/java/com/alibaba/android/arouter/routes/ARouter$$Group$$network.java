/*
 * ARouter loads this group when a network path is first requested; its only entry is a provider.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belvodex.ths.base.service.NetworkService;

import java.util.Map;

/**
 * Registers every "/network/..." route in the "network" group.
 */
public class ARouter$$Group$$network implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // As a PROVIDER, NetworkService is created by ARouter on the first lookup and then reused.
    atlas.put("/network/network_service", RouteMeta.build(RouteType.PROVIDER, NetworkService.class, "/network/network_service", "network", null, -1, Integer.MIN_VALUE));
  }
}
