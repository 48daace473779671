/*
 * Builds a comma-separated device description that starts with "1.0", or returns null when the
 * telephony service is unavailable. The locale string and device id fall back to empty text when
 * they cannot be read, and a_2.v(context) selects one of two field layouts. Both layouts keep the
 * version in the sixth field, so positions line up across them. a_2.x() runs before both the null
 * and the string return.
 */
package app.deviceinfo;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.hianalytics.android.b.a.a_2;
import com.zenvivo.android.b2c.privacy.plugin.sdk.PrivacyProxy;

import java.util.Locale;

/**
 * 获取设备信息管理类
 */
public final class DeviceInfoBuilder {


    /**
     * 获取设备信息，各字段以逗号分隔<br/>
     *
     * @param context
     * @return 设备信息，无法获取 TelephonyManager 时返回 null<br/>
     */
    public static String buildDeviceInfo(Context context) {
        StringBuffer sb = new StringBuffer("1.0");
        String name = a_2.c(context);
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (null != tm) {
            String isoLang = null;
            String imei = "";

            Configuration cfg = context.getResources().getConfiguration();
            if (null != cfg && null != cfg.locale) {
                Locale loc = cfg.locale;
                isoLang = loc.toString();
            } else {
                isoLang = "";
            }
            // A SecurityException only prints its trace and leaves imei as "", so the string is
            // still built.
            try {
                imei = a_2.j(PrivacyProxy.getDeviceId(tm));
            } catch (SecurityException e) {
                e.printStackTrace();
            }
            String version = a_2.s(context);
            // Five commas follow "1.0", which gives four empty fields, so version lands in field 6
            // as in the full layout. The trailing comma leaves an empty field 9 where the full
            // layout puts a_2.i(context).
            if (!a_2.v(context)) {
                sb.append(",,,,,");
                sb.append(version).append(",");
                sb.append(imei).append(",");
                sb.append(name).append(",");
            } else {
                sb.append(",");
                sb.append("Android").append(Build.VERSION.RELEASE).append(",");
                sb.append(isoLang).append(",");
                sb.append(Build.MODEL).append(",");
                sb.append(Build.DISPLAY).append(",");
                sb.append(version).append(",");
                sb.append(imei).append(",");
                sb.append(name).append(",");
                sb.append(a_2.i(context));
            }
        } else {
            a_2.x();
            return null;
        }
        a_2.x();
        return sb.toString();
    }

}
