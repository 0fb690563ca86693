/*
 * Lets the WebView measure itself to the full height of its content instead of scrolling within a
 * bounded height.
 */
package com.brarivio.util;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that takes the full height of its content, for use inside a ScrollView.
 */
public class NoScrollWebView extends WebView {

    public NoScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is shifted right by two to fit the 30 bits a measure spec holds; AT_MOST leaves
        // the height to the content.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
