/*
 * Binds the activity_social_personal_qrcode_detail layout, a ConstraintLayout root with eight
 * required children: image views, two text views and a ShadowLayout. bind casts the root first,
 * then finds the children one by one, stopping at the first absent id with an exception that names
 * it. The root fills both rootView and constraintQrcode, so those fields point to the same object.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.belvodex.ths.R;
import com.belvodex.ths.commonui.roundimageview.RoundRectImageView;

public final class ActivitySocialPersonalQrcodeDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout constraintQrcode;
    @NonNull
    public final ImageView imgAuthentication;
    @NonNull
    public final ImageView imgAvatar;
    @NonNull
    public final ImageView imgLogo;
    @NonNull
    public final ImageView imgQrcode;
    @NonNull
    public final RoundRectImageView imgQrcodeDetailBg;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final ShadowLayout viewWhiteBg;

    /**
     * Private, so every instance comes from bind, with each argument already checked for null.
     */
    private ActivitySocialPersonalQrcodeDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintQrcode, @NonNull ImageView imgAuthentication, @NonNull ImageView imgAvatar, @NonNull ImageView imgLogo, @NonNull ImageView imgQrcode, @NonNull RoundRectImageView imgQrcodeDetailBg, @NonNull TextView tvInfo, @NonNull TextView tvName, @NonNull ShadowLayout viewWhiteBg) {
        this.rootView = rootView;
        this.constraintQrcode = constraintQrcode;
        this.imgAuthentication = imgAuthentication;
        this.imgAvatar = imgAvatar;
        this.imgLogo = imgLogo;
        this.imgQrcode = imgQrcode;
        this.imgQrcodeDetailBg = imgQrcodeDetailBg;
        this.tvInfo = tvInfo;
        this.tvName = tvName;
        this.viewWhiteBg = viewWhiteBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySocialPersonalQrcodeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivitySocialPersonalQrcodeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; a non-null parent only provides layout params unless
        // attachToParent adds the view below, which requires parent to be non-null.
        View view = inflater.inflate(R.layout.activity_social_personal_qrcode_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivitySocialPersonalQrcodeDetailBinding bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a root of another type fails with
        // ClassCastException whether the children are present or not.
        ConstraintLayout root = (ConstraintLayout) rootView;
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.img_authentication;
        // Each lookup searches below rootView and runs only after the previous one succeeded;
        // missingId is advanced before each lookup so it names the view being sought.
        ImageView imgAuthentication = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_authentication);
        if (imgAuthentication != null) {
            missingId = R.id.img_avatar;
            ImageView imgAvatar = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_avatar);
            if (imgAvatar != null) {
                missingId = R.id.img_logo;
                ImageView imgLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_logo);
                if (imgLogo != null) {
                    missingId = R.id.img_qrcode;
                    ImageView imgQrcode = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_qrcode);
                    if (imgQrcode != null) {
                        missingId = R.id.img_qrcode_detail_bg;
                        // The view under img_qrcode_detail_bg must be a RoundRectImageView, or
                        // this cast throws ClassCastException instead of reporting a missing id.
                        RoundRectImageView imgQrcodeDetailBg = (RoundRectImageView) ViewBindings.findChildViewById(rootView, R.id.img_qrcode_detail_bg);
                        if (imgQrcodeDetailBg != null) {
                            missingId = R.id.tv_info;
                            TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_info);
                            if (tvInfo != null) {
                                missingId = R.id.tv_name;
                                TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
                                if (tvName != null) {
                                    missingId = R.id.view_white_bg;
                                    ShadowLayout viewWhiteBg = (ShadowLayout) ViewBindings.findChildViewById(rootView, R.id.view_white_bg);
                                    if (viewWhiteBg != null) {
                                        // root is passed twice, as rootView and constraintQrcode;
                                        // all eight found views are non-null here.
                                        return new ActivitySocialPersonalQrcodeDetailBinding(root, root, imgAuthentication, imgAvatar, imgLogo, imgQrcode, imgQrcodeDetailBg, tvInfo, tvName, viewWhiteBg);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: a hierarchy that lacks only tv_name gets through six lookups, so missingId is
        // R.id.tv_name and view_white_bg is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
