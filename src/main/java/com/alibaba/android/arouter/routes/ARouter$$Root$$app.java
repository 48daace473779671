/*
 * Maps each route group name to the class that loads that group's routes, without loading any of
 * them yet. When a path such as "/web/article_web" is requested, its first segment picks the group
 * class here, and that class then fills in the routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("circle", ARouter$$Group$$circle.class);
    routes.put("comment", ARouter$$Group$$comment.class);
    routes.put("live", ARouter$$Group$$live.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("mine", ARouter$$Group$$mine.class);
    routes.put("network", ARouter$$Group$$network.class);
    routes.put("picture", ARouter$$Group$$picture.class);
    routes.put("qr", ARouter$$Group$$qr.class);
    routes.put("service", ARouter$$Group$$service.class);
    routes.put("social", ARouter$$Group$$social.class);
    routes.put("square", ARouter$$Group$$square.class);
    routes.put("ui", ARouter$$Group$$ui.class);
    routes.put("user", ARouter$$Group$$user.class);
    routes.put("video", ARouter$$Group$$video.class);
    routes.put("web", ARouter$$Group$$web.class);
    routes.put("ys", ARouter$$Group$$ys.class);
  }
}
