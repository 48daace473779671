/*
 * ARouter loads this group the first time a qr path is asked for; its one route opens the code
 * scanner activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belvodex.ths.qrcode.ScanCodeActivity;

import java.util.Map;

/**
 * Registers every "/qr/..." route in the "qr" group.
 */
public class ARouter$$Group$$qr implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This entry declares no parameters, so ARouter injects none into the activity.
    atlas.put("/qr/qrcode", RouteMeta.build(RouteType.ACTIVITY, ScanCodeActivity.class, "/qr/qrcode", "qr", null, -1, Integer.MIN_VALUE));
  }
}
