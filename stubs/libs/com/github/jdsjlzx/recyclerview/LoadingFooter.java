// Part of the stand-in for the LRecyclerView library, written for this project from the callers
// of LuRecyclerView (setFooterViewHint, setFooterViewColor, refreshComplete, setNoMore).
package com.github.jdsjlzx.recyclerview;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The footer row under a LuRecyclerView list: hidden, "loading", "no more" or "no network"
 * (a tap on the last one asks again). Holds the hints and colours and draws the row it is bound to.
 */
class LoadingFooter {
    static final int NORMAL = 0;
    static final int LOADING = 1;
    static final int NO_MORE = 2;
    static final int NO_NETWORK = 3;

    int state = NORMAL;
    private String loadingHint, noMoreHint, noNetworkHint;
    private int indicatorColorRes, hintColorRes, backgroundColorRes;
    private final View.OnClickListener retry;
    private View shown;

    LoadingFooter(View.OnClickListener retry) {
        this.retry = retry;
    }

    void setHints(String loading, String noMore, String noNetwork) {
        loadingHint = loading;
        noMoreHint = noMore;
        noNetworkHint = noNetwork;
        redraw();
    }

    void setColors(int indicatorColorRes, int hintColorRes, int backgroundColorRes) {
        this.indicatorColorRes = indicatorColorRes;
        this.hintColorRes = hintColorRes;
        this.backgroundColorRes = backgroundColorRes;
        redraw();
    }

    void setState(int state) {
        this.state = state;
        redraw();
    }

    /**
     * This class is a helper that builds and redraws the footer row in code, whereas the library's
     * LoadingFooter is itself a View.
     */
    View createView(ViewGroup parent) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setGravity(Gravity.CENTER);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ProgressBar bar = new ProgressBar(parent.getContext(), null, android.R.attr.progressBarStyleSmall);
        bar.setIndeterminateDrawable(bar.getIndeterminateDrawable().mutate());
        TextView hint = new TextView(parent.getContext());
        row.addView(bar);
        row.addView(hint);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == NO_NETWORK) {
                    retry.onClick(v);
                }
            }
        });
        return row;
    }

    void bind(View view) {
        shown = view;
        redraw();
    }

    private void redraw() {
        if (shown == null) {
            return;
        }
        LinearLayout row = (LinearLayout) shown;
        ProgressBar bar = (ProgressBar) row.getChildAt(0);
        TextView hint = (TextView) row.getChildAt(1);
        // Hidden: nothing shown and no padding, so the row takes no height.
        int pad = state == NORMAL ? 0 : (int) (12 * row.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        bar.setVisibility(state == LOADING ? View.VISIBLE : View.GONE);
        hint.setVisibility(state == NORMAL ? View.GONE : View.VISIBLE);
        hint.setPadding(state == LOADING ? pad : 0, 0, 0, 0);
        hint.setText(state == LOADING ? loadingHint : state == NO_MORE ? noMoreHint : noNetworkHint);
        if (hintColorRes != 0) {
            hint.setTextColor(ContextCompat.getColor(row.getContext(), hintColorRes));
        }
        if (indicatorColorRes != 0) {
            Drawable d = bar.getIndeterminateDrawable();
            d.setColorFilter(ContextCompat.getColor(row.getContext(), indicatorColorRes), PorterDuff.Mode.SRC_IN);
        }
        if (backgroundColorRes != 0) {
            row.setBackgroundColor(ContextCompat.getColor(row.getContext(), backgroundColorRes));
        }
    }
}
