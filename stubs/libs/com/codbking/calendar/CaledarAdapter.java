// Stand-in for the codbking calendar library's CaledarAdapter, written for this project from its
// caller QiandaoActivity, which makes each day cell in getView.
package com.codbking.calendar;

import android.view.View;
import android.view.ViewGroup;

/**
 * Makes (or refills convertView as) the cell of one day.
 */
public interface CaledarAdapter {
    View getView(View convertView, ViewGroup parentView, CalendarBean bean);
}
