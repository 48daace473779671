/*
 * ARouter loads this group on the first request for a video path; its only entry starts the
 * landscape video activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import com.belvodex.ths.video.VideoLandScapeActivity;
import java.util.Map;

/**
 * Registers every "/video/..." route in the "video" group.
 */
public class ARouter$$Group$$video implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path and the class differ in case style, so callers must use the path exactly as it is
    // written here.
    atlas.put("/video/video_landscape_activity", RouteMeta.build(RouteType.ACTIVITY, VideoLandScapeActivity.class, "/video/video_landscape_activity", "video", null, -1, Integer.MIN_VALUE));
  }
}
