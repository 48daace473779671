/*
 * ARouter loads this group on the first request for a ui path; its only entry is the image
 * picker's grid activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evtanix.imagepickerlib.ui.ImageGridActivity;

import java.util.Map;

/**
 * Registers every "/ui/..." route in the "ui" group.
 */
public class ARouter$$Group$$ui implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // ImageGridActivity comes from imagepickerlib, but it is reached through the app's own ui
    // path.
    atlas.put("/ui/image_select", RouteMeta.build(RouteType.ACTIVITY, ImageGridActivity.class, "/ui/image_select", "ui", null, -1, Integer.MIN_VALUE));
  }
}
