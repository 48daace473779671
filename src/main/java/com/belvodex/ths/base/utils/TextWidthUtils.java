/*
 * Estimates a string's display width by counting each character in one Unicode range as two units
 * and every other character as one.
 */
package com.belvodex.ths.base.utils;

import android.text.TextUtils;

public class TextWidthUtils {

    //按中文算两个字符，英文算一个字符的方式算一段字符串的显示宽度
    public static int getDisplayWidth(String str) {
        if (TextUtils.isEmpty(str)) return 0;
        int flag = 0;
        for (int i = 0; i < str.length(); i++) {
            String subString = str.substring(i, i + 1);
            // Example: "ab中" gives 1 + 1 + 2 = 4.
            if (subString.matches("[\u0391-\uffe5]")) {//如果字符是中文,则将变量+2
                flag += 2;
            } else {//否则变量+1
                flag++;
            }
        }
        return flag;
    }
}
