/*
 * Binds the five view fields of yucuiActivity to views looked up by id in the given source, and
 * clears them again. inject must run before the activity touches those fields. reset sets each of
 * them back to null, so code that runs after it has to check for null.
 */
package com.brarivio.ui.activity.user;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.brarivio.R;

public class yucuiActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final yucuiActivity target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent, and the description
    // string names the field in that failure. The back view also forwards each click to
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (FrameLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.rigster, "field 'rigster'");
    target.rigster = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (LuRecyclerView) view;
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) view;
  }

  public static void reset(yucuiActivity target) {
    target.back = null;
    target.tvName = null;
    target.rigster = null;
    target.recyclerview = null;
    target.swipeRefreshLayout = null;
  }
}
