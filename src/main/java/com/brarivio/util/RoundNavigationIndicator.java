/*
 * Draws count dots in a centered row, filling the one at the current index in white and the rest
 * in half-transparent white. Callers set the count, then the selection, then call draw() to
 * repaint.
 */
package com.brarivio.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Banner page indicator: one round dot per page, the current one highlighted.
 */
public class RoundNavigationIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private int count;
    private int current;

    public RoundNavigationIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = AppUtil.dip2px(context, 3);
        gap = AppUtil.dip2px(context, 8);
    }

    public void setLenght(int count) {
        this.count = count;
        requestLayout();
    }

    /**
     * Only stores the index; nothing repaints until draw() is called, and an index outside
     * 0..count-1 highlights no dot.
     */
    public void setSelected(int index) {
        current = index;
    }

    public void draw() {
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 3 dots with a radius of 3 px and a gap of 8 px need 3*6 + 2*8 = 34 px plus
        // padding; 0 dots give only the padding.
        int width = (int) (count * 2 * radius + Math.max(count - 1, 0) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = 2 * radius + gap;
        // Centers the row: with width 100, 3 dots, radius 3 and gap 8, the step is 14, the row 34,
        // and the first center (100 - 34) / 2 + 3 = 36.
        float x = (getWidth() - (count * step - gap)) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(x + i * step, y, radius, paint);
        }
    }
}
