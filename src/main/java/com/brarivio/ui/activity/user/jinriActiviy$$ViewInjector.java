/*
 * Binds views from jinriActiviy's layout to its fields by id, and sends taps on the back view to
 * onViewClicked. reset clears those fields so the activity no longer holds the views.
 */
package com.brarivio.ui.activity.user;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.brarivio.R;

public class jinriActiviy$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final jinriActiviy target, Object obj)
    {
        View view;
        // findRequiredView fails instead of returning null when an id is absent, and the
        // description string names the binding in that error. back is the only view here that also
        // gets a click listener.
        view = finder.findRequiredView(obj, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (FrameLayout)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1)
            {
                target.onViewClicked();
            }
        });
        target.tvName = (TextView)finder.findRequiredView(obj, R.id.tv_name, "field 'tvName'");
        target.recyclerview = (LuRecyclerView)finder.findRequiredView(obj, R.id.recyclerview, "field 'recyclerview'");
        target.swipeRefreshLayout = (SwipeRefreshLayout)finder.findRequiredView(obj, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        target.rigster = (FrameLayout)finder.findRequiredView(obj, R.id.rigster, "field 'rigster'");
    }

    public static void reset(jinriActiviy jinriActiviy)
    {
        // Only the fields are cleared; the click listener set in inject stays on the back view.
        jinriActiviy.back = null;
        jinriActiviy.tvName = null;
        jinriActiviy.recyclerview = null;
        jinriActiviy.swipeRefreshLayout = null;
        jinriActiviy.rigster = null;
    }
}
