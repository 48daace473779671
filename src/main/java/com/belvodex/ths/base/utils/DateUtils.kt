/*
 * Turns date-time text and timestamps into display strings: relative phrases such as "刚刚" or
 * "N小时前", short month-day or year forms, weekday numbers and names, and a countdown clock. Most
 * text-based methods expect the "yyyy-MM-dd HH:mm:ss" layout of dateTimeFormat, and each compares
 * against System.currentTimeMillis() when it runs. Outputs chain: getDayOfWeek produces the
 * Calendar weekday number that getWeekdayName turns into a name, and formatTimeAgoFromString
 * passes digit strings to formatTimeAgo. Most methods return an empty string instead of throwing
 * when input is null, empty or unparsable.
 */
package com.belvodex.ths.base.utils

import android.annotation.SuppressLint
import android.text.TextUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.ceil

object DateUtils {
    const val NUM_1000 = 1000
    const val NUM_100 = 100
    const val NUM_60 = 60
    const val NUM_62 = 62
    const val NUM_30 = 30
    const val NUM_24 = 24
    const val NUM_16 = 16
    const val NUM_12 = 12
    const val NUM_11 = 11
    const val NUM_10 = 10
    const val NUM_7 = 7
    const val NUM_6 = 6
    const val NUM_5 = 5
    const val NUM_3 = 3
    const val TODAY = "今天"
    /**
     * Shared by formatRelativeDate, toUnixTimestamp and formatFriendlyTime, so it is the input
     * layout those methods accept; no Locale is passed, so the default locale applies.
     */
    val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    /**
     * Month and hour have single-letter patterns, so leading zeros are dropped on output.
     */
    val chineseDateFormat = SimpleDateFormat("M月dd日 H:mm")

    /**
     * 日期时间文本转化为相对字符串
     *
     * @return string
     */
    @JvmStatic
    fun formatRelativeDate(dateTimeText: String?): String? {
        if (dateTimeText != null && dateTimeText != "") {
            val now = System.currentTimeMillis()
            var f: Date? = Date()
            try {
                f = dateTimeFormat.parse(dateTimeText)
            } catch (e: Exception) {
                LogUtils.printStackTrace(e)
            }
            if (f != null) {
                // Whole minutes elapsed, truncated; a future time gives a negative count and falls
                // into the "刚刚" branch.
                val minutes = (now - f.time) / 60000
                if (minutes < 1) {
                    return "刚刚"
                }
                if (minutes < 60) {
                    return minutes.toString() + "分钟前"
                }
                if (minutes < 1440) {
                    return (minutes / 60).toString() + "小时前"
                }
                // Boundaries are 1440 minutes per day, 10080 per week and 525600 per 365-day year.
                return if (minutes < 10080) {
                    (minutes / 1440).toString() + "天前"
                } else if (minutes < 525600) {
                    if (dateTimeText.length >= 16) {
                        // From "yyyy-MM-dd HH:mm:ss" this keeps "MM-dd HH:mm", dropping the year
                        // and seconds; text shorter than 16 characters gives "".
                        dateTimeText.substring(0, 16).substring(5, 16)
                    } else {
                        ""
                    }
                } else {
                    if (dateTimeText.length >= 16) {
                        // Older than a year, the year is kept and only the seconds are cut.
                        dateTimeText.substring(0, 16)
                    } else {
                        ""
                    }
                }
            }
        }
        return ""
    }

    /**
     * 日期时间文本转化为UNIX时间戳
     */
    @JvmStatic
    fun toUnixTimestamp(dateTimeText: String?): String? {
        try {
            // Parses with dateTimeFormat and divides milliseconds by 1000, so the result is whole
            // seconds as text; a ParseException gives "".
            return (dateTimeFormat.parse(dateTimeText).time / 1000).toString()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 时间戳转化为时间字符串
     */
    @JvmStatic
    fun formatTimestamp(timestamp: String, pattern: String?): String? {
        if (StringUtils.isNumeric(timestamp)) {
            // The number is read as milliseconds, because Date(long) takes milliseconds.
            val time = timestamp.toLong()
            val date = Date(time)
            val format = SimpleDateFormat(pattern, Locale.getDefault())
            return format.format(date)
        }
        return ""
    }

    /**
     * 用指定格式格式化当前时间
     */
    @JvmStatic
    fun formatNow(simpleDateFormat: SimpleDateFormat): String? {
        return simpleDateFormat.format(Date())
    }

    /**
     * 取星期
     *
     * @return 星期一（2）、星期二（3）、星期三（4）、星期四（5）、星期五（6）、星期六（7）、星期天（1）
     */
    @JvmStatic
    fun getDayOfWeek(dateVal: String?): Int {
        // Stays -1 for null or text shorter than 10 characters, which getWeekdayName turns into
        // "".
        var weekday: Int? = -1
        if (dateVal != null && dateVal.length >= 10) {
            val calendar = Calendar.getInstance()
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            var date: Date? = null
            try {
                // Only the leading "yyyy-MM-dd" is parsed; SimpleDateFormat.parse ignores trailing
                // text such as a time part.
                date = format.parse(dateVal)
            } catch (e: Exception) {
                LogUtils.printStackTrace(e)
            }
            // If parsing failed, the calendar still holds the current time, so today's weekday is
            // returned.
            if (date != null) {
                calendar.time = Date(date.time)
            }
            // Calendar numbering: 1 is Sunday through 7 is Saturday.
            weekday = calendar[Calendar.DAY_OF_WEEK]
            return weekday
        }
        return weekday!!
    }

    /**
     * 符合中国日期习惯
     *
     * @return string
     */
    @JvmStatic
    fun formatFriendlyTime(dateVal: String): String? {
        var result: String = ""
        if (!TextUtils.isEmpty(dateVal)) {
            try {
                val d = dateTimeFormat.parse(dateVal)
                val t1 = d.time
                val t2 = System.currentTimeMillis()
                // Difference in whole seconds; a time in the future gives a negative value and is
                // reported as "刚刚".
                val diff = t2.div(1000) - t1.div(1000)
                if (diff < (60 * 60)) {
                    result = "刚刚"
                } else if (diff >= (60 * 60) && diff < (12 * 60 * 60)) {
                    // Integer division truncates before ceil, so 7200 to 10799 seconds both give
                    // "2小时前".
                    val hours: Int = ceil((diff / 3600).toDouble()).toInt()
                    result = hours.toString() + "小时前"
                } else if (diff >= (12 * 60 * 60)) {
                    val f = SimpleDateFormat("yyyy", Locale.CHINA)
                    // Years are compared as text in Locale.CHINA; the same year shows "MM-dd", any
                    // other year "yyyy-MM-dd".
                    result = if (f.format(d).equals(formatNow(SimpleDateFormat("yyyy", Locale.CHINA)))) {
                        SimpleDateFormat("MM-dd", Locale.CHINA).format(d)
                    } else {
                        SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(d)
                    }
                }
            } catch (e: Exception) {
                LogUtils.printStackTrace(e)
            }
        }
        return result
    }

    /**
     * 将时间转换为已过/未过时间
     *
     * @param timeVal 秒级时间戳
     */
    @JvmStatic
    fun formatTimeAgo(timeVal: Long?): String? {
        if (timeVal != null) {
            try {
                // 获取指定的具体时间
                val t1 = Date(timeVal).time
                // 当前时间与指定时间之差，单位为秒
                val t2 = System.currentTimeMillis()
                // timeVal is in seconds, and Date(timeVal).time gives it back unchanged, so only
                // the current time needs dividing by 1000.
                val ts = t2.div(1000) - t1
                if (ts < 60) {
                    return "1分钟前"
                } else if (ts >= 60 && ts <= (60 * 60)) { // 60秒=1分
                    // ts / 60 is integer division, so ceil has nothing to round: 150 seconds gives
                    // "2分钟前", and exactly 3600 gives "60分钟前".
                    val minutes = Math.ceil((ts / 60).toDouble()).toInt()
                    return minutes.toString() + "分钟前"
                } else if (ts > (60 * 60) && ts <= (24 * 60 * 60)) { // 3600秒=1小时
                    val hours = Math.ceil((ts / 3600).toDouble()).toInt()
                    return hours.toString() + "小时前"
                } else if (ts > (24 * 60 * 60) && ts <= (2 * 24 * 60 * 60)) { // 86400秒=1天
                    // Anything over 86400 and up to 172800 seconds is "昨天"; for example 100000
                    // seconds.
                    return "昨天"
                } else if (ts > (2 * 24 * 60 * 60) && ts <= (30 * 24 * 60 * 60)) {
                    val days = Math.ceil((ts / 86400).toDouble()).toInt()
                    return days.toString() + "天前"
                } else if (ts > (30 * 24 * 60 * 60) && ts <= (12 * 30 * 24 * 60 * 60)) {
                    // A month is counted as 30 days (2592000 s) and a year below as 360 days
                    // (31104000 s); for example 5184000 seconds gives "2月前".
                    val months = Math.ceil((ts / 2592000).toDouble()).toInt()
                    return months.toString() + "月前"
                } else if (ts > (12 * 30 * 24 * 60 * 60)) {
                    val years = Math.ceil((ts / 31104000).toDouble()).toInt()
                    return years.toString() + "年前"
                }
                return "未知"
            } catch (e: Exception) {
                LogUtils.printStackTrace(e)
            }
        }
        return ""
    }

    @JvmStatic
    fun formatTimeAgoFromString(timeVal: String): String? {
        if (!TextUtils.isEmpty(timeVal)) {
            if (TextUtils.isDigitsOnly(timeVal)) {
                return formatTimeAgo(timeVal.toLong())
            }
            return timeVal
        }
        return timeVal
    }

    @JvmStatic
    fun isToday(dateVal: String?): Boolean {
        if (dateVal != null && dateVal.length >= 10) {
            // Needs exactly three dash-separated parts, so text with a time part such as
            // "yyyy-MM-dd HH:mm" fails the day toInt, is caught, and returns false.
            val dateArr = dateVal.split("-").toTypedArray()
            if (dateArr.size == 3) {
                for (i in 0..2) {
                    if ("" == dateArr[i]) {
                        return false
                    }
                }
                try {
                    val year = dateArr[0].toInt()
                    val month = dateArr[1].toInt()
                    val day = dateArr[2].toInt()
                    val calender = Calendar.getInstance()
                    val y = calender[Calendar.YEAR]
                    // Calendar.MONTH is zero-based, hence the +1 before comparing with the parsed
                    // month.
                    val m = calender[Calendar.MONTH] + 1
                    val d = calender[Calendar.DAY_OF_MONTH]
                    if (year == y && month == m && day == d) {
                        return true
                    }
                } catch (e: Exception) {
                    LogUtils.printStackTrace(e)
                }
            }
        }
        return false
    }

    /**
     * 格式化: 月日、小时:分钟
     */
    fun formatChineseDate(dateVal: String?): String {
        if (dateVal != null && dateVal != "") {
            val now = System.currentTimeMillis()
            var f: Date? = Date()
            // Parses "MM-dd HH:mm" with no year and reformats it through chineseDateFormat, so
            // "05-01 08:30" becomes "5月01日 8:30".
            val sdf = SimpleDateFormat("MM-dd HH:mm")
            try {
                f = sdf.parse(dateVal)
            } catch (e: Exception) {
                LogUtils.printStackTrace(e)
            }
            if (f != null) {
                return chineseDateFormat.format(f)
            }
        }
        // Null input gives ""; other text that reaches here is returned unchanged.
        return dateVal ?: ""
    }

    /**
     * 数字补0
     */
    fun padTwoDigits(num: Long): String {
        // Single-digit values get a leading zero: 7 gives "07", while 12 stays "12".
        if (num < 10) {
            return "0$num"
        }
        return num.toString()
    }

    @SuppressLint("SimpleDateFormat")
    fun formatCountdown(hour: Long): String {
        val cal = Calendar.getInstance()
        cal.timeInMillis = System.currentTimeMillis()
        val endTime = hour
        var diff = 0L
        if (endTime > System.currentTimeMillis()) {
            diff = endTime - System.currentTimeMillis()
        }
        // Each step subtracts the larger units: 90061000 ms remaining gives 1 day, 1 hour, 1
        // minute and 1 second.
        val days = diff / (1000 * 60 * 60 * 24)
        val hours = diff / (1000 * 60 * 60) - days * 24
        val minutes = diff / (1000 * 60) - days * 24 * 60 - hours * 60
        val seconds = diff / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60
        // Days are folded into the hour field, so that example prints "25:01:01" and hours can
        // exceed 24.
        return padTwoDigits(if (days > 0) days * 24 + hours else hours) + ":" +
                padTwoDigits(minutes) + ":" +
                padTwoDigits(seconds)
    }

    /**
     * 注：calender.get(Calendar.DAY_OF_WEEK)返回的是一个整数 星期日是一星期的第一天，所以他返回1,2,3,4,5,6,7，
     * 我们应根据他的值进行转换成我们中国所使用的。
     */
    @JvmStatic
    fun getWeekdayName(weekday: Int): String? {
        var weekdayName = ""
        // Zero and negative values, such as the -1 from getDayOfWeek, give ""; values above 7 also
        // match no branch and give "".
        if (weekday <= 0) {
            return weekdayName
        }
        when (weekday) {
            1 -> weekdayName = "星期日"
            2 -> weekdayName = "星期一"
            3 -> weekdayName = "星期二"
            4 -> weekdayName = "星期三"
            5 -> weekdayName = "星期四"
            6 -> weekdayName = "星期五"
            7 -> weekdayName = "星期六"
        }
        return weekdayName
    }


}
