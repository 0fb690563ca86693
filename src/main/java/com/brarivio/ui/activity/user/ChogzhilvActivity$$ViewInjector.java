/*
 * Binds the recharge-record screen's header, list and pull-to-refresh container to the activity's
 * fields by ID, and routes a back click to onViewClicked. Every lookup is required, so a layout
 * lacking one of these IDs makes inject fail instead of leaving a null field. reset clears exactly
 * the fields inject sets.
 */
package com.brarivio.ui.activity.user;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.brarivio.R;

public class ChogzhilvActivity$$ViewInjector {
    public static void inject(final ButterKnife.Finder finder, final ChogzhilvActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (FrameLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.rigster = (FrameLayout) finder.findRequiredView(source, R.id.rigster, "field 'rigster'");
        // In the layout these IDs must be a LuRecyclerView and a SwipeRefreshLayout, or the casts
        // throw.
        target.recyclerview = (LuRecyclerView) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    }

    public static void reset(ChogzhilvActivity target) {
        target.back = null;
        target.tvName = null;
        target.rigster = null;
        target.recyclerview = null;
        target.swipeRefreshLayout = null;
    }
}
