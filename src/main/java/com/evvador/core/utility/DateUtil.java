/*
 * Date helpers: shifting a Date by seconds, formatting a millisecond duration as a clock string,
 * and counting whole hours between two dates.
 */
package com.evvador.core.utility;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DateUtil {
    public static Date addSeconds(Date date, int second) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.SECOND, second);
        date = c.getTime();
        return date;
    }

    public static String formatDuration(long timeMs) {
        long hours = TimeUnit.MILLISECONDS.toHours(timeMs);
        // Minutes left over after whole hours: 3,725,000 ms is 62 total minutes minus 60, giving
        // 2, and 3725 seconds minus 3720 gives 5, so the result prints 01:02:05.
        long min = TimeUnit.MILLISECONDS.toMinutes(timeMs) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(timeMs));
        long sec = TimeUnit.MILLISECONDS.toSeconds(timeMs) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeMs));
        if( hours > 0 )
            return String.format("%02d:%02d:%02d", hours, min, sec);
        return String.format("%02d:%02d", min, sec);
    }

    public static int hoursBetween(Date date1, Date date2) {
        long diff = date1.getTime() - date2.getTime();
        // Signed and truncated toward zero, so a date1 earlier than date2 gives a negative count,
        // and a 90-minute gap gives 1.
        return (int) (diff / (1000 * 60 * 60));
    }
}
