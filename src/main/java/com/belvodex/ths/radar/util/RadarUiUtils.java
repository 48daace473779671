/*
 * Static helpers for radar screens: hiding the soft keyboard, building a title TextView,
 * converting dp to pixels, and loading images with Glide or ImageLoader. setTextOrHide,
 * loadRoundedImage and loadCenterCroppedImage share one rule: an empty text or URL makes the
 * target view GONE instead of filling it. createTitleTextView goes through setTextOrHide, and
 * loadRoundedImageDefault passes the result of dpToPx into loadRoundedImage.
 */
package com.belvodex.ths.radar.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.belvodex.ths.base.utils.LogUtils;
import com.belvodex.ths.base.utils.image.CornerRadii;
import com.belvodex.ths.base.utils.image.ImageLoader;
import com.belvodex.ths.radar.R;

public class RadarUiUtils {
    /**
     * Added before the int cast in dpToPx, so positive results round to the nearest pixel instead
     * of being truncated.
     */
    private static final float HALF = 0.5f;

    private RadarUiUtils() {

    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(Context context) {
        // Only an Activity has a current focus to look up, so any other Context, or null, returns
        // without doing anything.
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.getCurrentFocus() != null) {
                try {
                    View view = activity.getCurrentFocus();
                    // The input service comes from the focused view's context, and the window
                    // token names the window whose keyboard is hidden; focus is cleared first. Any
                    // exception from these calls is logged and swallowed.
                    InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    view.clearFocus();
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                } catch (Exception e) {
                    LogUtils.printStackTrace(e);
                }
            }
        }
    }

    public static void hideKeyboardForView(View view) {
        // A null window token means the view is not attached to a window, so there is nothing to
        // hide. Unlike hideKeyboard, this method does not catch exceptions.
        if (view != null && view.getWindowToken() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Builds an 18dp bold, single-line title centred in its bounds and ellipsized at the end, with
     * the id title_bar_title. An empty str leaves it GONE through setTextOrHide.
     */
    public static TextView createTitleTextView(Context context, String str) {
        TextView textView = new TextView(context);
        textView.setTextColor(ContextCompat.getColor(context, R.color.textColorMajor));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        textView.setId(R.id.title_bar_title);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        setTextOrHide(textView, str);
        return textView;
    }

    public static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Example: with density 2.75, 2dp gives 5.5 + 0.5 = 6.0, which casts to 6 px. 3dp gives
        // 8.25 + 0.5 = 8.75, which casts to 8.
        return (int) (dpValue * scale + HALF);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView, RequestListener<Bitmap> listener) {
        RequestOptions options = new RequestOptions();
        options = RequestOptions.circleCropTransform().placeholder(R.color.white);

        // This is the fallback request used on failure. It loads the white colour resource with
        // the same circle options, so a failed load shows a white circle.
        RequestBuilder<Bitmap> imageRequestBuilder = Glide.with(context)
                .asBitmap()
                .load(R.color.white)
                .apply(options);

        // The listener receives callbacks for this URL request only, not for the white fallback.
        Glide.with(context)
                .asBitmap()
                .error(imageRequestBuilder)
                .load(url)
                .listener(listener)
                .apply(options)
                .into(imageView);
    }

    public static void loadRoundedImageDefault(String url, ImageView imageView) {
        // The default corner value is 2dp, converted to pixels for the view's own density.
        loadRoundedImage(url, imageView, dpToPx(imageView.getContext(), 2));
    }

    public static void loadRoundedImage(String url, ImageView imageView, int px) {
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.loadImageWithTransform(imageView.getContext(), imageView, url, new CornerRadii(px, px, px, px));
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    public static void loadCenterCroppedImage(String url, ImageView imageView, int px, RequestListener<Bitmap> listener) {
        if (!TextUtils.isEmpty(url)) {
            Context context = imageView.getContext();
            RequestOptions options = new RequestOptions();
            options = RequestOptions.centerCropTransform().placeholder(R.color.white);

            // On failure this white colour is shown, with the same CornerRadii transform as the
            // URL request.
            RequestBuilder<Bitmap> imageRequestBuilder = Glide.with(context)
                    .asBitmap()
                    .load(R.color.white)
                    .apply(RequestOptions.bitmapTransform(new CornerRadii(px, px, px, px)));

            Glide.with(context)
                    .asBitmap()
                    .error(imageRequestBuilder)
                    .load(url)
                    .listener(listener)
                    .apply(RequestOptions.bitmapTransform(new CornerRadii(px, px, px, px)))
                    .into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * A null textView does nothing. An empty or null cs hides the view, and any non-empty text
     * makes it VISIBLE again, so a reused view comes back after being hidden.
     */
    public static void setTextOrHide(TextView textView, CharSequence cs) {
        if (textView == null) {
            return;
        }
        if (TextUtils.isEmpty(cs)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(cs);
        }
    }
}
