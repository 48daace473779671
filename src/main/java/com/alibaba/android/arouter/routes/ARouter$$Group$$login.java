/*
 * ARouter loads this group on the first request for a login path. It maps two paths to activities:
 * the login screen and the temporary user setting screen. None of them declares parameters, and
 * all use the default priority and extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belvodex.ths.core.ui.LoginActivity;

import com.belvodex.ths.core.ui.login.view.TmpUserSettingActivity;
import java.util.Map;

/**
 * Registers every "/login/..." route in the "login" group.
 */
public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Lookups match the map key exactly, so callers must use the key as it is written here.
    atlas.put("/login/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/loginactivity", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/tmp_setting", RouteMeta.build(RouteType.ACTIVITY, TmpUserSettingActivity.class, "/login/tmp_setting", "login", null, -1, Integer.MIN_VALUE));
  }
}
