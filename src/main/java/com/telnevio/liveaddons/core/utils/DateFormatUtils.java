/*
 * Formats timestamps given in seconds with date patterns read from string resources. One
 * SimpleDateFormat per pattern is cached in a static field.
 */
package com.telnevio.liveaddons.core.utils;

import android.content.Context;

import com.telnevio.liveaddons.core.R;

import java.text.SimpleDateFormat;

public class DateFormatUtils {
    /**
     * Built on first request from the pattern in the Context passed at that time; later calls
     * reuse it even if the locale or resources change.
     */
    private static SimpleDateFormat ymdhmFormat;
    private static SimpleDateFormat ymdhmsFormat;

    public static String formatTimestamp(Context context, long timestamp, SimpleDateFormat format) {
        // timestamp is in seconds and is multiplied by 1000 to get milliseconds; example: 1
        // becomes 1000 ms, one second after the epoch in the formatter's time zone. context is not
        // used.
        String dateTimeStr = format.format(timestamp * 1000);
        return dateTimeStr;
    }

    public static SimpleDateFormat getYmdhmFormat(Context context) {
        if (ymdhmFormat == null) {
            ymdhmFormat = new SimpleDateFormat(
                    context.getString(R.string.hxl_core_format_year_month_day_hour_minute));
        }

        return ymdhmFormat;
    }

    public static SimpleDateFormat getYmdhmsFormat(Context context) {
        if (ymdhmsFormat == null) {
            ymdhmsFormat = new SimpleDateFormat(
                    context.getString(R.string.hxl_core_format_year_month_day_hour_minute_second));
        }

        return ymdhmsFormat;
    }
}
