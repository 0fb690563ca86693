// Stand-in for the codbking calendar library's CalendarView, written for this project from its
// caller QiandaoActivity, which passes a CalendarView.OnItemClickListener to CalendarDateView.
package com.codbking.calendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A month grid of 7 columns, one cell per day made by the CaledarAdapter, each cell centred in its
 * column; a tapped cell is reported with its position in the grid and its day.
 */
public class CalendarView extends ViewGroup {
    public interface OnItemClickListener {
        void onItemClick(View view, int postion, CalendarBean bean);
    }

    private OnItemClickListener mOnItemClickListener;

    public CalendarView(Context context) {
        super(context);
    }

    void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** Shows the days, one cell each made by the adapter. */
    void setData(List<CalendarBean> days, CaledarAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < days.size(); i++) {
            final int position = i;
            final CalendarBean bean = days.get(i);
            View cell = adapter.getView(null, this, bean);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, bean);
                    }
                }
            });
            addView(cell);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int column = width / 7;
        int height = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View cell = getChildAt(i);
            LayoutParams lp = cell.getLayoutParams();
            int w = lp.width > 0 ? MeasureSpec.makeMeasureSpec(Math.min(lp.width, column), MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(column, lp.width == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            int h = lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            cell.measure(w, h);
            rowHeight = Math.max(rowHeight, cell.getMeasuredHeight());
            if (i % 7 == 6 || i == getChildCount() - 1) {
                height += rowHeight;
                rowHeight = 0;
            }
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int column = (r - l) / 7;
        int top = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View cell = getChildAt(i);
            int left = (i % 7) * column + (column - cell.getMeasuredWidth()) / 2;
            cell.layout(left, top, left + cell.getMeasuredWidth(), top + cell.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, cell.getMeasuredHeight());
            if (i % 7 == 6) {
                top += rowHeight;
                rowHeight = 0;
            }
        }
    }
}
