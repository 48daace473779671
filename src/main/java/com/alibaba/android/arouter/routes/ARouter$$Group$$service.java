/*
 * ARouter loads this group the first time a service path is asked for. Every entry is a PROVIDER
 * route, so each class is created once on its first lookup and the same instance is shared after
 * that. Callers reach app info, page jumps, radar page jumps, sharing, switch config, ums and user
 * info through these paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belvodex.ths.base.manager.YSSwitchConfigManager;
import com.belvodex.ths.base.service.AppInfoService;
import com.belvodex.ths.base.service.PageJumpService;
import com.belvodex.ths.base.service.RadarPageJumpService;
import com.belvodex.ths.base.service.ShareService;
import com.belvodex.ths.base.service.UmsService;
import com.belvodex.ths.base.service.UserInfoService;

import java.util.Map;

/**
 * Registers every "/service/..." route in the "service" group.
 */
public class ARouter$$Group$$service implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each path maps to exactly one class, so code asking for a path always gets that class's
    // single shared instance.
    atlas.put("/service/app_info", RouteMeta.build(RouteType.PROVIDER, AppInfoService.class, "/service/app_info", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/page_jump", RouteMeta.build(RouteType.PROVIDER, PageJumpService.class, "/service/page_jump", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/radar_page_jump", RouteMeta.build(RouteType.PROVIDER, RadarPageJumpService.class, "/service/radar_page_jump", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/share", RouteMeta.build(RouteType.PROVIDER, ShareService.class, "/service/share", "service", null, -1, Integer.MIN_VALUE));
    // A manager class, not a *Service one, is registered here as a provider; lookups through this
    // path receive it.
    atlas.put("/service/switch_config", RouteMeta.build(RouteType.PROVIDER, YSSwitchConfigManager.class, "/service/switch_config", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/ums", RouteMeta.build(RouteType.PROVIDER, UmsService.class, "/service/ums", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/user_info", RouteMeta.build(RouteType.PROVIDER, UserInfoService.class, "/service/user_info", "service", null, -1, Integer.MIN_VALUE));
  }
}
