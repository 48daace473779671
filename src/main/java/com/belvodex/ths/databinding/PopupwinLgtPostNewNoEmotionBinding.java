/*
 * Wraps the popupwin_lgt_post_new_no_emotion layout so callers get typed references to its views
 * instead of looking them up by ID. The inflate overloads create the view tree and pass it to
 * bind. bind finds the one required child, a NoEmoticonsKeyboard, and builds an immutable holder.
 * getRoot() and postPopupLayout both refer to the same root RelativeLayout object. A missing child
 * stops bind with a NullPointerException that names its resource.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;
import com.belvodex.ths.emoticonskeyboard.NoEmoticonsKeyboard;

public final class PopupwinLgtPostNewNoEmotionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final NoEmoticonsKeyboard emoticonKeyboard;

    @NonNull
    public final RelativeLayout postPopupLayout;

    private PopupwinLgtPostNewNoEmotionBinding(@NonNull RelativeLayout rootView,
            @NonNull NoEmoticonsKeyboard emoticonKeyboard,
            @NonNull RelativeLayout postPopupLayout) {
        this.root = rootView;
        this.emoticonKeyboard = emoticonKeyboard;
        this.postPopupLayout = postPopupLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static PopupwinLgtPostNewNoEmotionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent inflates the view detached, so no parent layout params are applied
        // to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupwinLgtPostNewNoEmotionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself, so bind always receives the layout's own
        // root. When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.popupwin_lgt_post_new_no_emotion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupwinLgtPostNewNoEmotionBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the error below.
        int id;
        missingId: {
            id = R.id.emoticon_keyboard;
            NoEmoticonsKeyboard emoticonKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (emoticonKeyboard == null) {
                break missingId;
            }

            // postPopupLayout needs no lookup because it is the root itself. The cast requires the
            // layout root to be a RelativeLayout, otherwise it throws ClassCastException.
            RelativeLayout postPopupLayout = (RelativeLayout) rootView;

            return new PopupwinLgtPostNewNoEmotionBinding((RelativeLayout) rootView, emoticonKeyboard, postPopupLayout);
        }
        // id still holds the ID of the lookup that failed, so the message names exactly the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
