/*
 * View helpers for login gating through the router, title and text views that hide when empty,
 * Glide-based circular and rounded images, and opening an article. toggleLike first asks the
 * content repository for the like status and stores it on the item. openItemWeb then captures the
 * header image bitmap and passes the item and a bundle to the web router.
 */
package com.belvodex.ths.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.belvodex.ths.base.R;
import com.belvodex.ths.base.bean.ItemBean;
import com.belvodex.ths.base.eventbus.WebEvent;
import com.belvodex.ths.base.net.work.BaseObserver;
import com.belvodex.ths.base.router.Router;
import com.belvodex.ths.base.utils.image.CornerRadii;
import com.belvodex.ths.base.utils.image.ImageLoader;
import com.belvodex.ths.core.bean.LikeBean;
import com.belvodex.ths.core.model.ContentRepository;
import com.belvodex.ths.core.ui.web.WebRouter;

/**
 * UI帮助类
 */

public class UiHelper {

    /**
     * 没有登录跳转登录页面
     * @return 是否跳转了登录页面
     */
    public static boolean checkLoginOrRedirect() {
        // When the user is not logged in, it navigates to the login screen with an "Activity"
        // entry naming the web screen. It returns true so the caller can stop its own action.
        if (!UserAccountUtils.isLoggedIn()) {
            Bundle bundle = new Bundle();
            bundle.putString("Activity", "WebActivity/");
            Router.getInstance().navigate("LoginActivity", bundle);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 生成标题
     */
    public static TextView createTitleView(Context context, String title) {
        final TextView titleView = new TextView(context);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.textColorMajor));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        // The fixed id lets title bar code find this view by id.
        titleView.setId(com.belvodex.ths.R.id.title_bar_title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // An empty or null title leaves the view GONE.
        UiHelper.setTextOrHide(titleView, title);
        return titleView;
    }

    /**
     * 文章专栏信息
     */
    protected static void openItemWeb(ItemBean itemModel, ImageView imgHead, Boolean isComment) {
        // headImg stays null when the item has no image URL or the drawable is not a
        // BitmapDrawable, in which case the cast throws and is logged. So bmp is overwritten with
        // null rather than keeping an earlier bitmap.
        Bitmap headImg=null;
        try {
            if(!TextUtils.isEmpty(itemModel.imgUrl)){
                headImg = ((BitmapDrawable)imgHead.getDrawable()).getBitmap();
            }
        }catch (Exception e){
            LogUtils.printStackTrace(e);
        }
        // The bitmap is stored on the item before the item goes into the WebEvent and to the
        // router, so the web screen receives it along with the item.
        itemModel.bmp = headImg;
        Bundle bundle = new Bundle();
        bundle.putBoolean("isComment", isComment);
        bundle.putSerializable("WebEvent", new WebEvent(3, itemModel));
        WebRouter.INSTANCE.openItem(itemModel, bundle, imgHead.getContext());
    }

    /**
     * 文章专栏直播点赞详情
     */
    public static void toggleLike(final ItemBean itemModel, final ImageView imgHead, final Boolean isComment) {
        // The item opens once the request finishes, whether it succeeds or fails; an error simply
        // counts as not liked.
        ContentRepository.getInstance().getArticleLike(itemModel.id)
                .subscribe(new BaseObserver<LikeBean>() {
                    @Override
                    protected void dealOnNext(LikeBean likeBean) {
                        if (likeBean == null || likeBean.getStatus() == null) {
                            itemModel.likeFlag = false;
                        } else {
                            // Only the exact status "已点赞" counts as liked; any other string gives
                            // false.
                            itemModel.likeFlag = "已点赞".equals(likeBean.getStatus());
                        }
                        openItemWeb(itemModel, imgHead, isComment);
                    }

                    @Override
                    protected void dealOnError(String err) {
                        super.dealOnError(err);
                        itemModel.likeFlag = false;
                        openItemWeb(itemModel, imgHead, isComment);
                    }
                });
    }

    /**
     * 显示圆形头像
     * @param headPath 图像地址
     */
    public static void loadCircleAvatar(Context context, String headPath, ImageView imageView) {
        RequestOptions myOptions = new RequestOptions();
        // A circle crop with the login avatar as placeholder; both the main request and the error
        // request apply it, so the fallback is circular too.
        myOptions = RequestOptions.circleCropTransform().placeholder(com.belvodex.ths.R.drawable.user_head_login);

        // Fallback request shown when headPath fails to load; it loads the same default avatar
        // drawable.
        RequestBuilder<Bitmap> error = Glide.with(context).asBitmap().load(com.belvodex.ths.R.drawable.user_head_login).apply(myOptions);

        //如果用户没上传头像，头像会显示R.drawable.user_head_login
        Glide.with(context).asBitmap().error(error).load(headPath).apply(myOptions).into(imageView);
    }

    /**
     * 显示圆角图片
     */
    public static void loadCornerImage(String coverUrl, ImageView imageView) {
        // 2 dp is converted to pixels for this view's display, and that value becomes the radius
        // of all four corners.
        loadRoundedImage(coverUrl, imageView,
                CommonUtils.dpToPx(imageView.getContext(), 2));
    }

    /**
     * 显示圆角图像
     * @param i 圆角的弧度
     */
    public static void loadRoundedImage(String headPath, ImageView imageView, int i) {
        // An empty path hides the view, otherwise it is shown before loading, so a recycled view
        // hidden for an earlier item shows again.
        if(!TextUtils.isEmpty(headPath)){
            imageView.setVisibility(View.VISIBLE);
            // The same radius i is passed for each of the four corners.
            ImageLoader.loadImageWithTransform(imageView.getContext(), imageView, headPath, new CornerRadii(i, i, i, i));
        }else{
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * A null view is ignored. Null or empty text hides the view; otherwise the view is made
     * visible again before the text is set, so a view hidden earlier shows the new text.
     */
    public static void setTextOrHide(TextView textView, CharSequence str) {
        if(textView == null){
            return;
        }
        if (TextUtils.isEmpty(str)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(str);
        }
    }
}
