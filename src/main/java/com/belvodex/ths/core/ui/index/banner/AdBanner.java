/*
 * Ad carousel made of a ViewPager that shows a list of banner beans, a dot indicator painted over
 * it, and a main-thread timer that moves to the next page every five seconds. setData stores the
 * list and buildDisplay shows it: it resets the pager to page 0 and starts cycling once there are
 * at least two items. The paused and cycling flags together gate the timer; attaching to a window
 * resumes it and detaching pauses it. Tapping a page records an analytics event and opens the ad's
 * URL, with the channel name appended, through the web router.
 */
package com.belvodex.ths.core.ui.index.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belvodex.ths.R;
import com.belvodex.ths.YSApplication;
import com.belvodex.ths.base.bean.ItemBean;
import com.belvodex.ths.base.eventbus.WebEvent;
import com.belvodex.ths.base.manager.ProviderLookup;
import com.belvodex.ths.base.service.IUmsService;
import com.belvodex.ths.base.utils.ClickThrottle;
import com.belvodex.ths.base.utils.CommonUtils;
import com.belvodex.ths.base.utils.LogUtils;
import com.belvodex.ths.base.utils.image.CornerRadii;
import com.belvodex.ths.base.utils.image.ImageLoader;
import com.belvodex.ths.core.bean.AdBannerResponse;
import com.belvodex.ths.core.bean.ChannelInfo;
import com.belvodex.ths.core.ui.web.WebRouter;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtil;

public class AdBanner extends LinearLayout implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private static final String TAG                 = "AdBanner";
    private static final int    AUTO_SCROLL_INTERVAL = 5000;

    /**
     * Dot size of 4dp, converted to pixels once at class load using the application context.
     */
    private static final float INDICATOR_SIZE = CommonUtils.dpToPx(YSApplication.getApplication(), 4.0F);
    protected            ViewPager viewPager  = null;
    private              PageIndex pageIndex = null;


    private EntryListViewPageAdapter                   adapter    = null;
    /**
     * setData replaces this list as a whole; the adapter, the indicator and the timer all read it
     * directly.
     */
    private ArrayList<AdBannerResponse.AdBannerBean> items      = new ArrayList<>();
    /**
     * Both the timer and onPageSelected update this, so after a manual swipe the timer continues
     * from the swiped-to page.
     */
    private int                                        currentPosition  = 0;
    /**
     * Starts true, so the timer task does nothing until buildDisplay or resumeCycle clears it.
     */
    private boolean                                    paused           = true;
    /**
     * True while an autoScrollTask post is pending; it stops updateCycle from queuing a second
     * one.
     */
    private boolean                                    cycling          = false;
    private Handler                                    handler          = new Handler(Looper.getMainLooper());
    private ChannelInfo                                channelInfo      = new ChannelInfo(null, null);

    public AdBanner(Context context) {
        super(context);
    }

    public AdBanner(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdBanner(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        drawIndicator(canvas);
    }

    /**
     * 设置广告数据刷新显示
     */
    public void buildDisplay() {
        // With null or empty data the banner is left as it is and no timer starts.
        if (items == null || items.isEmpty()) {
            LogUtils.printInfo(TAG, "AdsBanner  buildDisplay mItems.size = 0;");
            return;
        }
        setVisibility(View.VISIBLE);
        // The indicator count is set before the adapter refresh, which also jumps back to page 0.
        pageIndex.setCount(items.size());
        adapter.notifyDataSetChanged();
        setAdShowMode();
        // Cleared before updateCycle so that the posted task does not return at once.
        this.paused = false;
        requestLayout();
        updateCycle(true);
    }

    /**
     * Paints the indicator after the children, 8dp above the bottom edge. The shift by getScrollX
     * keeps it fixed when the content scrolls, and the reverse translate restores the canvas. The
     * null check covers a draw that happens before onFinishInflate.
     */
    protected void drawIndicator(Canvas canvas) {
        if (pageIndex == null) {
            pageIndex = new PageIndex(getContext());
        }
        int x = getScrollX();
        int y = getHeight() - CommonUtils.dpToPx(getContext(), 8.0F);
        canvas.translate(x, y);
        pageIndex.draw(canvas);
        canvas.translate(-x, -y);
    }

    /**
     * 轮播控制
     * @param cycle 是否轮播
     */
    public void updateCycle(boolean cycle) {
        if (viewPager == null) {
            return;
        }
        if (!cycle) {
            handler.removeCallbacks(autoScrollTask);
            cycling = false;
            return;
        }
        // A single item never cycles, and PageIndex draws nothing for a count of one.
        if (items != null && items.size() > 1) {
            if (!cycling) {
                handler.removeCallbacks(autoScrollTask);
                handler.postDelayed(autoScrollTask, AUTO_SCROLL_INTERVAL);
                cycling = true;
            }
        }
    }

    public void pauseCycle(){
        this.paused = true;
        updateCycle(false);
    }

    public void resumeCycle(){
        this.paused = false;
        updateCycle(true);
    }

    /**
     * When the banner becomes visible again it restarts its timer if it already has two or more
     * items.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        resumeCycle();
    }

    @Override
    public void onClick(View view) {
        if(ClickThrottle.isFastClick()){
            return;
        }
        Object tag = view.getTag();
        // The tag is the bean set in instantiateItem; a missing tag or a URL that CommonUtils
        // rejects shows an error toast and stops here.
        AdBannerResponse.AdBannerBean adBannerInfo = tag == null ? null : (AdBannerResponse.AdBannerBean) tag;
        if (adBannerInfo == null||!CommonUtils.isValidUrl(adBannerInfo.url)) {
            ToastUtil.showToast(getContext(), "广告出错!", 0);
            return;
        }
        Bitmap bmp = null;
        // The bitmap being shown travels with the item. If the drawable is null or is not a
        // BitmapDrawable, the exception is logged and bmp stays null.
        try{
            ImageView imgView = view.findViewById(R.id.ads_banner_img);
            bmp = (((BitmapDrawable)imgView.getDrawable()).getBitmap());
        }catch (Exception e){
            LogUtils.printStackTrace(e);
        }
        IUmsService umsService = (IUmsService) ProviderLookup.getProviderByPath("/service/ums");
        if (umsService != null){
            // The event id joins a fixed prefix to the channel id; the event name falls back to
            // the bean id when there is no title.
            String eventId = "shouye_"+channelInfo.getChannelId();
            String eventName = adBannerInfo.title==null?adBannerInfo.id:adBannerInfo.title;
            String type = "轮播图";
            umsService.onEvent(eventId, eventName, type);
        }

        ItemBean itemBean = new ItemBean();
        String connector = "";
        // Chooses the separator for the extra parameter: the URL "a?b=1" becomes
        // "a?b=1&channelName=News", while "a" becomes "a?channelName=News".
        connector = adBannerInfo.url!=null&&adBannerInfo.url.contains("?")?"&":"?";
        itemBean.jumpUrl = adBannerInfo.url+connector+"channelName="+channelInfo.getChannelName();
        itemBean.title = adBannerInfo.title;
        itemBean.imgUrl = adBannerInfo.img;
        itemBean.bmp = bmp;
        itemBean.id = adBannerInfo.id;
        itemBean.setNewsType(adBannerInfo.getType());
        // The item is wrapped in a WebEvent of type 3 and passed to the router in the bundle under
        // the key "WebEvent".
        WebEvent webEvent = new WebEvent(3, itemBean);
        Bundle bundle = new Bundle();
        bundle.putSerializable("WebEvent", webEvent);
        WebRouter.INSTANCE.openItem(itemBean, bundle, getContext());

    }

    /**
     * Moves forward one page and wraps to 0 after the last one, then posts itself again. With
     * three items totalItem is 2, so positions run 0, 1, 2, 0. It stops on its own only through
     * the paused check.
     */
    private final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            if(paused){
                return;
            }
            if (viewPager == null || adapter == null) {
                return;
            }
            int currentItem = currentPosition;
            int totalItem = adapter.getCount() - 1;
            if (currentItem < totalItem) {
                viewPager.setCurrentItem(currentItem + 1);
                currentPosition = currentItem + 1;
            } else if (currentItem >= totalItem) {
                viewPager.setCurrentItem(0);
                currentPosition = 0;
            }
            // Removing before posting keeps at most one run pending.
            handler.removeCallbacks(autoScrollTask);
            handler.postDelayed(autoScrollTask, AUTO_SCROLL_INTERVAL);
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        pauseCycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The inflated children must contain this pager; the adapter, the listener and
        // setAdShowMode all rely on it being found here.
        viewPager =  findViewById(R.id.viewpager);

        pageIndex = new PageIndex(getContext());
        pageIndex.setPosition(PageIndex.POSITION_CENTER);
        // Red for the selected dot and grey for the others; the colours and sizes set here replace
        // PageIndex's resource defaults.
        pageIndex.setCurrentColor(Color.parseColor("#FF0100"));
        pageIndex.setDefaultColor(Color.parseColor("#D2D2D3"));
        pageIndex.setType(PageIndex.TYPE_CIRCLE);
        pageIndex.setHeight(INDICATOR_SIZE);
        pageIndex.setWidth(INDICATOR_SIZE);

        adapter = new EntryListViewPageAdapter();
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Swipes and timer steps both pass through here, so the position and the indicator stay in
        // step.
        currentPosition = i;
        pageIndex.setCurrentIndex(i % items.size());
        // PageIndex only stores the index, so the banner must be redrawn for the change to show.
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Sets the pager to full width and a fixed 160dp height, with 10dp between pages. The params
     * are FrameLayout ones, so the pager's parent is expected to be a FrameLayout.
     */
    public void setAdShowMode() {
        DisplayMetrics metric = new DisplayMetrics();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if(wm != null) {
            wm.getDefaultDisplay().getMetrics(metric);
        }

        int bannerHeight = CommonUtils.dpToPx(getContext(), 160.0F);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight);
        layoutParams.setMargins(0, 0, 0, 0);
        viewPager.setLayoutParams(layoutParams);
        viewPager.setPageMargin(CommonUtils.dpToPx(getContext(), 10.0F));
    }

    public void setChannelInfo(ChannelInfo channelInfo){
        this.channelInfo = channelInfo;
    }

    public void setData(List<AdBannerResponse.AdBannerBean> list){
        // A null or empty list hides the banner, and buildDisplay then returns early, so it stays
        // hidden.
        if(list==null||list.isEmpty()){
            setVisibility(View.GONE);
        }
        // The cast needs the caller to pass an ArrayList (or null).
        items = (ArrayList<AdBannerResponse.AdBannerBean>) list;
        buildDisplay();
    }

    /**
     * Each item maps to exactly one page. Pages are inflated fresh on demand and removed on
     * destroy, with no reuse.
     */
    public class EntryListViewPageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent and attached to the container below, as PagerAdapter
            // requires of instantiateItem.
            RelativeLayout view = (RelativeLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.ads_banner_item_lay, null);
            ImageView imgView = view.findViewById(R.id.ads_banner_img);
            TextView titleTv = view.findViewById(R.id.ads_banner_title);
            int cornerRadius = CommonUtils.dpToPx(getContext(), 2.0F);
            CornerRadii cornerRadii = new CornerRadii(cornerRadius, cornerRadius, cornerRadius, cornerRadius);
            ImageLoader.loadImageWithTransform(getContext(), imgView, items.get(position).img, cornerRadii);

            // The banner itself handles clicks, and the tag carries the bean that onClick reads.
            imgView.setOnClickListener(AdBanner.this);
            imgView.setTag(items.get(position));
            titleTv.setText(items.get(position).title);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if(object instanceof View){
                container.removeView((View) object);
            }
        }

        /**
         * Every data refresh also sends the pager back to page 0 and resets currentPosition, so
         * the timer counts from the start again.
         */
        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            currentPosition = 0;
            viewPager.setCurrentItem(currentPosition);
        }
    }
}
