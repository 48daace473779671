/*
 * Fills the provider index with nine service implementations, keyed by each service interface's
 * fully qualified name rather than by path. A lookup by interface type reads this map to find the
 * RouteMeta, and from it the implementing class to create. Each entry also carries a path and
 * group, so the same service can be reached by path through the group named there. Those groups
 * are "network", "service" and "comment", all of which the app root index lists.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.belvodex.ths.base.manager.YSSwitchConfigManager;
import com.belvodex.ths.base.service.AppInfoService;
import com.belvodex.ths.base.service.CommentDialogService;
import com.belvodex.ths.base.service.NetworkService;
import com.belvodex.ths.base.service.PageJumpService;
import com.belvodex.ths.base.service.RadarPageJumpService;
import com.belvodex.ths.base.service.ShareService;
import com.belvodex.ths.base.service.UmsService;
import com.belvodex.ths.base.service.UserInfoService;

import java.util.Map;

public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.belvodex.ths.base.service.INetworkService", RouteMeta.build(RouteType.PROVIDER, NetworkService.class, "/network/network_service", "network", null, -1, Integer.MIN_VALUE));
    providers.put("com.belvodex.ths.base.service.IAppInfoService", RouteMeta.build(RouteType.PROVIDER, AppInfoService.class, "/service/app_info", "service", null, -1, Integer.MIN_VALUE));
    providers.put("com.belvodex.ths.base.service.IPageJumpService", RouteMeta.build(RouteType.PROVIDER, PageJumpService.class, "/service/page_jump", "service", null, -1, Integer.MIN_VALUE));
    providers.put("com.belvodex.ths.base.service.IRadarPageJumpService", RouteMeta.build(RouteType.PROVIDER, RadarPageJumpService.class, "/service/radar_page_jump", "service", null, -1, Integer.MIN_VALUE));
    providers.put("com.belvodex.ths.base.service.IShareService", RouteMeta.build(RouteType.PROVIDER, ShareService.class, "/service/share", "service", null, -1, Integer.MIN_VALUE));
    // The switch-config interface resolves to YSSwitchConfigManager, the only class in this map
    // taken from base.manager rather than base.service.
    providers.put("com.belvodex.ths.base.service.ISwitchConfigService", RouteMeta.build(RouteType.PROVIDER, YSSwitchConfigManager.class, "/service/switch_config", "service", null, -1, Integer.MIN_VALUE));
    providers.put("com.belvodex.ths.base.service.IUmsService", RouteMeta.build(RouteType.PROVIDER, UmsService.class, "/service/ums", "service", null, -1, Integer.MIN_VALUE));
    providers.put("com.belvodex.ths.base.service.IUserInfoService", RouteMeta.build(RouteType.PROVIDER, UserInfoService.class, "/service/user_info", "service", null, -1, Integer.MIN_VALUE));
    // The comment-dialog service uses group "comment" and path "/comment/comment_dialog_service",
    // unlike the "service" group most entries use. A key that differs from the interface name by a
    // single character makes the lookup by type miss.
    providers.put("com.belvodex.ths.base.service.ICommentDialogService", RouteMeta.build(RouteType.PROVIDER, CommentDialogService.class, "/comment/comment_dialog_service", "comment", null, -1, Integer.MIN_VALUE));
  }
}
