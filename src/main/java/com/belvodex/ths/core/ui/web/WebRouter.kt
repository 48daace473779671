/*
 * Opens the web screen that matches a feed item by choosing an ARouter path from the item's
 * fields, each with the same right-in transition, and falls back to a generic WebActivity route.
 * The checks run in a fixed order: the share flag wins, then the video article type, then
 * newsType. Both the passed bundle and the item are changed along the way.
 */
package com.belvodex.ths.core.ui.web

import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.belvodex.ths.R
import com.belvodex.ths.base.bean.ItemBean
import com.belvodex.ths.base.router.Router
import java.util.Locale

object WebRouter {
    /**
     * 根据条目类型打开对应的网页，未匹配时走默认 WebActivity
     */
    fun openItem(itemBean: ItemBean, bundle: Bundle, context: Context?) {
        // A jump URL containing /tag/articlelist in any letter case forces newsType to 9, which
        // the when below sends to /web/article_web whatever type the item had.
        if (itemBean.jumpUrl != null && itemBean.jumpUrl?.lowercase(Locale.ROOT)
                        ?.contains(("/tag/articlelist".lowercase(Locale.ROOT))) == true) {
            itemBean.newsType = 9
        }
        // The item id goes into the caller's bundle before any branch, so every target, the
        // fallback included, receives it.
        bundle.putString("articleTopicId", itemBean.id)
        // This is checked before the video rule, so an item with ifShare 1 and articleTypeId 4
        // opens /web/image_share_web rather than /web/video_web.
        if (itemBean.ifShare == 1) {
            ARouter.getInstance().build("/web/image_share_web")
                    .with(bundle).withTransition(R.anim.activity_right_in, R.anim.anim_no)
                    .navigation(context)
        } else if (tryOpenVideo(itemBean, bundle, context)) {
            return
        } else when (itemBean.newsType) {
            0, 2, 4, 5, 9 -> ARouter.getInstance().build("/web/article_web")
                    .with(bundle).withTransition(R.anim.activity_right_in, R.anim.anim_no)
                    .navigation(context)
            1 -> ARouter.getInstance().build("/web/topic_web")
                    .with(bundle).withTransition(R.anim.activity_right_in, R.anim.anim_no)
                    .navigation(context)
            3 -> ARouter.getInstance().build("/web/video_web")
                    .with(bundle).withTransition(R.anim.activity_right_in, R.anim.anim_no)
                    .navigation(context)
            6 -> ARouter.getInstance().build("/web/circle_web")
                    .with(bundle).withTransition(R.anim.activity_right_in, R.anim.anim_no)
                    .navigation(context)
            7 -> ARouter.getInstance().build("/web/circle_detail_web")
                    .with(bundle).withTransition(R.anim.activity_right_in, R.anim.anim_no)
                    .navigation(context)
            8 -> ARouter.getInstance().build("/web/identify_web")
                    .with(bundle).withTransition(R.anim.activity_right_in, R.anim.anim_no)
                    .navigation(context)
            10 -> ARouter.getInstance().build("/web/points_task_web")
                    .with(bundle).withTransition(R.anim.activity_right_in, R.anim.anim_no)
                    .navigation(context)
            else -> {
                // Unmatched types, such as 11 or a negative value, reach the generic route with
                // isUseWebTitle set to true.
                bundle?.putBoolean("isUseWebTitle", true)
                Router.getInstance().navigate("WebActivity/", bundle)
            }
        }
    }

    /**
     * 视频需要单独处理
     */
    private fun tryOpenVideo(itemBean: ItemBean, bundle: Bundle, context: Context?): Boolean {
        // Returning true tells openItem that navigation has already happened. For example,
        // newsType 1 with articleTypeId 4 opens the video page instead of the topic page.
        if (itemBean.articleTypeId == 4) {
            ARouter.getInstance().build("/web/video_web")
                .with(bundle).withTransition(R.anim.activity_right_in, R.anim.anim_no)
                .navigation(context)
            return true
        }
        return false
    }
}
