/*
 * A privacy-policy consent dialog whose content line is a spannable built by createPolicyText: a
 * checkbox-style icon, a toggle phrase, and links to the user and privacy policy pages. The agreed
 * flag flips when either the toggle phrase or the cb_check view is tapped. Each flip rebuilds the
 * whole text so the icon matches the flag, and callers read the result with isAgreed. An optional
 * message set through setContent goes into tv_content once onViewCreated has found that view.
 */
package com.belvodex.ths.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.belvodex.ths.R;
import com.belvodex.ths.YSApplication;
import com.belvodex.ths.base.utils.UiHelper;
import com.belvodex.ths.commonui.dialog.base.BaseDialog;
import com.belvodex.ths.commonui.dialog.base.TextDialog;
import com.belvodex.ths.core.ui.SimpleWebActivity;

import toast.ToastUtil;

public class PrivacyPolicyNewDialog extends TextDialog<PrivacyPolicyNewDialog> {

    /**
     * Read only by createPolicyText, to pick the icon, and by isAgreed; it starts unchecked.
     */
    private boolean agreed = false;
    private static final int dialogStyle = BaseDialog.DEFAULT_STYLE;
    /**
     * The constructor's context, used for resources and toasts; activities are started through
     * getHostContext instead.
     */
    private final Context context;
    View checkBox;
    private TextView contentText;
    private String content;


    public PrivacyPolicyNewDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        setupPolicyDialog();
    }

    private SpannableStringBuilder createPolicyText() {

        SpannableStringBuilder builder = new SpannableStringBuilder();

        SpannableString userPolicy;
        userPolicy = new SpannableString(context.getResources().getString(R.string.privacy_policy_txt_new_user_policy));
        String str3 = context.getResources().getString(R.string.privacy_policy_txt_new_privacy_policy);
        SpannableString privacyPolicy = new SpannableString(str3);
        String str2 = context.getResources().getString(R.string.privacy_policy_txt_new_head_mid);
        SpannableString headMid = new SpannableString(str2);
        // A single space that the ImageSpan below replaces with the icon.
        SpannableString headStart = new SpannableString(" ");

        Bitmap bitmap;
        // Decoded anew on every rebuild, so each toggle gives the span a fresh bitmap.
        if (agreed) {
            bitmap = BitmapFactory.decodeResource(getHostContext().getResources(), R.mipmap.login_agreement);
        } else {
            bitmap = BitmapFactory.decodeResource(getHostContext().getResources(), R.mipmap.login_disagreement);
        }
        headStart.setSpan(new ImageSpan(getHostContext(), bitmap) {
            @Override
            public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
                Drawable b = getDrawable();
                Paint.FontMetricsInt fm = paint.getFontMetricsInt();
                // 图标与文字垂直居中对齐
                int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
                // transY centres the icon on the text: with baseline 40, ascent -30, descent 8 and
                // an icon 20 high, the text midpoint is 29, so the icon is drawn from 19 to 39.
                canvas.save();
                canvas.translate(x, transY);
                b.draw(canvas);
                canvas.restore();
            }

        }, 0, headStart.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        headMid.setSpan(new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                // The same toggle as the cb_check listener; replacing the content text redraws the
                // icon for the new state.
                agreed = !agreed;
                setContentText(createPolicyText());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ResourcesCompat.getColor(context.getResources(), R.color.login_80000000, null));
                // The underline is turned off so the span reads as coloured text rather than a
                // link.
                ds.setUnderlineText(false);

            }
        }, 0, headMid.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        userPolicy.setSpan(new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                // Opens SimpleWebActivity with title and url extras; the privacy link below
                // differs only in its strings and in appending hideWithdrawBtn=1 to the URL.
                Intent intent = new Intent(getHostContext(), SimpleWebActivity.class);
                intent.putExtra("title", context.getResources().getString(R.string.user_policy));
                intent.putExtra("url", context.getResources().getString(R.string.user_policy_url));
                getHostContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ResourcesCompat.getColor(context.getResources(), R.color.color_80f03e3e, null));
                ds.setUnderlineText(false);

            }
        }, 0, userPolicy.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        privacyPolicy.setSpan(new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getHostContext(), SimpleWebActivity.class);
                intent.putExtra("title", context.getResources().getString(R.string.privacy_policy));
                intent.putExtra("url", context.getResources().getString(R.string.privacy_policy_url)+"?hideWithdrawBtn=1");
                getHostContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ResourcesCompat.getColor(context.getResources(), R.color.color_80f03e3e, null));
                ds.setUnderlineText(false);

            }
        }, 0, privacyPolicy.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // The append order fixes the layout: icon, toggle phrase, user policy, privacy policy. No
        // separators are added here, so any spacing must come from the string resources.
        builder.append(headStart);
        builder.append(headMid);
        builder.append(userPolicy);
        builder.append(privacyPolicy);
        return builder;
    }

    private void setupPolicyDialog() {
        setStyle(dialogStyle);
        setLayoutId(R.layout.dialog_privacy_policy_new);
        setRightText("同意并继续");
        setLeftText("不同意");
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // LinkMovementMethod is what lets a ClickableSpan receive taps in a TextView; without it,
        // neither the toggle nor the links would respond.
        setMovementMethod(LinkMovementMethod.getInstance());
        setRightTextColor(ResourcesCompat.getColor(YSApplication.getApplication().getResources(), R.color.blue, null));
        setLeftTextColor(ResourcesCompat.getColor(YSApplication.getApplication().getResources(), R.color.blue, null));
        // Builds the initial text while agreed is false, so the unchecked icon shows first.
        setContentText(createPolicyText());
        setCancelable(false);


        setLeftListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                dismiss();
            }
        });
    }

    private void showToast(String message) {
        // Null or empty messages produce no toast.
        if (message != null && !message.equals("")) {
            ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
        }
    }

    public boolean isAgreed() {
        return agreed;
    }

    /**
     * 设置展示的文本
     */
    public PrivacyPolicyNewDialog setContent(String content) {
        // Null or empty input is ignored, so any earlier content is kept.
        if (content != null && !content.isEmpty()) {
            this.content = content;

            UiHelper.setTextOrHide(contentText, content);

        }

        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Applies content that was set before the view existed, when contentText was still null.
        setContent(content);
    }

    @Override
    protected void onViewCreated(View root) {
        super.onViewCreated(root);
        // Both views come from the dialog_privacy_policy_new layout; checkBox holds no checked
        // state of its own, because the agreed flag does.
        checkBox = root.findViewById(R.id.cb_check);
        contentText = root.findViewById(R.id.tv_content);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreed = !agreed;
                setContentText(createPolicyText());
            }
        });
    }
}
