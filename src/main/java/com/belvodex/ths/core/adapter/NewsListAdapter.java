/*
 * Binds ItemBean news items into recycled list rows and, on tap, opens the item through WebRouter
 * or the app router. getView fills a cached NewsViewHolder with title, tag label, relative time,
 * source and rounded image, and attaches a fresh click listener on each bind. openNews ignores
 * throttled taps and takes the row's shown bitmap for sharing. It puts that bitmap on a copy of
 * the item whose type is set to 5, and wraps the copy in a WebEvent inside a Bundle. shareEnabled,
 * fixed at construction, decides whether WebRouter opens the Bundle or the router navigates to
 * NoShareWebActivity/.
 */
package com.belvodex.ths.core.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvodex.ths.R;
import com.belvodex.ths.base.bean.ItemBean;
import com.belvodex.ths.base.eventbus.WebEvent;
import com.belvodex.ths.base.router.Router;
import com.belvodex.ths.base.utils.ClickThrottle;
import com.belvodex.ths.base.utils.DateUtils;
import com.belvodex.ths.base.utils.LogUtils;
import com.belvodex.ths.base.utils.UiHelper;
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshAdapter;
import com.belvodex.ths.commonui.text.LabelTextView;
import com.belvodex.ths.core.ui.web.WebRouter;

/**
 * 资讯列表
 */
public class NewsListAdapter extends PullToRefreshAdapter<ItemBean> {

    // 圆角
    private static final int CORNER_RADIUS = 20;
    // 是否分享
    private boolean shareEnabled = true;

    public NewsListAdapter(Context context) {

        super(context);
    }

    /**
     * share is unboxed into the boolean field, so a null argument throws NullPointerException; the
     * one-argument constructor keeps the default of true.
     */
    public NewsListAdapter(Context context, Boolean share) {

        super(context);
        shareEnabled = share;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        NewsViewHolder holder;

        // A row is inflated only when there is no recycled view; a recycled view's tag is cast
        // straight to NewsViewHolder, which holds as long as every view passed in came from this
        // getView.
        if (null == convertView) {
            convertView = View.inflate(mContext, R.layout.view_radar_list_item, null);

            holder = new NewsViewHolder();
            holder.titleView = convertView.findViewById(R.id.news_title);
            holder.timeView = convertView.findViewById(R.id.news_time);
            holder.sourceView = convertView.findViewById(R.id.news_source);
            holder.imageView = convertView.findViewById(R.id.news_image);
            holder.splitView = convertView.findViewById(R.id.split);

            convertView.setTag(holder);
        } else {
            holder = (NewsViewHolder) convertView.getTag();
        }

        ItemBean itemBean = dataList.get(position);
        // Type 1 hides the split view and every other type shows it, so a recycled row never keeps
        // the previous item's setting.
        holder.splitView.setVisibility(itemBean.getNewsType() == 1 ? View.GONE : View.VISIBLE);
        holder.titleView.setOriginalText(itemBean.title);
        // A null or empty tag becomes "", so setLabelText always gets a non-null value.
        String tag = TextUtils.isEmpty(itemBean.tag) ? "" : itemBean.tag;
        holder.titleView.setLabelText(tag);
        // 类型为 1 时需要先转换时间戳
        String time = itemBean.getNewsType() == 1 ?
                DateUtils.formatTimeAgoFromString(DateUtils.toUnixTimestamp(itemBean.time))
                : DateUtils.formatTimeAgoFromString(itemBean.time);
        UiHelper.setTextOrHide(holder.timeView, time);
        UiHelper.setTextOrHide(holder.sourceView, itemBean.source);

        // Without an image URL the image view is hidden and nothing is loaded; otherwise all four
        // corners get the same CORNER_RADIUS of 20.
        UiHelper.loadRoundedImage(itemBean.imgUrl, holder.imageView, CORNER_RADIUS);

        convertView.setOnClickListener(v -> openNews(itemBean, holder, v));

        return convertView;
    }

    private void openNews(ItemBean itemBean, NewsViewHolder holder, View v) {

        if (ClickThrottle.isFastClick()) {
            return;
        }

        // 分享图片的获取，如果没有图片设置默认图片
        Bitmap iconBmp = null;
        // A missing drawable throws NullPointerException and a non-bitmap drawable throws
        // ClassCastException; both are logged and iconBmp stays null.
        try {
            if (!TextUtils.isEmpty(itemBean.imgUrl)) {
                iconBmp = ((BitmapDrawable) holder.imageView.getDrawable()).getBitmap();
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        // The bitmap is stored on a copy of the item so it travels inside the WebEvent for
        // sharing, and the listed item keeps its own type.
        ItemBean item = itemBean.copy();
        item.bmp = iconBmp;
        // Only type 0 gets the bundled default share icon, replacing any captured bitmap; other
        // types keep what was captured, which is null without an image URL or after a failed read.
        if (itemBean.getNewsType() == 0) {
            item.bmp = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_share_default_notice);
        }
        item.setNewsType(5);

        if (shareEnabled) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("WebEvent", new WebEvent(3, item));
            bundle.putBoolean("needShowLoading", false);
            WebRouter.INSTANCE.openItem(item, bundle, mContext);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("WebEvent", new WebEvent(3, item));
            bundle.putBoolean("needShowLoading", false);
            Router.getInstance().navigate("NoShareWebActivity/", bundle);
        }
    }

    private static class NewsViewHolder {
        private LabelTextView titleView;
        private TextView timeView;
        private TextView sourceView;
        private ImageView imageView;
        private View splitView;
    }
}
