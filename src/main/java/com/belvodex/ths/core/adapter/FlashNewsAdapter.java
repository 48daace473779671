/*
 * Renders a day-grouped news feed as a timeline list and handles the like, comment, share and
 * text-folding actions on each row. getView reuses a cached FlashNewsViewHolder, works out where
 * the row sits inside its day from the bean's first/last flags, and shows or hides the timeline
 * pieces and backgrounds to match. Click handlers are re-bound on every bind so they act on the
 * current bean. Likes go to the FeedPresenter. Comment and share-by-position open the item through
 * WebRouter with a WebEvent in the bundle. The fold state lives on the bean, so recycled rows
 * restore it.
 */
package com.belvodex.ths.core.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.belvodex.ths.R;
import com.belvodex.ths.base.bean.ItemBean;
import com.belvodex.ths.base.eventbus.WebEvent;
import com.belvodex.ths.base.service.IUmsService;
import com.belvodex.ths.base.utils.ClickThrottle;
import com.belvodex.ths.base.utils.CommonUtils;
import com.belvodex.ths.base.utils.ShareHelper;
import com.belvodex.ths.base.utils.UiHelper;
import com.belvodex.ths.base.manager.ProviderLookup;
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshAdapter;
import com.belvodex.ths.core.pesenter.FeedPresenter;
import com.belvodex.ths.core.ui.web.WebRouter;

public class FlashNewsAdapter extends PullToRefreshAdapter<ItemBean> {

    /**
     * Path used with ProviderLookup to fetch the IUmsService that receives the analytics reports.
     */
    private static final String UMS_SERVICE_PATH = "/service/ums";

    /**
     * Prefix joined to channelId to form the report event name; channelId "7" gives "shoue_7".
     */
    private static final String EVENT_PREFIX = "shoue_";

    /**
     * Line limit for folded content, shared by the toggle handler and by getView when it restores
     * the fold.
     */
    private static final int MAX_COLLAPSED_LINES = 3;

    private FeedPresenter presenter;

    private String channelId;

    /**
     * The presenter may be null; onLikeClick then does nothing. channelId is only used to build
     * report event names.
     */
    public FlashNewsAdapter(Context mContext, FeedPresenter mPresenter, String channelId) {
        super(mContext);
        presenter = mPresenter;
        this.channelId = channelId;
    }

    /**
     * 设置容器、标题和内容的背景：白色或默认背景
     */
    private void setItemBackground(TextView title, TextView content, ConstraintLayout container, boolean hide) {
        // True gives white backgrounds on all three views, used for rows that are the last of
        // their day (types 1 and 3). False gives the shared item drawable, used for types 2 and 4.
        if (hide) {
            container.setBackgroundResource(R.color.white);
            title.setBackgroundResource(R.color.white);
            content.setBackgroundResource(R.color.white);
        } else {
            container.setBackgroundResource(R.drawable.view_flash_news_list_item_txt_bg);
            title.setBackgroundResource(R.drawable.view_flash_news_list_item_txt_bg);
            content.setBackgroundResource(R.drawable.view_flash_news_list_item_txt_bg);
        }
    }

    private void onLikeClick(ItemBean bean, int position, View v) {
        // Proceeds only when UiHelper.checkLoginOrRedirect returns false and a presenter exists.
        if (!UiHelper.checkLoginOrRedirect() && presenter != null) {
            // Sends 0 when the bean is already liked and 1 otherwise, so each tap asks for the
            // opposite state. The position lets the presenter address the row. bean.id must parse
            // as a long, or Long.parseLong throws NumberFormatException.
            presenter.praiseItem(Long.parseLong(bean.id), bean.likeFlag ? 0 : 1, position);
        }
    }

    private void onCommentClick(ItemBean bean, View v) {
        // Drops rapid repeat taps before any report or navigation happens.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        if (!UiHelper.checkLoginOrRedirect()) {
            // If no service is registered at the path, the report is skipped but the item still
            // opens.
            IUmsService service = (IUmsService) ProviderLookup.getProviderByPath(UMS_SERVICE_PATH);
            if (null != service) {
                // Reports the title, falling back to the id when the title is null.
                service.report(EVENT_PREFIX + channelId, null != bean.title ? bean.title : bean.id, "内容列表");
            }
            // The news type and default share bitmap are set on the bean before the WebEvent wraps
            // it, so the opened page receives them.
            bean.setNewsType(4);
            bean.bmp = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_share_default_flashnews);

            final Bundle bundle = new Bundle();
            // This flag is the only difference between this bundle and the one shareItem builds.
            bundle.putBoolean("isComment", true);
            final WebEvent event = new WebEvent(3, bean);
            bundle.putSerializable("WebEvent", event);

            WebRouter.INSTANCE.openItem(bean, bundle, mContext);
        }
    }

    private void onShareClick(FlashNewsViewHolder holder, ItemBean bean, View v) {
        if (!UiHelper.checkLoginOrRedirect()) {

            IUmsService service = (IUmsService) ProviderLookup.getProviderByPath(UMS_SERVICE_PATH);
            if (null != service) {
                service.report(EVENT_PREFIX + channelId, "资讯频道分享", "内容列表");
            }

            // The share text is the share_poster_news string formatted with the bean's id.
            // mContext must be an Activity here, or the cast throws ClassCastException.
            ShareHelper.shareArticle(CommonUtils.formatString(holder.contentView.getResources().getString(R.string.share_poster_news), bean.id), (Activity) mContext, bean);
        }
    }

    /**
     * 展开/收起资讯内容
     */
    private static void toggleContentFold(FlashNewsViewHolder holder, ItemBean bean, View v) {
        // 资讯内容大于3行时折叠，否则展开
        if (!bean.isFlashContentFold() && holder.contentView.getLineCount() > MAX_COLLAPSED_LINES) {
            // Tapping expanded text checks the line count currently laid out and folds it when it
            // has more than 3 lines; tapping folded text expands it. The
            // fold state is stored on the bean so that getView restores it when the row is
            // recycled.
            bean.setFlashContentFold(true);
            ((TextView) v).setMaxLines(MAX_COLLAPSED_LINES);
        } else {
            ((TextView) v).setMaxLines(Integer.MAX_VALUE);
            bean.setFlashContentFold(false);
        }
    }

    /**
     * Inflates and caches views only when there is no recycled view; otherwise it takes the holder
     * from the view's tag. Every visibility, text, colour, listener and max-lines value is then
     * set on each bind, so nothing stale carries over from the row that used the view before.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FlashNewsViewHolder holder;
        if (convertView != null) {
            holder = (FlashNewsViewHolder) convertView.getTag();
        } else {
            holder = new FlashNewsViewHolder();
            convertView = View.inflate(mContext, R.layout.view_flash_news_list_item, null);
            holder.titleView = convertView.findViewById(R.id.tv_title);
            holder.timeView = convertView.findViewById(R.id.tv_time);
            holder.contentView = convertView.findViewById(R.id.tv_content);
            holder.timeContainer = convertView.findViewById(R.id.cl_time_container);
            holder.timeTitleView = convertView.findViewById(R.id.tv_time_title);
            holder.topLine = convertView.findViewById(R.id.top_line);
            holder.pointView = convertView.findViewById(R.id.point);
            holder.bottomLine = convertView.findViewById(R.id.bottom_line);
            holder.bottomSpace = convertView.findViewById(R.id.bottom_space);
            holder.container = convertView.findViewById(R.id.ll_container);
            holder.likeView = convertView.findViewById(R.id.iv_like);
            holder.shareView = convertView.findViewById(R.id.iv_share);
            holder.commentView = convertView.findViewById(R.id.iv_comment);
            convertView.setTag(holder);
        }

        // The bean is captured by the click lambdas below, so each listener acts on this row's
        // item.
        ItemBean bean = dataList.get(position);

        holder.commentView.setVisibility(bean.commentSwitch ? View.VISIBLE : View.GONE);
        holder.likeView.setVisibility(bean.likeSwitch ? View.VISIBLE : View.GONE);
        holder.shareView.setVisibility(bean.shareSwitch ? View.VISIBLE : View.GONE);

        // Maps the day flags to a row kind. 1 is the only item of its day, 2 is the first of
        // several, 3 is the last of several, and 4 is in the middle. For example,
        // isSomeDayFirst=false and isSomeDayLast=true gives 3.
        int type = 0;
        if (bean.isSomeDayLast && bean.isSomeDayFirst) {
            type = 1;
        } else if (!bean.isSomeDayLast && bean.isSomeDayFirst) {
            type = 2;
        } else if (bean.isSomeDayLast) {
            type = 3;
        } else {
            type = 4;
        }

        // A single item has no connecting lines. A first item shows the time header and a line
        // going down. A last item has a line coming in and bottom spacing. A middle item has lines
        // on both sides and no header.
        if (1 == type) {
            holder.topLine.setVisibility(View.GONE);
            holder.pointView.setVisibility(View.VISIBLE);
            holder.bottomLine.setVisibility(View.GONE);
            holder.bottomSpace.setVisibility(View.VISIBLE);
            holder.timeContainer.setVisibility(View.VISIBLE);
            setItemBackground(holder.titleView, holder.contentView, holder.container, true);
        } else if (2 == type) {
            holder.topLine.setVisibility(View.INVISIBLE);
            holder.pointView.setVisibility(View.VISIBLE);
            holder.bottomLine.setVisibility(View.VISIBLE);
            holder.bottomSpace.setVisibility(View.GONE);
            holder.timeContainer.setVisibility(View.VISIBLE);
            setItemBackground(holder.titleView, holder.contentView, holder.container, false);
        } else if (3 == type) {
            holder.topLine.setVisibility(View.VISIBLE);
            holder.pointView.setVisibility(View.VISIBLE);
            holder.bottomLine.setVisibility(View.GONE);
            holder.bottomSpace.setVisibility(View.VISIBLE);
            holder.timeContainer.setVisibility(View.GONE);
            setItemBackground(holder.titleView, holder.contentView, holder.container, true);
        } else if (4 == type) {
            holder.topLine.setVisibility(View.VISIBLE);
            holder.pointView.setVisibility(View.VISIBLE);
            holder.bottomLine.setVisibility(View.VISIBLE);
            holder.bottomSpace.setVisibility(View.GONE);
            holder.timeContainer.setVisibility(View.GONE);
            setItemBackground(holder.titleView, holder.contentView, holder.container, false);
        }

        // The final row of the list never shows bottom spacing, whatever its day kind.
        if (position == getCount() - 1) {
            holder.bottomSpace.setVisibility(View.GONE);
        }

        // Only a day's first row has a time label. It is formatted from signDate, and the header
        // is hidden again when the label equals "今天".
        if (bean.isSomeDayFirst) {
            String timeLabel = CommonUtils.formatTimeLabel(bean.signDate);
            holder.timeTitleView.setText(timeLabel);
            if ("今天".equals(timeLabel)) {
                holder.timeContainer.setVisibility(View.GONE);
            }
        }

        // Text colours are reapplied on each bind so recycled rows always start from the same
        // colours.
        holder.titleView.setTextColor(ContextCompat.getColor(mContext,R.color.textColorMajor));
        holder.contentView.setTextColor(ContextCompat.getColor(mContext,R.color.color_80000000));

        holder.titleView.setText(bean.title);
        holder.contentView.setText(bean.content);
        holder.timeView.setText(bean.time);
        // The position is captured at bind time and passed to the presenter with the like request.
        holder.likeView.setOnClickListener((v) -> onLikeClick(bean, position, v));
        holder.commentView.setOnClickListener((v) -> onCommentClick(bean, v));
        holder.shareView.setOnClickListener((v) -> onShareClick(holder, bean, v));
        // The like icon reflects likeFlag as currently stored on the bean.
        if (bean.likeFlag) {
            holder.likeView.setImageResource(R.drawable.toobar_prised);
        } else {
            holder.likeView.setImageResource(R.drawable.ic_like);
        }

        // Restores the fold that toggleContentFold stored on the bean, so a recycled view does not
        // keep the previous row's line limit.
        holder.contentView.setMaxLines(dataList.get(position).isFlashContentFold() ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
        holder.contentView.setOnClickListener((v) -> toggleContentFold(holder, bean, v));

        return convertView;
    }
    /**
     * Opens the item at the given position the same way the comment button does, but without the
     * login check and without the isComment flag. Fast repeat calls are ignored.
     */
    public void shareItem(int position) {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        ItemBean bean = dataList.get(position);
        IUmsService service = (IUmsService) ProviderLookup.getProviderByPath(UMS_SERVICE_PATH);
        if (null != service) {
            service.report(EVENT_PREFIX + channelId, null != bean.title ? bean.title : bean.id, "内容列表");
        }
        bean.setNewsType(4);
        bean.bmp = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_share_default_flashnews);

        final Bundle bundle = new Bundle();
        final WebEvent event = new WebEvent(3, bean);
        bundle.putSerializable("WebEvent", event);

        WebRouter.INSTANCE.openItem(bean, bundle, mContext);    }

    /**
     * Caches the row's views once per inflated layout so getView does not call findViewById on
     * every bind.
     */
    public static class FlashNewsViewHolder {
        private TextView titleView;
        private TextView timeView;
        private TextView contentView;
        private ConstraintLayout timeContainer;
        private TextView timeTitleView;
        private View topLine;
        private View pointView;
        private View bottomLine;
        private View bottomSpace;
        private ConstraintLayout container;
        private ImageView likeView;
        private ImageView shareView;
        private ImageView commentView;
    }
}
