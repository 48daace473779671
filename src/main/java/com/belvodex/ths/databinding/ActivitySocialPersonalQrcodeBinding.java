/*
 * Holds typed references to the views of the activity_social_personal_qrcode layout: image and
 * text views, a nested ConstraintLayout, a LinearLayout and a ShadowLayout. inflate builds the
 * hierarchy and passes it to bind, which resolves sixteen children by id in a fixed order and
 * gives up at the first one that is absent, throwing with its resource name. The root itself is
 * never looked up; it fills both rootView and constraintQrcode, so those two fields refer to one
 * object.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.belvodex.ths.R;
import com.belvodex.ths.commonui.roundimageview.RoundRectImageView;

public final class ActivitySocialPersonalQrcodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clQrcode;
    /**
     * Not found by id: bind passes the cast root here, so this is the same object as getRoot() and
     * rootView.
     */
    @NonNull
    public final ConstraintLayout constraintQrcode;
    @NonNull
    public final ImageView imgAuthentication;
    @NonNull
    public final ImageView imgAvatar;
    @NonNull
    public final ImageView imgAvatarLogo;
    @NonNull
    public final ImageView imgDownloadQrcode;
    @NonNull
    public final ImageView imgLogo;
    @NonNull
    public final ImageView imgQrcode;
    @NonNull
    public final ImageView imgQrcodeBg;
    /**
     * Declared as RoundRectImageView rather than ImageView, so the lookup below casts to that
     * class, and a view of another type under this id throws ClassCastException.
     */
    @NonNull
    public final RoundRectImageView imgQrcodeDetailBg;
    @NonNull
    public final ImageView imgQrcodeLogo;
    @NonNull
    public final ImageView imgScanQrcode;
    @NonNull
    public final LinearLayout llQrcode;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNameLogo;
    /**
     * Declared as the ShadowLayout type from the com.lihang library, which the lookup for
     * view_white_bg casts to.
     */
    @NonNull
    public final ShadowLayout viewWhiteBg;

    /**
     * Private, so bind is the only caller; it receives the root twice, as rootView and as
     * constraintQrcode.
     */
    private ActivitySocialPersonalQrcodeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clQrcode, @NonNull ConstraintLayout constraintQrcode, @NonNull ImageView imgAuthentication, @NonNull ImageView imgAvatar, @NonNull ImageView imgAvatarLogo, @NonNull ImageView imgDownloadQrcode, @NonNull ImageView imgLogo, @NonNull ImageView imgQrcode, @NonNull ImageView imgQrcodeBg, @NonNull RoundRectImageView imgQrcodeDetailBg, @NonNull ImageView imgQrcodeLogo, @NonNull ImageView imgScanQrcode, @NonNull LinearLayout llQrcode, @NonNull TextView tvInfo, @NonNull TextView tvName, @NonNull TextView tvNameLogo, @NonNull ShadowLayout viewWhiteBg) {
        this.rootView = rootView;
        this.clQrcode = clQrcode;
        this.constraintQrcode = constraintQrcode;
        this.imgAuthentication = imgAuthentication;
        this.imgAvatar = imgAvatar;
        this.imgAvatarLogo = imgAvatarLogo;
        this.imgDownloadQrcode = imgDownloadQrcode;
        this.imgLogo = imgLogo;
        this.imgQrcode = imgQrcode;
        this.imgQrcodeBg = imgQrcodeBg;
        this.imgQrcodeDetailBg = imgQrcodeDetailBg;
        this.imgQrcodeLogo = imgQrcodeLogo;
        this.imgScanQrcode = imgScanQrcode;
        this.llQrcode = llQrcode;
        this.tvInfo = tvInfo;
        this.tvName = tvName;
        this.tvNameLogo = tvNameLogo;
        this.viewWhiteBg = viewWhiteBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySocialPersonalQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivitySocialPersonalQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is never attached by the inflater itself; parent, when given, only supplies
        // layout params unless attachToParent adds the view below.
        View view = inflater.inflate(R.layout.activity_social_personal_qrcode, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivitySocialPersonalQrcodeBinding bind(@NonNull View rootView) {
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.cl_qrcode;
        // cl_qrcode is checked first; if it is missing, the method throws before the root is ever
        // cast.
        ConstraintLayout clQrcode = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_qrcode);
        if (clQrcode != null) {
            // The cast sits inside the first check, so a root that is not a ConstraintLayout
            // raises ClassCastException only when cl_qrcode exists; otherwise the
            // NullPointerException for cl_qrcode comes first.
            ConstraintLayout root = (ConstraintLayout) rootView;
            missingId = R.id.img_authentication;
            // From here on each lookup runs only if the previous one succeeded, with missingId
            // updated just before it so a failure reports the right id.
            ImageView imgAuthentication = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_authentication);
            if (imgAuthentication != null) {
                missingId = R.id.img_avatar;
                ImageView imgAvatar = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_avatar);
                if (imgAvatar != null) {
                    missingId = R.id.img_avatar_logo;
                    ImageView imgAvatarLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_avatar_logo);
                    if (imgAvatarLogo != null) {
                        missingId = R.id.img_download_qrcode;
                        ImageView imgDownloadQrcode = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_download_qrcode);
                        if (imgDownloadQrcode != null) {
                            missingId = R.id.img_logo;
                            ImageView imgLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_logo);
                            if (imgLogo != null) {
                                missingId = R.id.img_qrcode;
                                ImageView imgQrcode = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_qrcode);
                                if (imgQrcode != null) {
                                    missingId = R.id.img_qrcode_bg;
                                    ImageView imgQrcodeBg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_qrcode_bg);
                                    if (imgQrcodeBg != null) {
                                        missingId = R.id.img_qrcode_detail_bg;
                                        // This cast needs the view under img_qrcode_detail_bg to
                                        // be a RoundRectImageView; a plain ImageView there would
                                        // throw instead of reporting a missing id.
                                        RoundRectImageView imgQrcodeDetailBg = (RoundRectImageView) ViewBindings.findChildViewById(rootView, R.id.img_qrcode_detail_bg);
                                        if (imgQrcodeDetailBg != null) {
                                            missingId = R.id.img_qrcode_logo;
                                            ImageView imgQrcodeLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_qrcode_logo);
                                            if (imgQrcodeLogo != null) {
                                                missingId = R.id.img_scan_qrcode;
                                                ImageView imgScanQrcode = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_scan_qrcode);
                                                if (imgScanQrcode != null) {
                                                    missingId = R.id.ll_qrcode;
                                                    LinearLayout llQrcode = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_qrcode);
                                                    if (llQrcode != null) {
                                                        missingId = R.id.tv_info;
                                                        TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_info);
                                                        if (tvInfo != null) {
                                                            missingId = R.id.tv_name;
                                                            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
                                                            if (tvName != null) {
                                                                missingId = R.id.tv_name_logo;
                                                                TextView tvNameLogo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name_logo);
                                                                if (tvNameLogo != null) {
                                                                    missingId = R.id.view_white_bg;
                                                                    // Last of the sixteen lookups; views are searched
                                                                    // below rootView, never matched against the root
                                                                    // itself.
                                                                    ShadowLayout viewWhiteBg = (ShadowLayout) ViewBindings.findChildViewById(rootView, R.id.view_white_bg);
                                                                    if (viewWhiteBg != null) {
                                                                        // root fills both the rootView and the
                                                                        // constraintQrcode parameters; all sixteen found
                                                                        // views are non-null when this line runs.
                                                                        return new ActivitySocialPersonalQrcodeBinding(root, clQrcode, root, imgAuthentication, imgAvatar, imgAvatarLogo, imgDownloadQrcode, imgLogo, imgQrcode, imgQrcodeBg, imgQrcodeDetailBg, imgQrcodeLogo, imgScanQrcode, llQrcode, tvInfo, tvName, tvNameLogo, viewWhiteBg);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with every view up to img_qrcode_bg present but img_qrcode_detail_bg absent,
        // missingId was last set to R.id.img_qrcode_detail_bg, so that name is reported and the
        // later views are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
