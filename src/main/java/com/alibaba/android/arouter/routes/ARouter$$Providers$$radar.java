/*
 * Adds one provider entry: the IRadarService interface name maps to RadarService as a PROVIDER at
 * "/radar/radar_service", in the "radar" group that the radar root index registers.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.belvodex.ths.radar.service.RadarService;

import java.util.Map;

public class ARouter$$Providers$$radar implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.belvodex.ths.base.service.IRadarService", RouteMeta.build(RouteType.PROVIDER, RadarService.class, "/radar/radar_service", "radar", null, -1, Integer.MIN_VALUE));
  }
}
