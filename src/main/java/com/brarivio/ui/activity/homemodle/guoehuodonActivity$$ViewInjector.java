/*
 * Binds guoehuodonActivity's six view fields from source and hooks the comnit button and the back
 * button to onViewClicked. The HoverScrollView field is looked up under the nestedscollview id, so
 * the field name and the id differ. findRequiredView fails with the given description if any id is
 * missing. reset nulls all six fields.
 */
package com.brarivio.ui.activity.homemodle;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarivio.R;
import com.brarivio.util.HoverScrollView;

public class guoehuodonActivity$$ViewInjector {
    public static void inject(final ButterKnife.Finder finder, final guoehuodonActivity target, Object source) {
        View view;
        // comnit and back share one listener target; onViewClicked separates them by view id.
        view = finder.findRequiredView(source, R.id.comnit, "field 'comnit' and method 'onViewClicked'");
        target.comnit = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (FrameLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        target.tvNum = (TextView) finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.webview = (WebView) finder.findRequiredView(source, R.id.webview, "field 'webview'");
        target.flBobb = (FrameLayout) finder.findRequiredView(source, R.id.fl_bobb, "field 'flBobb'");
        target.mHsv = (HoverScrollView) finder.findRequiredView(source, R.id.nestedscollview, "field 'mHsv'");
    }

    public static void reset(guoehuodonActivity target) {
        target.comnit = null;
        target.back = null;
        target.tvNum = null;
        target.webview = null;
        target.flBobb = null;
        target.mHsv = null;
    }
}
