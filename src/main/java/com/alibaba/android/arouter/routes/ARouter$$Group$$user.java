/*
 * ARouter loads this group the first time a user path is asked for. It maps two paths to
 * activities in the mine UI package: the user data setting screen and the user name editing
 * screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import com.belvodex.ths.core.ui.mine.UserDataSettingActivity;
import com.belvodex.ths.core.ui.mine.ModifyUserNameActivity;
import java.util.Map;

/**
 * Registers every "/user/..." route in the "user" group.
 */
public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Neither route declares injected parameters, so any extras must be read by the activity
    // itself.
    atlas.put("/user/data_setting", RouteMeta.build(RouteType.ACTIVITY, UserDataSettingActivity.class, "/user/data_setting", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/modify_user_name", RouteMeta.build(RouteType.ACTIVITY, ModifyUserNameActivity.class, "/user/modify_user_name", "user", null, -1, Integer.MIN_VALUE));
  }
}
