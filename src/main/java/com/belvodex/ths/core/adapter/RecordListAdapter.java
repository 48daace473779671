/*
 * Binds ItemBean records into list rows whose count line depends on the viewType passed to the
 * constructor. getView reuses a row only when its tag already holds a RecordViewHolder. It then
 * sets the title with its label, the time, the source or article count, a rounded icon and a video
 * badge. A tap that ClickThrottle lets through hands the item and its icon view to
 * UiHelper.toggleLike with Boolean.FALSE.
 */
package com.belvodex.ths.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvodex.ths.R;
import com.belvodex.ths.base.bean.ItemBean;
import com.belvodex.ths.base.utils.ClickThrottle;
import com.belvodex.ths.base.utils.CommonUtils;
import com.belvodex.ths.base.utils.UiHelper;
import com.belvodex.ths.commonui.text.LabelTextView;

/**
 * 记录数据列表
 */
public class RecordListAdapter extends ChannelModuleAdapter {

    // 显示文章来源
    public static final int TYPE_SOURCE = 1;
    // 显示文章来源
    public static final int TYPE_ALT_SOURCE = 2;
    // 显示文章数
    public static final int TYPE_ARTICLE_COUNT = 3;

    /**
     * TYPE_SOURCE and TYPE_ALT_SOURCE both show articleSource and TYPE_ARTICLE_COUNT shows the
     * article count; any other value leaves numView as the layout or a previous bind set it.
     */
    private final int viewType;

    public RecordListAdapter(Context context, int viewType) {

        super(context);
        this.viewType = viewType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordViewHolder holder;
        ItemBean itemBean = dataList.get(position);
        // The 2.0F radius is converted through CommonUtils.dpToPx for mContext on every bind.
        int radius = CommonUtils.dpToPx(mContext, 2.0F);

        // A view whose tag is null or another holder type is not reused; a new row is inflated
        // rather than risk a failing cast.
        if (null == convertView || !(convertView.getTag() instanceof RecordViewHolder)) {
            holder = new RecordViewHolder();

            convertView = View.inflate(mContext, R.layout.view_mine_records_list, null);
            holder.titleView = convertView.findViewById(R.id.tv_title);
            holder.timeView = convertView.findViewById(R.id.tv_time);
            holder.numView = convertView.findViewById(R.id.tv_num);
            holder.iconView = convertView.findViewById(R.id.iv_icon);
            holder.videoView = convertView.findViewById(R.id.iv_video);

            convertView.setTag(holder);
        } else {
            holder = (RecordViewHolder) convertView.getTag();
        }

        // title
        if (holder.titleView != null) {
            holder.titleView.setOriginalText(itemBean.title);
            holder.titleView.setLabelText(itemBean.iconFlag);
        }

        // time
        UiHelper.setTextOrHide(holder.timeView, itemBean.time);

        // num
        switch (viewType) {
            case TYPE_SOURCE:
            case TYPE_ALT_SOURCE:
                UiHelper.setTextOrHide(holder.numView, itemBean.articleSource);
                break;
            case TYPE_ARTICLE_COUNT:
                // articleNum is appended to the "文章数：" prefix, so 12 gives "文章数：12".
                UiHelper.setTextOrHide(holder.numView, "文章数：" + itemBean.articleNum);
                break;
        }

        // The null check lets a layout without iv_icon still bind.
        if (holder.iconView != null) {
            UiHelper.loadRoundedImage(itemBean.imgUrl, holder.iconView, radius);
        }

        convertView.setOnClickListener(v -> openRecord(itemBean, holder, v));

        // Both branches set visibility so a recycled row never keeps the previous item's video
        // badge.
        if (itemBean.getContainVideoFlag()) {
            holder.videoView.setVisibility(View.VISIBLE);
        } else {
            holder.videoView.setVisibility(View.GONE);
        }

        return convertView;
    }

    private static void openRecord(ItemBean itemBean, RecordViewHolder holder, View v) {

        if (ClickThrottle.isFastClick()) {
            return;
        }

        UiHelper.toggleLike(itemBean, holder.iconView, Boolean.FALSE);
    }

    private static class RecordViewHolder {
        private ImageView iconView;
        private ImageView videoView;
        private TextView numView;
        private TextView timeView;
        private LabelTextView titleView;
    }
}
