/*
 * ARouter loads this group when a picture path is first requested. It maps the path for showing a
 * picture to PictureShowActivity, with no declared parameters and the default priority and extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belvodex.ths.core.ui.PictureShowActivity;

import java.util.Map;

/**
 * Registers the "/picture/..." routes of the "picture" group.
 */
public class ARouter$$Group$$picture implements IRouteGroup {
  /**
   * Each route of the group is added by its own atlas.put call.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A route whose class is not in the build yet stays commented out; its line comes back with its class.
    atlas.put("/picture/show", RouteMeta.build(RouteType.ACTIVITY, PictureShowActivity.class, "/picture/show", "picture", null, -1, Integer.MIN_VALUE));
  }
}
