// Stand-in for the codbking calendar library's CalendarUtil, written for this project from its
// caller QiandaoActivity (getYMD) and from what CalendarView needs to lay out a month.
package com.codbking.calendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarUtil {

    /** {year, month 1-12, day} of date. */
    public static int[] getYMD(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
    }

    /**
     * The days of whole weeks (Sunday first) covering the month: the month's own days with
     * mothFlag 0, the days before it from the previous month (-1) and after it from the next (1).
     */
    static List<CalendarBean> getMonthOfDayList(int year, int moth) {
        List<CalendarBean> days = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, moth - 1, 1);
        int lead = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int length = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        c.add(Calendar.DAY_OF_MONTH, -lead);
        int cells = (lead + length + 6) / 7 * 7;
        for (int i = 0; i < cells; i++) {
            int flag = i < lead ? -1 : i < lead + length ? 0 : 1;
            days.add(new CalendarBean(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), flag));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }
}
