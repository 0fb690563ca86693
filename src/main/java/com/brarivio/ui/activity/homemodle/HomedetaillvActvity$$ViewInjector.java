/*
 * Binds the activity's views from its layout into its package-visible fields and wires the back
 * button's click to onViewClicked. reset nulls the same fields again. findRequiredView is the
 * required variant, so a view missing from the layout is reported with the given description
 * instead of leaving its field null.
 */
package com.brarivio.ui.activity.homemodle;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.brarivio.R;

public class HomedetaillvActvity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.brarivio.ui.activity.homemodle.HomedetaillvActvity target, Object source) {
    View view;
    // The description names both the field and the click method, because this one lookup serves
    // both.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (FrameLayout) view;
    // The anonymous listener captures the final target and forwards every click without using the
    // clicked view.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_commiy, "field 'tvCommiy'");
    target.tvCommiy = (TextView) view;
    view = finder.findRequiredView(source, R.id.commit, "field 'commit'");
    target.commit = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (LuRecyclerView) view;
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.fl_vis, "field 'flVis'");
    target.flVis = (TextView) view;
  }

  /**
   * Clears the same seven fields that inject sets, and nothing else.
   */
  public static void reset(com.brarivio.ui.activity.homemodle.HomedetaillvActvity target) {
    target.back = null;
    target.tvName = null;
    target.tvCommiy = null;
    target.commit = null;
    target.recyclerview = null;
    target.swipeRefreshLayout = null;
    target.flVis = null;
  }
}
