/*
 * Reads the current year and month from a new default Calendar on each call.
 */
package com.belnevo.haohuo.belnevo.utils;

import java.util.Calendar;

public class TimeUtils {
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Today's month, 1 to 12.
     */
    public static int getMonth() {
        // Calendar.MONTH starts at 0, so March (2) is returned as 3.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }
}
