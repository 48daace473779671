package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belvodex.ths.core.ui.SocialCommentReplyActivity;
// import com.belvodex.ths.core.ui.social.focus.view.MyFocusActivity;
import com.belvodex.ths.core.ui.social.focus.view.OtherFocusActivity;
import com.belvodex.ths.core.ui.social.qrcode.view.PersonalQRCodeActivity;
import com.belvodex.ths.core.ui.social.remarks.view.RemarkActivity;
import com.belvodex.ths.core.ui.socialcircle.setcover.view.CoverSettingActivity;

import com.belvodex.ths.core.ui.mine.MyFansActivity;
import java.util.Map;

/**
 * Registers every "/social/..." route in the "social" group.
 */
public class ARouter$$Group$$social implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A route whose class is not in the build yet stays commented out; its line comes back with its class.
    atlas.put("/social/comment_reply", RouteMeta.build(RouteType.ACTIVITY, SocialCommentReplyActivity.class, "/social/comment_reply", "social", null, -1, Integer.MIN_VALUE));
    // atlas.put("/social/my_focus", RouteMeta.build(RouteType.ACTIVITY, MyFocusActivity.class, "/social/my_focus", "social", null, -1, Integer.MIN_VALUE));
    // atlas.put("/social/other_focus", RouteMeta.build(RouteType.ACTIVITY, OtherFocusActivity.class, "/social/other_focus", "social", null, -1, Integer.MIN_VALUE));
    // atlas.put("/social/qrcode", RouteMeta.build(RouteType.ACTIVITY, PersonalQRCodeActivity.class, "/social/qrcode", "social", null, -1, Integer.MIN_VALUE));
    // atlas.put("/social/remarks", RouteMeta.build(RouteType.ACTIVITY, RemarkActivity.class, "/social/remarks", "social", null, -1, Integer.MIN_VALUE));
    // atlas.put("/social/set_cover", RouteMeta.build(RouteType.ACTIVITY, CoverSettingActivity.class, "/social/set_cover", "social", null, -1, Integer.MIN_VALUE));
    atlas.put("/social/fans", RouteMeta.build(RouteType.ACTIVITY, MyFansActivity.class, "/social/fans", "social", null, -1, Integer.MIN_VALUE));
    // atlas.put("/social/my_focus", RouteMeta.build(RouteType.ACTIVITY, MyFocusActivity.class, "/social/my_focus", "social", null, -1, Integer.MIN_VALUE));
    atlas.put("/social/other_focus", RouteMeta.build(RouteType.ACTIVITY, OtherFocusActivity.class, "/social/other_focus", "social", null, -1, Integer.MIN_VALUE));
    atlas.put("/social/qrcode", RouteMeta.build(RouteType.ACTIVITY, PersonalQRCodeActivity.class, "/social/qrcode", "social", null, -1, Integer.MIN_VALUE));
    atlas.put("/social/remarks", RouteMeta.build(RouteType.ACTIVITY, RemarkActivity.class, "/social/remarks", "social", null, -1, Integer.MIN_VALUE));
    atlas.put("/social/set_cover", RouteMeta.build(RouteType.ACTIVITY, CoverSettingActivity.class, "/social/set_cover", "social", null, -1, Integer.MIN_VALUE));
  }
}
