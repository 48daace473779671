package toast;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evtanix.android.view.HXToast;
import com.belvodex.ths.base.utils.LogUtils;
import com.belvodex.ths.base.utils.ScreenUtils;
import com.belvodex.ths.commonui.R;

public class ToastUtil {
    /**
     * Toast显示模式
     */
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_CENTER = 1;

    /**
     * Toast显示时长
     */
    public static final int DURATION_LONG = 1500;
    public static final int DURATION_SHORT = 1000;

    private ToastUtil() {
        //no instance
    }

    /**
     * 显示自定义的Toast
     *
     * @param context 上下文
     * @param id      文字资源id
     * @param time    显示时长
     */
    public static void showToastRes(Context context, int id, int time) {
        // A null context is ignored silently rather than thrown.
        if (context == null) {
            return;
        }
        // A missing resource id throws here; it is logged and no toast is shown.
        try {
            String text = context.getResources().getString(id);
            showToast(context, text, time);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 显示自定义的Toast
     *
     * @param context 上下文
     * @param text    文本
     * @param time    显示时长
     */
    public static void showToast(Context context, String text, int time) {
        // Empty or null text shows nothing.
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        // 处理toast的高度位置
        View toastView = LayoutInflater.from(context)
            .inflate(R.layout.commonui_view_toast, null);
        TextView textView = toastView.findViewById(R.id.tv_content);
        textView.setText(text);
        // Offset is half the screen height as adjusted by ScreenUtils, in dp as HXToast takes it.
        int height = ScreenUtils.getHeightOffset(context, context.getResources()
            .getDisplayMetrics().heightPixels);
        height = (int) (height / 2 / context.getResources().getDisplayMetrics().density);
        // Any time below DURATION_SHORT is raised to it, so 500 shows for 1000.
        HXToast.showViewAtYOffset(context, toastView, Math.max(time, DURATION_SHORT), height)
            .show();
    }
}
