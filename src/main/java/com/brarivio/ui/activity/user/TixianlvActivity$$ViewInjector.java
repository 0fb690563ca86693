/*
 * Binds the five views that TixianlvActivity uses from its layout into the activity's fields, and
 * sends clicks on the back view to its onViewClicked method; reset sets the same five fields back
 * to null. Each lookup uses ButterKnife's findRequiredView, which fails with the quoted field
 * description when the id is absent, so the layout must contain every id named here.
 */
package com.brarivio.ui.activity.user;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.brarivio.R;

public class TixianlvActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TixianlvActivity target, Object source) {
    View view;
    // The back view is held in view so that the same object gets both the field and the click
    // listener.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (FrameLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked();
        }
      });
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.rigster = (FrameLayout) finder.findRequiredView(source, R.id.rigster, "field 'rigster'");
    target.recyclerview = (LuRecyclerView) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
  }

  public static void reset(TixianlvActivity target) {
    target.back = null;
    target.tvName = null;
    target.rigster = null;
    target.recyclerview = null;
    target.swipeRefreshLayout = null;
  }
}
