// Stand-in for the codbking calendar library's CalendarBean, written for this project from its
// caller QiandaoActivity, which reads the public fields year, moth, day and mothFlag.
package com.codbking.calendar;

/**
 * One day cell: year, month (1-12) and day; mothFlag is 0 for a day of the month shown, -1 for a
 * day of the month before and 1 for a day of the month after.
 */
public class CalendarBean {
    public int year;
    public int moth;
    public int day;
    public int mothFlag;

    public CalendarBean(int year, int moth, int day, int mothFlag) {
        this.year = year;
        this.moth = moth;
        this.day = day;
        this.mothFlag = mothFlag;
    }
}
