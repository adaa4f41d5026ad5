/*
 * Static date helpers built on SimpleDateFormat, each call creating its own formatter so no
 * formatter instance is shared between threads. formatCalendar supplies the timestamp prefix that
 * FileUtils.saveImage puts on saved image names.
 */
package com.ralmelin.eoojoke.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AppUtils {

    /**
     * 当前日期
     */
    public static String today() {
        // Uses the device's default locale and time zone.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(Calendar.getInstance().getTime());
    }

    /**
     * 格式化日期(yyyy-MM-dd) => Month day, Year(如：January 01, 2015)
     */
    public static String formatDate(String date) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // Stays empty if parsing throws anything, so bad input yields "" rather than an exception.
        String result = "";
        try {
            Date d = df.parse(date);
            df = new SimpleDateFormat("MMMM dd, yyyy", Locale.US);
            result = df.format(d);
        } catch (Exception e) {
        }
        return result;
    }

    public static String formatCalendar(Calendar calendar) {
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss");
        Date d = calendar.getTime();
        return df.format(d);
    }

    public static Calendar parseDateTime(String dateTimeStr) {
        // S parses as a plain millisecond count, so ".5" gives 5 ms, not 500; input without the
        // fraction fails to parse.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
        Calendar cal = null;
        try {
            cal = Calendar.getInstance();
            cal.setTime(format.parse(dateTimeStr));
        } catch (ParseException ex) {
            ex.printStackTrace();
            // Callers get null on any ParseException.
            cal = null;
        }
        return cal;
    }
}
