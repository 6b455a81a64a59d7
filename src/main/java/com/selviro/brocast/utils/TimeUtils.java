/*
 * Parses, compares and formats date-time strings, mostly in the "yyyy-MM-dd HH:mm:ss" pattern,
 * with a new SimpleDateFormat in the default time zone on each call. formatTimeWithDate builds a
 * display label from a timestamp's clock part plus a date part from formatShortDate, which
 * measures the timestamp's age against getCurrentDateTime. Other helpers format millisecond
 * durations or Unix seconds, check that a string is an exact date-time, and count minutes or days
 * between two strings. Most parse failures are caught and become null, false or 0.
 */
package com.selviro.brocast.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    private String dateText;

    /**
     * 毫秒转分秒
     *
     * @param format 格式
     * @param time   毫秒数
     * @return 分秒
     */
    public static String formatTime(String format, long time) {
        // m is total minutes, not minutes within the hour, so 3,725,000 ms with "mm:ss" gives
        // "62:05".
        int m = (int) (time / 60000L);
        int s = (int) ((time / 1000) % 60);
        return format.replace("mm", String.format(Locale.getDefault(), "%02d", m))
                .replace("ss", String.format(Locale.getDefault(), "%02d", s));
    }

    /**
     * 根据year 和 monthOfYear(从1开始) 返回当月的天数
     */
    public static int daysInMonth(int year, int monthOfYear) {
        switch (monthOfYear) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 2:
                return (isLeapYear(year)) ? 29 : 28;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                // Months outside 1 to 12 return 100 instead of throwing, so callers must check the
                // month first.
                return 100;
        }
    }

    // 闰年的判断规则
    private static boolean isLeapYear(int year) {
        return ((year % 4 == 0) && !(year % 100 == 0)) || (year % 400 == 0);
        // 注意这里是:能被4整除且不能被100整除或者能被400整除
    }


    /**
     * 格式化时间
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatTimeWithDate(String currentTimeString, String lastTime) {
        String result = null;
        String tempCurrentTimeString = currentTimeString;
        String nextTimeString = lastTime;
        // With no lastTime to compare, the label is just the clock part "HH:mm:ss" from character
        // 11 on.
        if (!TextUtils.isEmpty(nextTimeString)) {
            try {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date1 = formatter.parse(tempCurrentTimeString);
                Date date2 = formatter.parse(nextTimeString);
                long l = date1.getTime() - date2.getTime();
                long day = l / (24 * 60 * 60 * 1000);
                long hour = (l / (60 * 60 * 1000) - day * 24);
                // min is only the minutes left after whole days and hours, so a gap of 2 h 0 min
                // 40 s gives 0 and leaves result null, while 2 h 5 min gives 5; a negative gap
                // also leaves null.
                long min = ((l / (60 * 1000)) - day * 24 * 60 - hour * 60);
                if (min >= 1) {
                    result = currentTimeString.substring(11);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            result = tempCurrentTimeString.substring(11);
        }
        String shortDate = formatShortDate(tempCurrentTimeString);
        if (result != null && shortDate != null) {
            return shortDate + " " + result;
        } else {
            return result;
        }
    }

    /**
     * 格式化间隔时间
     *
     * @param currentTime
     */

    @SuppressLint("SimpleDateFormat")
    public static String formatShortDate(String currentTime) {
        String result = null;
        String string2 = getCurrentDateTime();
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date2 = format.parse(string2);
            Date date1 = format.parse(currentTime);
            long l = date2.getTime() - date1.getTime();
            long day = l / (24 * 60 * 60 * 1000);
            // A gap of 365 days or more keeps the year ("yyyy-MM-dd"); 1 to 364 days keeps
            // "MM-dd"; under a day, a future time or a parse failure gives null, so the caller
            // shows no date.
            if (day >= 365) {
                result = currentTime.substring(0, 10);
            } else if (day >= 1 && day < 365) {
                result = currentTime.substring(5, 10);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }

    public static String formatUnixTime(String paramString) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long lcc = Long.valueOf(paramString);
        // The value is seconds and must fit in an int, or parsing throws; the 1000L makes the
        // product a long, so seconds above about 2,147,483 don't overflow.
        int time = Integer.parseInt(paramString);
        String times = sdf.format(new Date(time * 1000L));
        return times;
    }

    public static boolean isValidDateTime(String fecha) {
        // 格式化日期
        SimpleDateFormat formatoFecha = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Parsing alone is lenient and ignores trailing text, so it would accept month 13 or
            // extra characters; reformatting and comparing rejects anything that doesn't
            // round-trip, including unpadded fields such as hour "9". Null or unparseable input
            // reaches the catch and gives false.
            String fechaFormat = formatoFecha.format(formatoFecha.parse(fecha));

            if (fechaFormat.equals(fecha)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static String getCurrentDateTime() {
        Date d = new Date();
        SimpleDateFormat sdff = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String datestring = sdff.format(d);
        return datestring;
    }


    /**
     * 获取两个时间点相差的分钟数
     */

    public static long getMinutesBetween(String startDate, String endDate) {
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            return 0;
        }
        // The pattern stops at minutes, so seconds in a full date-time string are ignored as
        // trailing text.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date dt1 = dateFormat.parse(startDate);
            Calendar cal1 = Calendar.getInstance();
            cal1.clear();
            cal1.setTime(dt1);
            Date dt2 = dateFormat.parse(endDate);
            Calendar cal2 = Calendar.getInstance();
            cal2.clear();
            cal2.setTime(dt2);
            // The result is start minus end, positive when startDate is later: 10:30 against 10:00
            // on the same day gives 30. A parse failure also returns 0, like equal times.
            return (cal1.getTimeInMillis() - cal2.getTimeInMillis()) / 1000 / 60;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * 获取两个时间点相差的天数
     */

    public static int getDaysBetween(String startDate, String endDate) {
        int d = 0;
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            return d;
        }
        boolean isReverse = false;
        // Only the date part is parsed, so any two times on the same day give 0.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dt1 = dateFormat.parse(startDate);
            Calendar cal1 = Calendar.getInstance();
            cal1.clear();
            cal1.setTime(dt1);
            Date dt2 = dateFormat.parse(endDate);
            Calendar cal2 = Calendar.getInstance();
            cal2.clear();
            cal2.setTime(dt2);
            // Swapping makes cal1 the earlier date so the year loop only counts forward; isReverse
            // restores the sign, so the result is positive when endDate is later, the opposite of
            // getMinutesBetween.
            if (cal1.after(cal2)) {
                isReverse = true;
                Calendar temp = cal1;
                cal1 = cal2;
                cal2 = temp;
            }
            // Across years the loop adds each year's length (365 or 366) from cal1's year up to
            // y2: day 365 of a 365-day year to day 1 of the next gives 1 - 365 + 365 = 1.
            d = cal2.get(Calendar.DAY_OF_YEAR) - cal1.get(Calendar.DAY_OF_YEAR);
            int y2 = cal2.get(Calendar.YEAR);
            if (cal1.get(Calendar.YEAR) != y2) {
                cal1 = (Calendar) cal1.clone();
                do {
                    d += cal1.getActualMaximum(Calendar.DAY_OF_YEAR);
                    cal1.add(Calendar.YEAR, 1);
                } while (cal1.get(Calendar.YEAR) != y2);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (isReverse && d != 0) {
            return -d;
        }
        return d;

    }

}
