/*
 * Binds H6Activity's title bar views and WebView to its fields, using the same ids as
 * H5ContextActivity. Only back gets a listener, which forwards to onViewClicked(), and reset
 * clears the five fields.
 */
package com.brarivio.ui.activity.user;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarivio.R;

public class H6Activity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final H6Activity target, Object source) {
        View view;
        // Each lookup is required, so activit_h5 must keep all five ids with these element types
        // or inject fails.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (FrameLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvCommiy = (TextView) finder.findRequiredView(source, R.id.tv_commiy, "field 'tvCommiy'");
        target.commit = (FrameLayout) finder.findRequiredView(source, R.id.commit, "field 'commit'");
        target.tvContext = (WebView) finder.findRequiredView(source, R.id.tv_context, "field 'tvContext'");
    }

    public static void reset(H6Activity target) {
        target.back = null;
        target.tvName = null;
        target.tvCommiy = null;
        target.commit = null;
        target.tvContext = null;
    }
}
