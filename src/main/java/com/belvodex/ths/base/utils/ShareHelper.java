/*
 * Builds the share flows for an item: a bottom panel of share targets, a rendered poster image
 * offered through the same kind of panel, and a static slot for a link that opened the app. Every
 * public entry point ends in showShareDialog or sharePoster. Both compute the text, link and
 * thumbnail (or the poster file) once, before any button is wired. Each panel button then
 * dismisses the panel, hands the data to ShareUtilKt or the system share sheet, and reports the
 * share. showPanel, onClick and systemShare are the shared plumbing, and absoluteUrl turns
 * host-relative paths into full links before anything is shared or encoded.
 */
package com.belvodex.ths.base.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.belvodex.ths.R;
import com.belvodex.ths.base.bean.ItemBean;
import com.belvodex.ths.databinding.DialogViewShareBinding;
import com.belvodex.ths.databinding.ViewShareImgBinding;
import com.belvodex.ths.share.ShareUtilKt;

import share.ShareCallback;
import share.ShareManager;
import share.ShareParams;
import toast.ToastUtil;

/**
 * Sharing: the share panel (WeChat session and timeline, DingTalk, the system share sheet, the
 * poster) for an item, the poster of an item, and the page a share link opened until the main
 * screen can show it.
 */
public final class ShareHelper {
    /**
     * Tag for the error log of a failed system share.
     */
    private static final String TAG = "ShareHelper";
    /**
     * Scene names handed to ShareUtilKt to pick the session or the timeline target of
     * shareToWeChat and shareImageToWeChat.
     */
    private static final String WX_SESSION = "WXSceneSession";
    private static final String WX_TIMELINE = "WXSceneTimeline";
    /**
     * Side in pixels of the QR bitmap asked from QrCodeUtils.createQrCode.
     */
    private static final int POSTER_QR_SIZE = 480;
    /**
     * The poster view is measured exactly this many pixels wide with an unspecified height, so its
     * height follows its content.
     */
    private static final int POSTER_WIDTH = 720;

    /**
     * Process-wide, written only by setPendingUrl; nothing here clears it, so it keeps its value
     * until set again, and null clears it.
     */
    private static String pendingUrl;

    private ShareHelper() {
    }

    public static String getPendingUrl() {
        return pendingUrl;
    }

    public static void setPendingUrl(String url) {
        pendingUrl = url;
    }

    /**
     * The share panel for the item: its title, summary (or content), link and thumbnail; the
     * poster entry shows only with includePoster and opens the poster of posterUrl.
     */
    public static void showShareDialog(ItemBean item, Activity activity, boolean includePoster, String posterUrl) {
        // A missing item or a finishing activity ends the call silently: no panel and no report.
        if (item == null || activity == null || activity.isFinishing()) {
            return;
        }
        // Fallbacks: an empty title uses the content, an empty summary uses the content, and null
        // content becomes "". E.g. title "", summary null and content "Rain" give both title and
        // description "Rain".
        String title = TextUtils.isEmpty(item.title) ? nonNull(item.content) : item.title;
        String description = !TextUtils.isEmpty(item.summary) ? item.summary : nonNull(item.content);
        // A path such as "/h5/7" gets the web host in front; see absoluteUrl.
        String url = absoluteUrl(activity, item.jumpUrl);
        // The item's own bitmap wins; otherwise a default is decoded from resources by newsType.
        Bitmap thumb = item.bmp != null ? item.bmp : defaultThumb(activity, item);

        // The values above are computed once and captured by every button's lambda below.
        DialogViewShareBinding binding = DialogViewShareBinding.inflate(activity.getLayoutInflater());
        Dialog dialog = showPanel(activity, binding);
        // Each target dismisses the panel first, then starts the share and reports it; the report
        // does not wait for or depend on the share's outcome.
        onClick(binding.weChatIcon, binding.weChatText, () -> {
            dialog.dismiss();
            ShareUtilKt.shareToWeChat(activity, title, description, url, thumb, WX_SESSION);
            report(activity, item);
        });
        onClick(binding.momentsIcon, binding.momentsText, () -> {
            dialog.dismiss();
            ShareUtilKt.shareToWeChat(activity, title, description, url, thumb, WX_TIMELINE);
            report(activity, item);
        });
        onClick(binding.dingdingIcon, binding.dingdingText, () -> {
            dialog.dismiss();
            ShareUtilKt.shareToDingding(activity, title, description, url, thumb);
            report(activity, item);
        });
        onClick(binding.linkIcon, binding.linkText, () -> {
            dialog.dismiss();
            ShareParams params = new ShareParams();
            // The system sheet gets plain text: the title alone when there is no link, else the
            // title, a space and the link.
            params.setText(TextUtils.isEmpty(url) ? title : title + " " + url);
            systemShare(activity, params);
            report(activity, item);
        });
        // Hiding both views is what removes the poster entry; its listener is still attached
        // below, but a GONE view takes no clicks.
        binding.savePosterIcon.setVisibility(includePoster ? View.VISIBLE : View.GONE);
        binding.savePosterText.setVisibility(includePoster ? View.VISIBLE : View.GONE);
        onClick(binding.savePosterIcon, binding.savePosterText, () -> {
            dialog.dismiss();
            // Opens a second panel built around the poster; this one is already dismissed.
            sharePoster(posterUrl, activity, item);
        });
    }

    /**
     * showShare, shareNormal and share all forward unchanged to showShareDialog.
     */
    public static void showShare(ItemBean item, Activity activity, boolean includePoster, String posterUrl) {
        showShareDialog(item, activity, includePoster, posterUrl);
    }

    public static void shareNormal(ItemBean item, Activity activity, boolean includePoster, String posterUrl) {
        showShareDialog(item, activity, includePoster, posterUrl);
    }

    public static void share(ItemBean item, Activity activity, boolean includePoster, String posterUrl) {
        showShareDialog(item, activity, includePoster, posterUrl);
    }

    /**
     * A page's share request: straight to the poster, or the panel (with the poster entry when the
     * page supports one).
     */
    public static void shareItem(ItemBean item, Activity activity, boolean isPoster, boolean supportPoster, String posterUrl) {
        // isPoster skips the panel entirely; supportPoster only matters on the panel path.
        if (isPoster) {
            sharePoster(posterUrl, activity, item);
        } else {
            showShareDialog(item, activity, supportPoster, posterUrl);
        }
    }

    /**
     * A flash news item: its page (shareUrl) is the link when the item has none, the flash news
     * picture the thumbnail, and the panel offers the poster of that page.
     */
    public static void shareArticle(String shareUrl, Activity activity, ItemBean item) {
        if (item == null) {
            return;
        }
        // jumpUrl and bmp are filled in on the result of copy(), not on the caller's item.
        ItemBean flash = item.copy();
        // The page link is only a fallback for the shared link: an item with its own jumpUrl keeps
        // it, while the poster entry always encodes shareUrl unless shareUrl is empty.
        if (TextUtils.isEmpty(flash.jumpUrl)) {
            flash.jumpUrl = shareUrl;
        }
        // With a null activity no bitmap is decoded, and showShareDialog then returns without a
        // panel.
        if (flash.bmp == null && activity != null) {
            flash.bmp = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_share_default_flashnews);
        }
        showShareDialog(flash, activity, true, shareUrl);
    }

    /**
     * The poster of the item: its title over a QR code of posterUrl (or of its link), saved as an
     * image and offered to WeChat, Moments, DingTalk, the system share sheet or the gallery.
     */
    public static void sharePoster(String posterUrl, Activity activity, ItemBean item) {
        if (item == null || activity == null || activity.isFinishing()) {
            return;
        }
        // posterUrl wins over the item's jumpUrl; an empty posterUrl falls back to jumpUrl.
        String link = absoluteUrl(activity, TextUtils.isEmpty(posterUrl) ? item.jumpUrl : posterUrl);
        ViewShareImgBinding poster = ViewShareImgBinding.inflate(activity.getLayoutInflater());
        // When the title is empty and the content is null, the poster title shows empty.
        poster.tvTitle.setText(TextUtils.isEmpty(item.title) ? item.content : item.title);
        // With no link no QR is drawn, and the image view keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(link)) {
            poster.ivQrCode.setImageBitmap(QrCodeUtils.createQrCode(link, POSTER_QR_SIZE));
        }
        // The poster view is never attached to a window, so it is measured and laid out by hand.
        // Without this step it would have zero size, and nothing would be drawn or saved.
        View root = poster.getRoot();
        root.measure(View.MeasureSpec.makeMeasureSpec(POSTER_WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        // The file is written before the panel opens, so it exists even when the panel is
        // cancelled; every image target below shares this one path.
        String path = CommonUtils.saveViewToShareDir(root);

        DialogViewShareBinding binding = DialogViewShareBinding.inflate(activity.getLayoutInflater());
        // On this panel the poster entry is relabelled as save, and it stays visible because
        // nothing here hides it.
        binding.savePosterText.setText(R.string.share_poster_save);
        Dialog dialog = showPanel(activity, binding);
        onClick(binding.weChatIcon, binding.weChatText, () -> {
            dialog.dismiss();
            ShareUtilKt.shareImageToWeChat(activity, WX_SESSION, path);
            report(activity, item);
        });
        onClick(binding.momentsIcon, binding.momentsText, () -> {
            dialog.dismiss();
            ShareUtilKt.shareImageToWeChat(activity, WX_TIMELINE, path);
            report(activity, item);
        });
        onClick(binding.dingdingIcon, binding.dingdingText, () -> {
            dialog.dismiss();
            ShareUtilKt.shareImageToDingding(activity, path);
            report(activity, item);
        });
        onClick(binding.linkIcon, binding.linkText, () -> {
            dialog.dismiss();
            ShareParams params = new ShareParams();
            // The system sheet gets the poster file rather than text.
            params.setFilePath(path);
            systemShare(activity, params);
            report(activity, item);
        });
        onClick(binding.savePosterIcon, binding.savePosterText, () -> {
            dialog.dismiss();
            // Draws the laid-out root into the gallery; unlike the other entries, this one does
            // not call report.
            CommonUtils.saveViewToGallery(root, activity);
            ToastUtil.showToast(activity, activity.getString(R.string.share_poster_saved), 0);
        });
    }

    /** The panel at the bottom of the screen; cancel closes it. */
    private static Dialog showPanel(Activity activity, DialogViewShareBinding binding) {
        Dialog dialog = new Dialog(activity);
        // requestWindowFeature must come before setContentView, because the platform rejects
        // feature requests once content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            // Colour 0 is fully transparent, so only the layout's own background shows; bottom
            // gravity and full width make the panel a bottom sheet.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Cancel only dismisses. The share targets are wired by the caller after this returns,
        // while the panel is already showing.
        binding.cancelText.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }

    /**
     * The icon and its label run the same action.
     */
    private static void onClick(View icon, View text, Runnable action) {
        icon.setOnClickListener(v -> action.run());
        text.setOnClickListener(v -> action.run());
    }

    private static void systemShare(Activity activity, ShareParams params) {
        // Each call builds a new ShareManager, with the chooser title from share_to.
        params.setChooserTitle(activity.getString(R.string.share_to));
        ShareManager manager = new ShareManager();
        manager.setParams(params);
        // Start is ignored and errors are only logged, so a failed system share is not passed back
        // to the caller, and the caller reports the share anyway.
        manager.setCallback(new ShareCallback() {
            @Override
            public void onShareStarted() {
            }

            @Override
            public void onShareError(String error) {
                LogUtils.printError(TAG, error);
            }
        });
        manager.share(activity);
    }

    /** The share report and share points of the item. */
    private static void report(Activity activity, ItemBean item) {
        // A null channelId is sent as "".
        ShareUtilKt.reportItemShare(activity, item, nonNull(item.channelId));
    }

    /** A link given as a path ("/h5/...") is on the app's web host. */
    private static String absoluteUrl(Activity activity, String url) {
        // Only values starting with "/" get base_ip in front: "/h5/a" becomes base_ip + "/h5/a".
        // Full links, empty strings and null come back unchanged.
        if (url != null && url.startsWith("/")) {
            return activity.getString(R.string.base_ip) + url;
        }
        return url;
    }

    private static Bitmap defaultThumb(Activity activity, ItemBean item) {
        // newsType 4 gets the flash news picture and every other type the launcher icon; the
        // bitmap is decoded afresh on each call.
        int res = item.newsType == 4 ? R.drawable.ic_share_default_flashnews : R.mipmap.ic_launcher;
        return BitmapFactory.decodeResource(activity.getResources(), res);
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }
}
