/*
 * Adds the "radar" group to the group index, so paths starting with "/radar/" resolve through
 * ARouter$$Group$$radar.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$radar implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("radar", ARouter$$Group$$radar.class);
  }
}
