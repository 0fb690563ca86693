/*
 * Configures a single-line TextView to marquee its text, and makes it report itself focused at all
 * times so the scrolling starts without the view really holding focus.
 */
package com.brarivio.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Single-line TextView whose text scrolls horizontally (marquee) without needing focus.
 */
public class AutoHorizontalScrollTextView extends TextView {

    public AutoHorizontalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A repeat limit of -1 makes the marquee loop without end.
        setMarqueeRepeatLimit(-1);
    }

    // the marquee only runs while the view is focused or selected
    @Override
    public boolean isFocused() {
        return true;
    }
}
