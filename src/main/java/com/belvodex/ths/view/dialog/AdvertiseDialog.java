/*
 * A non-cancelable dialog that shows one advertisement image with a close button, both hidden
 * until Glide has the image ready. onCreate looks up the views, sizes the image to 16:9 and starts
 * loadAd. A tap on the image reports the click to the repository and opens the ad URL through the
 * router. Closing the dialog, or a failed load after loadAd has returned, writes false to the
 * "sp_show_first_page_ad" preference.
 */
package com.belvodex.ths.view.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.belvodex.ths.R;
import com.belvodex.ths.base.eventbus.WebEvent;
import com.belvodex.ths.base.net.work.BaseObserver;
import com.belvodex.ths.base.router.Router;
import com.belvodex.ths.base.utils.CommonUtils;
import com.belvodex.ths.base.utils.SharedPrefsUtils;
import com.belvodex.ths.base.utils.image.CornerRadii;
import com.belvodex.ths.base.utils.image.ImageLoader;
import com.belvodex.ths.commonui.dialog.base.BaseDialog;
import com.belvodex.ths.core.bean.AdResponse;
import com.belvodex.ths.core.bean.SplashClickResponse;
import com.belvodex.ths.core.model.ContentRepository;

public class AdvertiseDialog extends BaseDialog<AdvertiseDialog> {

    private AdResponse.AdBean adBean;
    /**
     * Assigned from loadAd's return value in onCreate, so it is null until loadAd has returned.
     */
    private AdvertiseDialog dialog;


    private ImageView closeButton;
    private ImageView adImage;

    public AdvertiseDialog(@NonNull Context context, AdResponse.AdBean adBean) {
        super(context);
        this.adBean = adBean;
        setupAdDialog();
    }

    private void setupAdDialog() {
        setLayoutId(R.layout.dialog_advertise);
        setCancelable(false);
        setStyle(BaseDialog.DEFAULT_STYLE);
    }

    private void onCloseClicked(View view) {
        dismiss();
        SharedPrefsUtils.putBoolean("sp_show_first_page_ad", false);
    }

    private void onAdClicked(AdResponse.AdBean adBean, View view) {
        // The click report's response is ignored, and the navigation below does not wait for it.
        ContentRepository.getInstance().clickAdvertise(adBean.getId()).subscribe(new BaseObserver<SplashClickResponse>() {
            @Override
            protected void dealOnNext(SplashClickResponse o) {

            }

        });
        Bundle bundle = new Bundle();
        // The WebEvent carries the ad URL to the page opened by the "WebActivity/" route.
        bundle.putSerializable("WebEvent", new WebEvent(1, adBean.getUrl(), ""));
        Router.getInstance().navigate("WebActivity/", bundle);
    }

    private AdvertiseDialog loadAd(AdResponse.AdBean adInfo) {
        // Returns without loading when there is no ad, or when called before onCreate has found
        // the image view.
        if (adInfo == null) {
            return this;
        }
        if (adImage == null) {
            return this;
        }
        // A 4 dp corner radius, converted to whole pixels and applied to all four corners.
        int cornerPx = CommonUtils.dpToPx(getHostContext(), 4f);
        float corner = cornerPx;
        ImageLoader.loadImageWithListener(getHostContext(), adImage, adInfo.getCover(), new CornerRadii(corner, corner, corner, corner), new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Dismisses only when dialog is already assigned, that is, when the failure
                // arrives after loadAd returned.
                if(dialog != null){
                    dialog.dismiss();
                    SharedPrefsUtils.putBoolean("sp_show_first_page_ad", false);
                }
                // Returning false lets Glide continue with its default handling of the failure.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Both views start INVISIBLE in onCreate, so they appear together only once the
                // image is ready.
                adImage.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.VISIBLE);
                return false;
            }

        });
        adImage.setOnClickListener(v -> AdvertiseDialog.this.onAdClicked(adInfo, v));
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        closeButton = getContentView().findViewById(R.id.iv_close);
        adImage = getContentView().findViewById(R.id.iv_ad);
        int screenWidth = adImage.getLayoutParams().width;
        // Keeps the layout width and sets the height to 9/16 of it; for example, 320 px wide gives
        // 180 px high.
        adImage.setLayoutParams(new ConstraintLayout.LayoutParams(screenWidth, 9 * screenWidth / 16));
        adImage.setVisibility(View.INVISIBLE);
        closeButton.setVisibility(View.INVISIBLE);

        dialog = loadAd(adBean);

        closeButton.setOnClickListener(v -> AdvertiseDialog.this.onCloseClicked(v));
    }
}
