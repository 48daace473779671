/*
 * ARouter fills in this group the first time a comment path is asked for; its only entry is a
 * service rather than a page.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belvodex.ths.base.service.CommentDialogService;

import java.util.Map;

/**
 * Registers every "/comment/..." route in the "comment" group.
 */
public class ARouter$$Group$$comment implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // ARouter creates a PROVIDER route's class once and returns that same instance to every
    // lookup.
    atlas.put("/comment/comment_dialog_service", RouteMeta.build(RouteType.PROVIDER, CommentDialogService.class, "/comment/comment_dialog_service", "comment", null, -1, Integer.MIN_VALUE));
  }
}
