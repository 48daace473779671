/*
 * Registers the seventeen activity routes of the "web" group into the map the router passes in,
 * keyed by path. The app root index maps the group name "web" to this class, so the router runs
 * loadInto when a "/web/..." path is first requested and then resolves lookups from the filled
 * map. Each entry pairs an activity class with its path and group, a null parameter-type map,
 * priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belvodex.ths.core.ui.NoShareWebActivity;
import com.belvodex.ths.core.ui.WebActivity;
import com.belvodex.ths.core.ui.mine.activityrecommend.RecommendWebActivity;
import com.belvodex.ths.core.ui.radarnew.RadarFocusDetailActivity;
import com.belvodex.ths.core.ui.radarnew.RadarFocusWebActivity;
import com.belvodex.ths.core.ui.radarnew.RadarHealthInfoActivity;
import com.belvodex.ths.core.ui.radarnew.RadarRankingActivity;
import com.belvodex.ths.core.ui.radarnew.RadarWebActivity;
import com.belvodex.ths.core.ui.web.ArticleWebActivity;
import com.belvodex.ths.core.ui.web.CircleDetailWebActivity;
import com.belvodex.ths.core.ui.web.CircleWebActivity;
import com.belvodex.ths.core.ui.web.IdentifyWebActivity;
import com.belvodex.ths.core.ui.web.ImageShareWebActivity;
import com.belvodex.ths.core.ui.web.PointsTaskWebActivity;
import com.belvodex.ths.core.ui.web.TopicWebActivity;
import com.belvodex.ths.core.ui.web.UndefineWebActivity;
import com.belvodex.ths.core.ui.web.VideoWebActivity;

import java.util.Map;

public class ARouter$$Group$$web implements IRouteGroup {
  /**
   * Each put keys on the exact path string. A put for an existing key replaces that entry, so two
   * routes sharing a path would leave only the later one reachable.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps "WebActivity" in mixed case while the stored path is all lowercase. Lookups
    // match the key exactly, so callers must ask for "/web/WebActivity", while the route's path
    // field reports "/web/webactivity".
    atlas.put("/web/WebActivity", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/web/webactivity", "web", null, -1, Integer.MIN_VALUE));
    atlas.put("/web/article_web", RouteMeta.build(RouteType.ACTIVITY, ArticleWebActivity.class, "/web/article_web", "web", null, -1, Integer.MIN_VALUE));
    atlas.put("/web/circle_detail_web", RouteMeta.build(RouteType.ACTIVITY, CircleDetailWebActivity.class, "/web/circle_detail_web", "web", null, -1, Integer.MIN_VALUE));
    atlas.put("/web/circle_web", RouteMeta.build(RouteType.ACTIVITY, CircleWebActivity.class, "/web/circle_web", "web", null, -1, Integer.MIN_VALUE));
    atlas.put("/web/identify_web", RouteMeta.build(RouteType.ACTIVITY, IdentifyWebActivity.class, "/web/identify_web", "web", null, -1, Integer.MIN_VALUE));
    atlas.put("/web/image_share_web", RouteMeta.build(RouteType.ACTIVITY, ImageShareWebActivity.class, "/web/image_share_web", "web", null, -1, Integer.MIN_VALUE));
    // The path "/web/monitoring" leads to RadarFocusDetailActivity from the radarnew package, so
    // the path name alone does not reveal which screen opens.
    atlas.put("/web/monitoring", RouteMeta.build(RouteType.ACTIVITY, RadarFocusDetailActivity.class, "/web/monitoring", "web", null, -1, Integer.MIN_VALUE));
    atlas.put("/web/no_share_web_activity", RouteMeta.build(RouteType.ACTIVITY, NoShareWebActivity.class, "/web/no_share_web_activity", "web", null, -1, Integer.MIN_VALUE));
    atlas.put("/web/points_task_web", RouteMeta.build(RouteType.ACTIVITY, PointsTaskWebActivity.class, "/web/points_task_web", "web", null, -1, Integer.MIN_VALUE));
    // This entry and the next three send paths to radarnew activities. Their group is still "web",
    // so they load with this group rather than with any radar group.
    atlas.put("/web/radar_activity", RouteMeta.build(RouteType.ACTIVITY, RadarWebActivity.class, "/web/radar_activity", "web", null, -1, Integer.MIN_VALUE));
    atlas.put("/web/radar_focus", RouteMeta.build(RouteType.ACTIVITY, RadarFocusWebActivity.class, "/web/radar_focus", "web", null, -1, Integer.MIN_VALUE));
    atlas.put("/web/radar_healthinfo", RouteMeta.build(RouteType.ACTIVITY, RadarHealthInfoActivity.class, "/web/radar_healthinfo", "web", null, -1, Integer.MIN_VALUE));
    atlas.put("/web/radar_ranking", RouteMeta.build(RouteType.ACTIVITY, RadarRankingActivity.class, "/web/radar_ranking", "web", null, -1, Integer.MIN_VALUE));
    atlas.put("/web/recommend_web", RouteMeta.build(RouteType.ACTIVITY, RecommendWebActivity.class, "/web/recommend_web", "web", null, -1, Integer.MIN_VALUE));
    atlas.put("/web/topic_web", RouteMeta.build(RouteType.ACTIVITY, TopicWebActivity.class, "/web/topic_web", "web", null, -1, Integer.MIN_VALUE));
    atlas.put("/web/undefine_web", RouteMeta.build(RouteType.ACTIVITY, UndefineWebActivity.class, "/web/undefine_web", "web", null, -1, Integer.MIN_VALUE));
    atlas.put("/web/video_web", RouteMeta.build(RouteType.ACTIVITY, VideoWebActivity.class, "/web/video_web", "web", null, -1, Integer.MIN_VALUE));
  }
}
