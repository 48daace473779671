/*
 * Builds a bottom action sheet from a list of items: callers add items, call build() to inflate
 * the layout and create the dialog, optionally set a title and cancel behaviour, then call show().
 * The order matters because setTitle, setCancelable, setCanceledOnTouchOutside and show use views
 * and the dialog that only build() creates. Each show() clears the item container and inflates one
 * view per item, so items added after build still appear on the next show. Tapping an item
 * dismisses the sheet and passes the item's index in the list to that item's own listener.
 */
package com.telnevio.liveaddons.core.view.dialog.actionsheet;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.telnevio.liveaddons.core.R;
import com.telnevio.liveaddons.core.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义ActionSheet组件
 *
 */
public class ActionSheetDialog {
    private static final String TAG = "ActionSheetDialog";

    private Context context;

    /**
     * Null until build() is called.
     */
    private ActionSheetOutsideTouchDialog dialog;

    private LinearLayout cancelLayout;

    private TextView titleView;

    private View titleLine;

    private ScrollView sheetScrollView;

    private LinearLayout sheetContainer;

    private Display display;

    private boolean hasTitle = false;

    /**
     * Items in display order; an item's index here is the value passed to its click listener.
     */
    private List<ActionSheetItem> sheetItems = new ArrayList<ActionSheetItem>();

    /**
     * SheetItem颜色枚举类型
     */
    public enum SheetItemColor {
        /**
         * Each constant holds a color string that applyTextColor passes to Color.parseColor.
         */
        Blue("#0E48FF"),
        Red("#FA5151"),
        GRAY("#999999"),
        BLACK("#000000"),
        TEXT_BLACK("#262626");

        private String name;

        private SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /**
         * Enum constants are shared, so changing a name here changes the color for every item that
         * uses that constant afterwards.
         */
        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * 构造器
     *
     * @param context Activity的上下文环境
     */
    public ActionSheetDialog(Context context) {
        this.context = context;

        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // Supplies the screen width for the sheet's minimum width in build and the screen height
        // for the scroll cap in refreshSheetItems.
        display = windowManager.getDefaultDisplay();
    }

    /**
     * 设置图片、内容、副标题的item
     */
    public static class ActionSheetItem {
        /**
         * Any type other than TYPE_TITLE is rendered as a normal item, so TYPE_ITEM is also what
         * the other constructors leave at the default 0.
         */
        public static final int TYPE_ITEM = 0;
        public static final int TYPE_TITLE = 1;

        // 内容
        private String text;
        private String subText;
        //图片资源
        private int leftImageRes;
        private int rightImageRes;
        // 文字颜色
        private SheetItemColor textColor;
        private SheetItemColor subTextColor;
        private OnItemClickListener clickListener;
        // 子项类型
        private int type;

        /**
         * Title-style constructor: images stay 0, colors null and there is no listener, so pass
         * TYPE_TITLE to get a title row.
         */
        public ActionSheetItem(int type, String text) {
            this.type = type;
            this.text = text;
        }

        public ActionSheetItem(String text, OnItemClickListener listener) {
            // Items built without a color get BLACK text.
            this(text, SheetItemColor.BLACK, listener);
        }

        public ActionSheetItem(String text,
                               SheetItemColor textColor,
                               OnItemClickListener listener) {
            // A null subtitle is empty, so the subtitle view is hidden.
            this(text, textColor, null, null, listener);
        }

        public ActionSheetItem(String text,
                               SheetItemColor textColor,
                               String subText,
                               SheetItemColor subTextColor,
                               OnItemClickListener listener) {
            // Image resources of 0 fall under the <= 0 check in createItemView, so no side images
            // are shown.
            this(text, textColor, subText, subTextColor, 0, 0, listener);
        }

        public ActionSheetItem(String text,
                               SheetItemColor textColor,
                               String subText,
                               SheetItemColor subTextColor,
                               @DrawableRes int leftImgRes,
                               @DrawableRes int rightImgRes,
                               OnItemClickListener listener) {
            this.text = text;
            this.textColor = textColor;
            this.subText = subText;
            this.subTextColor = subTextColor;
            this.leftImageRes = leftImgRes;
            this.rightImageRes = rightImgRes;
            this.clickListener = listener;
        }

        public String getText() {
            return text;
        }

        public SheetItemColor getTextColor() {
            return textColor;
        }

        public OnItemClickListener getClickListener() {
            return clickListener;
        }

        public int getLeftImageRes() {
            return leftImageRes;
        }

        public int getRightImageRes() {
            return rightImageRes;
        }

        public String getSubText() {
            return subText;
        }

        public SheetItemColor getSubTextColor() {
            return subTextColor;
        }

        public int getType() {
            return type;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTextColor(SheetItemColor textColor) {
            this.textColor = textColor;
        }

        public void setClickListener(OnItemClickListener clickListener) {
            this.clickListener = clickListener;
        }

        public void setLeftImageRes(int leftImageRes) {
            this.leftImageRes = leftImageRes;
        }

        public void setRightImageRes(int rightImageRes) {
            this.rightImageRes = rightImageRes;
        }

        public void setSubText(String subText) {
            this.subText = subText;
        }

        public void setSubTextColor(SheetItemColor subTextColor) {
            this.subTextColor = subTextColor;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * 增加某项的点击回调涉及的接口定义对象
     */
    public interface OnItemClickListener {
        void onItemClick(int which);
    }

    /**
     * 添加SheetItem
     *
     * @param sheetItem 要添加的SheetItem
     */
    public ActionSheetDialog addSheetItem(ActionSheetItem sheetItem) {
        // Null items are ignored, so the list never holds null.
        if (sheetItem != null) {
            sheetItems.add(sheetItem);
        }
        return this;
    }

    /**
     * 以默认的Item分配方式，生成Dialog的个层级布局；
     */
    public ActionSheetDialog build() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.hxl_core_view_action_sheet_dialog, null);

        // 设置ActionSheet最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());

        // 获取标题控件
        titleView = ((TextView) view.findViewById(R.id.txt_title));

        // 分隔线
        titleLine = view.findViewById(R.id.line_below_title);

        // 获取srcollview对象
        sheetScrollView = (ScrollView) view.findViewById(R.id.scrollview);

        // 获取用于添加SheetItem的容器
        sheetContainer = (LinearLayout) view.findViewById(R.id.layout_sheet_container);

        // 底部“取消”文本控件容器
        cancelLayout = (LinearLayout) view.findViewById(R.id.layout_cancel);
        // dialog is assigned a few lines later, but it exists by the time a click can happen.
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // 对话框
        dialog = new ActionSheetOutsideTouchDialog(context, R.style.LfaCoreActionSheetDialogStyle);
        // The dialog is created anew on every build() call, so calling build twice replaces the
        // previous dialog and views.
        dialog.setContentView(view);

        // 控制dialog上下显示的位置
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        // Returns this so calls can be chained, as in new
        // ActionSheetDialog(ctx).build().setTitle(...).show().
        return this;
    }

    /**
     * 清除已经设置的的Item
     */
    public void clearSheetItems() {
        if (sheetItems != null) {
            sheetItems.clear();
        }
    }

    /**
     * 获取已经设置的Item数量
     *
     * @return 当前等待展示的菜单项的数量
     */
    public int getSheetItemCount() {
        return sheetItems == null ? 0 : sheetItems.size();
    }

    /**
     * 设置是否可取消
     *
     * @param cancel 是否可取消
     * @return 当前的菜单项对象
     */
    public ActionSheetDialog setCancelable(boolean cancel) {
        // Requires build() first, since dialog is null until then.
        dialog.setCancelable(cancel);

        return this;
    }

    /**
     * 设置是否能够在外部进行点击操作
     *
     * @param cancelable 是否可以在外部进行点击
     * @return 当前的菜单项对象
     */
    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancelable) {
        dialog.setCanceledOnTouchOutside(cancelable);

        return this;
    }

    /**
     * 设置标题
     *
     * @param title 标题
     * @return 当前的菜单项对象
     */
    public ActionSheetDialog setTitle(String title) {
        // 附加标志
        hasTitle = true;

        // 标题可见
        titleView.setVisibility(View.VISIBLE);
        // Requires build() first, since titleView is looked up there.
        titleView.setText(title);

        // 分隔线
        titleLine.setVisibility(View.VISIBLE);

        return this;
    }

    /**
     * 根据SheetItem创建普通子项的View
     */
    private View createItemView(LinearLayout sheetContainer, int which, ActionSheetItem sheetItem) {
        if (sheetItem == null) {
            Logger.log(TAG, "addDefaultSheetItem sheetItem is null>error!");

            return null;
        }

        // Item内容
        View itemView = LayoutInflater.from(context).inflate(R.layout.hxl_core_item_action_sheet, sheetContainer, false);

        // which is the index in the whole list, titles included, so only an item at index 0 gets
        // the first-item background; a normal item following a title at index 0 gets the regular
        // one.
        if (which == 0) {
            itemView.setBackgroundResource(R.drawable.hxl_core_selector_action_sheet_first_item_hover);
        } else {
            itemView.setBackgroundResource(R.drawable.hxl_core_selector_title_btn_hover);
        }

        // 图片与文字
        ImageView leftIv = (ImageView) itemView.findViewById(R.id.iv_left_img);
        ImageView rightIv = (ImageView) itemView.findViewById(R.id.iv_right_img);
        TextView contentTv = (TextView) itemView.findViewById(R.id.tv_content);
        TextView subContentTv = (TextView) itemView.findViewById(R.id.tv_sub_content);

        // Side Item
        int leftResId = sheetItem.getLeftImageRes();
        // Resource ids of 0, the default, hide the image.
        if (leftResId <= 0) {
            leftIv.setVisibility(View.GONE);
        } else {
            leftIv.setVisibility(View.VISIBLE);
            leftIv.setImageResource(leftResId);
        }

        int rightResId = sheetItem.getRightImageRes();
        if (rightResId <= 0) {
            rightIv.setVisibility(View.GONE);
        } else {
            rightIv.setVisibility(View.VISIBLE);
            rightIv.setImageResource(rightResId);
        }

        // Center Content Text
        String contentStr = sheetItem.getText();
        // Null or empty text hides the main label.
        if (!TextUtils.isEmpty(contentStr)) {
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText(contentStr);

            // A null color falls back to blue in applyTextColor, which is the case for items made
            // with the type-and-text constructor.
            applyTextColor(contentTv, sheetItem.getTextColor());
        } else {
            contentTv.setVisibility(View.GONE);
        }

        // Bottom Content Text
        String subStr = sheetItem.getSubText();
        if (!TextUtils.isEmpty(subStr)) {
            subContentTv.setVisibility(View.VISIBLE);
            subContentTv.setText(subStr);

            applyTextColor(subContentTv, sheetItem.getSubTextColor());
        } else {
            subContentTv.setVisibility(View.GONE);
        }

        // 点击后关闭对话框并回调点击位置
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                OnItemClickListener itemClickListener = sheetItem.getClickListener();

                if (itemClickListener != null) {
                    itemClickListener.onItemClick(which);
                }
            }
        });

        return itemView;
    }

    /**
     * 设置文字颜色，未指定时使用蓝色
     * @param view 文本控件
     * @param textColor 文字颜色
     */
    private void applyTextColor(TextView view, SheetItemColor textColor) {
        if (textColor == null) {
            // Blue is the fallback whenever an item has no color set.
            view.setTextColor(Color.parseColor(SheetItemColor.Blue.getName()));
        } else {
            view.setTextColor(Color.parseColor(textColor.getName()));
        }
    }

    /**
     * 弹出/更新ActionSheetDialog
     */
    public void show() {
        // 建立SheetItem容器
        refreshSheetItems();

        // 显示
        dialog.show();
    }

    /**
     * 根据sheetItems添加对应的子项
     */
    private void refreshSheetItems() {
        // 清除容器
        sheetContainer.removeAllViews();

        // 数据
        if (sheetItems != null && sheetItems.size() > 0) {
            // 子项较多时，将ScrollView高度限制为屏幕高度的一半
            int size = sheetItems.size();
            // At seven or more items the scroll area is capped at half the screen height, for
            // example 960 on a 1920-pixel-high display; the cap is not undone if a later show has
            // fewer items.
            if (size >= 7) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) sheetScrollView.getLayoutParams();
                params.height = display.getHeight() / 2;
                sheetScrollView.setLayoutParams(params);
            }

            // 确定Sheet Item参数
            for (int i = 0; i < size; i++) {
                ActionSheetItem sheetItem = sheetItems.get(i);
                // The list holds no nulls because addSheetItem filters them.
                if (sheetItem != null) {
                    // Title rows get their own layout and no click handler.
                    if (sheetItem.getType() == ActionSheetItem.TYPE_TITLE) {
                        // 创建子项
                        View titleSheetItem = createTitleItemView(sheetContainer, i, sheetItem);
                        // 添加子项
                        sheetContainer.addView(titleSheetItem);
                    } else {
                        // 创建子项
                        View itemSheetItem = createItemView(sheetContainer, i, sheetItem);
                        // 添加子项
                        sheetContainer.addView(itemSheetItem);
                    }
                }
            }
        }
    }

    /**
     * 创建标题类型的子项View
     *
     * @param sheetContainer ActionSheetItem容器
     * @param which          在ActionSheetItem中每一项的显示下标
     * @param sheetItem      ActionSheetItem对象
     */
    private View createTitleItemView(LinearLayout sheetContainer, int which, ActionSheetItem sheetItem) {
        if (sheetItem == null) {
            Logger.log(TAG, "addTitleSheetItem sheetItem is null>error!");
            return null;
        }

        // Item内容
        View itemView = LayoutInflater.from(context).inflate(R.layout.hxl_core_item_action_sheet_title, sheetContainer, false);

        // Center Content Text
        TextView contentTv = (TextView) itemView.findViewById(R.id.tv_title);

        String contentStr = sheetItem.getText();
        // An empty title text hides the label but the row itself is still added.
        if (!TextUtils.isEmpty(contentStr)) {
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText(contentStr);
        } else {
            contentTv.setVisibility(View.GONE);
        }

        return itemView;
    }
}
