package com.melbelia.veterantravel.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts built from the device clock.
 */
public class TimeUtils {

    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** Now as "yyyy-MM-dd HH:mm:ss", e.g. "2024-03-05 14:07:09". */
    public static String getCurrentTime() {
        return new SimpleDateFormat(DATE_TIME_FORMAT, Locale.getDefault()).format(new Date());
    }

    /**
     * The date twelve months after the given one, both in the given format; e.g. with
     * "yyyy-MM-dd HH:mm:ss", "2024-03-05 14:07:09" gives "2025-03-05 14:07:09".
     *
     * @throws IllegalArgumentException when date does not match format
     */
    public static String getCurrent12MonthAfter(String format, String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(dateFormat.parse(date));
        } catch (ParseException e) {
            throw new IllegalArgumentException("\"" + date + "\" does not match " + format, e);
        }
        calendar.add(Calendar.MONTH, 12);
        return dateFormat.format(calendar.getTime());
    }
}
