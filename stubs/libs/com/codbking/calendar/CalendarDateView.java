// Stand-in for the codbking calendar library's CalendarDateView, written for this project from its
// caller QiandaoActivity (layout activity_qiandao), which calls setAdapter and
// setOnItemClickListener. The caller has no way to change month (its arrows are not wired and
// its title follows only a tapped day), so this shows the current month only.
package com.codbking.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Date;

/**
 * The month of today's date as a CalendarView grid.
 */
public class CalendarDateView extends FrameLayout {
    private final CalendarView mMonth;

    public CalendarDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMonth = new CalendarView(context);
        addView(mMonth, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(CaledarAdapter adapter) {
        int[] today = CalendarUtil.getYMD(new Date());
        mMonth.setData(CalendarUtil.getMonthOfDayList(today[0], today[1]), adapter);
    }

    public void setOnItemClickListener(CalendarView.OnItemClickListener onItemClickListener) {
        mMonth.setOnItemClickListener(onItemClickListener);
    }
}
