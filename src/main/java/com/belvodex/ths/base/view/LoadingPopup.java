/*
 * Shows a loading GIF in a PopupWindow centred over an Activity and keeps at most one per
 * instance, because show first dismisses the previous popup.
 */
package com.belvodex.ths.base.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belvodex.ths.base.R;

public class LoadingPopup {
    private PopupWindow popup;

    public LoadingPopup() {

    }

    /**
     * The field is cleared even when the popup is not showing, so a second call does nothing.
     */
    public void dismiss() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        popup = null;
    }

    /**
     * The context must be an Activity, since it is cast to one to reach its decor view.
     */
    public void show(Context context) {
        dismiss();

        View view = View.inflate(context, R.layout.dialog_loading_animation, null);
        PopupWindow pop = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView iv=view.findViewById(R.id.ivLoadingAnimation);
        // The activity's decor view serves as the anchor for its window token. It is centred and moved
        // up 80 px.
        pop.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, -80);
        // The GIF load starts after the popup is placed; DiskCacheStrategy.ALL caches both the
        // source and the decoded result.
        Glide.with(context)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .load(R.drawable.web_loading_animation)
                .into(iv);
        popup = pop;
    }
}
